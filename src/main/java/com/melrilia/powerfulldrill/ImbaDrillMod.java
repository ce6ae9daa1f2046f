/*
 * Wires up the mod. The constructor attaches the block, item and block-entity deferred registers
 * to the mod event bus and adds the drill item to a creative tab. It also registers the common
 * config spec, loads OutputConfig, hooks a command listener on the game event bus and runs client
 * setup only on the client.
 */
package com.melrilia.powerfulldrill;

import com.melrilia.powerfulldrill.client.ClientOnly;

import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Former mod entry point; PowerfulDrillMod registers its creative tab and command listeners. MOD_ID
 * also names the settings file and the translation keys.
 */
public class ImbaDrillMod {
    public static final String MOD_ID = "powerfulldrill";
    public static final Logger LOGGER = LogManager.getLogger();

    public ImbaDrillMod() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

        // The deferred registers must be attached to the mod bus during construction for their
        // entries to be registered.
        ModBlocks.BLOCKS.register(bus);
        ModBlocks.ITEMS.register(bus);
        ModBlockEntities.BLOCK_ENTITIES.register(bus);

        // The creative-tab listener goes on the mod bus, while the command listener goes on the
        // game bus, where RegisterCommandsEvent is posted.
        bus.addListener(ImbaDrillMod::addCreative);

        // Register common config (use ModConfigs as holder)
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ModConfigs.SPEC);

        // Load outputs from external JSON
        OutputConfig.loadOrCreate();

        // Register commands
        MinecraftForge.EVENT_BUS.addListener(ImbaDrillMod::onRegisterCommands);

        // Client-only setup via safe runner
        DistExecutor.safeRunWhenOn(Dist.CLIENT, () -> ClientOnly::init);

        LOGGER.info("Powerful Drill mod initialized");
    }

    static void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Only this one tab key receives the drill item; other tabs are left as they are.
        if (event.getTabKey() == CreativeModeTabs.f_257028_) {
            event.m_246326_(ModBlocks.DRILL_ITEM.get());
        }
    }

    static void onRegisterCommands(RegisterCommandsEvent event) {
        // Registers the command path imbadrill reload. It reloads OutputConfig only; DrillSettings
        // keeps the value it already loaded.
        event.getDispatcher().register(
                Commands.m_82127_("imbadrill")
                        .then(Commands.m_82127_("reload")
                                .requires(source -> source.m_6761_(0))
                                .executes(ctx -> {
                                    // Returning 1 reports a single success to the command
                                    // dispatcher.
                                    OutputConfig.reload();
                                    ctx.getSource().m_288197_(() -> Component.m_237113_("ImbaDrill outputs reloaded from JSON"), true);
                                    return 1;
                                })
                        )
        );
    }
}
