package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Vertical gap of 10px-scaled above the value text.
 */
final class PercentageSliderSpacerBuilder extends PanelBuilder {
	 private PercentageSliderColumnBuilder parent;   

    PercentageSliderSpacerBuilder(PercentageSliderColumnBuilder parent){
   this.parent = parent;
   super.height(10f * MainApp.resolutionScale + "px");
    }
}
