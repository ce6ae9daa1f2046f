/*
 * Loads the mod and checks that the block, item and block entity type are all registered under
 * powerfulldrill:drill, and that the item is the one the block returns from m_5456_. It also
 * checks that this item is the only entry in both the mod's own tab and the redstone_blocks tab.
 */
package com.melrilia.powerfulldrill;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import standin.Loader;

class LoadTest {
    @Test
    void loadingRegistersTheDrillAndListsItInItsTabAndRedstoneBlocks() throws Exception {
        Loader.load(PowerfulDrillMod.class);
        ResourceLocation id = new ResourceLocation("powerfulldrill:drill");
        Block block = ForgeRegistries.BLOCKS.getValue(id);
        Item item = ForgeRegistries.ITEMS.getValue(id);
        assertInstanceOf(DrillBlock.class, block);
        assertSame(item, block.m_5456_());
        assertSame(ModBlockEntities.DRILL_ENTITY.get(), ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(id));

        // Tabs are looked up through the registry and their displayItems copied into a list, so
        // order and duplicates count in the comparison.
        Registry<CreativeModeTab> tabs = Registry.of(Registries.f_279569_);
        assertEquals(List.of(item), List.copyOf(tabs.getValue(new ResourceLocation("powerfulldrill:powerful_drill_tab")).displayItems));
        assertEquals(List.of(item), List.copyOf(tabs.getValue(new ResourceLocation("minecraft:redstone_blocks")).displayItems));
    }
}
