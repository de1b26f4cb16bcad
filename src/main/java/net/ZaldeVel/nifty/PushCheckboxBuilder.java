package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class PushCheckboxBuilder extends CheckboxBuilder {
	 private ValueRowBuilder parent;   

    PushCheckboxBuilder(ValueRowBuilder parent, String id){
   super(id);
   this.parent = parent;
   // The scaled top and left padding shift the box down and away from the right spacer; at scale 1
   // they are "3.0px" and "5.0px".
   super.paddingTop(3f * MainApp.resolutionScale + "px");
   super.paddingLeft(5f * MainApp.resolutionScale + "px");
   super.alignLeft();
   super.height(20f * MainApp.resolutionScale + "px");
   super.width(20f * MainApp.resolutionScale + "px");
    }
}
