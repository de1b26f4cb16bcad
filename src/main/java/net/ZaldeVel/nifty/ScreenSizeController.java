/*
 * Keeps one lazily created instance that holds a list of size listeners and forwards each new
 * window width and height to every registered listener.
 */
package net.ZaldeVel.nifty;

import java.util.Iterator;
import java.util.Vector;

/**
 * implemented for dynamic window sized UI.
 */
public class ScreenSizeController {
	private static ScreenSizeController instance;
	private Vector observers = new Vector();
	
	private ScreenSizeController() {}
	
	public static ScreenSizeController getInstance() {
		if (instance == null) {
			instance = new ScreenSizeController();
		}
		return instance;
	}

	public void registerObserver(SizeListener observer) {
		// The contains check keeps an observer from being registered, and so notified, twice.
		if (!observers.contains(observer)) {
			observers.add(observer);
		}
	}

	public void unregisterObserver(SizeListener observer) {
		if (observers.contains(observer)) {
			observers.remove(observer);
		}
	}

	public void newSize(int width, int height) {
		for (Iterator i = observers.iterator(); i.hasNext();) {
			SizeListener observer = (SizeListener) i.next();
			// The last two arguments are always passed as 0.
			observer.newSize(width, height, 0, 0);
		}
	}
}
