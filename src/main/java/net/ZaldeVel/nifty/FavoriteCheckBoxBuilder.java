/*
 * Configures a square checkbox aligned right, 20 pixels on a side, with 10-pixel margins on both
 * sides, all scaled by MainApp.resolutionScale.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FavoriteCheckBoxBuilder extends CheckboxBuilder {

  private TypeRowBuilder parent;

  /**
   * Specific Constructor to take the parent element as a parameter.
   */
  FavoriteCheckBoxBuilder(TypeRowBuilder parent, String id) {
    super(id);
    this.parent = parent;
    alignRight();

    height(20.0f * MainApp.resolutionScale + "px");

    width(20.0f * MainApp.resolutionScale + "px");

    // Both margins use the same scaled value, so at scale 1.0 the box takes 10 + 20 + 10 = 40
    // pixels of row width.
    marginRight(10.0f * MainApp.resolutionScale + "px");

    marginLeft(10.0f * MainApp.resolutionScale + "px");
  }

}
