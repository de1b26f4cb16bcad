package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Fixed-width gap between buttons in a row, 8 scaled pixels.
 */
final class SpacerPanel extends PanelBuilder {
	
	private NopitchButtonRow parent;

	SpacerPanel(NopitchButtonRow argParent) {
		super();
		
		// keep a reference to the parent object
		parent = argParent;
		
		// Scale may be fractional, so this can give a width such as "12.0px".
		width(8 * MainApp.resolutionScale + "px");
	}

}
