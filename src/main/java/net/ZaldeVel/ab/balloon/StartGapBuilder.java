/*
 * Fixed 8-pixel gap, scaled by resolutionScale, between the start and close buttons.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class StartGapBuilder extends PanelBuilder {

	private StartButtonRowBuilder parent;

	StartGapBuilder(StartButtonRowBuilder parent){
		this.parent = parent;
		width(8f*MainApp.resolutionScale + "px");
	}

}
