/*
 * A PositionDisplay whose third constructor argument is always true; it adds nothing else.
 */
package net.ZaldeVel.hud;

import net.ZaldeVel.control.ViewSync;
import net.ZaldeVel.hud2.HudLayout;

public class FlightInstrument extends PositionDisplay {
    public FlightInstrument(HudLayout context, ViewSync trackerModel) {
        super(context, trackerModel, true);
    }
}
