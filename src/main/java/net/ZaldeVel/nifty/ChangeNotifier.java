/*
 * Holds one optional ChangeListener for subclasses; each set replaces the previous listener.
 */
package net.ZaldeVel.nifty;

public abstract class ChangeNotifier {
	protected ChangeListener changeListener = null;

	public void setNiftyChangeListener(ChangeListener cl) {
		this.changeListener = cl;
	}
}
