/*
 * Configures a square checkbox for the airport filter row, aligned left, with padding and edges in
 * pixels scaled by MainApp.resolutionScale.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class AirportCheckBox04Builder extends CheckboxBuilder {

  private AirportFilterRowBuilder parent;

  /**
   * Specific Constructor to take the parent element as a parameter.
   */
  AirportCheckBox04Builder(AirportFilterRowBuilder parent, String id) {
    super(id);
    this.parent = parent;
    // With resolutionScale 2 this becomes "20.0px"; width and height below become "40.0px".
    paddingLeft(10.0f * MainApp.resolutionScale + "px");

    alignLeft();

    height(20.0f * MainApp.resolutionScale + "px");

    width(20.0f * MainApp.resolutionScale + "px");
  }

}
