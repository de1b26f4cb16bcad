/*
 * Adds an empty gap, 16 px times resolutionScale tall, between the Roll row and the Pitch row of
 * the feed-forward block.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FlightModeRollSpacerBuilder extends PanelBuilder
{
    private IdleUp3SectionBuilder parent;
    
    FlightModeRollSpacerBuilder(final IdleUp3SectionBuilder parentArg) {
        super();
        this.parent = parentArg;
        this.childLayoutCenter();
        this.height(16.0f * MainApp.resolutionScale + "px");
    }
}
