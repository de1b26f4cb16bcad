package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Holds the "#value" text, indented 10px-scaled.
 */
final class PercentageSliderValueRowBuilder extends PanelBuilder {
	 private PercentageSliderColumnBuilder parent;   

    PercentageSliderValueRowBuilder(PercentageSliderColumnBuilder parent){
   this.parent = parent;
   super.childLayoutHorizontal();
   super.paddingLeft(10f * MainApp.resolutionScale + "px");
   super.text(new PercentageSliderValueTextBuilder(this, "#value"));
    }
}
