/*
 * Builds the "helixtext"-styled heading. It fetches the "whoControlsWhat" string from the popup's
 * Localizer by following the chain of parent builders up from the bar.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;

final class WhoControlsWhatTextBuilder extends TextBuilder {
	private HelixBarPanelBuilder2 barBuilder;
	
	WhoControlsWhatTextBuilder(final HelixBarPanelBuilder2 barBuilder) {
		this.barBuilder = barBuilder;
		
		style("helixtext");
		
		text(barBuilder.columnBuilder.rowBuilder.panelBuilder.windowBuilder.popup.strings.getString("whoControlsWhat"));
	}
}
