/*
 * Reuses HeadingPanel's four-digit display with its degree sign, taking a YawGauge as controller.
 */
package net.ZaldeVel.hud;

import net.ZaldeVel.control.YawGauge;
import net.ZaldeVel.hud2.HudLayout;

public class CompassPanel extends HeadingPanel {

	public CompassPanel(HudLayout p, YawGauge c) {
		super(p, c);
	}
}
