/*
 * Registers the mod's drill under the name "drill" twice: once in the block register and once as a
 * matching block item in the item register. Both registers are keyed to the mod id and are
 * attached to the mod event bus from the mod constructor.
 */
package com.melrilia.powerfulldrill;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, PowerfulDrillMod.MOD_ID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, PowerfulDrillMod.MOD_ID);

    /**
     * The supplier only runs when the block registry event fires, so the DrillBlock and its
     * property chain (including the 3.0F and 6.0F values) are built then, not at class load.
     */
    public static final RegistryObject<Block> DRILL = BLOCKS.register("drill", () ->
            new DrillBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283906_)
                    .m_60999_()
                    .m_60913_(3.0F, 6.0F)
                    .m_60918_(SoundType.f_56743_)
                    .m_60955_()));

    /**
     * The item supplier calls DRILL.get(), so it relies on blocks being registered before items.
     */
    public static final RegistryObject<Item> DRILL_ITEM = ITEMS.register("drill", () ->
            new BlockItem(DRILL.get(), new Item.Properties()));
}
