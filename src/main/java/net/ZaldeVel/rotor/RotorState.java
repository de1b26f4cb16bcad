/*
 * Contract for rotor state units that can be reset, advanced by update, queried for value and
 * engagement, and given an output.
 */
package net.ZaldeVel.rotor;

public interface RotorState extends FaultControl {
	void reset( );

	float update( float speedTarget,
				  float f4Delta,
				  float f4CyclicPitch,
				  float f4ValidCollective,
				  boolean f4AutoThrottleState,
				  boolean tippedOver,
				  boolean spinningUp );

	float getValue( );

	boolean isEngaged( );

	void setOutput( float output );
}
