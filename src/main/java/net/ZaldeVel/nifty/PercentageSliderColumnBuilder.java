package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class PercentageSliderColumnBuilder extends PanelBuilder {
	 private PercentageSliderBodyRowBuilder parent;   

    PercentageSliderColumnBuilder(PercentageSliderBodyRowBuilder parent){
   this.parent = parent;
   super.childLayoutVertical();
   super.focusable(false);
   // The padding scales with resolution; at scale 2 it becomes "10.0px" because a float is joined
   // to the unit.
   super.paddingRight(5f * MainApp.resolutionScale + "px");
   super.panel(new PercentageSliderSpacerBuilder(this));
   super.panel(new PercentageSliderValueRowBuilder(this));
   super.control(new PercentageSliderSliderBuilder(this, "#slider", false));
    }
}
