package net.ZaldeVel.rotor;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.control.AnimationSequencer;

import org.openmali.vecmath2.Vector3f;

//
// Gives the helicopter the effect of sliding on the ground
//

public final class GroundEffect {
	private VehicleBase vehicle;
	private Vector3f position;
	private float airDensity;
	private float quadratic;
	private float linear;
	private Vector3f relativeVelocity = new Vector3f();

	public GroundEffect(VehicleBase vehicle,
			float airDensity, Vector3f position, float linear, float quadratic) {
		this.vehicle = vehicle;
		this.airDensity = airDensity;
		// The position is copied, so later changes to the caller's vector do not move the contact
		// point.
		this.position = new Vector3f(position);
		this.quadratic = quadratic;
		this.linear = linear;
	}

	/**
	 * computes the ground force and torque on the helicopter
	 */
	public final void applyGroundForce(Vector3f force, Vector3f torque, Vector3f bodyWind) {

        // The outputs are always cleared, so a sequencer at its end gives zero force and zero torque.
        force.setZero();
        torque.setZero();
        
        // get the landing-gear sequencer
		AnimationSequencer aseq = vehicle.getModel().getLandingGear();
		// forces are only computed when a sequencer exists and is before its end (gear not fully retracted)
		if(aseq!=null){
			if(!aseq.isBeforeEnd()){
				return;
			}
	        // velocity at the contact point relative to the body-axis wind
	        vehicle.computePointVelocity(relativeVelocity, position);
	        relativeVelocity.sub(bodyWind);
	        // Linear plus half-quadratic friction against the sideways velocity in X and Z; Y is
	        // never set and stays zero.
	        force.setX(-airDensity * relativeVelocity.getX() * (linear + 0.5F * quadratic * Math.abs(relativeVelocity.getX())));
	        force.setZ(-airDensity * relativeVelocity.getZ() * (linear + 0.5F * quadratic * Math.abs(relativeVelocity.getZ())));
	        //  torque values on sides
	        torque.setX(position.getY() * force.getZ());
	        torque.setY(position.getZ() * force.getX() - position.getX() * force.getZ());
	        torque.setZ(position.getX() * force.getY() - position.getY() * force.getX());
		}
    }
	
	
	/**
	 * Disabled only while a sequencer exists and is at its end (gear fully retracted).
	 */
	public final boolean isEnabled(){
		boolean gearDown=true;
		AnimationSequencer aseq = vehicle.getModel().getLandingGear();
		// is it running?
		if(aseq!=null){
			// is it at its end (gear fully retracted)?
			if(!aseq.isBeforeEnd()){
				gearDown=false;
			}
		}
		return gearDown;
	}
	

}
