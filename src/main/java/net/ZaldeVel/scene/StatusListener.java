/*
 * Callback that receives progress and error text; AddonInstaller reports each step through it.
 */
package net.ZaldeVel.scene;

public interface StatusListener {
  void onStatus(String message);
}
