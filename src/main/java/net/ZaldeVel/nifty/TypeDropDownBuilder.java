/*
 * Configures a non-focusable drop-down aligned left, 180 by 22 scaled pixels, whose visible item
 * count is the string "$numberDisplayItems" rather than a fixed number.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class TypeDropDownBuilder extends DropDownBuilder {

  private TypeRowBuilder parent;

  /**
   * Specific Constructor to take the parent element as a parameter.
   */
  TypeDropDownBuilder(TypeRowBuilder parent, String id) {
    super(id);
    this.parent = parent;
    alignLeft();

    width(180.0f * MainApp.resolutionScale + "px");

    set("displayItems", "$numberDisplayItems");

    font(FontManager.getInstance().getFontName());

    focusable(false);

    height(22.0f * MainApp.resolutionScale + "px");

    // The scaled right margin spaces the drop-down from the favorites checkbox that follows it.
    marginRight(10.0f * MainApp.resolutionScale + "px");
  }

}
