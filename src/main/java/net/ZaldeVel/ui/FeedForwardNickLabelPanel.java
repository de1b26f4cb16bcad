/*
 * Builds the left cell of the nick row, 20% of the row width with scaled left padding. The slider
 * cell takes 60% and the value cell 20%, filling the row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 *  Holds the label for the nick feed forward factor.
 */
final class FeedForwardNickLabelPanel extends PanelBuilder {

    private FeedForwardNickRow parent;

    FeedForwardNickLabelPanel( FeedForwardNickRow parent ) {
        this.parent = parent;
        width("20%");
        childLayoutHorizontal();
        paddingLeft((10.0F * MainApp.resolutionScale) + "px");
        text(new FeedForwardNickLabel(this));
    }    
}
