/*
 * Adds an empty full-width gap, 16 px times resolutionScale tall, between the feed-forward header
 * and the Nick row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FeedForwardSpacerBuilder extends PanelBuilder
{
    private IdleUp3SectionBuilder parent;
    
    FeedForwardSpacerBuilder(final IdleUp3SectionBuilder parentArg) {
        super();
        this.parent = parentArg;
        this.height(16.0f * MainApp.resolutionScale + "px");
        this.width("100%");
    }
}
