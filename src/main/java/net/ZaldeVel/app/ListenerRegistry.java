/*
 * Lazily created singleton that keeps FocusListeners in a Vector and broadcasts a boolean to them
 * in registration order.
 */
package net.ZaldeVel.app;

import java.util.Iterator;
import java.util.Vector;

public final class ListenerRegistry {

	private Vector listeners = new Vector();
	private static ListenerRegistry instance = null;
	
	private ListenerRegistry() { }
	
	public static ListenerRegistry getInstance() {
		if(instance == null) instance = new ListenerRegistry();
		return instance;
	}
	
	public final void addListener(FocusListener listener) {
		// Duplicates are found by equals, so each listener is stored once and notified once per
		// broadcast.
		if(!listeners.contains(listener))
			listeners.add(listener);
	}
	
	public final void notifyListeners(boolean value) {
		for(Iterator i = listeners.iterator(); i.hasNext(); ) {
			FocusListener listener = (FocusListener) i.next();
			listener.onStateChanged(value);
		}
	}
}
