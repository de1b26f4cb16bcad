package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class PercentageSliderHeaderBuilder extends PanelBuilder {
	 private PercentageSliderPanelBuilder parent;   

    PercentageSliderHeaderBuilder(PercentageSliderPanelBuilder parent){
   this.parent = parent;
   super.childLayoutVertical();
   super.focusable(false);
   super.width("100%");
   super.backgroundColor(NiftyTheme.midColor);
   // The padding is scaled; at a scale of 1.5 it becomes "15.0px".
   super.paddingLeft(10f * MainApp.resolutionScale + "px");
   super.text(new PercentageSliderNameTextBuilder(this));
    }
}
