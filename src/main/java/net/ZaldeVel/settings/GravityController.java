/*
 * Changes the global gravity percentage kept in the static field Sky.gravityFactor, and shows the
 * new value on the message overlay after each change. One lazily created instance offers three
 * operations: set a value, toggle against 100, and step by an amount. All of them write the shared
 * field directly.
 */
package net.ZaldeVel.settings;

import net.ZaldeVel.hud.MessageOverlay;
import net.ZaldeVel.collision.Sky;

public final class GravityController {
    private static GravityController instance;

    private GravityController() {
    }

    public static GravityController getInstance() {
        if (instance == null) {
            instance = new GravityController();
        }
        return instance;
    }

    private static void notifyGravity() {
        MessageOverlay.getInstance().show("Gravity: " + Sky.gravityFactor + "%", true);
    }

    /**
     * Skips both the write and the message when the value is unchanged; no range check is applied
     * here.
     */
    public final void setGravity(final int n) {
        if (n == Sky.gravityFactor) {
            return;
        }
        Sky.gravityFactor = n;
        GravityController.notifyGravity();
    }

    /**
     * Toggles between the given value and 100: calling with 50 sets 50, and calling with 50 again
     * restores 100. The message is always shown.
     */
    public final void toggleGravity(final int gravityFactor) {
        if (Sky.gravityFactor == gravityFactor) {
            Sky.gravityFactor = 100;
        } else {
            Sky.gravityFactor = gravityFactor;
        }
        GravityController.notifyGravity();
    }

    /**
     * Changes gravity by the given amount, kept within 0..200.
     */
    public final void adjustGravity(final int value) {
        // Returning early at a limit avoids a redundant message. Otherwise the sum is clamped, so
        // 190 plus 20 gives 210, which becomes 200.
        if (Sky.gravityFactor >= 200 && value > 0) {
            return;
        }
        if (Sky.gravityFactor <= 0 && value < 0) {
            return;
        }

        Sky.gravityFactor += value;
        Sky.gravityFactor = Math.max(Sky.gravityFactor, 0);
        Sky.gravityFactor = Math.min(Sky.gravityFactor, 200);
        GravityController.notifyGravity();
    }
}
