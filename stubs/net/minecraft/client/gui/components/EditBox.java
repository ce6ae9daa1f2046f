// Stand-in for the game's EditBox: a text field whose filter decides what text it keeps.
package net.minecraft.client.gui.components;

import java.util.Objects;
import java.util.function.Predicate;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private Predicate<String> filter = Objects::nonNull;
    private String value = "";

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public void m_94153_(Predicate<String> filter) {
        this.filter = filter;
    }

    /**
     * The text is not cut to a maximum length here, as the game does.
     */
    public void m_94144_(String text) {
        if (filter.test(text)) {
            this.value = text;
        }
    }

    public String m_94155_() {
        return value;
    }
}
