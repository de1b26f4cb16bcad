/*
 * Builds the 130-wide, light-coloured cell at the left of a stick output row that holds the axis
 * name label.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class AxisNamePanelBuilder extends PanelBuilder {

	@SuppressWarnings("unused")
	private StickOutputPanelBuilder parent;
	
	AxisNamePanelBuilder(StickOutputPanelBuilder callingElement) {

		super();
		parent = callingElement;
	
		width(130.f * MainApp.resolutionScale + "px" );
		focusable(false);
		childLayoutHorizontal();
		backgroundColor(NiftyTheme.lightColor);
		
		// The label has no id, so its text comes only from the axisName parameter.
		text(new AxisNameTextBuilder(this));		
	};
}
