/*
 * Wraps the flight mode drop-down in a right-aligned panel 60% as wide as the section, with its
 * single child centered.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FlightModeDropDownPanelBuilder2 extends PanelBuilder
{
    private IdleUp3SectionBuilder parent;
    
    FlightModeDropDownPanelBuilder2(final IdleUp3SectionBuilder parentArg) {
        super();
        this.parent = parentArg;
        this.childLayoutCenter();
        this.alignRight();
        this.width("60%");
        // The built drop-down can be found on the screen by this id.
        this.control(new FlightModeDropDownBuilder2(this, "IdleUp3DropDownFlightMode"));
    }
}
