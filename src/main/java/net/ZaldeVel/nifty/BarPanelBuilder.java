/*
 * Builds the 250 × 15 light track of an analog output bar and places the blue #green fill panel
 * inside it.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class BarPanelBuilder extends PanelBuilder {

	@SuppressWarnings("unused")
	private OutputBarPanelBuilder parent;
	
	BarPanelBuilder(OutputBarPanelBuilder callingElement) {

		super();
		parent = callingElement;
		
		width(250.f * MainApp.resolutionScale + "px" );
		height(15.f * MainApp.resolutionScale + "px" );
		focusable(false);
		backgroundColor(NiftyTheme.lightColorHex);
		
		// A horizontal layout puts the fill at the left edge of the track.
		childLayoutHorizontal();
		
        // The # prefix makes Nifty resolve the id within each control instance, so every bar has
        // its own #green.
        panel(new GreenBarBuilder(this,  "#green"));
	};
}
