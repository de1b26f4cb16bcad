package net.ZaldeVel.math2;

import java.util.Random;

/**
 * Shared source of uniform random numbers for faults, turbulence and smoke.
 */
public final class RandomTable {

	private static final Random random = new Random();

	private RandomTable() { }

	/** The next value, uniform in [0, 1). */
	public static synchronized float next() {
		return random.nextFloat();
	}
}
