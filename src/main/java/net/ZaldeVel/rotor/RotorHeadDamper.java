/*
 * Holds optional rotor head damping settings from a RotorHeadDamping node: a damping curve, a time
 * constant curve, and the cosine and sine of a phase shift. fromConfig fills only the parts whose
 * keys are present, and it enables the damper only when the time constant curve exists and has no
 * non-positive values.
 */
package net.ZaldeVel.rotor;

import com.jme3.math.FastMath;

import net.ZaldeVel.config.AircraftBuilder;
import net.ZaldeVel.config.MapPair;
import net.ZaldeVel.math2.Curve;
import net.ZaldeVel.settings.XmlConfig2;

//
// This corrects for the damping of the rotor head
//

public final class RotorHeadDamper {
	/** damping curve rate */
	public Curve damping;

	/** time constant curve */
	public Curve timeConstant;

	/** cosine and sine of the phase shift angle */
	public float phaseCos, phaseSin;

	/** the damper is enabled */
	public boolean enabled = true;
	
	/**
	 * Defaults to a zero phase shift, with both curves null and enabled left true.
	 */
	public RotorHeadDamper(){
		phaseCos = 1;
		phaseSin = 0;
	}
	
	public static RotorHeadDamper fromConfig(XmlConfig2 config2){
		MapPair tree=config2.getNodeTree("RotorHeadDamping");
		RotorHeadDamper theDamper=new RotorHeadDamper();
		if( tree.entries.size() > 0 ){
			if(tree.entries.containsKey("Damping")){
				float[] dampingConfig=AircraftBuilder.getFloatArray(tree.entries, "Damping", "0.8");
				theDamper.damping = Curve.create(dampingConfig);
				theDamper.damping.scaleInput(0.10471975803375244f);
				// A floor of 0.001 keeps every damping value positive.
				theDamper.damping.clampMin(0.001f);
			}
			if(tree.entries.containsKey("TimeConstant")){
				float[] timeConstantConfig=AircraftBuilder.getFloatArray(tree.entries, "TimeConstant", "-1");
				theDamper.timeConstant = Curve.create(timeConstantConfig);
				theDamper.timeConstant.scaleInput(0.10471975803375244f);
			}
			if(tree.entries.containsKey("PhaseShiftAngle")){
				float phaseShift=AircraftBuilder.getFloatOr(tree.entries, "PhaseShiftAngle", 0);
				phaseShift*=FastMath.DEG_TO_RAD;
				theDamper.phaseCos = FastMath.cos(phaseShift);
				theDamper.phaseSin = FastMath.sin(phaseShift);
			}
		    // A non-empty node clears the flag first; an empty node leaves the default of true.
		    theDamper.enabled = false;
			if(theDamper.timeConstant != null && !theDamper.timeConstant.hasNonPositive()){
				theDamper.enabled = true;
			}
		}
		return theDamper;
	}
}
