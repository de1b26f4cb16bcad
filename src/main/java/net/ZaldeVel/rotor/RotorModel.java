/*
 * Contract for rotor models: prepareInflow solves per-blade pitch offsets, and computeLoad fills
 * the force and moment and returns a scalar load.
 */
package net.ZaldeVel.rotor;

import org.openmali.vecmath2.Vector3f;

public interface RotorModel extends BeltDrive {
	
	void prepareInflow( float f4SimFactor,
						ForceModel force,
						WheelDynamics dynamics,
						float f4PowerFactor,
						float f4AirLoad,
						Servo servo );
	
	void reset( );
	
	float computeLoad( float f4CollAngle,
					   float f4AirLoad,
					   Vector3f rotorForce,
					   Vector3f rotorMoment,
					   Vector3f position,
					   int index );
	}
