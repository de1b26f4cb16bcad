/*
 * Adds an empty gap, 16 px times resolutionScale tall, which IdleUp3SectionBuilder places between
 * the Nick row and the Roll row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FlightModeCenterSpacerBuilder extends PanelBuilder
{
    private IdleUp3SectionBuilder parent;
    
    FlightModeCenterSpacerBuilder(final IdleUp3SectionBuilder parentArg) {
        super();
        this.parent = parentArg;
        this.childLayoutCenter();
        this.height(16.0f * MainApp.resolutionScale + "px");
    }
}
