/*
 * Registers one creative mode tab, "powerful_drill_tab", titled with the translation key
 * "itemGroup.powerfulldrill", whose icon and listed contents both come from the drill block. Every
 * reference to the block is inside a lambda, so it is looked up only when the tab builds its icon
 * or contents, after registration.
 */
package com.melrilia.powerfulldrill;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, PowerfulDrillMod.MOD_ID);

    public static final RegistryObject<CreativeModeTab> POWERFUL_DRILL_TAB = CREATIVE_MODE_TABS.register("powerful_drill_tab", () ->
            CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.powerfulldrill"))
                    .m_257737_(() -> new ItemStack(ModBlocks.DRILL.get()))
                    .m_257501_((params, output) -> output.m_246326_(ModBlocks.DRILL.get()))
                    .m_257652_());

    /**
     * This must be called while the mod is constructed, before the registry events that create the
     * tab are fired.
     */
    public static void register(IEventBus modEventBus) {
        CREATIVE_MODE_TABS.register(modEventBus);
    }
}
