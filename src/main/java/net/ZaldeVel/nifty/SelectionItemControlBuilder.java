/*
 * Defines the selection item control, handled by SelectionItemController, with a
 * SelectionItemPanel as its view. That panel names the same controller class again.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.ControlDefinitionBuilder;

final class SelectionItemControlBuilder extends ControlDefinitionBuilder {

  private ControlDefinitionRegistry parent;

  SelectionItemControlBuilder(ControlDefinitionRegistry newparent, String id){
	  super(id);
	  parent = newparent;
    controller("net.ZaldeVel.nifty.SelectionItemController");
    panel(new SelectionItemPanel(this));
  }
  
}
