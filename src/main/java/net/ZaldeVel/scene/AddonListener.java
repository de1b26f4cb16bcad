/*
 * Callback that is handed an Addon object through onAddon.
 */
package net.ZaldeVel.scene;

public interface AddonListener {
  void onAddon(Addon addon);
}
