/*
 * Builds the third black, left-aligned line, 20 pixels high at scale 1, in the shared font, with
 * text looked up under "sure3" through SureTextPanelBuilder3.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class Sure3TextBuilder extends TextBuilder {
    private SureTextPanelBuilder3 parent;
    
    Sure3TextBuilder(SureTextPanelBuilder3 parent) {
        this.parent = parent;
        alignLeft();
        textHAlignLeft();
        height((20 * MainApp.resolutionScale) + "px");
        color(Color.BLACK);
        font(FontManager.getInstance().getFontName());
        paddingLeft((4 * MainApp.resolutionScale) + "px");
        text(parent.parent.window.popup.strings.getString("sure3"));
    }
}
