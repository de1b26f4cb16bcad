/*
 * Declares start, stop, onStop and requestStop for implementing classes.
 */
package net.ZaldeVel.hud;

public interface HudVisibilityTarget {
    void start();

    void onStop();

    void stop();

    void requestStop();
}
