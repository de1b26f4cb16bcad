package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.ControlDefinitionBuilder;

final class ExpoStickControlBuilder extends ControlDefinitionBuilder {
	 private ControlDefinitionRegistry parent;   

    ExpoStickControlBuilder(ControlDefinitionRegistry parent, String name){
   super(name);
   this.parent = parent;
   // Nifty resolves this class name at runtime, so renaming that class requires changing this
   // string too.
   super.controller("net.ZaldeVel.nifty.OnlyExpoStickCurveController");
   super.inputMapping("de.lessvoid.nifty.input.mapping.MenuInputMapping");
   super.panel(new ExpoStickPanelBuilder(this));
    }
}
