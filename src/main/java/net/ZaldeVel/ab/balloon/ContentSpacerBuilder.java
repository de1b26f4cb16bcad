/*
 * Empty 6-pixel spacer, scaled by resolutionScale, placed just before the rope length row in the
 * balloon content.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ContentSpacerBuilder extends PanelBuilder {

	private BalloonContentBuilder parent;

	ContentSpacerBuilder(BalloonContentBuilder parent){
		this.parent = parent;
		childLayoutCenter();
		height(6f*MainApp.resolutionScale + "px");	
	}
	
}
