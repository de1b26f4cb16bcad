package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Used to render the flight mode drop down list.
 * 
 */
final class FlightModeDropDownBuilder
extends DropDownBuilder
{
  private FlightModeDropDownPanelBuilder parent;

  /**
   * The id becomes the element id; FlightModeDropDownPanelBuilder passes
   * "IdleUp2DropDownFlightMode".
   */
  FlightModeDropDownBuilder(FlightModeDropDownPanelBuilder parent, String id)
  { super(id);
    this.parent = parent;

    alignRight();
    
    set("displayItems", 4 + "");

    // With focusable off, the list is left out of the focus order; its height of 22 pixels times
    // scale equals the row height used by the slider rows.
    focusable(false);
    height(22.0F * MainApp.resolutionScale + "px");
  }
}
