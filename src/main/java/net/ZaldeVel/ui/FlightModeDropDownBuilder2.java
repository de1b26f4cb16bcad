/*
 * Sets up the flight mode drop-down control: right-aligned, not focusable and 22 px times
 * resolutionScale tall, with its id supplied by FlightModeDropDownPanelBuilder2.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FlightModeDropDownBuilder2 extends DropDownBuilder
{
    private FlightModeDropDownPanelBuilder2 parent;
    
    FlightModeDropDownBuilder2(final FlightModeDropDownPanelBuilder2 parentArg, final String id) {
        super(id);
        this.parent = parentArg;
        this.alignRight();
        // Nifty's drop-down reads displayItems as how many entries its open list shows at once,
        // here 4.
        this.set("displayItems", "4");
        this.focusable(false);
        this.height(22.0f * MainApp.resolutionScale + "px");
    }
}
