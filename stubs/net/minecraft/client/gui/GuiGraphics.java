// Stand-in for the game's GuiGraphics: a renderer, not rebuilt; drawing does nothing.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public void m_280653_(Font font, Component text, int x, int y, int color) {
    }

    public void m_280509_(int x0, int y0, int x1, int y1, int color) {
    }

    public int m_280488_(Font font, String text, int x, int y, int color) {
        return x + font.m_92852_(Component.m_237113_(text));
    }

    public void m_280557_(Font font, Component text, int x, int y) {
    }
}
