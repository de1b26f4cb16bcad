/*
 * Builds the black, left-aligned caption for the roll row, whose text is looked up under the key
 * "controlTorqueAileron" by climbing the builder parents to the popup configuration.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 * Label displaying the word 'aileron'
 */
final class AileronLabel2 extends TextBuilder {

    private AileronLabelPanel parent;
    
    /**
     * Constructor, set text
     */
    AileronLabel2(AileronLabelPanel parent) {
        super();
        this.parent = parent;
        // Scales a 22 pixel base height; with resolutionScale 1.5 this yields "33.0px", because
        // Float.toString keeps a decimal part.
        height(Float.toString(22f * MainApp.resolutionScale) + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // The chain runs through AileronLabelPanel, RollRowPanel2 and TorqueColumnBuilder, so each
        // must have its parent set before this label is built.
        text(this.parent.parent.parent.rowBuilder.contentBuilder.windowBuilder.popup.config.getText("controlTorqueAileron"));
    }
    
}
