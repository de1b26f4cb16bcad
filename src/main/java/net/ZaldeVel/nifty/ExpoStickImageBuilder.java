package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.ImageBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Square image of 125px-scaled on each side.
 */
final class ExpoStickImageBuilder extends ImageBuilder {
	 private ExpoStickBodyRowBuilder parent;   

    ExpoStickImageBuilder(ExpoStickBodyRowBuilder parent, String id){
   super(id);
   this.parent = parent;
   super.width(125f * MainApp.resolutionScale + "px");
   super.height(125f * MainApp.resolutionScale + "px");
    }
}
