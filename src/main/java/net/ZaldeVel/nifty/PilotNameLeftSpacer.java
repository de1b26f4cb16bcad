/*
 * An empty gap of 6 scaled pixels before the pilot name: 6px at scale 1, 12px at scale 2.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class PilotNameLeftSpacer extends PanelBuilder {

  private PilotNamePanel parent;

  PilotNameLeftSpacer(PilotNamePanel newparent){
	  super();
	  parent = newparent;
    width(6*MainApp.resolutionScale + "px");
  }
  
}
