// Stand-in for the game's Items: the vanilla items the mod names.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_42413_ = register("coal");
    public static final Item f_42414_ = register("charcoal");
    /**
     * A plain Item here, not the game's block item.
     */
    public static final Item f_42200_ = register("coal_block");
    public static final Item f_151049_ = register("amethyst_shard");

    private static Item register(String id) {
        return ForgeRegistries.ITEMS.register(new ResourceLocation(id), new Item(new Item.Properties()));
    }
}
