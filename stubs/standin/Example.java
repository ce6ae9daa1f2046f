// The stand-in game's start: it loads the mod, places a drill under a chest, fuels it with coal
// and ticks the world until the drill has made one output.
package standin;

import com.melrilia.powerfulldrill.ModBlocks;
import com.melrilia.powerfulldrill.PowerfulDrillMod;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;

public class Example {
    public static void main(String[] args) throws ReflectiveOperationException {
        Loader.load(PowerfulDrillMod.class);
        ServerLevel level = new ServerLevel();
        BlockPos drillPos = new BlockPos(0, 64, 0);
        Chest chest = new Chest(drillPos.m_7494_());
        level.m_151523_(chest);
        Block drill = ModBlocks.DRILL.get();
        // Only the drill is set as a block; the chest above exists only as a block entity.
        level.m_7731_(drillPos, drill.m_5573_(new BlockPlaceContext(Direction.SOUTH)), 3);

        Player player = new Player(level);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42413_, 4));
        // Called directly with an empty hit result; the game ray-traces the click first.
        drill.m_6227_(level.m_8055_(drillPos), level, drillPos, player, InteractionHand.MAIN_HAND, new BlockHitResult());

        int ticks = 0;
        while (ticks < 100_000 && level.entities.isEmpty() && Arrays.stream(chest.slots).allMatch(ItemStack::m_41619_)) {
            level.tick();
            ticks++;
        }
        player.chat.forEach(line -> System.out.println("[chat] " + line));
        System.out.println("After " + ticks + " ticks the chest above the drill holds "
                + Arrays.stream(chest.slots).filter(s -> !s.m_41619_()).toList() + ", and " + level.entities.size() + " items were dropped");
    }
}
