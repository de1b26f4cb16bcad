/*
 * Creates a black, right-aligned value text in the shared font that fills its column's width and
 * is registered under the id it is given.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class SliderValueTextBuilder extends TextBuilder
{
    private SliderValuePanelBuilder owner;

    SliderValueTextBuilder(final SliderValuePanelBuilder owner, final String id)
    {
        super(id);

        this.owner = owner;

        this.height(22 * MainApp.resolutionScale + "px");
        this.width("100%");
        this.font(FontManager.getInstance().getFontName());
        this.textHAlignRight();
        this.color(Color.BLACK);
        // The text starts as "0.0%" and stays so until something changes the element with this id.
        this.text("0.0%");
    }
}
