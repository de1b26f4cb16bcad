/*
 * Marker interface with no methods, the listener type that ChangeNotifier stores.
 */
package net.ZaldeVel.nifty;

public interface ChangeListener {}
