/*
 * Builds the blue fill panel of a stick value bar, using the id passed in.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ValueGreenBarBuilder extends PanelBuilder {

	@SuppressWarnings("unused")
	private ValueBarInnerPanelBuilder parent;
	
	ValueGreenBarBuilder(ValueBarInnerPanelBuilder callingElement, final String id) {

		super(id);
		parent = callingElement;
		
		height(15.f * MainApp.resolutionScale + "px" );
		// Starts at half the track, for example 115px of a 230px track at a scale of 1.
		width("50%");
		focusable(false);
		// This fill uses blueHex, not the blueAccentColor used by the analog bar fill.
		backgroundColor(NiftyTheme.blueHex);
	};
}
