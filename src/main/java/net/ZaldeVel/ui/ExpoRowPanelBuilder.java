/*
 * Builds the first row of curve controls, throttle then nick, side by side with a small gap
 * between them.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ExpoRowPanelBuilder extends PanelBuilder
{
	StickMoverPanelBuilder parentPanel;

	ExpoRowPanelBuilder(StickMoverPanelBuilder parentPanel)
	{
		this.parentPanel = parentPanel;
		childLayoutHorizontal();
		// StickMoverPopup finds these controls by the ids "expoThrottle" and "expoNick" when it
		// loads and saves expo values.
		control(new ExpoThrottleBuilder(this, "expoThrottle", "OnlyExpoStickCurve"));
		panel(new ExpoSpacerPanelBuilder(this));
		control(new ExpoNickBuilder(this, "expoNick", "OnlyExpoStickCurve"));
	}

}
