/*
 * Builds the rudder row, 22 scaled pixels high, laid out left to right: the label at 50% width,
 * then the Me cell and the Helix cell at 25% each.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class RudderRowPanelBuilder extends PanelBuilder {
	PromenadeColumnBuilder columnBuilder;

	RudderRowPanelBuilder(final PromenadeColumnBuilder columnBuilder) {
		this.columnBuilder = columnBuilder;
		
		childLayoutHorizontal();
		height(22*MainApp.resolutionScale + "px");

		panel(new RudderLabelPanelBuilder(this));
		panel(new RudderMeCheckPanelBuilder(this));
		panel(new RudderHelixCheckPanelBuilder(this));
	}
}
