/*
 * Builds an empty spacer panel with centered child layout whose height is 6 times
 * MainApp.resolutionScale pixels, placed between the heading bar and the header row.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class BottomSpacerPanelBuilder extends PanelBuilder {
	private PromenadeColumnBuilder columnBuilder;

	BottomSpacerPanelBuilder(final PromenadeColumnBuilder columnBuilder) {
		this.columnBuilder = columnBuilder;
		
		childLayoutCenter();
		
		height(6*MainApp.resolutionScale + "px");
	}
}
