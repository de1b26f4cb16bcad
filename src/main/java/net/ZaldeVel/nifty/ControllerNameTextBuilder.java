/*
 * Builds the black, left-aligned name text of a controller header, using the shared font, with its
 * height and left padding scaled by the resolution scale.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class ControllerNameTextBuilder extends TextBuilder {
    private ControllerNamePanelBuilder parent;

    ControllerNameTextBuilder(ControllerNamePanelBuilder parent) {
        this.parent = parent;
        
        alignLeft();
        textHAlignLeft();
        height(20 * MainApp.resolutionScale + "px");
        font(FontManager.getInstance().getFontName());
        paddingLeft(4 * MainApp.resolutionScale + "px");
        color(Color.BLACK);
        // The value is a $ reference, so the name shown comes from the controllerName parameter
        // given where the control is used.
        text("$controllerName");
    }
}
