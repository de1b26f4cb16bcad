package net.ZaldeVel.rotor;

/**
 * Implemented by objects that carry smoke emitters.
 */
public interface SmokeSource {

	/**
	 * returns the entire set of smoke emitters
	 */
	public SmokeEmitterSet getEmitterSet();
	
}
