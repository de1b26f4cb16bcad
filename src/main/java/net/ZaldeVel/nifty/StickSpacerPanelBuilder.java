/*
 * Adds an empty 5-wide gap between the #value text and the calibrate button.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class StickSpacerPanelBuilder extends PanelBuilder {

	@SuppressWarnings("unused")
	private StickOutputPanelBuilder parent;
	
	StickSpacerPanelBuilder(StickOutputPanelBuilder callingElement) {

		super();
		parent = callingElement;
		// At a scale of 1.5 this gives "7.5px".
		width(5.f * MainApp.resolutionScale + "px" );

	};
}
