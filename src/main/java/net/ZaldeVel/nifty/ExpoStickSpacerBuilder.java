package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * 40px-scaled gap that pushes the slider down beside the 125px image.
 */
final class ExpoStickSpacerBuilder extends PanelBuilder {
	 private ExpoStickColumnBuilder parent;   

    ExpoStickSpacerBuilder(ExpoStickColumnBuilder parent){
   this.parent = parent;
   super.height(40f * MainApp.resolutionScale + "px");
    }
}
