// Stand-in for the game's ItemStack: an item and a count.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((Item) null, 0);
    private final Item item;
    private int count;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public Item m_41720_() {
        return item;
    }

    public boolean m_41619_() {
        return this == f_41583_ || item == null || count <= 0;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public void m_41769_(int amount) {
        this.count += amount;
    }

    public void m_41774_(int amount) {
        this.count -= amount;
    }

    public ItemStack m_41777_() {
        return m_41619_() ? f_41583_ : new ItemStack(item, count);
    }

    /**
     * Fixed at 64 for every item, unlike the game, where each item sets its own limit, such as 16
     * or 1.
     */
    public int m_41741_() {
        return 64;
    }

    public boolean m_150930_(Item other) {
        return !m_41619_() && item == other;
    }

    /** Stacks carry no tags here, so the same item is enough. */
    public static boolean m_150942_(ItemStack a, ItemStack b) {
        return a.item == b.item;
    }

    @Override
    public String toString() {
        return m_41613_() + " " + item;
    }
}
