/*
 * Lays out a horizontal row that alternates fixed 60-pixel columns with two PercentageSlider
 * controls, throttle and elevator, whose ids are idleUpARPitch and idleUpARNick.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class IdleUpPitchNickRowBuilder extends PanelBuilder
{
	IdleUpAxesPanelBuilder axesPanel;

	IdleUpPitchNickRowBuilder(IdleUpAxesPanelBuilder panelRef)
	{
		// This must be set first, because the slider builders created below read axesPanel in
		// their constructors.
		axesPanel = panelRef;
			childLayoutHorizontal();
			panel(new IdleUpPitchPanelBuilder(this));
			control(new ThrottleSliderBuilder(this, "idleUpARPitch", "PercentageSlider"));
			panel(new IdleUpNickColumnBuilder(this));
			control(new FlightCurveElevatorBuilder(this, "idleUpARNick", "PercentageSlider"));
			panel(new IdleUpElevatorColumnBuilder(this));
	}
}
