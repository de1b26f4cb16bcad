/*
 * An empty full-width gap of 3 scaled pixels that spaces out the status panel's contents; it is
 * 6px at scale 2.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class SeparatorPanel extends PanelBuilder {

  private StatusPanelBuilder parent;

  SeparatorPanel(StatusPanelBuilder newparent){
	  super();
	  parent = newparent;
    height(3*MainApp.resolutionScale + "px");
    width("100%");
  }
  
}
