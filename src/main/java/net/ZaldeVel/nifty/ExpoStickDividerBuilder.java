package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Empty 3px-scaled strip between the header and the body.
 */
final class ExpoStickDividerBuilder extends PanelBuilder {
	 private ExpoStickPanelBuilder parent;   

    ExpoStickDividerBuilder(ExpoStickPanelBuilder parent){
   this.parent = parent;
   super.height(3f * MainApp.resolutionScale + "px");
   super.width("100%");
    }
}
