// Stand-in for Forge's ForgeRegistries: the game's registries of blocks, items and block entity types.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Plain Registry objects here, not Forge's IForgeRegistry; Loader fires RegisterEvent for each
 * key.
 */
public class ForgeRegistries {
    public static final Registry<Block> BLOCKS = Registry.of(ResourceKey.createRegistryKey(new ResourceLocation("block")));
    public static final Registry<Item> ITEMS = Registry.of(ResourceKey.createRegistryKey(new ResourceLocation("item")));
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = Registry.of(ResourceKey.createRegistryKey(new ResourceLocation("block_entity_type")));
}
