package net.ZaldeVel.actions;

/**
 * Enumerates the three modes of speed adjustment: normal, increase, and decrease.
 */
enum PlaySpeedMode {
	/**
	 * Used by PlaySpeedAction to choose between reset, increase and decrease.
	 */
	normal,
	increase,
	decrease,
}
