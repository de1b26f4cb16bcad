/*
 * 16-pixel spacer, scaled by resolutionScale, separating the last dropdown row from the button
 * row.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FooterSpacerBuilder extends PanelBuilder {

	private BalloonContentBuilder parent;

	FooterSpacerBuilder(BalloonContentBuilder parent){
		this.parent = parent;
		childLayoutCenter();
		height(16f*MainApp.resolutionScale + "px");	
	}
	
}
