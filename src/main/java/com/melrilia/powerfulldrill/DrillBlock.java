/*
 * Defines the drill as a horizontally facing block with an on/off LIT state that makes it glow,
 * and ties it to DrillBlockEntity, which holds the fuel, timer and working flag. A right-click on
 * the server either feeds one fuel item into that entity or prints its status in chat. The ticker
 * handed out for server levels drives DrillBlockEntity.serverTick. LIT is set by the entity's
 * addFuel when work starts and cleared by serverTick when fuel runs out.
 */
package com.melrilia.powerfulldrill;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

public class DrillBlock extends HorizontalDirectionalBlock implements EntityBlock {
    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;

    public DrillBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The registered default faces north and is unlit; placement later replaces only the
        // facing.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH).m_61124_(LIT, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be declared here, or setting them on a state of this block fails;
        // the facing property comes from the parent class.
        builder.m_61104_(f_54117_, LIT);
    }

    @Override
    public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos) {
        // Light level 6 while lit, so a running drill glows and a stopped one gives no light.
        return state.m_61143_(LIT) ? 6 : 0;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        // Starts from the default state, so a freshly placed drill is unlit; only the facing is
        // taken from the placement context.
        return this.m_49966_().m_61124_(f_54117_, ctx.m_8125_().m_122424_());
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                 InteractionHand hand, BlockHitResult hit) {
        // The client answers SUCCESS at once with no effect; all fuel and status logic runs on the
        // server, where the block entity holds the real values.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }
        // Only the main hand acts; an off-hand call is consumed without feeding fuel or printing.
        if (hand != InteractionHand.MAIN_HAND) {
            return InteractionResult.CONSUME;
        }
        BlockEntity be = level.m_7702_(pos);
        // Without a DrillBlockEntity at this position there is nothing to fuel or report, so the
        // click passes on.
        if (!(be instanceof DrillBlockEntity drill)) {
            return InteractionResult.PASS;
        }
        ItemStack held = player.m_21120_(hand);
        if (!held.m_41619_()) {
            int fuelValue = 0;
            // The values match DrillBlockEntity.getFuelValue: 10 for either of the first two items
            // and 100 for the third. Only one item is taken per click, so a stack of 64 items
            // worth 10 each needs 64 clicks to give 640 fuel.
            if (held.m_150930_(Items.f_42413_) || held.m_150930_(Items.f_42414_)) {
                fuelValue = 10;
            } else if (held.m_150930_(Items.f_42200_)) {
                fuelValue = 100;
            }
            if (fuelValue > 0) {
                // Players passing the m_7500_ check keep their item but still add the fuel.
                if (!player.m_7500_()) {
                    held.m_41774_(1);
                }
                // If the drill was idle, addFuel also starts it and lights the block.
                drill.addFuel(fuelValue);
                player.m_5661_(Component.m_237110_("powerfulldrill.drill.fuel_added", fuelValue), false);
                return InteractionResult.CONSUME;
            }
        }
        // Any other item, or an empty hand, falls through to a chat status report built from the
        // entity's getters.
        player.m_5661_(Component.m_237115_("powerfulldrill.drill.interface_title"), false);
        int fuel = drill.getFuel();
        player.m_5661_(Component.m_237110_("powerfulldrill.drill.fuel", fuel), false);
        boolean working = drill.isWorking();
        Component statusText = Component.m_237115_(working ? "powerfulldrill.drill.status.working" : "powerfulldrill.drill.status.stopped");
        player.m_5661_(Component.m_237110_("powerfulldrill.drill.status", statusText), false);
        if (working) {
            // Gives the seconds left until the next output, rounded up at 20 ticks per second.
            // With 200 ticks per operation and a timer of 150, 50 ticks remain and ceil(50 / 20.0)
            // gives 3. The clamp keeps the count at 0 if the setting was lowered below the current
            // timer.
            int op = Math.max(1, DrillSettings.getTicksPerOperation());
            int timer = drill.getWorkTimer();
            int remaining = Math.max(0, op - timer);
            int secondsLeft = (int) Math.ceil(remaining / 20.0);
            player.m_5661_(Component.m_237110_("powerfulldrill.drill.time_left", secondsLeft), false);
        }
        player.m_5661_(Component.m_237115_("powerfulldrill.drill.chest_hint"), false);
        player.m_5661_(Component.m_237115_("powerfulldrill.drill.hopper_hint"), false);
        player.m_5661_(Component.m_237115_("powerfulldrill.drill.interface_footer"), false);
        return InteractionResult.CONSUME;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new DrillBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Ticking happens only on the server; clients get no ticker.
        if (level.f_46443_) return null;
        // The type check is what makes the cast to DrillBlockEntity hold; any other block entity
        // type gets no ticker.
        return type == ModBlockEntities.DRILL_ENTITY.get() ? (lvl, pos, st, be) -> DrillBlockEntity.serverTick(lvl, pos, st, (DrillBlockEntity) be) : null;
    }
}
