/*
 * Defines a control handled by DoublePercentageSlider with menu-style input mapping. Its whole
 * layout comes from a MainPanelBuilder2 that is built with this definition as its parent.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.ControlDefinitionBuilder;

final class DoublePercentageSliderControlBuilder extends ControlDefinitionBuilder {

  private ControlDefinitionRegistry parent;

  DoublePercentageSliderControlBuilder(ControlDefinitionRegistry newparent, String id){
	  super(id);
	  parent = newparent;
    controller("net.ZaldeVel.nifty.DoublePercentageSlider");
    inputMapping("de.lessvoid.nifty.input.mapping.MenuInputMapping");
    panel(new MainPanelBuilder2(this));
  }
  
}
