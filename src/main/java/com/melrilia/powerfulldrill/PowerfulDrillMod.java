/*
 * Forge entry point for the mod id "powerfulldrill", built once by the loader. The constructor
 * attaches the block, item, block-entity and creative tab registers to the mod event bus and
 * registers the common TOML config. It then adds listeners on the mod bus for tab contents and
 * common setup, and on the game bus for command registration. Finally it starts client-only setup
 * and ensures the JSON output file exists.
 */
package com.melrilia.powerfulldrill;

import com.melrilia.powerfulldrill.client.ClientOnly;

import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(PowerfulDrillMod.MOD_ID)
public class PowerfulDrillMod {
    public static final String MOD_ID = "powerfulldrill";
    public static final Logger LOGGER = LogManager.getLogger();

    public PowerfulDrillMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Register blocks/items/block entities
        ModBlocks.BLOCKS.register(modEventBus);
        ModBlocks.ITEMS.register(modEventBus);
        // The registers must be attached here in the constructor, before the registry events that
        // consume them fire.
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModCreativeTabs.register(modEventBus);

        // Register config
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ModConfigs.SPEC, "powerfulldrill-common.toml");

        modEventBus.addListener(this::addCreative);
        modEventBus.addListener(this::commonSetup);
        // ImbaDrillMod adds its own handlers for the same tab and command events, so those run
        // alongside this class's handlers.
        modEventBus.addListener(ImbaDrillMod::addCreative);
        MinecraftForge.EVENT_BUS.addListener(ImbaDrillMod::onRegisterCommands);
        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.addListener(this::registerCommands);

        // The nested supplier means ClientOnly is only loaded, and init only called, on the client
        // distribution.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> ClientOnly::init);

        // ensure external output JSON exists
        OutputConfig.loadOrCreate();
        LOGGER.info("Powerful Drill mod initialized");
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Keys are compared by reference; this handler only reacts when the mod's own tab is being
        // filled.
        if (event.getTabKey() == ModCreativeTabs.POWERFUL_DRILL_TAB.getKey()) {
            event.m_246326_(ModBlocks.DRILL.get());
        }
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("Powerful Drill mod common setup");
    }

    private void registerCommands(RegisterCommandsEvent event) {
        // Builds "/powerfulldrill reload", limited to sources that pass the m_6761_(2) check. It
        // only replies with a restart message and does not call OutputConfig.reload.
        event.getDispatcher().register(Commands.m_82127_("powerfulldrill")
        .then(Commands.m_82127_("reload")
        .requires(source -> source.m_6761_(2)).executes(ctx -> {
            ctx.getSource().m_288197_(() -> Component.m_237113_("Please restart the game to reload the Powerful Drill config."), false);
            // Returning 1 reports one successful execution to the dispatcher.
            return 1;
        }))
        );
    }
}
