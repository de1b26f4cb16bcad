/*
 * Builds a right-aligned black text element with the given id, 20% of the slider row wide, that
 * holds the number shown beside the slider.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class TextAlgorithmValue extends TextBuilder {
    @SuppressWarnings("unused")
	private SliderAlgorithmRow owner;

    TextAlgorithmValue(SliderAlgorithmRow parent, String id) {
        // Code that finds this element must use this id.
        super(id);
        owner = parent;
        width("20%");
        alignRight();
        textHAlignRight();
        height(20f * MainApp.resolutionScale + "px");
        font(FontManager.getInstance().getFontName());
        paddingLeft(4f * MainApp.resolutionScale + "px");
        color(Color.BLACK);
        // Shows "1" until its text is replaced.
        text("1");
    }
}
