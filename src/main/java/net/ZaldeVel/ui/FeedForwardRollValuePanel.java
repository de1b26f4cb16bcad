package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 *  Prepares the panel to contain the value text for the roll
 *  feed forward factor.
 */
final class FeedForwardRollValuePanel extends PanelBuilder {

    private FeedForwardRollRow parent;

    /**
     * This takes the last 20% of the row and holds the text whose id is "text1FFRoll".
     */
    FeedForwardRollValuePanel( FeedForwardRollRow parent ) {
        this.parent = parent;
        width("20%");
        childLayoutVertical();
        alignRight();
        text(new FeedForwardRollValueText(this, "text1FFRoll"));
    }    
}
