/*
 * Sets up the fixed, non-localized "Pitch" caption for the last feed-forward row: black,
 * left-aligned and 22 px times resolutionScale tall to match the row height.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class PitchLabelBuilder extends TextBuilder
{
    private PitchLabelPanelBuilder2 parent;
    
    PitchLabelBuilder(final PitchLabelPanelBuilder2 parentArg) {
        super();
        this.parent = parentArg;
        this.height(22.0f * MainApp.resolutionScale + "px");
        this.font(FontManager.getInstance().getFontName());
        this.color(Color.BLACK);
        this.textHAlignLeft();
        this.text("Pitch");
    }
}
