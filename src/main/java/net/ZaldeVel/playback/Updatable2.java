/*
 * Declares a single no-argument update callback, which VideoManager implements to advance
 * playback.
 */
package net.ZaldeVel.playback;

public interface Updatable2 {
    void update();
}
