/*
 * Black, left-aligned caption of the view direction row, with text looked up under the key
 * "viewDirection".
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 * Label displaying the word 'view direction'
 */
final class ViewDirectionLabel extends TextBuilder {

    private ViewDirectionLabelPanel parent;
    
    /**
     * Constructor, set text
     */
    ViewDirectionLabel(ViewDirectionLabelPanel parent) {
        super();
        this.parent = parent;
        height(Float.toString(22f * MainApp.resolutionScale) + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // Five parent steps lead through ViewDirectionLabelPanel, ViewDirectionRowPanel,
        // DetailsPanel and DetailsWrapperPanel to TorqueRowBuilder, whose contentBuilder leads on
        // to the popup configuration.
        text(this.parent.parent.parent.parent.parent.contentBuilder.windowBuilder.popup.config.getText("viewDirection"));
    }
    
}
