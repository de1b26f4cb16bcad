/*
 * Configures a non-focusable drop-down aligned right, 140 by 22 scaled pixels with a scaled right
 * margin, that shows four items at a time.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class PreferredResolutionDropDownBuilder extends DropDownBuilder {

  private ResolutionRowBuilder parent;

  /**
   * Specific Constructor to take the parent element as a parameter.
   */
  PreferredResolutionDropDownBuilder(ResolutionRowBuilder parent, String id) {
    super(id);
    this.parent = parent;
    alignRight();

    width(140.0f * MainApp.resolutionScale + "px");

    set("vertical", "off");

    set("horizontal", "off");

    set("displayItems", "4");

    font(FontManager.getInstance().getFontName());

    focusable(false);

    // The height is 22 rather than 20, as in TypeDropDownBuilder and ReloadButtonBuilder; at scale
    // 1.0 it is "22.0px".
    height(22.0f * MainApp.resolutionScale + "px");

    marginRight(10.0f * MainApp.resolutionScale + "px");
  }

}
