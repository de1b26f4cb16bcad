/*
 * Builds the full-width header strip for the feed-forward block: a vertical panel in the theme's
 * mid color that holds one FeedForwardHeaderTextBuilder2 label.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.NiftyTheme;

final class FeedForwardHeaderPanelBuilder2 extends PanelBuilder
{
    private IdleUp3SectionBuilder parent;
    
    FeedForwardHeaderPanelBuilder2(final IdleUp3SectionBuilder parentArg) {
        super();
        this.parent = parentArg;
        this.childLayoutVertical();
        this.focusable(false);
        this.backgroundColor(NiftyTheme.midColorHex);
        this.width("100%");
        // Padding grows with the display, so a resolutionScale of 2 gives "20.0px".
        this.paddingLeft(10.0f * MainApp.resolutionScale + "px");
        this.text(new FeedForwardHeaderTextBuilder2(this));
    }
}
