/*
 * Builds the "helixbar"-styled bar at the top of the control column, holding the localized
 * "whoControlsWhat" text.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HelixBarPanelBuilder2 extends PanelBuilder {
	PromenadeColumnBuilder columnBuilder;

	HelixBarPanelBuilder2(final PromenadeColumnBuilder columnBuilder) {
		this.columnBuilder = columnBuilder;
		
		style("helixbar");
		
		text(new WhoControlsWhatTextBuilder(this));		
	}
}
