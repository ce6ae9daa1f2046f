/*
 * Opens the drill's config screen on the single client instance and works it as a player would:
 * widgets are found by their translated message text, clicked one pixel inside their top-left
 * corner, and edit boxes are filled by row. Each test starts with two output entries, speed 200, a
 * 427 by 240 window, and a parent screen under the config screen for Done to return to. Results
 * are read from OutputConfig, DrillSettings, widget positions and the player's latest action bar
 * message.
 */
package com.melrilia.powerfulldrill.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melrilia.powerfulldrill.DrillSettings;
import com.melrilia.powerfulldrill.OutputConfig;
import com.melrilia.powerfulldrill.PowerfulDrillMod;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModLoadingContext;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import standin.Loader;

class ConfigScreenTest {
    private final Minecraft mc = Minecraft.m_91087_();
    private final Screen parent = new Screen(Component.m_237113_("Mods")) {};

    @BeforeAll
    static void load() throws Exception {
        Loader.load(PowerfulDrillMod.class);
    }

    @BeforeEach
    void openScreen() {
        mc.f_91074_ = new LocalPlayer(new Level(true));
        mc.guiWidth = 427;
        mc.guiHeight = 240;
        // Both entries are invalid as stored: weight 0 with min and max 0, and min 2 above max 1.
        // This shows the clamping the rows apply on display.
        OutputConfig.setOutputs(List.of(new OutputConfig.Entry("minecraft:iron_ore", 0, 0, 0), new OutputConfig.Entry("minecraft:gold_ore", 5, 2, 1)));
        DrillSettings.setTicksPerOperation(200);
        mc.m_91152_(parent);
        mc.m_91152_(new ImbaDrillConfigScreen(parent));
    }

    /**
     * Edit boxes carry their column's translated name as their message, so this finds a whole
     * column in row order, as well as a single button.
     */
    private List<AbstractWidget> widgets(String key) {
        String text = Component.m_237115_(key).getString();
        return mc.f_91080_.m_6702_().stream().filter(w -> w.m_6035_().getString().equals(text)).toList();
    }

    private List<String> column(String key) {
        return widgets("powerfulldrill.config.col." + key).stream().map(w -> ((EditBox) w).m_94155_()).toList();
    }

    private void click(AbstractWidget widget) {
        // Clicks one pixel inside the widget and fails the test if the screen does not handle it,
        // which also catches hidden widgets.
        assertTrue(mc.f_91080_.m_6375_(widget.m_252754_() + 1, widget.m_252907_() + 1, 0));
    }

    private void click(String key) {
        click(widgets(key).get(0));
    }

    private void fillRow(int row, String... values) {
        List<String> columns = List.of("id", "weight", "min", "max");
        for (int i = 0; i < 4; i++) {
            ((EditBox) widgets("powerfulldrill.config.col." + columns.get(i)).get(row)).m_94144_(values[i]);
        }
    }

    private String bar() {
        List<String> bar = mc.f_91074_.actionBar;
        return bar.get(bar.size() - 1);
    }

    @Test
    void keyCommandAndModListOpenTheScreenOverTheCurrentOne() throws Throwable {
        List<Executable> ways = List.of(
                () -> {
                    // Key code 79 only queues a press; the screen opens on the next client tick,
                    // which uses the press up.
                    mc.pressKey(79);
                    mc.tick();
                },
                () -> Loader.CLIENT_COMMANDS.execute("imbadrill config", new CommandSourceStack(mc.f_91074_, 0)),
                () -> mc.m_91152_(ModLoadingContext.get().getExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class)
                        .screenFunction().apply(mc, mc.f_91080_)));
        for (Executable way : ways) {
            mc.m_91152_(parent);
            way.execute();
            assertInstanceOf(ImbaDrillConfigScreen.class, mc.f_91080_);
            click("gui.done");
            assertSame(parent, mc.f_91080_);
        }
        mc.tick();
        assertSame(parent, mc.f_91080_);
    }

    @Test
    void rowsShowClampedNumbersAndCanBeAddedAndRemoved() {
        // Displayed values are clamped: weight 0 becomes 1, min and max are at least 1, and a max
        // below min is raised to it. So 5, 2, 1 shows as 5, 2, 2.
        assertEquals(List.of("minecraft:iron_ore", "minecraft:gold_ore"), column("id"));
        assertEquals(List.of("1", "5"), column("weight"));
        assertEquals(List.of("1", "2"), column("min"));
        assertEquals(List.of("1", "2"), column("max"));

        click("powerfulldrill.config.add");
        assertEquals("minecraft:cobblestone", column("id").get(2));
        assertEquals(List.of("1", "1", "1"), List.of(column("weight").get(2), column("min").get(2), column("max").get(2)));

        // Removing the first row moves the rest up; rows start at y 60 and sit 24 apart.
        click(widgets("powerfulldrill.config.remove").get(0));
        assertEquals(List.of("minecraft:gold_ore", "minecraft:cobblestone"), column("id"));
        assertEquals(60, widgets("powerfulldrill.config.col.id").get(0).m_252907_());
        assertEquals(84, widgets("powerfulldrill.config.col.id").get(1).m_252907_());

        EditBox weight = (EditBox) widgets("powerfulldrill.config.col.weight").get(0);
        EditBox speed = (EditBox) widgets("powerfulldrill.config.ticks_placeholder").get(0);
        // The weight box refuses letters, a minus sign and five digits, keeping 5; the speed box
        // takes five digits but not six.
        for (String rejected : new String[] {"12a", "12345", "-1"}) {
            weight.m_94144_(rejected);
        }
        speed.m_94144_("12345");
        speed.m_94144_("123456");
        assertEquals("5", weight.m_94155_());
        assertEquals("12345", speed.m_94155_());
    }

    @Test
    void saveKeepsOnlyValidRowsAndSaysWhenNoneWereKept() {
        click("powerfulldrill.config.add");
        // Of the three rows only the first is valid, and its empty max becomes its min, 2. The row
        // with an empty id is dropped, and so is the row with weight 0, which is dropped here
        // rather than clamped.
        fillRow(0, "minecraft:coal_ore", "3", "2", "");
        fillRow(1, "", "1", "1", "1");
        fillRow(2, "minecraft:iron_ore", "0", "1", "1");
        click("powerfulldrill.config.save");
        assertEquals(List.of(new OutputConfig.Entry("minecraft:coal_ore", 3, 2, 2)), OutputConfig.getOutputs());
        assertEquals("Drill outputs saved", bar());

        ((EditBox) widgets("powerfulldrill.config.col.max").get(0)).m_94144_("1");
        click("powerfulldrill.config.save");
        assertTrue(OutputConfig.getOutputs().isEmpty());
        assertEquals("Saved an empty output list", bar());
    }

    @Test
    void reloadResetSpeedFolderButtonsDoTheirWork() throws Exception {
        Files.writeString(OutputConfig.getPath(), "[{\"id\": \"minecraft:lapis_ore\", \"weight\": 4, \"min\": 1, \"max\": 2}]");
        click("powerfulldrill.config.reload");
        assertEquals(List.of("minecraft:lapis_ore"), column("id"));
        assertEquals("Drill outputs reloaded", bar());

        EditBox speed = (EditBox) widgets("powerfulldrill.config.ticks_placeholder").get(0);
        speed.m_94144_("0");
        click("powerfulldrill.config.apply_speed");
        assertEquals(1, DrillSettings.getTicksPerOperation());
        assertEquals("Drill speed set to 1 ticks per output", bar());

        // Reset restores both the 21 default rows and speed 200, and refills the speed box.
        click("powerfulldrill.config.reset");
        assertEquals(21, column("id").size());
        assertEquals(200, DrillSettings.getTicksPerOperation());
        assertEquals("200", ((EditBox) widgets("powerfulldrill.config.ticks_placeholder").get(0)).m_94155_());
        assertEquals("Drill outputs and speed reset to defaults", bar());

        // Opening the JSON asks the desktop for the folder holding the outputs file, not for the
        // file itself.
        click("powerfulldrill.config.open_json");
        assertEquals(OutputConfig.getPath().getParent().toFile(), Util.lastOpened);
    }

    @Test
    void wheelAndScrollbarMoveTheListWithinItsBounds() {
        OutputConfig.resetToDefaults();
        mc.m_91152_(new ImbaDrillConfigScreen(parent));
        Screen screen = mc.f_91080_;
        List<AbstractWidget> ids = widgets("powerfulldrill.config.col.id");

        // Scrolling up at the top is handled but moves nothing. Three notches down move the rows
        // up 32 pixels, hiding row 0 while row 1 stays visible.
        assertTrue(screen.m_6050_(100, 100, 1));
        assertEquals(60, ids.get(0).m_252907_());
        assertTrue(screen.m_6050_(100, 100, -3));
        assertEquals(28, ids.get(0).m_252907_());
        assertFalse(ids.get(0).f_93624_);
        assertTrue(ids.get(1).f_93624_);
        for (int i = 0; i < 20; i++) screen.m_6050_(100, 100, -1);
        // Scrolling stops at 396: row 20, the last, sits at 60 + 480 − 396 = 144, so the list
        // shows 504 − 396 = 108 pixels of its 21 × 24 rows.
        assertEquals(60 + 20 * 24 - 396, ids.get(20).m_252907_());
        assertTrue(ids.get(20).f_93624_);

        for (int i = 0; i < 20; i++) screen.m_6050_(100, 100, 1);
        assertEquals(60, ids.get(0).m_252907_());
        // A click 8 pixels in from the right edge grabs the scrollbar, and a 42-pixel drag from y
        // 100 scrolls 195. After release, a further drag is refused and moves nothing.
        int bar = screen.f_96543_ - 8;
        assertTrue(screen.m_6375_(bar, 100, 0));
        assertTrue(screen.m_7979_(bar, 142, 0, 0, 42));
        assertEquals(60 - 195, ids.get(0).m_252907_());
        screen.m_6348_(bar, 142, 0);
        assertFalse(screen.m_7979_(bar, 200, 0, 0, 58));
        assertEquals(60 - 195, ids.get(0).m_252907_());
    }

    @Test
    void wideWindowPutsTheFiveButtonsInOneLineAndNarrowInTwo() {
        List<String> keys = List.of("powerfulldrill.config.save", "powerfulldrill.config.reset", "powerfulldrill.config.reload",
                "powerfulldrill.config.open_json", "gui.done", "powerfulldrill.config.apply_speed");
        // At 427 wide, save, reset and reload sit at y 186, above open, done and apply speed at
        // 212. At 800 wide all six share y 212, with save to the right of the apply button.
        assertEquals(List.of(186, 186, 186, 212, 212, 212), keys.stream().map(k -> widgets(k).get(0).m_252907_()).toList());
        mc.guiWidth = 800;
        mc.m_91152_(new ImbaDrillConfigScreen(parent));
        assertEquals(List.of(212, 212, 212, 212, 212, 212), keys.stream().map(k -> widgets(k).get(0).m_252907_()).toList());
        AbstractWidget apply = widgets("powerfulldrill.config.apply_speed").get(0);
        assertTrue(widgets("powerfulldrill.config.save").get(0).m_252754_() > apply.m_252754_() + apply.m_5711_());
    }
}
