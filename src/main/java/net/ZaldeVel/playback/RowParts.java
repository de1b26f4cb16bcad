/*
 * Builds the three pieces of one playback row. Captions align their text left and values align it
 * right. Widths of 100, 240 and 50 times the resolution scale add up to a row of 390 scaled
 * pixels.
 */
package net.ZaldeVel.playback;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 * Caption, slider and value readout of one playback row, sized like the left and right rows.
 */
final class RowParts {

    private RowParts() {
    }

    static TextBuilder caption(String id, String text) {
        TextBuilder b = new TextBuilder(id);
        b.textHAlignLeft();
        b.alignLeft();
        b.height(20f * MainApp.resolutionScale + "px");
        b.width(100f * MainApp.resolutionScale + "px");
        b.font(FontManager.getInstance().getFontName());
        b.color(Color.BLACK);
        b.text(text);
        return b;
    }

    /**
     * The slider moves in whole steps of 1, both when dragged and when its buttons are used; the
     * row supplies min, max and initial, e.g. -2000, 2000 and 0 for speed.
     */
    static SliderBuilder slider(String id, int min, int max, int initial) {
        SliderBuilder b = new SliderBuilder(id, false);
        b.width(240f * MainApp.resolutionScale + "px");
        b.min(min);
        b.max(max);
        b.initial(initial);
        b.stepSize(1);
        b.buttonStepSize(1);
        return b;
    }

    static TextBuilder value(String id, String text) {
        TextBuilder b = new TextBuilder(id);
        b.textHAlignRight();
        b.alignLeft();
        b.height(20f * MainApp.resolutionScale + "px");
        b.width(50f * MainApp.resolutionScale + "px");
        b.font(FontManager.getInstance().getFontName());
        b.color(Color.BLACK);
        b.text(text);
        return b;
    }
}
