/*
 * Shows an editable, scrollable table of drill output entries and a ticks-per-operation field.
 * m_7856_ builds one Row per entry from OutputConfig.copyOutputs and then lays out the bottom
 * buttons in one or two rows, depending on the space left beside the Add, speed and Apply
 * controls. save turns the rows back into entries for OutputConfig, and the Apply button writes
 * DrillSettings. Each Row keeps a fixed content y. layout subtracts scroll from it and hides
 * widgets outside the band from TOP to f_96544_ minus BOTTOM_PAD. The wheel, press, drag and
 * release handlers share scroll and the drag fields, and each of them clamps scroll to
 * 0..maxScroll.
 */
package com.melrilia.powerfulldrill.client;

import com.melrilia.powerfulldrill.DrillSettings;
import com.melrilia.powerfulldrill.OutputConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ImbaDrillConfigScreen extends Screen {
    private final Screen parent;

    /**
     * List order is display order: the row at index i sits at baseY TOP + i * ROW_H, which addRow
     * and the remove handler both keep true.
     */
    private List<Row> rows = new ArrayList<>();
    /**
     * Pixel offset subtracted from every row's baseY. It stays within 0..maxScroll, where
     * maxScroll is the content bottom minus the view bottom, floored at 0.
     */
    private int scroll = 0;

    private static final int TOP = 60;
    private static final int ROW_H = 24;
    /**
     * Height kept clear below the list for the buttons: the view ends at f_96544_ - 72, which is
     * above row2Y at f_96544_ - 54.
     */
    private static final int BOTTOM_PAD = 72;
    private static final int SCROLLBAR_W = 6;
    private static final int GAP = 6;

    /**
     * Set by a press on the scrollbar strip and cleared on any release. dragStartY and
     * dragStartScroll record the press, so a drag maps the total mouse travel since then and not
     * the change per event.
     */
    private boolean draggingScrollbar = false;
    private int dragStartY = 0;

    private int dragStartScroll = 0;

    /**
     * Column x and width values are filled by ensureColumnsComputed from f_96543_. They are
     * recomputed before every use, so a change of f_96543_ is picked up on the next call.
     */
    private int colIdX;
    private int colIdW;
    private int colWeightX;
    private int colNumW;
    private int colMinX;
    private int colMaxX;
    private int colRemoveX;
    private int colRemoveW = 20;

    /**
     * Kept as a field because the Apply button reads its text and render tests the mouse against
     * its bounds for the tooltip.
     */
    private EditBox speedBox;

    public ImbaDrillConfigScreen(Screen parent) {
        super(Component.m_237115_("powerfulldrill.config.title"));
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        // Rows are rebuilt from a fresh copy of OutputConfig, so any unsaved edits are dropped
        // each time this runs.
        rows.clear();
        List<OutputConfig.Entry> entries = OutputConfig.copyOutputs();
        for (OutputConfig.Entry e : entries) {
            addRow(e);
        }

        // Clamps scroll against the new row count before the buttons are placed.
        clampScrollAndLayout();

        int wBtnDefault = 90;
        int rowH = 20;

        // row1Y is the bottom button line; row2Y sits 26 pixels above it and is used only by the
        // two-row layout.
        int row1Y = this.f_96544_ - 28;
        int row2Y = this.f_96544_ - 54;

        int rightEdge = this.f_96543_ - 12;

        // The speed box starts after the Add button's span (x 12, width 80, so ending at 92) plus
        // GAP, which gives 98.
        int speedXBase = 92 + GAP;
        int speedW = 70;
        int applyLabelW = this.f_96547_.m_92852_(Component.m_237115_("powerfulldrill.config.apply_speed")) + 16;
        // The Apply width is its label width plus 16, clamped to 90..160. For example, a 60-pixel
        // label gives 90 and a 200-pixel label gives 160.
        int applyW = Math.max(90, Math.min(160, applyLabelW));
        // Everything left of this x belongs to Add, the speed box and Apply: 98 + 70 + 6 + applyW
        // + 6, which is 270 when Apply is 90 wide.
        int leftReservedRightSingle = speedXBase + speedW + GAP + applyW + GAP;

        int availableSingle = Math.max(0, rightEdge - leftReservedRightSingle);
        int minBtnW = 60;
        int needed = 5 * wBtnDefault + 4 * GAP;
        // Five buttons at 90 pixels need 474. With f_96543_ 854, rightEdge is 842 and 572 remains
        // after the 270 reserved, so one row fits.
        boolean singleRow = needed <= availableSingle;
        // If the default width doesn't fit, the width becomes (available - 24) / 5, clamped to
        // 60..90. The 60 floor can push the total past the space, so singleRow is recomputed from
        // the chosen width.
        int wBtn = singleRow ? wBtnDefault : Math.min(wBtnDefault, Math.max(minBtnW, (availableSingle - 4 * GAP) / 5));
// verify again for safety
        singleRow = 5 * wBtn + 4 * GAP <= availableSingle;

// Check left reserved space against right cluster start when assuming single row
        if (singleRow) {
            // The cluster is right-aligned at rightEdge. If it would start at or before the
            // reserved left edge, the layout falls back to two rows.
            int rightClusterW = 5 * wBtn + 4 * GAP;
            int rightClusterStart = rightEdge - rightClusterW;
            if (rightClusterStart <= leftReservedRightSingle) {
                singleRow = false;
            }
        }

        int availableTwo = Math.max(0, rightEdge - leftReservedRightSingle);
        if (!singleRow) {
            // The two-row width is (availableTwo - GAP) / 2, clamped to 60..90. For example, 200
            // pixels available gives 97, which is capped to 90.
            wBtn = Math.min(wBtnDefault, Math.max(minBtnW, (availableTwo - GAP) / 2));
        }

        this.speedBox = new EditBox(this.f_96547_, speedXBase, row1Y, speedW, rowH, Component.m_237115_("powerfulldrill.config.ticks_placeholder"));
        // The filter admits at most five digits or empty text, so parsing can fail only on empty
        // text, and then the current setting is kept.
        this.speedBox.m_94153_(s -> s.matches("\\d{0,5}"));
        this.speedBox.m_94144_(Integer.toString(DrillSettings.getTicksPerOperation()));
        this.m_142416_(this.speedBox);

        this.m_142416_(
                Button.m_253074_(Component.m_237115_("powerfulldrill.config.apply_speed"), b -> {
                    int v = parseInt(speedBox.m_94155_(), DrillSettings.getTicksPerOperation());
                    // Values below 1, such as a typed 0, are raised to 1 before they are stored.
                    DrillSettings.setTicksPerOperation(Math.max(1, v));
                    if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
                        // The message reads the value back from DrillSettings, so it shows what
                        // was actually stored.
                        this.f_96541_.f_91074_.m_5661_(Component.m_237110_("powerfulldrill.toast.speed_set", DrillSettings.getTicksPerOperation()), true);
                    }
                }).m_252987_(speedXBase + speedW + GAP, row1Y, applyW, rowH).m_253136_()
        );

        // Buttons are placed right to left from rightEdge in the order Done, Open JSON, Reload,
        // Reset, Save, and each one moves xRight left by wBtn + GAP.
        if (singleRow) {
            int xRight = rightEdge;

            this.m_142416_(
                    Button.m_253074_(Component.m_237115_("gui.done"), b -> Minecraft.m_91087_().m_91152_(parent))
                            .m_252987_(xRight - wBtn, row1Y, wBtn, rowH).m_253136_()
            );
            xRight -= (wBtn + GAP);

            this.m_142416_(
                    Button.m_253074_(Component.m_237115_("powerfulldrill.config.open_json"), b -> {
                        // The config file's parent directory is passed on, not the file itself.
                        Util.m_137581_().m_137644_(OutputConfig.getPath().getParent().toFile());
                    }).m_252987_(xRight - wBtn, row1Y, wBtn, rowH).m_253136_()
            );
            xRight -= (wBtn + GAP);

            this.m_142416_(
                    Button.m_253074_(Component.m_237115_("powerfulldrill.config.reload"), b -> {
                        OutputConfig.reload();
                        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
                            this.f_96541_.f_91074_.m_5661_(Component.m_237115_("powerfulldrill.toast.reloaded"), true);
                        }
                        this.m_6575_(this.f_96541_, this.f_96543_, this.f_96544_);
                    }).m_252987_(xRight - wBtn, row1Y, wBtn, rowH).m_253136_()
            );
            xRight -= (wBtn + GAP);

            this.m_142416_(
                    Button.m_253074_(Component.m_237115_("powerfulldrill.config.reset"), b -> {
                        // OutputConfig is reset and then reloaded before DrillSettings is reset,
                        // so the output list and the speed both return to defaults.
                        OutputConfig.resetToDefaults();
                        OutputConfig.reload();
                        DrillSettings.resetToDefaults();
                        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
                            this.f_96541_.f_91074_.m_5661_(Component.m_237115_("powerfulldrill.toast.reset_all"), true);
                        }
                        this.m_6575_(this.f_96541_, this.f_96543_, this.f_96544_);
                    }).m_252987_(xRight - wBtn, row1Y, wBtn, rowH).m_253136_()
            );
            xRight -= (wBtn + GAP);

            this.m_142416_(
                    Button.m_253074_(Component.m_237115_("powerfulldrill.config.save"), b -> save())
                            .m_252987_(xRight - wBtn, row1Y, wBtn, rowH).m_253136_()
            );
        } else {
            // Two-row form: Open JSON and Done go on row1Y at the right, and Reload, Reset and
            // Save go on row2Y, again right to left from rightEdge.
            int xRight = rightEdge;

            this.m_142416_(
                    Button.m_253074_(Component.m_237115_("imbadrill.config.open_json"), b -> {
                        Util.m_137581_().m_137644_(OutputConfig.getPath().getParent().toFile());
                    }).m_252987_(xRight - wBtn, row1Y, wBtn, rowH).m_253136_()
            );
            xRight -= (wBtn + GAP);
            this.m_142416_(
                    Button.m_253074_(Component.m_237115_("gui.done"), b -> Minecraft.m_91087_().m_91152_(parent))
                            .m_252987_(xRight - wBtn, row1Y, wBtn, rowH).m_253136_()
            );

            xRight = rightEdge;
            this.m_142416_(
                    Button.m_253074_(Component.m_237115_("powerfulldrill.config.reload"), b -> {
                        OutputConfig.reload();
                        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
                            this.f_96541_.f_91074_.m_5661_(Component.m_237115_("powerfulldrill.toast.reloaded"), true);
                        }
                        this.m_6575_(this.f_96541_, this.f_96543_, this.f_96544_);
                    }).m_252987_(xRight - wBtn, row2Y, wBtn, rowH).m_253136_()
            );
            xRight -= (wBtn + GAP);
            this.m_142416_(
                    Button.m_253074_(Component.m_237115_("powerfulldrill.config.reset"), b -> {
                        OutputConfig.resetToDefaults();
                        OutputConfig.reload();
                        DrillSettings.resetToDefaults();
                        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
                            this.f_96541_.f_91074_.m_5661_(Component.m_237115_("powerfulldrill.toast.reset_all"), true);
                        }
                        this.m_6575_(this.f_96541_, this.f_96543_, this.f_96544_);
                    }).m_252987_(xRight - wBtn, row2Y, wBtn, rowH).m_253136_()
            );
            xRight -= (wBtn + GAP);
            this.m_142416_(
                    Button.m_253074_(Component.m_237115_("powerfulldrill.config.save"), b -> save())
                            .m_252987_(xRight - wBtn, row2Y, wBtn, rowH).m_253136_()
            );
        }

        // Adds a row at the next index from a fixed default entry. Nothing is stored until Save is
        // pressed.
        this.m_142416_(
                Button.m_253074_(Component.m_237115_("powerfulldrill.config.add"), b -> addRow(new OutputConfig.Entry("minecraft:cobblestone", 1, 1, 1)))
                        .m_252987_(12, row1Y, 80, rowH).m_253136_()
        );
    }

    private void addRow(OutputConfig.Entry e) {

        int idx = rows.size();
        // The content y comes from the index. For example, the third row (idx 2) gets 60 + 48 =
        // 108 before scroll is applied.
        int baseY = TOP + idx * ROW_H;

        Row r = new Row();
        r.baseY = baseY;

        // Columns are computed first because every widget's x and width are read from those
        // fields.
        ensureColumnsComputed();
        r.id = new EditBox(this.f_96547_, colIdX, baseY, Math.max(60, colIdW), 20, Component.m_237115_("powerfulldrill.config.col.id"));
        r.id.m_94144_(e.id());

        r.weight = new EditBox(this.f_96547_, colWeightX, baseY, colNumW, 20, Component.m_237115_("powerfulldrill.config.col.weight"));
        r.weight.m_94153_(s -> s.matches("\\d{0,4}"));
        // Weight and min are shown as at least 1, and max as at least the shown min. A loaded
        // entry with min 3 and max 1 therefore shows max 3.
        r.weight.m_94144_(Integer.toString(Math.max(1, e.weight())));

        r.min = new EditBox(this.f_96547_, colMinX, baseY, colNumW, 20, Component.m_237115_("powerfulldrill.config.col.min"));
        r.min.m_94153_(s -> s.matches("\\d{0,4}"));
        r.min.m_94144_(Integer.toString(Math.max(1, e.min())));

        r.max = new EditBox(this.f_96547_, colMaxX, baseY, colNumW, 20, Component.m_237115_("powerfulldrill.config.col.max"));
        r.max.m_94153_(s -> s.matches("\\d{0,4}"));
        r.max.m_94144_(Integer.toString(Math.max(Math.max(1, e.min()), e.max())));

        // Removal detaches all five widgets and drops the row. It then renumbers the remaining
        // baseY values to close the gap, and clampScrollAndLayout pulls scroll back if the list
        // got shorter.
        r.remove = Button.m_253074_(Component.m_237115_("powerfulldrill.config.remove"), b -> {
            this.m_169411_(r.id);
            this.m_169411_(r.weight);
            this.m_169411_(r.min);
            this.m_169411_(r.max);
            this.m_169411_(r.remove);
            rows.remove(r);

            for (int i = 0; i < rows.size(); i++) {
                rows.get(i).baseY = TOP + i * ROW_H;
            }

            clampScrollAndLayout();
        }).m_252987_(colRemoveX, baseY, colRemoveW, 20).m_253136_();

        rows.add(r);

        this.m_142416_(r.id);
        this.m_142416_(r.weight);
        this.m_142416_(r.min);
        this.m_142416_(r.max);
        this.m_142416_(r.remove);
    }

    private void save() {
        List<OutputConfig.Entry> newList = new ArrayList<>();
        for (Row r : rows) {
            // Empty weight or min text becomes 1, and empty max becomes min, so min "5" with max
            // "" saves as 5..5.
            String id = r.id.m_94155_().trim();
            int w = parseInt(r.weight.m_94155_(), 1);
            int min = parseInt(r.min.m_94155_(), 1);
            int max = parseInt(r.max.m_94155_(), min);
            // Rows with an empty id, a weight of 0 or max below min are skipped without any
            // message.
            if (id.isEmpty() || w <= 0 || max < min) continue;
            newList.add(new OutputConfig.Entry(id, w, min, max));
        }
        // The whole output list is replaced by the surviving rows and then reloaded.
        OutputConfig.setOutputs(newList);
        OutputConfig.reload();

        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            // The message key gains ".empty" when no row survived the filter.
            this.f_96541_.f_91074_.m_5661_(Component.m_237115_("powerfulldrill.config.saved" + (newList.isEmpty() ? ".empty" : "")), true);
        }
    }

    /**
     * Returns def on any parse failure, including empty text.
     */
    private int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (Exception ignored) {
            return def;
        }
    }

    @Override
    public void m_88315_(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(gfx);
        super.m_88315_(gfx, mouseX, mouseY, partialTick);

        // Runs every frame, so row positions follow scroll and any change in f_96543_ or f_96544_
        // without waiting for an input event.
        layout();

        gfx.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 12, 0xFFFFFF);

        int viewTop = TOP;
        int viewBot = this.f_96544_ - BOTTOM_PAD;
        // Translucent panel behind the list, from 4 pixels above TOP to 2 pixels below the view
        // bottom.
        gfx.m_280509_(8, viewTop - 4, this.f_96543_ - 8, viewBot + 2, 0x44000000);

        ensureColumnsComputed();
        // Column headers are drawn at y 48, 12 pixels above the first row, and take their x from
        // the same column fields as the row widgets.
        gfx.m_280488_(this.f_96547_, Component.m_237115_("powerfulldrill.config.col.id").getString(), colIdX, 48, 0xAAAAAA);
        gfx.m_280488_(this.f_96547_, Component.m_237115_("powerfulldrill.config.col.weight").getString(), colWeightX, 48, 0xAAAAAA);
        gfx.m_280488_(this.f_96547_, Component.m_237115_("powerfulldrill.config.col.min").getString(), colMinX, 48, 0xAAAAAA);
        gfx.m_280488_(this.f_96547_, Component.m_237115_("powerfulldrill.config.col.max").getString(), colMaxX, 48, 0xAAAAAA);

        int sbX0 = this.f_96543_ - 10;
        int sbX1 = sbX0 + SCROLLBAR_W;
        int sbY0 = viewTop;
        int sbY1 = viewBot;
        int contentBottom = TOP + rows.size() * ROW_H;
        // With f_96544_ 480 the view ends at 408; 20 rows put the content bottom at 540, so
        // maxScroll is 132.
        int maxScroll = Math.max(0, contentBottom - viewBot);
        gfx.m_280509_(sbX0, sbY0, sbX1, sbY1, 0x66000000);
        if (maxScroll > 0) {
            int viewH = Math.max(1, viewBot - viewTop);
            int contentH = Math.max(viewH, contentBottom - viewTop);
            // The thumb is the view height scaled by view/content, with a minimum of 20. With view
            // 348 and content 480 that is 252, leaving a thumbRange of 96.
            int thumbH = Math.max(20, (int) ((double) viewH * viewH / contentH));
            int thumbRange = viewH - thumbH;
            // The thumb moves in proportion to scroll/maxScroll; scroll 66 of 132 puts it 48
            // pixels below TOP.
            int thumbY = sbY0 + (int) (thumbRange * ((double) scroll / maxScroll));
            gfx.m_280509_(sbX0 + 1, thumbY, sbX1 - 1, thumbY + thumbH, 0xCCAAAAAA);
        }

        if (this.speedBox != null) {
            int x = this.speedBox.m_252754_();
            int y = this.speedBox.m_252907_();
            int w = this.speedBox.m_5711_();
            int h = this.speedBox.m_93694_();
            // The tooltip shows only while the pointer is inside the speed box's bounds, with the
            // right and bottom edges excluded.
            if (mouseX >= x && mouseX < x + w && mouseY >= y && mouseY < y + h) {
                gfx.m_280557_(this.f_96547_, Component.m_237115_("imbadrill.config.ticks_tooltip"), mouseX, mouseY);
            }
        }
    }

    /**
     * Called after the row count changes: it clamps scroll to the new 0..maxScroll and then
     * repositions the rows.
     */
    private void clampScrollAndLayout() {
        int viewBot = this.f_96544_ - BOTTOM_PAD;
        int contentBottom = TOP + rows.size() * ROW_H;
        int maxScroll = Math.max(0, contentBottom - viewBot);
        if (scroll > maxScroll) scroll = maxScroll;
        if (scroll < 0) scroll = 0;
        layout();
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        int viewTop = TOP;
        int viewBot = this.f_96544_ - BOTTOM_PAD;
        // The wheel scrolls only while the pointer is inside the list band; anywhere else the
        // event goes to super.
        if (mouseY >= viewTop && mouseY <= viewBot) {
            int contentBottom = TOP + rows.size() * ROW_H;
            int maxScroll = Math.max(0, contentBottom - viewBot);
            // Each notch moves 24 * 4 / 3 = 32 pixels whatever the size of delta, and a positive
            // delta lowers scroll.
            int step = ROW_H * 4 / 3;
            int newScroll = scroll - (int) Math.signum(delta) * step;
            // A zero delta is reported as unhandled, so the computed newScroll is discarded.
            if (delta == 0) return false;
            scroll = Math.max(0, Math.min(maxScroll, newScroll));
            layout();
            return true;
        }
        return super.m_6050_(mouseX, mouseY, delta);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        int viewTop = TOP;
        int viewBot = this.f_96544_ - BOTTOM_PAD;
        int sbX0 = this.f_96543_ - 10;
        int sbX1 = sbX0 + SCROLLBAR_W;
        // A press anywhere in the strip between TOP and viewBot starts a drag from the current
        // scroll. It does not jump the thumb to the click point.
        if (mouseX >= sbX0 && mouseX <= sbX1 && mouseY >= viewTop && mouseY <= viewBot) {
            draggingScrollbar = true;
            dragStartY = (int) mouseY;
            dragStartScroll = scroll;
            return true;
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (draggingScrollbar) {
            int viewTop = TOP;
            int viewBot = this.f_96544_ - BOTTOM_PAD;
            int contentBottom = TOP + rows.size() * ROW_H;
            int maxScroll = Math.max(0, contentBottom - viewBot);
            int viewH = Math.max(1, viewBot - viewTop);
            int contentH = Math.max(viewH, contentBottom - viewTop);
            int thumbH = Math.max(20, (int) ((double) viewH * viewH / contentH));
            // Floored at 1 so the division below stays finite when the thumb fills the track.
            int thumbRange = Math.max(1, viewH - thumbH);
            int dy = (int) mouseY - dragStartY;
            // Mouse travel maps to scroll in the ratio maxScroll : thumbRange. With a thumbRange
            // of 96 and a maxScroll of 132, dragging 48 pixels moves scroll by 66.
            int newScroll = dragStartScroll + (int) ((double) dy / thumbRange * maxScroll);
            scroll = Math.max(0, Math.min(maxScroll, newScroll));
            layout();
            return true;
        }
        return super.m_7979_(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        // Any button's release ends a scrollbar drag before the event is passed on.
        draggingScrollbar = false;
        return super.m_6348_(mouseX, mouseY, button);
    }

    private void layout() {
        int viewTop = TOP;
        int viewBot = this.f_96544_ - BOTTOM_PAD;

        ensureColumnsComputed();

        for (Row r : rows) {
            int y = r.baseY - scroll;
            // A row counts as visible when any part of its 20-pixel height overlaps the band. With
            // scroll 0 and a view bottom of 408, the row at baseY 396 is shown and the row at 420
            // is hidden.
            boolean vis = (y + 20 >= viewTop) && (y <= viewBot);

            r.id.m_253211_(y);
            r.id.m_252865_(colIdX);
            r.id.m_93674_(Math.max(60, colIdW));

            r.weight.m_253211_(y);
            r.weight.m_252865_(colWeightX);
            r.weight.m_93674_(colNumW);

            r.min.m_253211_(y);
            r.min.m_252865_(colMinX);
            r.min.m_93674_(colNumW);

            r.max.m_253211_(y);
            r.max.m_252865_(colMaxX);
            r.max.m_93674_(colNumW);

            r.remove.m_253211_(y);
            r.remove.m_252865_(colRemoveX);
            r.remove.m_93674_(colRemoveW);

            // All five widgets of a row take the same vis value, so a row is shown or hidden as a
            // unit.
            r.id.f_93624_ = vis;
            r.weight.f_93624_ = vis;
            r.min.f_93624_ = vis;
            r.max.f_93624_ = vis;
            r.remove.f_93624_ = vis;
        }
    }

    private void ensureColumnsComputed() {
        int left = 12;
        // The right bound leaves a 12-pixel margin plus the scrollbar width and 4 more pixels;
        // totalW never drops below 120.
        int right = this.f_96543_ - 12 - SCROLLBAR_W - 4;
        int totalW = Math.max(120, right - left);

        colNumW = 50;
        // The numeric and remove columns take a fixed 3 * 50 + 3 * 6 + 20 + 6 = 194 pixels and the
        // id column gets the rest, at least 60. For example, f_96543_ 854 gives a right bound of
        // 832, totalW 820 and colIdW 626.
        int blockW = (colNumW * 3) + (GAP * 3) + colRemoveW + GAP;
        colIdW = Math.max(60, totalW - blockW);

        colIdX = left;
        colWeightX = colIdX + colIdW + GAP;
        colMinX = colWeightX + colNumW + GAP;
        colMaxX = colMinX + colNumW + GAP;
        colRemoveX = colMaxX + colNumW + GAP;
    }

    /**
     * Holds one entry's widgets and its unscrolled y; only layout moves the widgets on screen.
     */
    private static class Row {
        int baseY;
        EditBox id;
        EditBox weight;
        EditBox min;
        EditBox max;
        Button remove;
    }
}
