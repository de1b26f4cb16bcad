/*
 * Models one wheel's contact state as a 3D position vector that is advanced in steps. advance
 * moves that vector by one explicit step driven by the body's angular velocity. update shrinks it
 * by a load-dependent factor read from one of two curves and pulls its Y component toward a target
 * solved from drive and feedback. It also updates a slip level. applyTo copies the vector out, and
 * getStatus and getOutput report slip. The constructor allocates the vectors before calling reset,
 * which dereferences position.
 */
package net.ZaldeVel.rotor;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.math.VectorMath;
import net.ZaldeVel.math2.Curve;

import org.openmali.FastMath;
import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;

public final class SuspensionWheel implements Servo {
    private final float unit = 1.0f;
    private float timeStep;
    private float mass;
    private float radius;
    private float inertia;
    private float areaFactor;
    private float exponent;
    private float smoothing;
    private float compressionRate;
    private float reboundRate;
    private float compressionLimit;
    private float reboundLimit;
    private Curve tableA;
    private Curve tableB;
    private float impulse;
    private VehicleBase body;
    private Vector3f position;
    private Vector3f delta;
    private float slip;
    private float factor;
    private float smoothedPow;

    @Override
    public final void reset() {
        this.position.setZero();
        this.impulse = 0.0F;
        this.slip = 0.0F;
        this.smoothedPow = 0.0F;
    }

    public SuspensionWheel(float mass, float radius, float innerRadius, VehicleBase body, float timeStep, float exponent, float smoothing,
                           float compressionLimit, float reboundLimit, float compressionRate, float reboundRate,
                           float[] tableAPoints, float[] tableBPoints, float density, float scale, float factor) {
        this.timeStep = timeStep;
        this.body = body;
        this.mass = mass;
        this.radius = radius;
        this.exponent = exponent;
        this.smoothing = smoothing;

        this.compressionRate = compressionRate;
        this.reboundRate = reboundRate;
        this.compressionLimit = compressionLimit;
        this.reboundLimit = reboundLimit;

        this.tableA = Curve.create(tableAPoints);
        Curve tableA = this.tableA;
        tableA.scaleInput(0.2777778f);

        this.tableB = Curve.create(tableBPoints);
        Curve tableB = this.tableB;
        tableB.scaleInput(0.2777778f);

        this.factor = factor;

        this.position = new Vector3f();
        this.delta = new Vector3f();

        // areaFactor is (radius·scale)², but innerRadius is not scaled. For example, radius 1,
        // scale 1, innerRadius 0.5 and density 2 give areaFactor 1 and inertia π·0.75·2 ≈ 4.71.
        this.areaFactor = (radius * radius * scale * scale);
        this.inertia = (3.1415927F * (this.areaFactor - innerRadius * innerRadius) * density);

        reset();
    }

    @Override
    public final void advance() {
        // delta is computed from the angular velocity and position, scaled by timeStep and
        // subtracted. This is a single first-order step per call, not an exact rotation.
        VectorMath.cross(this.delta, this.body.getAngularVelocity(), (Tuple3f) this.position);
        this.delta.mul(this.timeStep);
        this.position.sub(this.delta);
    }

    @Override
    public final void update(float drive, float feedback, float load, float slipGain, boolean useAlt) {
        float previousY = this.position.getY();
        float scale;
        // The decay factor is 1 − dt·load/(2·radius)·curve(load). For example, dt 0.01, load 2,
        // radius 0.5 and curve value 5 give 1 − 0.01·2/1·5 = 0.9. It later scales Y, X and Z.
        if (useAlt)
            scale = 1.0F - this.timeStep * load / (2.0F * this.radius) * this.tableB.evaluate(load);
        else {
            scale = 1.0F - this.timeStep * load / (2.0F * this.radius) * this.tableA.evaluate(load);
        }

        if (scale < 0.0F) scale = 0.0F;
        float scaledY = previousY * scale;

        // A zero orientation element would divide by zero, so the ratio falls back to 1000
        // instead.
        float absGain = Math.abs(this.body.getOrientation().get(1, 1));
        float speedRatio;
        if (absGain > 0.0F)
            speedRatio = slipGain / absGain;
        else {
            speedRatio = 1000.0F;
        }

        // The base 2s²/(areaFactor + 2s²) lies in [0, 1). For example, s = 1 and areaFactor 2 give
        // 0.5, and exponent 2 then gives 0.25.
        float pow = FastMath.pow(speedRatio * 2.0f * speedRatio / (this.areaFactor + speedRatio * 2.0f * speedRatio), this.exponent);
        if (this.smoothing > 0.0F) {
            // This is a first-order low-pass with coefficient dt/smoothing. A smoothing of zero or
            // less takes the new value directly.
            this.smoothedPow += this.timeStep / this.smoothing * (pow - this.smoothedPow);
        } else {
            this.smoothedPow = pow;
        }

        if (this.smoothedPow <= 0.0F) {
            this.smoothedPow = 0.0f;
        }
        boolean sign = drive < 0.0f;
        // The sign of drive is held separately in the flag above, so only its magnitude enters the
        // root.
        float sqrt = FastMath.sqrt(Math.abs(drive) * this.smoothedPow / (2.0f * this.mass * this.inertia));

        float clamp = 0.5f * speedRatio / this.radius;
        if (clamp < 0f) clamp = 0f;
        if (clamp > 1f) clamp = 1f;

        float target;
        // Drive and feedback point the same way here, with a 0.05 tolerance. With feedback 0 the
        // target reduces to the root itself.
        if (((drive >= 0.0F) && (feedback > -0.05F)) || ((drive <= 0.0F) && (feedback < 0.05F))) {
            target = -Math.abs(feedback) * 0.5f + FastMath.sqrt(feedback * feedback * 0.25f + sqrt * sqrt);
            if (sign) target = -target;
            this.slip = 0.0F;
        } else if (Math.abs(feedback) > sqrt * 2.0f) {
            target = Math.abs(feedback) * 0.5f - FastMath.sqrt(feedback * feedback * 0.25f - sqrt * sqrt);
            if (sign) target = -target;
            this.slip = 0.0F;
        } else {
            target = Math.abs(Math.abs(feedback) - sqrt);
            if (sign) target = -target;
            if (sqrt > 0.0F) {
                // ratio is x(2 − x) with x = |feedback|/root. It peaks at 1 when feedback equals
                // the root, and it is squared before load and clamp reduce it. Slip rises toward
                // the candidate at rate dt but drops to it at once.
                float ratio = Math.abs(feedback) / sqrt * (-Math.abs(feedback) / sqrt + 2.0f);
                float sq = ratio * ratio;
                float reduction = 1.0F - load / (2.0f * this.radius) * this.factor;
                if (reduction < 0.0F) reduction = 0.0f;
                float candidate = sq * (reduction * clamp);
                if (candidate > this.slip)
                    this.slip += this.timeStep * (candidate - this.slip);
                else
                    this.slip = candidate;
            }
        }

        float limit = this.compressionLimit;
        float rate = this.compressionRate;
        if (useAlt) {
            limit = this.reboundLimit;
            rate = this.reboundRate;
        }

        float diff = target - scaledY;
        // When target and current Y have opposite signs, the step uses the limit. Otherwise it
        // uses the rate, and the step size is radius·value·dt in the direction of diff.
        if (target * scaledY < 0.0F)
            this.impulse = (this.radius * limit * this.timeStep * Math.signum(diff));
        else {
            this.impulse = (this.radius * rate * this.timeStep * Math.signum(diff));
        }

        // The value snaps to the target when the step would overshoot. This also covers diff 0,
        // where signum gives a zero step.
        if (Math.abs(this.impulse) >= Math.abs(diff)) {
            this.impulse = diff;
        }
        float newY = scaledY + this.impulse;
        this.position.setY(newY);

        this.position.setX(this.position.getX() * scale * (1.0F - this.timeStep));
        this.position.setZ(this.position.getZ() * scale * (1.0F - this.timeStep));
    }

    @Override
    public final void applyTo(Vector3f target) {
        target.set(this.position);
    }

    @Override
    public final float getValueAt(float x) {
        // This is the same root formula update uses, with speed ratio fixed at 1 so the base
        // becomes 2/(areaFactor + 2). It applies no smoothing.
        float scaledSpeed = Math.abs(x) * FastMath.pow(2.0F / (this.areaFactor + 2.0F), this.exponent);
        return FastMath.sqrt(0.5F * (scaledSpeed / (this.mass * this.inertia)));
    }

    @Override
    public final int getStatus() {
        // The slip fraction becomes a percentage truncated toward zero, so 0.257 reports 25.
        return (int) (100.0F * this.slip);
    }

    @Override
    public final float getOutput() {
        return this.slip;
    }
}
