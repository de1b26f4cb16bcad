/*
 * Adds an empty 20-wide gap in a button row between the #check and #momentarycheck boxes.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class SpacerPanelBuilder3 extends PanelBuilder {

	@SuppressWarnings("unused")
	private ControlRowBuilder parent;
	
	SpacerPanelBuilder3(ControlRowBuilder callingElement) {

		super();
		parent = callingElement;
		// This 20 is part of the row's 550 total.
		width(20.f * MainApp.resolutionScale + "px" );
		focusable(false);
        childLayoutHorizontal();

	};
}
