/*
 * Builds the left cell of the pitch row, 20% of the row width with scaled left padding. The slider
 * cell takes 60% and the value cell 20%.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 *  Holds the label for the pitch feed forward factor.
 */
final class FeedForwardPitchLabelPanel extends PanelBuilder {

    private FeedForwardPitchRow parent;

    FeedForwardPitchLabelPanel(FeedForwardPitchRow parent) {
        this.parent = parent;
        width("20%");
        childLayoutHorizontal();
        paddingLeft((10.0F * MainApp.resolutionScale) + "px");
        text(new FeedForwardPitchLabel(this));
    }    
}
