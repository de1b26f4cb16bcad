package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 *  Prepares the panel to contain the value text for the nick
 *  feed forward factor.
 */
final class FeedForwardNickValuePanel extends PanelBuilder {

    private FeedForwardNickRow parent;

    /**
     * This takes the last 20% of the row and holds the text whose id is "text1FFNick".
     */
    FeedForwardNickValuePanel( FeedForwardNickRow parent ) {
        this.parent = parent;
        width("20%");
        childLayoutVertical();
        alignRight();
        text(new FeedForwardNickValueText(this, "text1FFNick"));
    }    
}
