/*
 * Keeps the drill's fuel, working flag and tick timer, and turns them into item output.
 * DrillBlock's ticker calls serverTick on every server tick. While the drill is working and has
 * fuel, serverTick counts ticks up to DrillSettings' operation length, then spends one fuel and
 * picks a weighted random output. It pushes that output into the inventory above, or drops it as
 * an item entity. Fuel arrives through addFuel, either from DrillBlock's click handler or from the
 * item handler exposed on one side; addFuel starts work and lights the block, and serverTick stops
 * and unlights it when fuel reaches zero. All three values are saved in the block entity's tag.
 */
package com.melrilia.powerfulldrill;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;

public class DrillBlockEntity extends BlockEntity {
    /**
     * Counts operations already paid for; each completed operation takes exactly one.
     */
    private int fuel = 0;
    /**
     * Set by addFuel when fuel rises above zero from idle and cleared by serverTick when fuel
     * reaches zero; serverTick does nothing while it is false.
     */
    private boolean working = false;
    private int workTimer = 0; // ticks since last output
    /**
     * One generator per entity, used both to pick the output entry and to pick its count.
     */
    private final Random random = new Random();

    /**
     * One weighted candidate: weight is its share of the roll, and the count is drawn uniformly
     * from min to max inclusive. generateOutput only builds entries with a weight above zero and 1
     * <= min <= max.
     */
    private static class Output {
        final ItemStack stack;
        final int weight;
        final int min;
        final int max;
        Output(ItemStack stack, int weight, int min, int max) {
            this.stack = stack; this.weight = weight; this.min = min; this.max = max;
        }
    }

    // Side-specific fuel input capability: only left side allowed, for coal/charcoal/coal_block
    private final IItemHandler fuelHandler = new IItemHandler() {
        // A single virtual slot that always reports empty, so inserters such as insertIntoHandler
        // see free space and offer a whole stack.
        @Override public int getSlots() { return 1; }
        @Override public ItemStack getStackInSlot(int slot) { return ItemStack.f_41583_; }
        @Override public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
            if (stack == null || stack.m_41619_()) return ItemStack.f_41583_;
            // Fuel goes straight into the counter rather than into a slot, so the whole stack is
            // taken regardless of the slot limit; for example, 32 items worth 10 each add 320
            // fuel.
            int perItemFuel = getFuelValue(stack);
            if (perItemFuel <= 0) return stack; // reject non-fuel
            int count = stack.m_41613_();
            // A simulated insert reports full acceptance but adds nothing, so a real insert must
            // follow for the fuel to count.
            if (!simulate) {
                addFuel(perItemFuel * count);
            }
            return ItemStack.f_41583_; // consumed
        }
        // Nothing can be pulled back out; inserted fuel is only spent by operations.
        @Override public ItemStack extractItem(int slot, int amount, boolean simulate) { return ItemStack.f_41583_; }
        @Override public int getSlotLimit(int slot) { return 64; }
        @Override public boolean isItemValid(int slot, ItemStack stack) { return getFuelValue(stack) > 0; }
    };

    /**
     * Wraps the handler for getCapability; it is invalidated when the entity is removed.
     */
    private final LazyOptional<IItemHandler> fuelCap = LazyOptional.of(() -> fuelHandler);

    public DrillBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.DRILL_ENTITY.get(), pos, state);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, DrillBlockEntity be) {
        // Guards against a client-side call, although DrillBlock only hands out the ticker on the
        // server.
        if (level.f_46443_) return;
        // An idle or unfueled drill neither animates nor advances its timer.
        if (!be.working || be.fuel <= 0) return;

        // Particle effect on the drill bit while active
        if (level instanceof ServerLevel serverLevel) {
            // Particles appear every 8 game ticks, 0.4 blocks from the centre toward the facing
            // and 0.9 up, which places them at the front of the block.
            if (level.m_46467_() % 8 == 0) {
                Direction facing = state.m_61143_(DrillBlock.f_54117_);
                double off = 0.4;
                double cx = pos.m_123341_() + 0.5 + facing.m_122429_() * off;
                double cy = pos.m_123342_() + 0.9;
                double cz = pos.m_123343_() + 0.5 + facing.m_122431_() * off;
                serverLevel.m_8767_(ParticleTypes.f_123762_,
                        cx, cy, cz, 1, 0.02, 0.02, 0.02, 0.0);
            }
        }

        // The timer counts ticks since the last operation. Because the check uses >=, a setting
        // lowered below the current count fires on the next tick.
        be.workTimer++;
        int ticksPerOp = DrillSettings.getTicksPerOperation();
        if (be.workTimer >= ticksPerOp) {
            be.workTimer = 0;
            // Consume 1 fuel per operation
            be.fuel -= 1;

            // Fuel is spent before the output is made, so the last unit of fuel still yields one
            // output.
            ItemStack out = be.generateOutput();
            if (!out.m_41619_()) {
                // Insertion works on this same stack in place. If the target takes only part of
                // it, the dropped entity carries just the remainder; with no inventory there, the
                // whole stack is dropped.
                boolean inserted = be.tryInsertIntoInventoryAbove(level, pos, state, out);
                if (!inserted) {
                    ItemEntity entity = new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 1.1, pos.m_123343_() + 0.5, out.m_41777_());
                    // The drop spawns just above the block and is pushed upward.
                    entity.m_20334_(0, 0.25, 0);
                    level.m_7967_(entity);
                }
            }

            // Running out of fuel stops work and clears LIT. If LIT is absent or already off, the
            // same state is sent as both old and new, so a block update still goes out without a
            // state change.
            if (be.fuel <= 0) {
                be.working = false;
                if (state.m_61138_(DrillBlock.LIT) && state.m_61143_(DrillBlock.LIT)) {
                    level.m_7731_(pos, state.m_61124_(DrillBlock.LIT, false), 11);
                } else {
                    level.m_7260_(pos, state, state, 11);
                }
            }
            be.m_6596_();
        }
    }

    /**
     * Builds the candidate list from the first source that yields a valid entry: OutputConfig's
     * JSON entries first, then ModConfigs' entries, then a built-in table. An entry is skipped if
     * its item is empty, its weight is zero or less, its min is below 1 or its max is below its
     * min. A source holding only such entries therefore counts as empty.
     */
    private ItemStack generateOutput() {
        // Build weighted list from JSON outputs file (preferred)
        List<Output> outputs = new ArrayList<>();
        List<OutputConfig.Entry> json = OutputConfig.getOutputs();
        if (json != null && !json.isEmpty()) {
            for (OutputConfig.Entry e : json) {
                ItemStack stack = e.resolve();
                if (stack.m_41619_()) continue;
                if (e.weight() <= 0) continue;
                if (e.max() < e.min() || e.min() <= 0) continue;
                outputs.add(new Output(stack, e.weight(), e.min(), e.max()));
            }
        }
        // Fallback to the common config if JSON yields nothing
        if (outputs.isEmpty()) {
            List<ModConfigs.OutputEntry> cfg = ModConfigs.get();
            if (cfg != null && !cfg.isEmpty()) {
                for (ModConfigs.OutputEntry e : cfg) {
                    var stack = e.resolveItem();
                    if (stack.m_41619_()) continue;
                    if (e.weight <= 0) continue;
                    if (e.max < e.min || e.min <= 0) continue;
                    outputs.add(new Output(stack, e.weight, e.min, e.max));
                }
            }
        }
        // Final fallback if everything missing
        if (outputs.isEmpty()) {
            // Built-in table used when both configured sources give nothing. Its weights sum to
            // 288, so each of the last three weight-1 entries comes out about once in 288
            // operations, always as a single item.
            outputs.add(new Output(new ItemStack(Blocks.f_50652_.m_5456_()), 35, 1, 3));
            outputs.add(new Output(new ItemStack(Blocks.f_49997_.m_5456_()), 40, 1, 3));
            outputs.add(new Output(new ItemStack(Blocks.f_49996_.m_5456_()), 22, 1, 3));
            outputs.add(new Output(new ItemStack(Blocks.f_152505_.m_5456_()), 22, 1, 3));
            outputs.add(new Output(new ItemStack(Blocks.f_50173_.m_5456_()), 14, 1, 3));
            outputs.add(new Output(new ItemStack(Blocks.f_50059_.m_5456_()), 10, 1, 3));
            outputs.add(new Output(new ItemStack(Blocks.f_49995_.m_5456_()), 8, 1, 3));
            outputs.add(new Output(new ItemStack(Items.f_151049_), 8, 1, 3));
            outputs.add(new Output(new ItemStack(Blocks.f_50089_.m_5456_()), 3, 1, 3));
            outputs.add(new Output(new ItemStack(Blocks.f_50264_.m_5456_()), 2, 1, 3));
            outputs.add(new Output(new ItemStack(Blocks.f_152469_.m_5456_()), 40, 1, 3));
            outputs.add(new Output(new ItemStack(Blocks.f_152468_.m_5456_()), 22, 1, 3));
            outputs.add(new Output(new ItemStack(Blocks.f_152506_.m_5456_()), 22, 1, 3));
            outputs.add(new Output(new ItemStack(Blocks.f_152473_.m_5456_()), 14, 1, 3));
            outputs.add(new Output(new ItemStack(Blocks.f_152472_.m_5456_()), 10, 1, 3));
            outputs.add(new Output(new ItemStack(Blocks.f_152467_.m_5456_()), 8, 1, 3));
            outputs.add(new Output(new ItemStack(Blocks.f_152474_.m_5456_()), 3, 1, 3));
            outputs.add(new Output(new ItemStack(Blocks.f_152479_.m_5456_()), 2, 1, 3));
            outputs.add(new Output(new ItemStack(Blocks.f_152598_.m_5456_()), 1, 1, 1));
            outputs.add(new Output(new ItemStack(Blocks.f_152600_.m_5456_()), 1, 1, 1));
            outputs.add(new Output(new ItemStack(Blocks.f_152599_.m_5456_()), 1, 1, 1));
        }

        // Weighted pick: a roll in [0, total) walks the list, subtracting each weight until the
        // roll falls inside one. With weights 3, 5 and 2, the total is 10; a roll of 4 fails the
        // first entry (4 >= 3), becomes 1, and selects the second entry.
        int total = outputs.stream().mapToInt(o -> o.weight).sum();
        // The list is never empty here and every weight is positive, so the total is at least 1.
        int roll = random.nextInt(Math.max(1, total));
        Output chosen = null;
        for (Output o : outputs) {
            if (roll < o.weight) { chosen = o; break; }
            roll -= o.weight; // adjust roll to remaining items
        }
        if (chosen == null) {
            chosen = outputs.get(outputs.size() - 1);
        }

        // roll amount inclusive
        int amount = chosen.min + random.nextInt((chosen.max - chosen.min) + 1);
        // The count comes from min + nextInt(max - min + 1), which gives 1 to 3 for min 1 and max
        // 3. The template stack is copied before the count is applied, so the list entry itself is
        // left unchanged.
        ItemStack result = chosen.stack.m_41777_();
        result.m_41764_(amount);
        return result;
    }

    /**
     * Returns true only when the whole stack was placed; an empty stack counts as placed.
     */
    private boolean tryInsertIntoInventoryAbove(Level level, BlockPos pos, BlockState state, ItemStack stack) {
        if (stack.m_41619_()) return true;
        // Only insert into the inventory above
        if (tryInsertAt(level, pos.m_7494_(), Direction.DOWN, stack)) return true;
        // Reached after a partial or failed insert; the stack still holds the leftover, so the
        // result is false and the caller drops it.
        return stack.m_41619_();
    }

    private boolean tryInsertAt(Level level, BlockPos targetPos, @Nullable Direction sideForTarget, ItemStack stack) {
        BlockEntity target = level.m_7702_(targetPos);
        // With no block entity there, or one without an item handler on that side, nothing is
        // inserted and the stack is left as it was.
        if (target == null) return false;
        return target.getCapability(ForgeCapabilities.ITEM_HANDLER, sideForTarget)
                .map(handler -> insertIntoHandler(handler, stack))
                .orElse(false);
    }

    /**
     * Moves as much of the stack as the handler accepts and returns whether the stack is now
     * empty. Partial stacks are filled before new slots are opened. With 60 of a 64-size item in
     * slot 0 and 5 to place, 4 go to slot 0 and the last one goes to the first empty slot.
     */
    private boolean insertIntoHandler(IItemHandler handler, ItemStack stack) {
        // Try to merge into existing stacks first, then into empty slots
        for (int i = 0; i < handler.getSlots() && !stack.m_41619_(); i++) {
            ItemStack existing = handler.getStackInSlot(i);
            if (!existing.m_41619_() && ItemStack.m_150942_(existing, stack)) {
                // The move is capped by what is left in the stack, by the item's own stack size
                // and by the slot's limit, the last two each less the count already present.
                int move = Math.min(stack.m_41613_(), Math.min(existing.m_41741_() - existing.m_41613_(), handler.getSlotLimit(i) - existing.m_41613_()));
                if (move > 0) {
                    ItemStack toInsert = stack.m_41777_();
                    toInsert.m_41764_(move);
                    ItemStack remaining = handler.insertItem(i, toInsert, false);
                    // The handler may accept less than it was offered; only what it took is
                    // removed from the source stack.
                    int inserted = move - (remaining.m_41619_() ? 0 : remaining.m_41613_());
                    if (inserted > 0) stack.m_41774_(inserted);
                }
            }
        }
        for (int i = 0; i < handler.getSlots() && !stack.m_41619_(); i++) {
            ItemStack existing = handler.getStackInSlot(i);
            if (existing.m_41619_()) {
                // A copy is offered so the handler cannot alter the source; the source is then
                // reduced by the amount accepted.
                ItemStack remaining = handler.insertItem(i, stack.m_41777_(), false);
                int inserted = stack.m_41613_() - (remaining.m_41619_() ? 0 : remaining.m_41613_());
                if (inserted > 0) stack.m_41774_(inserted);
            }
        }
        return stack.m_41619_();
    }

    /**
     * Shared by the capability's insert and validity checks; 0 marks anything that is not fuel.
     */
    private static int getFuelValue(ItemStack stack) {
        if (stack.m_150930_(Items.f_42413_) || stack.m_150930_(Items.f_42414_)) return 10;
        if (stack.m_150930_(Items.f_42200_)) return 100;
        return 0;
    }

    /**
     * Package-private entry used by DrillBlock's click handler and by the fuel capability. Going
     * from idle to having fuel starts work with a fresh timer and sets LIT through the level.
     * While the level field is null, only the fields change.
     */
    void addFuel(int amount) {
        this.fuel += amount;
        if (!this.working && this.fuel > 0) {
            this.working = true;
            this.workTimer = 0;
            if (this.f_58857_ != null) {
                BlockState blockState = this.m_58900_();
                if (blockState.m_61138_(DrillBlock.LIT) && !blockState.m_61143_(DrillBlock.LIT)) {
                    this.f_58857_.m_7731_(this.f_58858_, blockState.m_61124_(DrillBlock.LIT, true), 11);
                } else {
                    // If LIT is missing or already set, the unchanged state is sent as an update
                    // instead.
                    this.f_58857_.m_7260_(this.f_58858_, blockState, blockState, 11);
                }
            }
        }
        this.m_6596_();
    }

    public int getFuel() {
        return fuel;
    }

    public boolean isWorking() {
        return working;
    }

    public int getWorkTimer() {
        return workTimer;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        // The item handler is offered only on one side, derived from the current facing. A null
        // side, any other side and all other capabilities go to the parent.
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            // Allow insertion only on the left side (viewing FACING as front)
            if (side != null) {
                BlockState blockState = this.m_58900_();
                if (blockState.m_61138_(DrillBlock.f_54117_)) {
                    Direction left = blockState.m_61143_(DrillBlock.f_54117_).m_122428_();
                    if (side == left) {
                        return fuelCap.cast();
                    }
                }
            }
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void m_7651_() {
        super.m_7651_();
        // Invalidating after removal tells anything holding the LazyOptional that the fuel handler
        // is gone.
        fuelCap.invalidate();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // The timer is saved too, so a reload resumes partway through an operation.
        tag.m_128405_("fuel", fuel);
        tag.m_128379_("working", working);
        tag.m_128405_("workTimer", workTimer);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Missing keys read as 0 and false, so an entity saved without them loads idle and empty.
        this.fuel = tag.m_128451_("fuel");
        this.working = tag.m_128471_("working");
        this.workTimer = tag.m_128451_("workTimer");
    }
}
