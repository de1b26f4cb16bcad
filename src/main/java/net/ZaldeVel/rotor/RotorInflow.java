package net.ZaldeVel.rotor;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.helicopter2.Helicopter;
import net.ZaldeVel.math.VectorMath;

import org.openmali.FastMath;
import org.openmali.vecmath2.Vector3f;

//
// controls the inflow rate through the rotor disk
//

public final class RotorInflow implements Servo {
	/**
	 * Inflow state kept as a velocity vector; only its vertical part comes from the momentum
	 * balance.
	 */
	private VehicleBase vehicle;
	private Vector3f scratch;
	private Vector3f velocity;
	private float areaSquared;
	private float coefficient;
	private float radius;
	private float damping;
	private float exponent;
	private float timeStep;
	private float dampingFactor;
	private float area;
	private float influence;
	private float sharing;
    private final float unit = 1.0F;

    @Override
    public final void reset() {
        velocity.setZero();
    }

    /**
     * Constructor.  Initializes parameters used in calculations
     */
    public RotorInflow(
    		float inLiftRate, float inRadVal, float radSharing,
    		Helicopter target, float inTimeStep,
    		float partialDerate, float offsetVal, float damper,
    		float inPitch, float innerRadius) {

        timeStep = inTimeStep;
        vehicle = target;

        coefficient = inLiftRate;

        radius = inRadVal;
        exponent = partialDerate;
        influence = offsetVal;
        dampingFactor = damper;
        // current inflow velocity
        velocity = new Vector3f();
        // work vector for the frame update
        scratch = new Vector3f();
        // This is the product of the squared radius and the squared inner radius, despite the
        // name.
        areaSquared = inRadVal * inRadVal * innerRadius * innerRadius;
        // pi times the difference of the squared radii, scaled
        area = 3.1415927F * (areaSquared - radSharing * radSharing) * inPitch;
        // The inertia of the inflow; a zero radius or offset makes the update divide by zero.
        damping = 10 * inRadVal * influence;
        reset();
    }

    /**
     * Moves the inflow along with the vehicle's orientation.
     */
    @Override
    public final void advance() {
        // The orientation times the velocity, scaled by the step, is taken off the velocity each
        // advance.
        VectorMath.multiply(scratch, vehicle.getOrientation(), velocity);
        scratch.mul(timeStep);
        velocity.sub(scratch);
    }

    /**
     * Updates the inflow velocity for one time step.
     */
    @Override
    public final void update(
    		float longPitch, float pitchRateLimit, float driftRate,
    		float rotorSpeedLimit, boolean padWeight) {

    	// current vertical inflow
        float oldNorm = velocity.getY();

        // decay factor from the drift rate
        float damper = 1 - timeStep * driftRate / (2 * radius) * dampingFactor;
        // The decay factor is clamped at zero so that a large drift rate cannot reverse the
        // inflow.
        if (damper < 0) {
            damper = 0;
        }
        oldNorm *= damper;

        // This is x over the product of the radii plus x, where x is twice the speed limit
        // squared, raised to the exponent; it stays in the range 0 to 1 for a non-negative
        // exponent.
        sharing = FastMath.pow((rotorSpeedLimit * 2 * rotorSpeedLimit) / (areaSquared + rotorSpeedLimit * 2 * rotorSpeedLimit), exponent);

        // The blade term minus a quadratic drag, where the drag uses the absolute value so that
        // its sign follows the inflow direction.
        float afterBlades = unit / (coefficient * area) * (longPitch * sharing) -
                Math.abs(oldNorm) * 2 * (oldNorm + pitchRateLimit);
        // divide by the inertia of the inflow
        afterBlades *= unit / damping;
        // new inflow
        var currentInflow = oldNorm + timeStep * afterBlades;
        velocity.setY(currentInflow);
        // The sideways parts only decay, by the damper and by one minus the step.
        velocity.setX(damper * velocity.getX() * (1 - timeStep));
        velocity.setZ(damper * velocity.getZ() * (1 - timeStep));
    }

    @Override
    public final void applyTo(Vector3f outFlow) {
        outFlow.set(velocity);
    }

    @Override
    public final float getValueAt(float vertSpeedLim) {
        float defPitch;
        float localRadius;
        // speed versus inflow
        defPitch = Math.abs(vertSpeedLim);
        // This is the sharing formula with the speed term fixed at 2.
        localRadius = FastMath.pow(2 / (areaSquared + 2), exponent);
        defPitch = defPitch * localRadius / (coefficient * area);
        // The square root of half the scaled speed; the result is never negative.
        return FastMath.sqrt(0.5F * defPitch);
    }

	@Override
	public final float getOutput() {
		// There is no output or status to report, so both are always zero.
		return 0.0F;
	}

	@Override
	public final int getStatus() {
		return 0;
	}
}
