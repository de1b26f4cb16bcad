/*
 * Builds the right half of a pilot row: the heli name text, which stretches, then a fixed-size
 * visibility checkbox at the right.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HeliInfoPanel extends PanelBuilder {

  private PilotInfoRowPanel parent;

  HeliInfoPanel(PilotInfoRowPanel newparent){
	  super();
	  parent = newparent;
    width("50%");
    childLayoutHorizontal();
    text(new HeliNameTextBuilder(this, "#heliName"));
    control(new HeliVisibleCheckboxBuilder(this, "#heliVisible"));
  }
  
}
