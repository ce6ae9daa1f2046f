// Stand-in for the game's Item.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    /** The item of each block, filled by BlockItem. */
    public static final Map<Block, Item> f_41373_ = new HashMap<>();

    public Item(Properties properties) {
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    /** The path of the item's id, as the game shows it. */
    @Override
    public String toString() {
        return ForgeRegistries.ITEMS.getKey(this).toString().replaceFirst("^[^:]*:", "");
    }

    public static class Properties {
    }
}
