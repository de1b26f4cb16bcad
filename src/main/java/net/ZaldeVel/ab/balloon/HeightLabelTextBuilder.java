/*
 * Builds the height row's black, left-aligned label, 22 scaled pixels high, in the font that
 * FontManager supplies.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class HeightLabelTextBuilder extends TextBuilder {
    private HeightLabelPanelBuilder parent;

    HeightLabelTextBuilder(HeightLabelPanelBuilder parent) {
        super();
        this.parent = parent;
        height(22.0F * MainApp.resolutionScale + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // The text is the "height" entry of the settings reached through the builder chain, so
        // every ancestor's parent link must be set before this constructor runs.
        text(parent.parent.parent.owner.parent.settings.get("height"));
    }
}
