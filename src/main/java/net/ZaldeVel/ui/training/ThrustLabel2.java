/*
 * Builds the black, left-aligned caption for the thrust row, whose text is looked up under the key
 * "controlTorqueThrust" through the builder parent chain.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 * Label displaying the word 'thrust'
 */
final class ThrustLabel2 extends TextBuilder {

    private ThrustLabelPanel parent;
    
    /**
     * Constructor, set text
     */
    ThrustLabel2(ThrustLabelPanel parent) {
        super();
        this.parent = parent;
        height(Float.toString(22f * MainApp.resolutionScale) + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // The chain runs through ThrustLabelPanel, ThrustRowPanel2 and TorqueColumnBuilder, so
        // each must have its parent set before this label is built.
        text(this.parent.parent.parent.rowBuilder.contentBuilder.windowBuilder.popup.config.getText("controlTorqueThrust"));
    }
    
}
