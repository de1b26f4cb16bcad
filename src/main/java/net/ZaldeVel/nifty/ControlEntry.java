package net.ZaldeVel.nifty;

import de.lessvoid.nifty.elements.Element;

/**
 * Helper class representing a control element in a list
 */
final class ControlEntry {
	public Element element;
 
	public boolean active;
	/**
	 * Both values start at -9999, meaning that nothing has been read yet; the refresh thread skips
	 * entries still holding that value.
	 */
	public int lastValue;
	public int currentValue;
	public int listIndex;
	public int configIndex;

	private MiniOutputPanel owner;

	/**
	 * Create an entry with no values yet for the given panel
	 */
	public ControlEntry(final MiniOutputPanel owner) {
		this.owner = owner;

		this.lastValue = -9999;
		this.currentValue = -9999;
	}
}
