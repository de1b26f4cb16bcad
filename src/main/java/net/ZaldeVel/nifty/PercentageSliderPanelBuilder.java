package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class PercentageSliderPanelBuilder extends PanelBuilder {
	 private PercentageSliderControlBuilder parent;   

    PercentageSliderPanelBuilder(PercentageSliderControlBuilder parent){
   this.parent = parent;
   super.childLayoutVertical();
   super.width(200f * MainApp.resolutionScale + "px");
   super.focusable(false);
   // The order of these calls is the on-screen order in the vertical layout.
   super.panel(new PercentageSliderHeaderBuilder(this));
   super.panel(new PercentageSliderDividerBuilder(this));
   super.panel(new PercentageSliderBodyRowBuilder(this));
    }
}
