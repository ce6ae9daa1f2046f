// Stand-in for the game's Blocks: the vanilla blocks the mod names, each with its block item.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50652_ = register("cobblestone");
    public static final Block f_49997_ = register("coal_ore");
    public static final Block f_49996_ = register("iron_ore");
    public static final Block f_152505_ = register("copper_ore");
    /**
     * A plain Block with no states here, while the game's redstone ore has a lit property and
     * glows when touched.
     */
    public static final Block f_50173_ = register("redstone_ore");
    public static final Block f_50059_ = register("lapis_ore");
    public static final Block f_49995_ = register("gold_ore");
    public static final Block f_50089_ = register("diamond_ore");
    public static final Block f_50264_ = register("emerald_ore");
    public static final Block f_152469_ = register("deepslate_coal_ore");
    public static final Block f_152468_ = register("deepslate_iron_ore");
    public static final Block f_152506_ = register("deepslate_copper_ore");
    public static final Block f_152473_ = register("deepslate_redstone_ore");
    public static final Block f_152472_ = register("deepslate_lapis_ore");
    public static final Block f_152467_ = register("deepslate_gold_ore");
    public static final Block f_152474_ = register("deepslate_diamond_ore");
    public static final Block f_152479_ = register("deepslate_emerald_ore");
    public static final Block f_152598_ = register("raw_iron_block");
    public static final Block f_152599_ = register("raw_copper_block");
    public static final Block f_152600_ = register("raw_gold_block");

    private static Block register(String id) {
        // Every block, ores included, is a plain Block with no behaviour of its own, and its
        // properties are ignored.
        Block block = ForgeRegistries.BLOCKS.register(new ResourceLocation(id), new Block(BlockBehaviour.Properties.m_284310_()));
        ForgeRegistries.ITEMS.register(new ResourceLocation(id), new BlockItem(block, new Item.Properties()));
        return block;
    }
}
