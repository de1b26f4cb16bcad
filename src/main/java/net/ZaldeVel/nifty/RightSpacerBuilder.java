package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Fixed 3px-scaled gap after the right readout.
 */
final class RightSpacerBuilder extends PanelBuilder {
	 private ValueRowBuilder parent;   

    RightSpacerBuilder(ValueRowBuilder parent){
   this.parent = parent;
   super.width(3f * MainApp.resolutionScale + "px");
    }
}
