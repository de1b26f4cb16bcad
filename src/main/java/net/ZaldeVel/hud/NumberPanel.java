/*
 * Reuses HeadingPanel's four-digit display with its degree sign, taking a TiltGauge as controller.
 */
package net.ZaldeVel.hud;

import net.ZaldeVel.control.TiltGauge;
import net.ZaldeVel.hud2.HudLayout;

public class NumberPanel extends HeadingPanel {

	public NumberPanel(HudLayout app, TiltGauge p) {
		super(app, p);
	}

}
