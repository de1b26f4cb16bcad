/*
 * Configures a right-aligned, non-focusable checkbox, 20 by 20 times MainApp.resolutionScale
 * pixels, which ControlCellPanelBuilder creates under the id "checkBoxSwing".
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class SwingCheckBoxBuilder extends CheckboxBuilder {
    private ControlCellPanelBuilder owner;

    SwingCheckBoxBuilder(ControlCellPanelBuilder owner, String id) {
      super(id);
      this.owner = owner;
      alignRight();
      width((MainApp.resolutionScale * 20) + "px");
      height((MainApp.resolutionScale * 20) + "px");
      focusable(false);
    }
  }
