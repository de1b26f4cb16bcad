package net.ZaldeVel.track;

/**
 * Life cycle of a track object; the state also picks the arrow texture colour.
 */
public enum TrackState {
	
	/* waiting for the helicopter */
	ACTIVE,
	/* right place, keep here for some time */
	HOLD,
	/* disabled */
	NOT_ACTIVE;
	
}
