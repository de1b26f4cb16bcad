/*
 * Callback that receives a named string value together with a game mode.
 */
package net.ZaldeVel.hud2;

import net.ZaldeVel.ui.GameMode;

public interface PropertyCallback {

    void onValue(String name, String value, GameMode mode);

}
