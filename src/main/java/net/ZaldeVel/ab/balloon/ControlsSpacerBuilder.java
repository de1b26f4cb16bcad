/*
 * Empty 6-pixel spacer, scaled by resolutionScale, built with a DetailsPanel as its parent.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ControlsSpacerBuilder extends PanelBuilder {

	private DetailsPanel parent;

	ControlsSpacerBuilder(DetailsPanel parent){
		this.parent = parent;
		childLayoutCenter();
		height(6f*MainApp.resolutionScale + "px");	
	}
	
}
