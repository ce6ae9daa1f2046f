// Stand-in for a chest above the drill: a block entity with 27 slots offered as an item handler on every side.
package standin;

import javax.annotation.Nullable;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;

public class Chest extends BlockEntity {
    public final ItemStack[] slots = new ItemStack[27];

    private final IItemHandler handler = new IItemHandler() {
        @Override public int getSlots() { return slots.length; }
        @Override public ItemStack getStackInSlot(int slot) { return slots[slot]; }
        @Override public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
            ItemStack existing = slots[slot];
            if (stack.m_41619_() || !existing.m_41619_() && !ItemStack.m_150942_(existing, stack)) return stack;
            int moved = Math.min(stack.m_41613_(), Math.min(getSlotLimit(slot), stack.m_41741_()) - existing.m_41613_());
            if (moved <= 0) return stack;
            if (!simulate) {
                ItemStack placed = stack.m_41777_();
                placed.m_41764_(existing.m_41613_() + moved);
                slots[slot] = placed;
            }
            ItemStack rest = stack.m_41777_();
            rest.m_41774_(moved);
            return rest.m_41619_() ? ItemStack.f_41583_ : rest;
        }
        // Never yields anything, unlike a real chest's item handler; items can only be put in.
        @Override public ItemStack extractItem(int slot, int amount, boolean simulate) { return ItemStack.f_41583_; }
        @Override public int getSlotLimit(int slot) { return 64; }
        @Override public boolean isItemValid(int slot, ItemStack stack) { return true; }
    };

    private final LazyOptional<IItemHandler> capability = LazyOptional.of(() -> handler);

    /**
     * Made with null type and state, unlike any block entity the game creates.
     */
    public Chest(BlockPos pos) {
        super(null, pos, null);
        Arrays.fill(slots, ItemStack.f_41583_);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        return cap == ForgeCapabilities.ITEM_HANDLER ? capability.cast() : super.getCapability(cap, side);
    }
}
