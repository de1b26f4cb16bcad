/*
 * Black, left-aligned caption of the reverse row, with text looked up under the key "reverse".
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 * Label displaying the words 'reverse roll'
 */
final class ReverseLabel2 extends TextBuilder {

    private ReverseLabelPanel parent;
    
    /**
     * Constructor, set text
     */
    ReverseLabel2(ReverseLabelPanel parent) {
        super();
        this.parent = parent;
        height(Float.toString(22f * MainApp.resolutionScale) + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // Five parent steps lead through ReverseLabelPanel, ReverseRowPanel3, DetailsPanel and
        // DetailsWrapperPanel to TorqueRowBuilder, then on to the popup configuration.
        text(this.parent.parent.parent.parent.parent.contentBuilder.windowBuilder.popup.config.getText("reverse"));
    }
    
}
