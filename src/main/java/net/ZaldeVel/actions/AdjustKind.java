package net.ZaldeVel.actions;

/**
 * Enumerates the four adjustment kinds: increase/decrease direction and
 * increase/decrease strength.
 */
enum AdjustKind {
	/**
	 * Constant names are used as they stand.
	 */
	increaseDirection,
	decreaseDirection,
	increaseStrength,
	decreaseStrength,
}
