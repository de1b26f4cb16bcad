/*
 * Adds a fixed gap, 10 px times resolutionScale wide, between the throttle curve and the settings
 * section; it is added only together with that section.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class IdleUp3ThrottleSpacerBuilder extends PanelBuilder
{
    private IdleUp3PanelBuilder2 parent;
    
    IdleUp3ThrottleSpacerBuilder(final IdleUp3PanelBuilder2 parentArg) {
        super();
        this.parent = parentArg;
        this.width(10.0f * MainApp.resolutionScale + "px");
    }
}
