package net.ZaldeVel.training;

import org.openmali.FastMath;
import org.openmali.vecmath2.Matrix3f;
import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;

/**
 * Force model with spring-damper terms, a tension term and a
 * position correction while grounded.
 */
public final class BalloonPhysics {

    // Reference point
    private Tuple3f position;
    private Vector3f center;

    // Physical properties
    private float mass;
    private float gravity;
    private Matrix3f rotation;

    // Configuration
    private float baseForce;
    private float scale;

    // Spring-damper parameters
    private float inertia;
    private float damping;
    private float stiffness;
    private float gainX;
    private float gainZ;

    // State variables
    private float lastX;
    private float lastZ;

    // Precomputed axes
    private float dirXX;
    private float dirXZ;
    private float dirZX;
    private float dirZZ;

    // Control parameters
    private float viscosity;
    private float forceScale;
    private float targetX;
    private float targetZ;

    // Contact state
    private boolean grounded;

    /**
     * These two fields are not read by any code in this class.
     */
    private float epsilonX = 0.005f;
    private float epsilonZ = 0.005f;

    // Coefficient for tension calculation
    private float rate;

    /**
     * Compute force along X axis based on position error.
     */
    public final float computeForceX(Vector3f force) {
        // When airborne only the rate term applies. When grounded, a pull back toward the held
        // point is added, projected on the body's horizontal X axis.
        if (!grounded) {
            return (targetX - force.getX()) * viscosity;
        } else {
            // Correction against drift from the held position
            float offset = (lastX - position.getX()) * dirXX + (lastZ - position.getZ()) * dirXZ;
            return (targetX - force.getX()) * viscosity + offset * forceScale;
        }
    }

    /**
     * Compute force along Z axis based on position error.
     */
    public final float computeForceZ(Vector3f force) {
        if (!grounded) {
            return (targetZ - force.getZ()) * viscosity;
        } else {
            // Correction against drift from the held position
            float offset = (lastX - position.getX()) * dirZX + (lastZ - position.getZ()) * dirZZ;
            return (targetZ - force.getZ()) * viscosity + offset * forceScale;
        }
    }

    /**
     * Update physics state with new target position and velocity.
     */
    public final void update(float targetPosX, float targetPosZ, float velX, float velZ) {
        targetX = targetPosX;
        targetZ = targetPosZ;

        // Compute X direction vector
        dirXX = rotation.get(0, 0);
        dirXZ = rotation.get(2, 0);
        // Projects the body axes onto the horizontal plane and normalises them; a vertical axis
        // (length zero) is left unnormalised.
        float dist = FastMath.sqrt(dirXX * dirXX + dirXZ * dirXZ);
        if (dist > 0) {
            dirXX /= dist;
            dirXZ /= dist;
        }

        // Compute Z direction vector
        dirZX = rotation.get(0, 2);
        dirZZ = rotation.get(2, 2);
        dist = FastMath.sqrt(dirZX * dirZX + dirZZ * dirZZ);
        if (dist > 0) {
            dirZX /= dist;
            dirZZ /= dist;
        }

        // Switch the grounded state from target and velocity
        float speedSqr = velX * velX + velZ * velZ;
        // There is a gap between the thresholds: leave when the target exceeds 1.0 or the speed
        // squared exceeds 0.05, enter below 0.5 and 0.03, so the state does not flicker at the
        // edge.
        if (grounded && (Math.abs(targetPosX) > 1.0f ||
                       Math.abs(targetPosZ) > 1.0f ||
                       speedSqr > 0.05f)) {
            grounded = false;
        } else if (!grounded && Math.abs(targetPosX) < 0.5 &&
                  Math.abs(targetPosZ) < 0.5 &&
                  speedSqr < 0.03f) {
            grounded = true;
            // On landing, the current position becomes the held point that the drift correction
            // pulls back to.
            lastX = position.getX();
            lastZ = position.getZ();
        }

        // Update reference position based on grounded state
        if (grounded) {
            // Move the held position along the X direction
            lastX += 0.001 * (targetX * dirXX);
            lastZ += 0.001 * (targetX * dirXZ);

            // Move the held position along the Z direction
            lastX += 0.001 * (targetZ * dirZX);
            lastZ += 0.001 * (targetZ * dirZZ);
        }
    }

    /**
     * Reset physics state to current position.
     */
    public final void reset() {
        lastX = position.getX();
        lastZ = position.getZ();
        grounded = true;
    }

    /**
     * Create new physics instance with initial parameters.
     */
    public BalloonPhysics(float invMass, float thickness, float gravity,
                   Vector3f posVec, Vector3f centrePoint, Matrix3f orient,
                   float restLength, float sizeScale, float stretchLimit,
                   float xGain, float zGain, float rootStiffness,
                   float axisSpread, float axisCoupling, float restitution) {
        this.position = posVec;
        this.center = centrePoint;
        this.mass = invMass;
        this.gravity = gravity;
        this.rotation = orient;
        this.baseForce = restLength;
        this.scale = sizeScale;
        this.inertia = stretchLimit;
        this.gainX = xGain;
        this.gainZ = zGain;
        this.viscosity = rootStiffness;
        this.forceScale = axisSpread;

        // Calculate tension coefficient
        this.rate = invMass / sizeScale / 0.005f * restitution;

        // Calculate damping coefficient
        this.damping = thickness * 2.0f / 0.005f * axisCoupling;

        // Calculate spring constant
        this.stiffness = (damping * damping) / 4.0f / thickness / 2.0f;

        this.grounded = false;
    }

    /**
     * Compute tension force based on vertical position and tilt.
     */
    public final float computeTension(float position) {
        // Vertical axis alignment
        float cosine = rotation.get(1, 1);

        // Return zero if inverted
        if (cosine < 0) {
            return 0;
        }

        // Avoid division by zero
        if (cosine < 0.1f) {
            // Clamping at 0.1 caps the tilt amplification at 10x near horizontal.
            cosine = 0.1f;
        }

        // Base force plus stretch term, scaled by tilt
        float x = position - center.getY();
        return baseForce / cosine + (x * rate) / cosine;
    }

    /**
     * Compute spring-damper force for X position.
     */
    public final float springX(float posX, float posXVelocity, float velocity) {
        float v = damping / inertia;
        float x = (posX * gainX) - posXVelocity;

        return (stiffness / inertia) * x - (v * velocity);
    }

    /**
     * Compute spring-damper force for Z position.
     */
    public final float springZ(float posZ, float posZVelocity, float velocity) {
        float v = damping / inertia;
        // Uses gainX like springX, because gainZ is only applied to the tilt terms.
        float z = (posZ * gainX) - posZVelocity;

        return (stiffness / inertia) * z - (v * velocity);
    }

    /**
     * Compute spring-damper force for X tilt angle.
     */
    public final float springTiltX(float tiltX, float tiltXVelocity, float velocity) {
        float v = damping / inertia;
        float tx = (tiltX * gainZ) - tiltXVelocity;

        return (stiffness / inertia) * tx - (v * velocity);
    }

    /**
     * Compute spring-damper force for Z tilt angle.
     */
    public final float springTiltZ(float tiltZ, float tiltZVelocity, float velocity) {
        float v = damping / inertia;
        float tz = (tiltZ * gainZ) - tiltZVelocity;

        return (stiffness / inertia) * tz - (v * velocity);
    }
}
