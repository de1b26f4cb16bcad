/*
 * Builds an empty spacer panel with centered child layout, 6 times MainApp.resolutionScale pixels
 * high, placed between the roll and rudder rows.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class TopSpacerPanelBuilder extends PanelBuilder {
	private PromenadeColumnBuilder columnBuilder;

	TopSpacerPanelBuilder(final PromenadeColumnBuilder columnBuilder) {
		this.columnBuilder = columnBuilder;
		
		childLayoutCenter();
		
		height(6*MainApp.resolutionScale + "px");
	}
}
