/*
 * Builds a black, left-aligned text label, 100 by 20 pixels times the resolution scale, with the
 * fixed text "Rotation" rather than a string from the localized table.
 */
package net.ZaldeVel.playback;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class RotationLabelBuilder extends TextBuilder {

    private RotationPanelBuilder owner;  // keep in mind that this is the parent, not a predecessor!

    RotationLabelBuilder(RotationPanelBuilder owner, String id) {
        super(id);
        this.owner = owner;

        textHAlignLeft();
        alignLeft();

        height(20f * MainApp.resolutionScale + "px");
        width(100f * MainApp.resolutionScale + "px");

        font(FontManager.getInstance().getFontName());
        color(Color.BLACK);
        text("Rotation");
    }
}
