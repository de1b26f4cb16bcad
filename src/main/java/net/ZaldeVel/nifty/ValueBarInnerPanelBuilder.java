/*
 * Builds the 230 × 15 light track of a stick value bar and places the blue #green fill inside it.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ValueBarInnerPanelBuilder extends PanelBuilder {

	@SuppressWarnings("unused")
	private ValueBarPanelBuilder parent;
	
	ValueBarInnerPanelBuilder(ValueBarPanelBuilder callingElement) {

		super();
		parent = callingElement;
		
		width(230.f * MainApp.resolutionScale + "px" );
		height(15.f * MainApp.resolutionScale + "px" );
		focusable(false);
		backgroundColor(NiftyTheme.lightColorHex);
		
		// Horizontal layout puts the fill at the left edge of the track.
		childLayoutHorizontal();
		
        // The # id is resolved within each control instance. The analog bar also uses #green, but
        // in a different control.
        panel(new ValueGreenBarBuilder(this,  "#green"));
	};
}
