/*
 * Position display with no trail: passing false means no markers are made and only slot 0 is
 * written.
 */
package net.ZaldeVel.hud;

import net.ZaldeVel.control.OrientationUpdater;
import net.ZaldeVel.hud2.HudLayout;

public class SimplePositionDisplay extends PositionDisplay {

    public SimplePositionDisplay(HudLayout app, OrientationUpdater positionUpdater)
    {
        super(app, positionUpdater, false);
    }
}
