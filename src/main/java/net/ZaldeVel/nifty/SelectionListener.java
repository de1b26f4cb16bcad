package net.ZaldeVel.nifty;

/**
 * Receives the item chosen in a list or tree: its column, row (or input index) and label.
 */
public interface SelectionListener {
	/**
	 * The label comes with the indexes, so the observer can use it as shown.
	 */
	public void selectItem(int column, int row, String label);
}
