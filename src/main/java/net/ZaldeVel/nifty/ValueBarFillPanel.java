/*
 * Builds the fill of the values bar: 15 scaled pixels tall, half the bar wide at first, in a fixed
 * literal color, and reachable by its #bar id.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ValueBarFillPanel extends PanelBuilder {

  private ValueBarPanel parent;

  ValueBarFillPanel(ValueBarPanel newparent, String id){
	  super(id);
	  parent = newparent;
    height(15*MainApp.resolutionScale + "px");
    width("50%");
    focusable(false);
    backgroundColor("#f008");
  }
  
}
