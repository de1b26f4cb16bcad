package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Empty 3px-scaled strip that separates the header from the body.
 */
final class PercentageSliderDividerBuilder extends PanelBuilder {
	 private PercentageSliderPanelBuilder parent;   

    PercentageSliderDividerBuilder(PercentageSliderPanelBuilder parent){
   this.parent = parent;
   super.height(3f * MainApp.resolutionScale + "px");
   super.width("100%");
    }
}
