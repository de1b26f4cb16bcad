/*
 * Builds a black label, 50 by 20 pixels times the resolution scale, that starts out reading "0°".
 * Both the element and its text are right-aligned, unlike the other value labels.
 */
package net.ZaldeVel.playback;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class RotationValueLabelBuilder extends TextBuilder {

    private RotationPanelBuilder owner;  // keep in mind that this is the parent, not a predecessor!

    RotationValueLabelBuilder(RotationPanelBuilder owner, String id) {
        super(id);
        this.owner = owner;

        textHAlignRight();
        alignRight();

        height(20f * MainApp.resolutionScale + "px");
        width(50f * MainApp.resolutionScale + "px");

        font(FontManager.getInstance().getFontName());
        color(Color.BLACK);
        text("0°");
    }
}
