/*
 * Empty 6-pixel spacer, scaled by resolutionScale, between the rope length row and the details
 * row.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class DetailsSpacerBuilder extends PanelBuilder {

	private BalloonContentBuilder parent;

	DetailsSpacerBuilder(BalloonContentBuilder parent){
		this.parent = parent;
		childLayoutCenter();
		height(6f*MainApp.resolutionScale + "px");	
	}
	
}
