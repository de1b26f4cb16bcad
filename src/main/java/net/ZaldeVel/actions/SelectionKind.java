package net.ZaldeVel.actions;

/**
 * Enumerates the four selection dialog types available to the user: airport, helicopter,
 * scene, and utility function.
 */
enum SelectionKind {
	/**
	 * Each constant maps to one label and one selection dialog in SelectionAction.
	 */
	airport,
	helicopter,
	scene,
	utility,
}
