/*
 * Contract for an object that offers a single no-argument update step.
 */
package net.ZaldeVel.training;

public interface Updatable2 {

	void update();
	
}
