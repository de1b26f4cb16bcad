/*
 * Defines a control that shows a DoublePercentagePanel and is handled by DoublePercentageTitle
 * with menu-style input mapping. Nifty resolves both of these by class name when the control is
 * created.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.ControlDefinitionBuilder;

final class DoublePercentageControlBuilder extends ControlDefinitionBuilder {

  private ControlDefinitionRegistry parent;

  DoublePercentageControlBuilder(ControlDefinitionRegistry newparent, String id){
	  super(id);
	  parent = newparent;
    controller("net.ZaldeVel.nifty.DoublePercentageTitle");
    inputMapping("de.lessvoid.nifty.input.mapping.MenuInputMapping");
    panel(new DoublePercentagePanel(this));
  }
  
}
