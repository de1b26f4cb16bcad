/*
 * Builds the 250-wide cell of a stick output row that centres the 230-wide value track, which
 * leaves 10 units on each side.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ValueBarPanelBuilder extends PanelBuilder {

	@SuppressWarnings("unused")
	private StickOutputPanelBuilder parent;
	
	ValueBarPanelBuilder(StickOutputPanelBuilder callingElement) {

		super();
		parent = callingElement;
	
		width(250.f * MainApp.resolutionScale + "px" );
		focusable(false);
		
		// Centre layout is what produces the even 10-unit gaps.
		childLayoutCenter();
		
        panel(new ValueBarInnerPanelBuilder(this));
        		
	};
}
