// Stand-in for the game's Player: two hands, a game mode, and the chat and action bar it is shown.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    public final List<String> chat = new ArrayList<>();
    public final List<String> actionBar = new ArrayList<>();
    public boolean creative;
    private final ItemStack[] hands = {ItemStack.f_41583_, ItemStack.f_41583_};

    public Player(Level level) {
        super(0, 0, 0);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands[hand.ordinal()];
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        hands[hand.ordinal()] = stack;
    }

    /**
     * Keeps the text as a string in the list the flag picks, where the game sends it to the
     * client's chat or action bar.
     */
    public void m_5661_(Component message, boolean onActionBar) {
        (onActionBar ? actionBar : chat).add(message.getString());
    }

    public boolean m_7500_() {
        return creative;
    }
}
