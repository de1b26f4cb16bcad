package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The panel of the first tab.
 */
final class FlightCurveTabPanelBuilder extends PanelBuilder {
	/**
	 * The popup this builder depends on.
	 */
	final FlightCurveTabBuilder owner;
	
	/**
	 * Stacks the idle up panel, a spacer and the pitch/throttle panel vertically.
	 */
	FlightCurveTabPanelBuilder(final FlightCurveTabBuilder owner) {
		super();
		this.owner = owner;
		childLayoutVertical();
		panel(new IdleUp1Panel(this));
		panel(new CollectiveSpacerPanel(this));
		panel(new PitchThrottlePanel(this));
	}
}
