/*
 * Adjusts the magnetic strength held in Sky.instanceCount and the heading held in
 * Sky.sessionCount, both static fields. After each change it shows them on the overlay as
 * "heading° strength%". One lazily created instance serves all callers.
 */
package net.ZaldeVel.settings;

import net.ZaldeVel.hud.MessageOverlay;
import net.ZaldeVel.collision.Sky;

public final class MagneticController {
    private static MagneticController instance;

    private MagneticController() {
    }

    public static MagneticController getInstance() {
        if (instance == null) {
            instance = new MagneticController();
        }
        return instance;
    }

    private static void notifyMagnetic() {
        MessageOverlay.getInstance().show("Magnetic: " + Sky.sessionCount + "°" + " " + Sky.instanceCount + "%", true);
    }

    /**
     * Changes magnetic strength by the given amount, kept within 0..300.
     */
    public final void adjustMagneticStrength(int value) {
        // At a limit, a push further changes nothing and shows no message; otherwise the result is
        // clamped, so 290 plus 20 becomes 300.
        if (Sky.instanceCount >= 300 && value > 0) {
            return;
        }

        if (Sky.instanceCount <= 0 && value < 0) {
            return;
        }

        Sky.instanceCount += value;
        Sky.instanceCount = Math.max(Sky.instanceCount, 0);
        Sky.instanceCount = Math.min(Sky.instanceCount, 300);
        MagneticController.notifyMagnetic();
    }

    /**
     * The heading wraps into 0..359: 350 plus 20 gives 370, which becomes 10, and 10 minus 30
     * gives -20, which becomes 340. The loops also handle steps larger than 360.
     */
    public final void adjustMagneticHeading(int value) {
        Sky.sessionCount += value;
        while (Sky.sessionCount >= 360) {
            Sky.sessionCount -= 360;
        }
        while (Sky.sessionCount < 0) {
            Sky.sessionCount += 360;
        }
        MagneticController.notifyMagnetic();
    }
}
