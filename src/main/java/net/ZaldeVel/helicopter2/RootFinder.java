package net.ZaldeVel.helicopter2;

import net.ZaldeVel.rotor.ForceModel;
import net.ZaldeVel.rotor.WheelDynamics;
import net.ZaldeVel.rotor.Servo;

import org.openmali.vecmath2.Vector3f;

public final class RootFinder 
{
	private float weightA;
	private float weightB;
	
	private Vector3f scratchVectorC = new Vector3f();
	private Vector3f scratchVectorD = new Vector3f();
	private Vector3f scratchVectorE = new Vector3f();
	
	public RootFinder(float weightA, float weightB)
	{
		this.weightA = weightA;
		this.weightB = weightB;
	}
	
	/**
	 * Splits twice the mean scaled value between the two force models and bisects over the split
	 * parameter in [-1, 1] for a zero of their weighted side force sum.
	 */
	public final float findRoot(float heightAgl, ForceModel forcePtrDodge, ForceModel forcePtrTogether, WheelDynamics vel, float pitchMax, float valCtrl, Servo pitchAngleTrg)
	{
		float pitchCoarseDodge = pitchAngleTrg.getValueAt(-pitchMax);
		

		float angleOffs = 0f;
		int rotIdx = 0;
		
		// Both solves use the same pitch and control input, so the two results differ only by
		// force model.
		angleOffs = forcePtrDodge.solveAngle(pitchMax * 0.5f, pitchCoarseDodge, valCtrl, vel, rotIdx);
		float revRelaDodge = vel.normalize(angleOffs, rotIdx);		
		revRelaDodge *= valCtrl;
		float omega = vel.evaluate(angleOffs, rotIdx);
		
		angleOffs = forcePtrTogether.solveAngle(pitchMax * 0.5f, pitchCoarseDodge, valCtrl, vel, rotIdx);		
		float revRelaTogether = vel.normalize(angleOffs, rotIdx);
		revRelaTogether *= valCtrl;	
		float omegaTogether = vel.evaluate(angleOffs, rotIdx);
					
		// Mean of both scaled values, the base of the search
		float revRelaInit = 0.5f * (revRelaDodge + revRelaTogether);

		
		// Bisection over the interval [-1, 1]
		float begA = -1f;
		float endA = 1f;
		// The lower end sets arg 0 for the first model and 2 for the second, matching 1+a and 1-a
		// at a = -1.
		float begV = weightA * forcePtrDodge.sideForceAt(omega, revRelaInit * 0f, pitchCoarseDodge);
		       begV = begV+ weightB * forcePtrTogether.sideForceAt(omegaTogether, revRelaInit * 2f, pitchCoarseDodge);

		float endV = weightA * forcePtrDodge.sideForceAt(omega, revRelaInit * (1f + 1f), pitchCoarseDodge);
		       endV = endV+ weightB * forcePtrTogether.sideForceAt(omegaTogether, revRelaInit * (1f - 1f), pitchCoarseDodge);

        // Fixed number of bisection steps
		for (int lp=0; lp<10; lp++)
		{
			// Keep the half of the interval in which the sign changes
			float midA = 0.5F*(begA+endA);
			
			// The two scale factors always add up to 2, so the scaled total stays 2 * revRelaInit
			// whatever midA is.
			float argDodge     = 1f + midA;
			float argTogether  = 1f - midA;
			float testDodge    = forcePtrDodge.sideForceAt(omega, revRelaInit * argDodge, pitchCoarseDodge);
			float testTogether = forcePtrTogether.sideForceAt(omegaTogether, revRelaInit * argTogether, pitchCoarseDodge);

			float testV = weightA * testDodge + weightB * testTogether;
    				
			// A product of exactly zero (the split itself hit, as for two equal rotors) keeps that point.
			if (begV*testV <= 0f) 
			{
				endV = testV;
				endA = midA;
			}
			else              
			{
				begV = testV;  
				begA = midA;
			}
		}
		
		// The middle of the final interval is taken as the zero
		float middle = 0.5F * (begA + endA);
    	
    	// Ten halvings of a width of 2 leave 2/1024, so the midpoint is within about 0.001 of the
    	// bracketed zero.
    	return middle;
	}
}
