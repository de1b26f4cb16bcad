/*
 * Builds the blue fill panel inside an analog output bar track, using the id passed in.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class GreenBarBuilder extends PanelBuilder {

	@SuppressWarnings("unused")
	private BarPanelBuilder parent;
	
	GreenBarBuilder(BarPanelBuilder callingElement, final String id) {

		super(id);
		parent = callingElement;
		
		height(15.f * MainApp.resolutionScale + "px" );
		// Starts at half the track, for example 125px of a 250px track at a scale of 1.
		width("50%");
		focusable(false);
		// The fill uses blueAccentColor, while the stick value fill uses blueHex.
		backgroundColor(NiftyTheme.blueAccentColor);
	};
}
