/*
 * Builds the half-width cell at the left of the rudder row, padded 10 scaled pixels on each side,
 * which holds the rudder caption text.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class RudderLabelPanelBuilder extends PanelBuilder {
	RudderRowPanelBuilder rowBuilder;

	RudderLabelPanelBuilder(final RudderRowPanelBuilder rowBuilder) {
		this.rowBuilder = rowBuilder;
		
		width("50%");
		
		childLayoutHorizontal();
		paddingLeft(10*MainApp.resolutionScale+"px");
		paddingRight(10*MainApp.resolutionScale+"px");

		text(new RudderLabelTextBuilder(this));		
	}
}
