/*
 * Defines the pilot info control, whose view is one PilotInfoRowPanel. The row itself names its
 * own controller and input mapping.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.ControlDefinitionBuilder;

final class PilotInfoControlBuilder extends ControlDefinitionBuilder {

  private ControlDefinitionRegistry parent;

  PilotInfoControlBuilder(ControlDefinitionRegistry newparent, String id){
	  super(id);
	  parent = newparent;
    panel(new PilotInfoRowPanel(this));
  }
  
}
