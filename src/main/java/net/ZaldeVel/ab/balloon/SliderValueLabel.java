/*
 * Builds the black, right-aligned value text beside the slider, filling its panel's width at 22
 * scaled pixels high, in FontManager's font.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class SliderValueLabel extends TextBuilder
{
    private SliderValuePanel parent;

    SliderValueLabel(SliderValuePanel panel, String id)
    {
    	super(id);
        this.parent = panel;

        this.height(22f * MainApp.resolutionScale + "px");
        this.width("100%");
        this.font(FontManager.getInstance().getFontName());
        this.textHAlignRight();
        this.color(Color.BLACK);
        // The text starts as "0%". The id passed to the constructor lets the element be found
        // under that name.
        this.text("0%");
    }
}
