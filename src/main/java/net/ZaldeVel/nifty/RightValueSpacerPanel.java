/*
 * An empty gap of 75 scaled pixels that closes the values row, reserving room to the right of the
 * bar.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RightValueSpacerPanel extends PanelBuilder {

  private DoublePercentageValuesPanel parent;

  RightValueSpacerPanel(DoublePercentageValuesPanel newparent){
	  super();
	  parent = newparent;
    width(75*MainApp.resolutionScale + "px");
  }
  
}
