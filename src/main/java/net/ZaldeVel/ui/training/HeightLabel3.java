/*
 * Builds the black, left-aligned caption of the height row, with text looked up under the key
 * "height".
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 * Label displaying the word 'height'
 */
final class HeightLabel3 extends TextBuilder {

    private HeightLabelPanel2 parent;
    
    /**
     * Constructor, set text
     */
    HeightLabel3(HeightLabelPanel2 parent) {
        super();
        this.parent = parent;
        height(Float.toString(22f * MainApp.resolutionScale) + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // Five parent steps lead through HeightLabelPanel2, HeightRowPanel, DetailsPanel and
        // DetailsWrapperPanel to TorqueRowBuilder, whose contentBuilder leads to the popup
        // configuration.
        text(this.parent.parent.parent.parent.parent.contentBuilder.windowBuilder.popup.config.getText("height"));
    }
    
}
