/*
 * Registers the client-side hooks that open the drill config screen. init adds a config-screen
 * factory to the mod loading context, adds setup and key-mapping listeners on the mod event bus,
 * and adds tick and client-command listeners on the Forge event bus. The key mapping built in
 * Keybinds.register is polled every client tick. Both that key and the "imbadrill config" command
 * build an ImbaDrillConfigScreen whose parent is mc.f_91080_. init has to run before those
 * registration events fire, or its listeners never see them.
 */
package com.melrilia.powerfulldrill.client;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.Commands;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ClientOnly {

    public static void init() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // The factory ignores its first argument and passes only the parent screen on, the same
        // way the key and command paths do.
        ModLoadingContext.get().registerExtensionPoint(
                ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory((mc, parent) -> new ImbaDrillConfigScreen(parent))
        );
        modBus.addListener(ClientOnly::onClientSetup);
        modBus.addListener(ClientOnly::onRegisterKeys);
        MinecraftForge.EVENT_BUS.addListener(ClientOnly::onClientTick);
        MinecraftForge.EVENT_BUS.addListener(ClientOnly::onRegisterClientCommands);
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
        });
    }

    private static void onRegisterKeys(RegisterKeyMappingsEvent event) {
        Keybinds.register(event);
    }

    private static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase is handled, so the key check runs once per tick and not once per
        // phase.
        if (event.phase != TickEvent.Phase.END) return;
        // OPEN_CONFIG is assigned only in onRegisterKeys, so ticks that arrive before key
        // registration find it null and skip it.
        if (Keybinds.OPEN_CONFIG != null && Keybinds.OPEN_CONFIG.m_90859_()) {
            Minecraft mc = Minecraft.m_91087_();
            if (mc != null) {
                mc.m_91152_(new ImbaDrillConfigScreen(mc.f_91080_));
            }
        }
    }

    private static void onRegisterClientCommands(RegisterClientCommandsEvent event) {
        event.getDispatcher().register(
                Commands.m_82127_("imbadrill")
                        .then(Commands.m_82127_("config").executes(ctx -> {
                            Minecraft mc = Minecraft.m_91087_();
                            if (mc != null) {
                                mc.m_91152_(new ImbaDrillConfigScreen(mc.f_91080_));
                            }
                            // The command reports 1 even when mc was null and no screen was built.
                            return 1;
                        }))
        );
    }
}
