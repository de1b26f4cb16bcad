/*
 * Adds a full-width gap, 3 px tall before scaling, between the throttle header and the body.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ThrottleSpacer extends PanelBuilder {

	private ThrottleCurvePanel parent;

	
	ThrottleSpacer(ThrottleCurvePanel parent) {
		this.parent = parent;
	
		height( 3*MainApp.resolutionScale + "px");
		width( "100%" );
	}
}
