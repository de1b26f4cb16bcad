package net.ZaldeVel.app;

/**
 * Pair of time values.
 */
public final class TimePair {

	/**
	 * Both times start at 0 until assigned.
	 */
	long startTime  = 0;
	long endTime    = 0;
}
