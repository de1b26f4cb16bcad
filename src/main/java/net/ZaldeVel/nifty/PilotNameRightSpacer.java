/*
 * An empty gap of 8 scaled pixels after the pilot name, keeping it clear of the heli half.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class PilotNameRightSpacer extends PanelBuilder {

  private PilotNamePanel parent;

  PilotNameRightSpacer(PilotNamePanel newparent){
	  super();
	  parent = newparent;
    width(8*MainApp.resolutionScale + "px");
  }
  
}
