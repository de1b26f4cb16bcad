/*
 * Configures the right-aligned, non-focusable dropdown of the hover-area row. Its open list shows
 * 4 items at a time, and its height is 22 times MainApp.resolutionScale pixels.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HoverAreaDropDownBuilder extends DropDownBuilder {
    private HoverAreaDropDownCellBuilder owner;

    HoverAreaDropDownBuilder(HoverAreaDropDownCellBuilder owner, String id) {
      super(id);
      this.owner = owner;
      alignRight();
      set("displayItems", "4");
      focusable(false);
      height((MainApp.resolutionScale * 22) + "px");
    }
  }
