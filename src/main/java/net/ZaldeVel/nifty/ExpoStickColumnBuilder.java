package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ExpoStickColumnBuilder extends PanelBuilder {
	 private ExpoStickBodyRowBuilder parent;   

    ExpoStickColumnBuilder(ExpoStickBodyRowBuilder parent){
   this.parent = parent;
   super.childLayoutVertical();
   super.focusable(false);
   // Right padding scales with resolution; a scale of 1.5 gives "7.5px" because a float is joined
   // to the unit.
   super.paddingRight(5f * MainApp.resolutionScale + "px");
   super.panel(new ExpoStickSpacerBuilder(this));
   super.panel(new ExpoStickValueRowBuilder(this));
   super.control(new ExpoStickSliderBuilder(this, "#sliderExpo", false));
    }
}
