/*
 * Defines the tree item control, whose only content is a TreeItemPanel with the instance-local id
 * #panel.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.ControlDefinitionBuilder;

final class TreeItemControlBuilder extends ControlDefinitionBuilder {

  private ControlDefinitionRegistry parent;

  TreeItemControlBuilder(ControlDefinitionRegistry newparent, String id){
	  super(id);
	  parent = newparent;
    panel(new TreeItemPanel(this, "#panel"));
  }
  
}
