package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.tabs.builder.TabBuilder;

/**
 * The first tab.
 */
final class FlightCurveTabBuilder extends TabBuilder {
	/**
	 * The dialog this builder depends on.
	 */
	FlightCurveTabGroupBuilder owner;
	
	/**
	 * The first tab, holding the curve panel.
	 */
	FlightCurveTabBuilder(final FlightCurveTabGroupBuilder owner,final String id, String caption) {
		super(id, caption);
		this.owner = owner;
		panel(new FlightCurveTabPanelBuilder(this));
	}
}
