// Stand-in for the game's Minecraft client: its window, screen, player, keys and ticks.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font f_91062_ = new Font();
    /** The key mappings registered with the game's options. */
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public Screen f_91080_;
    public LocalPlayer f_91074_;
    public int guiWidth = 427;
    public int guiHeight = 240;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public void m_91152_(Screen screen) {
        // The old screen is not told it was removed, unlike the game's setScreen.
        this.f_91080_ = screen;
        if (screen != null) {
            screen.m_6575_(this, guiWidth, guiHeight);
        }
    }

    /** A key press, as the keyboard handler delivers it to the mappings with that key. */
    public void pressKey(int keyCode) {
        keyMappings.stream().filter(k -> k.keyCode == keyCode).forEach(KeyMapping::click);
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}
