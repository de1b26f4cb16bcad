/*
 * Builds one focusable, mouse-visible pilot row, 20 scaled pixels tall, split evenly between the
 * pilot name half and the heli info half.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class PilotInfoRowPanel extends PanelBuilder {

  private PilotInfoControlBuilder parent;

  PilotInfoRowPanel(PilotInfoControlBuilder newparent){
	  super();
	  parent = newparent;
    // The mapping and controller are attached to this focusable row, so mapped key input goes to
    // PilotInfoController while the row has focus.
    inputMapping("net.ZaldeVel.nifty.InputMappingUpDown");
    controller("net.ZaldeVel.nifty.PilotInfoController");
    childLayoutHorizontal();
    width("*");
    height(20*MainApp.resolutionScale + "px");
    alignLeft();
    visibleToMouse(true);
    focusable(true);
    panel(new PilotNamePanel(this));
    panel(new HeliInfoPanel(this));
  }
  
}
