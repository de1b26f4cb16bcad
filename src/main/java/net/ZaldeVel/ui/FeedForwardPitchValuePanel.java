package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 *  Prepares the panel to contain the value text for the pitch
 *  feed forward factor.
 */
final class FeedForwardPitchValuePanel extends PanelBuilder {

    private FeedForwardPitchRow parent;

    /**
     * This takes the remaining 20% of the row and holds the text whose id is "text1FFPitch".
     */
    FeedForwardPitchValuePanel(FeedForwardPitchRow parent) {
        this.parent = parent;
        width("20%");
        childLayoutVertical();
        alignRight();
        text(new FeedForwardPitchValueText(this, "text1FFPitch"));
    }
}
