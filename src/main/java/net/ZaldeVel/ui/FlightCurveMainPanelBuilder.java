package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The panel of the popup.
 */
final class FlightCurveMainPanelBuilder extends PanelBuilder {
	/**
	 * The popup this builder depends on.
	 */
	final FlightCurveWindowBuilder owner;
	
	/**
	 * The tab group sits above a gap and the button row.
	 */
	FlightCurveMainPanelBuilder(final FlightCurveWindowBuilder owner) {
		super();
		this.owner = owner;
		childLayoutVertical();
		control(new FlightCurveTabGroupBuilder(this, "flightTabGroup"));

		panel(new ButtonBarGap(this));
		
		panel(new FlightCurveButtonRow(this));
	}
}
