/*
 * Builds the 80-wide left cell of an analog output row, which holds the #text label.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class OutputNamePanelBuilder extends PanelBuilder {

	@SuppressWarnings("unused")
	private AnalogOutputPanelBuilder parent;
	
	OutputNamePanelBuilder(AnalogOutputPanelBuilder callingElement) {

		super();
		parent = callingElement;
		width(80.f * MainApp.resolutionScale + "px" );
		focusable(false);
		childLayoutHorizontal();
		
		// The # id is resolved within each control instance, so every row has its own label.
		text(new OutputNameTextBuilder(this, "#text"));		
	};
}
