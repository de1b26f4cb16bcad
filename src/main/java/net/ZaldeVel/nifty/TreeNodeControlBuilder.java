/*
 * Defines the tree node control, whose only content is a TreeNodePanel with the instance-local id
 * #panel.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.ControlDefinitionBuilder;

final class TreeNodeControlBuilder extends ControlDefinitionBuilder {

  private ControlDefinitionRegistry parent;

  TreeNodeControlBuilder(ControlDefinitionRegistry newparent, String id){
	  super(id);
	  parent = newparent;
    panel(new TreeNodePanel(this, "#panel"));
  }
  
}
