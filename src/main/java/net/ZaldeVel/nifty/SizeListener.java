package net.ZaldeVel.nifty;

/**
 * Observer of the screen size, registered with ScreenSizeController.
 */
public interface SizeListener {
	/**
	 * Side and top bar sizes come together with the full size in a single call.
	 */
	public void newSize(int width, int height, int sideWidth, int topHeight);
}
