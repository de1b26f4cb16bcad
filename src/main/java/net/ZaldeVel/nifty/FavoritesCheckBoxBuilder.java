package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Checkbox placed right after the type dropdown and before its label.
 */
final class FavoritesCheckBoxBuilder extends CheckboxBuilder {

  private TypeRowBuilder parent;

  /**
   * Specific Constructor to take the parent element as a parameter.
   */
  FavoritesCheckBoxBuilder(TypeRowBuilder parent, String id) {
    super(id);
    this.parent = parent;
    alignLeft();

    // A 20 by 20 square at scale 1.0, like the other checkboxes.
    height(20.0f * MainApp.resolutionScale + "px");

    width(20.0f * MainApp.resolutionScale + "px");
  }

}
