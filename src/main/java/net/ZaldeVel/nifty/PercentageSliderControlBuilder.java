package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.ControlDefinitionBuilder;

final class PercentageSliderControlBuilder extends ControlDefinitionBuilder {
	 private ControlDefinitionRegistry parent;   

    PercentageSliderControlBuilder(ControlDefinitionRegistry parent, String name){
   super(name);
   this.parent = parent;
   // This fully qualified name is resolved to a class at runtime, so it must follow any rename of
   // PercentageSlider.
   super.controller("net.ZaldeVel.nifty.PercentageSlider");
   super.inputMapping("de.lessvoid.nifty.input.mapping.MenuInputMapping");
   super.panel(new PercentageSliderPanelBuilder(this));
    }
}
