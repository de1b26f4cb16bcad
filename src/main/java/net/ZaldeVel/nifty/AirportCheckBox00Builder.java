/*
 * Configures a square checkbox for the airport filter row, aligned left, with padding and edges in
 * pixels scaled by MainApp.resolutionScale.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class AirportCheckBox00Builder extends CheckboxBuilder {

  private AirportFilterRowBuilder parent;

  /**
   * Specific Constructor to take the parent element as a parameter.
   */
  AirportCheckBox00Builder(AirportFilterRowBuilder parent, String id) {
    super(id);
    this.parent = parent;
    // The float is joined to "px", so with resolutionScale 1.5 this becomes "15.0px" and keeps its
    // decimal.
    paddingLeft(10.0f * MainApp.resolutionScale + "px");

    alignLeft();

    height(20.0f * MainApp.resolutionScale + "px");

    width(20.0f * MainApp.resolutionScale + "px");
  }

}
