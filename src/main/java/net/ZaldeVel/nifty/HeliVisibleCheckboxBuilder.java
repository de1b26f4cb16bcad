/*
 * Builds a square checkbox, 20 scaled pixels on each side, aligned to the right within the heli
 * panel.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HeliVisibleCheckboxBuilder extends CheckboxBuilder {

  private HeliInfoPanel parent;

  HeliVisibleCheckboxBuilder(HeliInfoPanel newparent, String id){
	  super(id);
	  parent = newparent;
    alignRight();
    height(20*MainApp.resolutionScale + "px");
    // Not focusable, so the checkbox stays out of keyboard focus traversal.
    focusable(false);
    width(20*MainApp.resolutionScale + "px");
  }
  
}
