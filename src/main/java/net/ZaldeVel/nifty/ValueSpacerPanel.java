/*
 * An empty gap of 3 scaled pixels between the left value text and the bar.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ValueSpacerPanel extends PanelBuilder {

  private DoublePercentageValuesPanel parent;

  ValueSpacerPanel(DoublePercentageValuesPanel newparent){
	  super();
	  parent = newparent;
    width(3*MainApp.resolutionScale + "px");
  }
  
}
