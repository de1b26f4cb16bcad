package net.ZaldeVel.nifty;

/**
 * Receives the item chosen for the selected slider.
 */
public interface SliderEventHandler {
	public void selectItem(int itemIndex, int inputIndex, String itemName);
}
