/*
 * Builds a right-aligned, 50px-wide black text that starts as 0%. Its height matches the row's
 * scaled 22px, and it uses the font name that FontManager supplies.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class AZFactorValueLabel extends TextBuilder{
    private AZFactorLabelPanel parent;

    AZFactorValueLabel(final AZFactorLabelPanel parent0, final String id0){
        super(id0);
        parent = parent0;
        height(22.0f * MainApp.resolutionScale + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignRight();
        width("50px");
        color(Color.BLACK);
        text("0%");
    }
}
