/*
 * Receives boolean state changes broadcast by ListenerRegistry.notifyListeners.
 */
package net.ZaldeVel.app;

public interface FocusListener {
	public void onStateChanged(boolean status);
}
