/*
 * Callback that reports a position as a pair number and an element number.
 */
package net.ZaldeVel.hud2;

public interface PairCallback {

    void onPosition(int pair, int element);

}
