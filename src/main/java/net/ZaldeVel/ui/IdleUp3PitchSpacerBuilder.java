/*
 * Adds a fixed-width gap, 10 px times resolutionScale, between the pitch curve and the throttle
 * curve.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class IdleUp3PitchSpacerBuilder extends PanelBuilder
{
    private IdleUp3PanelBuilder2 parent;
    
    IdleUp3PitchSpacerBuilder(final IdleUp3PanelBuilder2 parentArg) {
        super();
        this.parent = parentArg;
        this.width(10.0f * MainApp.resolutionScale + "px");
    }
}
