package com.melrilia.powerfulldrill;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    /**
     * Entries are created only once this register is added to the mod event bus; until then
     * DRILL_ENTITY.get() throws.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, PowerfulDrillMod.MOD_ID);

    /**
     * The drill's block entity type shares the id "drill" with its block, and is valid for that
     * block only.
     */
    public static final RegistryObject<BlockEntityType<DrillBlockEntity>> DRILL_ENTITY = BLOCK_ENTITIES.register("drill", () ->
            BlockEntityType.Builder.m_155273_(DrillBlockEntity::new, ModBlocks.DRILL.get()).m_58966_(null));
}
