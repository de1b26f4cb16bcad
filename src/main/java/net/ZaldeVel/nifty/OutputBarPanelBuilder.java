/*
 * Builds the 270-wide right cell of an analog output row. It centres the 250-wide bar track, which
 * leaves 10 units on each side.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class OutputBarPanelBuilder extends PanelBuilder {

	@SuppressWarnings("unused")
	private AnalogOutputPanelBuilder parent;
	
	OutputBarPanelBuilder(AnalogOutputPanelBuilder callingElement) {

		super();
		parent = callingElement;
	
		width(270.f * MainApp.resolutionScale + "px" );
		focusable(false);
		
		// Centre layout is what produces the even 10-unit gaps around the track.
		childLayoutCenter();
		
        panel(new BarPanelBuilder(this));
        		
	};
}
