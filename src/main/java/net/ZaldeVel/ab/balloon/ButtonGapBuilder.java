/*
 * Fixed 8-pixel gap, scaled by resolutionScale, between the continue and stop buttons of the
 * training row.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ButtonGapBuilder extends PanelBuilder {

	private TrainingButtonRowBuilder parent;

	ButtonGapBuilder(TrainingButtonRowBuilder parent){
		this.parent = parent;
		width(8f*MainApp.resolutionScale + "px");
	}

}
