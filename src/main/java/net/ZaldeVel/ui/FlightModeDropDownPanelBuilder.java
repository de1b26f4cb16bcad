package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Used to render a sub panel which contains a drop down list allowing
 * the user to select the current flight mode
 * 
 */
final class FlightModeDropDownPanelBuilder
extends PanelBuilder
{
  private FlightModePanelBuilder parent;

  FlightModeDropDownPanelBuilder(FlightModePanelBuilder parent)
  { super();
    this.parent = parent;
    childLayoutCenter();
    alignRight();

    width("60%");

    // The id IdleUp2DropDownFlightMode is how this drop-down is found at runtime.
    control(new FlightModeDropDownBuilder(this, "IdleUp2DropDownFlightMode"));
  }
}
