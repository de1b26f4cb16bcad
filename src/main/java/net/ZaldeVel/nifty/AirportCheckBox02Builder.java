/*
 * Configures a square checkbox for the airport filter row, aligned left, with padding and edges in
 * pixels scaled by MainApp.resolutionScale.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class AirportCheckBox02Builder extends CheckboxBuilder {

  private AirportFilterRowBuilder parent;

  /**
   * Specific Constructor to take the parent element as a parameter.
   */
  AirportCheckBox02Builder(AirportFilterRowBuilder parent, String id) {
    super(id);
    this.parent = parent;
    // With resolutionScale 1.0 this becomes "10.0px", so the box sits 10 pixels right of the text
    // before it.
    paddingLeft(10.0f * MainApp.resolutionScale + "px");

    alignLeft();

    height(20.0f * MainApp.resolutionScale + "px");

    width(20.0f * MainApp.resolutionScale + "px");
  }

}
