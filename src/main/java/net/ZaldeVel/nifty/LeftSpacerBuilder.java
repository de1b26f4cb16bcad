package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Fixed 3px-scaled gap between the left readout and the track.
 */
final class LeftSpacerBuilder extends PanelBuilder {
	 private ValueRowBuilder parent;   

    LeftSpacerBuilder(ValueRowBuilder parent){
   this.parent = parent;
   super.width(3f * MainApp.resolutionScale + "px");
    }
}
