/*
 * Configures the right-aligned, non-focusable dropdown of the view-direction row. Its open list
 * shows 6 items at a time, and its height is 22 times MainApp.resolutionScale pixels.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ViewDirectionDropDownBuilder extends DropDownBuilder {
    private ViewDirectionDropDownCellBuilder owner;

    ViewDirectionDropDownBuilder(ViewDirectionDropDownCellBuilder owner, String id) {
      super(id);
      this.owner = owner;
      alignRight();
      set("displayItems", "6");
      focusable(false);
      height((MainApp.resolutionScale * 22) + "px");
    }
  }
