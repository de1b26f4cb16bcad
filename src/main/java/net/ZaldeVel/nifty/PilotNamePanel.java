/*
 * Builds the left half of a pilot row: the name text between a 6-scaled-pixel spacer and an
 * 8-scaled-pixel spacer, with the text taking the rest.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class PilotNamePanel extends PanelBuilder {

  private PilotInfoRowPanel parent;

  PilotNamePanel(PilotInfoRowPanel newparent){
	  super();
	  parent = newparent;
    width("50%");
    childLayoutHorizontal();
    panel(new PilotNameLeftSpacer(this));
    text(new PilotNameTextBuilder(this, "#pilotName"));
    panel(new PilotNameRightSpacer(this));
  }
  
}
