package net.ZaldeVel.nifty;

/**
 * Which end of a double slider is being dragged.
 */
enum SideSelection {
	/**
	 * none means that neither end is held.
	 */
	none, left, right
}
