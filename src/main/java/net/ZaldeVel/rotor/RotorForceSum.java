/*
 * Sums force and moment over a set of RotorBlades. For each blade it takes the airframe velocity
 * at the blade position and subtracts the rotor-axis vector turned into body axes. It then asks
 * the blade for a lift factor, and only a positive factor adds anything. altFlag selects the
 * alternate vector pair, and reactionState scales only the summed Y moment by torqueScale.
 */
package net.ZaldeVel.rotor;

import net.ZaldeVel.aero.VehicleBase;

import org.openmali.vecmath2.Vector3f;

public final class RotorForceSum {
	private VehicleBase airframe;

	private RotorBlade[] blades;

	private float liftScale;

	private float torqueScale;

	private Vector3f hubPosition;

	private Vector3f relativePosition;

	public RotorForceSum(VehicleBase airframe, float liftScale, RotorBlade[] blades, float torqueScale) {
		this.hubPosition = new Vector3f();
		this.relativePosition = new Vector3f();
		this.torqueScale = torqueScale;
		this.airframe = airframe;
		this.blades = blades;
		this.liftScale = liftScale;
	}

	/**
	 * accumulates global forces and moments
	 */
	public final void accumulateForces(Vector3f force, Vector3f moment, Vector3f rotorAxisVector, boolean reactionState, float stallInput, boolean altFlag) {
		// The outputs are cleared first, so callers get this rotor's total rather than a running
		// sum.
		force.setZero();
		moment.setZero();
		// Wind in body axes, subtracted from each blade's velocity so lift uses relative motion.
		this.airframe.toLocalDirection(this.hubPosition, rotorAxisVector);

		for (int idx = 0; idx < this.blades.length; ++idx) {
			// relativePosition and hubPosition are scratch fields that are overwritten on every
			// call and every blade.
			this.airframe.computePointVelocity(this.relativePosition, this.blades[idx].getBladePosition());
			this.relativePosition.sub(this.hubPosition);
			float lift;
			// Blades with zero or negative lift add nothing. computeLift returns 0 when the blade
			// moves backward along its axis.
			if ((lift = this.blades[idx].computeLift(this.relativePosition, this.airframe.getWindVelocity(), stallInput)) > 0.0F) {
				lift *= this.liftScale;
				if (altFlag) {
					force.addX(lift * this.blades[idx].getDragVectorAlt().getX());
					force.addY(lift * this.blades[idx].getDragVectorAlt().getY());
					force.addZ(lift * this.blades[idx].getDragVectorAlt().getZ());
					// The moment uses twice the lift. For example, lift 3 and lift-vector X 0.5
					// add 3.0 to moment X.
					moment.addX(lift * 2.0F * this.blades[idx].getLiftVectorAlt().getX());
					moment.addY(lift * 2.0F * this.blades[idx].getLiftVectorAlt().getY());
					moment.addZ(lift * 2.0F * this.blades[idx].getLiftVectorAlt().getZ());
				} else {
					force.addX(lift * this.blades[idx].getDragVector().getX());
					force.addY(lift * this.blades[idx].getDragVector().getY());
					force.addZ(lift * this.blades[idx].getDragVector().getZ());
					moment.addX(lift * 2.0F * this.blades[idx].getLiftVector().getX());
					moment.addY(lift * 2.0F * this.blades[idx].getLiftVector().getY());
					moment.addZ(lift * 2.0F * this.blades[idx].getLiftVector().getZ());
				}
			}
		}

		// Only the Y moment is scaled; force and the X and Z moments stay as summed.
		if (reactionState) {
			moment.setY(this.torqueScale * moment.getY());
		}

	}
}
