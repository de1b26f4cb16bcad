/*
 * Defines the mini-stick control, handled by MiniStickOutputController, with a MiniStickPanel as
 * its view. Unlike the percentage controls, it sets no input mapping.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.ControlDefinitionBuilder;

final class MiniStickControlBuilder extends ControlDefinitionBuilder {

  private ControlDefinitionRegistry parent;

  MiniStickControlBuilder(ControlDefinitionRegistry newparent, String id){
	  super(id);
	  parent = newparent;
    controller("net.ZaldeVel.nifty.MiniStickOutputController");
    panel(new MiniStickPanel(this));
  }
  
}
