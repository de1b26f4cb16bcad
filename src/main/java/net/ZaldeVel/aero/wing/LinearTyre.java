/*
 * Computes a per-call contact response from a scheduled load. The load is dead-zoned, raised to
 * the 1.5 power, shaped by falloffA and smoothed in frictionState. A five-step regula falsi then
 * finds the penetration p balancing it against (radialComp + p)^2 * p * compliance. The
 * penetration vector passes through a DelayLine in world axes before getSpringForce exposes it;
 * slipForce, slipRatio and damping build what getForces copies. frictionState and the delay line
 * carry over between calls; reset clears both, and setSpeed seeds frictionState.
 */
package net.ZaldeVel.aero.wing;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.math.VectorMath;
import net.ZaldeVel.math2.Falloff;

import org.openmali.FastMath;
import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;

public final class LinearTyre implements TyreModel {

    private float    area;
    private float    contactRadius;
    private float    pressureCoeff;
    private float    wheelMass;
    private float    springRate;
    private float    loadForce;
    private float    directionSign;
    private boolean  locked;
    private float    slipForce;
    private float    penetration;
    private float    slipRatio;
    private float    compliance;
    private float    torqueScale;
    private float    dampingRatio;
    private float    normalLoad;
    private Vector3f position;
    private Vector3f direction;
    private VehicleBase body;
    private Vector3f offset;
    private float    omega;
    private float    springScale;
    private boolean  disabled;
    private float    thresholdForce;
    private float    slipTolerance;
    private float    relaxation;
    private float    rampRate;
    private float    timeStep     = 0.001f;
    private float    frictionState;
    private float    stiffnessC;
    private Vector3f springVector;
    private Vector3f camberVector;
    private Vector3f forceVector;
    private Vector3f torqueVector;
    private Falloff  falloffA;
    private Falloff  falloffB;
    private ControlChannel    control;
    private float    baseLoad;
    private EngineType engineType;
    private DelayLine delayLine;

    public LinearTyre(VehicleBase body, float area, float pressureCoeff, float wheelMass,
                       float springRate, float loadForce, Vector3f position,
                       Vector3f direction, float side, float torqueScale, float dampingRatio,
                       float falloffA, float falloffB, float thresholdForce,
                       float slipTolerance, ControlChannel control, boolean locked,
                       float baseLoad, float falloffIdx, float relaxation,
                       float rampRate, EngineType engineType) {
        this.body = body;
        this.area = area;
        this.contactRadius = FastMath.sqrt(area * 0.31830987f);
        this.pressureCoeff = pressureCoeff;
        this.locked = locked;
        this.wheelMass = wheelMass;
        this.springRate = springRate;
        this.loadForce = loadForce;
        this.position = new Vector3f(position);
        this.direction = new Vector3f(direction);
        this.directionSign = side > 0.0f ? 1.0f : -1.0f;
        this.direction.normalize();
        this.torqueScale = torqueScale;
        this.dampingRatio = dampingRatio;
        this.thresholdForce = thresholdForce;
        this.slipTolerance = slipTolerance;
        this.baseLoad = baseLoad;
        this.relaxation = relaxation;
        this.rampRate = rampRate;
        this.engineType = engineType;
        this.falloffA = new Falloff(falloffA);
        this.falloffB = new Falloff(falloffB);
        // From these, omega = sqrt(loadForce/compliance), springScale = loadForce*omega, and
        // stiffnessC = wheelMass/omega, since sqrt(compliance/loadForce) is 1/omega.
        this.compliance = pressureCoeff * 2.0f * area;
        this.omega = FastMath.sqrt(loadForce / this.compliance);
        this.springScale = loadForce * this.omega;
        this.stiffnessC = wheelMass * FastMath.sqrt(this.compliance / loadForce);
        this.offset = new Vector3f();
        this.forceVector = new Vector3f();
        this.springVector = new Vector3f();
        this.camberVector = new Vector3f();
        this.torqueVector = new Vector3f();
        this.control = control;
        // The delay line takes body.getTimeStep() once, here at construction.
        this.delayLine = new DelayLine(body.getTimeStep(), falloffIdx);
    }

    @Override
    public final float computeForce(float speedFraction, float timeDelta, Vector3f anchor, boolean skipForce) {
        // The disabled path zeroes the four vectors and normalLoad and returns 0, leaving
        // frictionState and the delay line unchanged.
        if (this.disabled) {
            this.springVector.setZero();
            this.camberVector.setZero();
            this.torqueVector.setZero();
            this.forceVector.setZero();
            this.normalLoad = 0.0f;
            return 0.0f;
        }
        this.normalLoad = this.control.scheduled(speedFraction);
        float rawLoad = this.normalLoad;
        if (skipForce) {
            this.normalLoad = 0.0f;
            rawLoad = 0.0f;
        }
        // For ELECTRIC only, a reported normalLoad of 0.06 or less becomes 0. rawLoad, which
        // drives the force, is not affected by this and has its own 0.02 dead zone.
        if (this.engineType == EngineType.ELECTRIC && this.normalLoad <= 0.06) {
            this.normalLoad = 0.0f;
        }
        if (rawLoad <= 0.02) rawLoad = 0.0f;
        float loadSq;
        float appliedLoad;
        // rise and fall are smoothed separately
        if ((appliedLoad = falloffA.apply(loadSq = FastMath.pow(rawLoad, 1.5f))) >= this.frictionState) {
            if (this.relaxation > 0.0f) {
                appliedLoad = this.frictionState + 0.001f / this.relaxation * (appliedLoad - this.frictionState);
            }
        } else if (this.rampRate > 0.0f) {
            appliedLoad = this.frictionState + 0.001f / this.rampRate * (appliedLoad - this.frictionState);
        }
        this.frictionState = appliedLoad;
        float scaledLoad = this.springScale * appliedLoad;
        this.body.computePointVelocity(this.offset, this.position);
        this.offset.sub(anchor);
        float radialComp;
        // Only the non-negative part of offset along direction enters the solve.
        if ((radialComp = this.offset.dot(this.direction)) < 0.0f) {
            radialComp = 0.0f;
        }
        // solve for the penetration by regula falsi, at most five steps
        float cubeRoot;
        float loPen = 0.0f;
        // With radialComp 0, f(p) = scaledLoad - p^3*compliance, which vanishes at hiPen. For
        // positive radialComp, f(hiPen) is negative while f(0) = scaledLoad, so a positive load is
        // bracketed in [0, hiPen].
        float hiPen = cubeRoot = FastMath.pow(scaledLoad / this.compliance, 0.33333334f);
        float fLo = scaledLoad - (radialComp + loPen) * (radialComp + loPen) * loPen * this.compliance;
        float fHi = scaledLoad - (radialComp + hiPen) * (radialComp + hiPen) * hiPen * this.compliance;
        // The loop also stops when both ends give equal f, as with scaledLoad 0, where hiPen is 0
        // and the penetration stays 0.
        for (int iter = 0; iter < 5 && fHi - fLo != 0.0f; ++iter) {
            float midPen = loPen - (hiPen - loPen) / (fHi - fLo) * fLo;
            float fMid = scaledLoad - (radialComp + midPen) * (radialComp + midPen) * midPen * this.compliance;
            // A sign change between midPen and hiPen moves the low end up; otherwise the high end
            // moves down.
            if (fMid * fHi < 0.0f) {
                loPen = midPen;
                fLo = fMid;
            } else {
                hiPen = midPen;
                fHi = fMid;
            }
        }
        // Takes the midpoint of the final bracket, not the last secant estimate.
        this.penetration = 0.5f * (loPen + hiPen);
        this.springVector.set(this.direction);
        this.springVector.scale(-this.penetration);
        // camberVector is world-space scratch. The penetration vector is pushed after advance, the
        // value read back overwrites camberVector, and that is mapped back to body axes, so
        // springVector holds the delay line's output.
        this.body.toWorldDirection(this.camberVector, this.springVector);
        this.delayLine.advance();
        this.delayLine.push(this.camberVector);
        this.delayLine.read(this.camberVector);
        this.body.toLocalDirection(this.springVector, this.camberVector);
        // The local slipForce is the return value, while the field slipForce drives forceVector;
        // the two are set differently below.
        float slipForce = this.stiffnessC * (radialComp + this.penetration) * 0.5f;
        if (this.penetration > 0.0f) {
            // With penetration, the field is the load divided by radialComp + penetration.
            this.slipForce = scaledLoad / (radialComp + this.penetration);
        } else {
            // Without penetration, a locked tyre or a radialComp below baseLoad gives zero.
            // Otherwise the field is -(slipForce/wheelMass)^2 * loadForce * slipTolerance, where
            // slipForce/wheelMass = (radialComp - baseLoad)/(2*omega).
            if (this.locked || radialComp < this.baseLoad) {
                slipForce = 0.0f;
                this.slipForce = 0.0f;
            } else {
                slipForce = this.stiffnessC * (radialComp - this.baseLoad) * 0.5f;
            }
            this.slipForce = -(slipForce * slipForce / this.wheelMass / this.wheelMass)
                             * this.loadForce * this.slipTolerance;
        }
        VectorMath.cross(this.offset, (Tuple3f) this.body.getAngularVelocity(), (Tuple3f) this.direction);
        // damping falls linearly with the length of offset after the cross call and is clamped at
        // 0; a length of 2 with dampingRatio 3 gives 1 - 0.6 = 0.4.
        float damping = 1.0f - this.offset.length() * 0.1f * this.dampingRatio;
        if (damping < 0.0f) damping = 0.0f;
        // With a positive thresholdForce and forces enabled, the local slipForce is floored at
        // thresholdForce and normalLoad at 0.05. A value raised to that floor equals
        // thresholdForce and is zeroed by the next check.
        if (!skipForce && this.thresholdForce > 0.0f) {
            if (slipForce < this.thresholdForce) slipForce = this.thresholdForce;
            if (this.normalLoad < 0.05f) this.normalLoad = 0.05f;
        }
        // Zeroing scaledLoad here also makes slipRatio 0.
        if (slipForce <= this.thresholdForce) {
            this.slipForce = 0.0f;
            scaledLoad = 0.0f;
        }
        // slipRatio, computed only for a positive divisor, sets the torque along minus direction,
        // scaled by directionSign and torqueScale.
        this.slipRatio = 0.0f;
        if (slipForce > 0.0f) {
            this.slipRatio = scaledLoad / slipForce;
        }
        ((Tuple3f) this.torqueVector.set(this.direction)).scale(
            -this.slipRatio * this.directionSign * this.torqueScale);
        ((Tuple3f) this.forceVector.set(this.direction)).scale(this.slipForce * damping);
        // offset is reused in the cross product with position and forceVector, and its resulting
        // value is added into torqueVector.
        VectorMath.cross(this.offset, (Tuple3f) this.position, this.forceVector);
        this.torqueVector.add(this.offset);
        // falloffB shapes only the reported normalLoad, after the force has been built.
        this.normalLoad = this.falloffB.apply(this.normalLoad);
        // Returns the local slipForce, which can differ from the field used in forceVector.
        return slipForce;
    }

    @Override
    public final void getSpringForce(Vector3f outForce) {
        outForce.set(this.springVector);
    }

    @Override
    public final void getForces(Vector3f force, Vector3f torque) {
        force.set(this.forceVector);
        torque.set(this.torqueVector);
    }

    @Override
    public final float getSide() {
        return this.directionSign;
    }

    @Override
    public final void reset() {
        this.disabled = false;
        this.delayLine.reset();
        this.frictionState = 0.0f;
    }

    @Override
    public final float getContactRadius() {
        return this.contactRadius;
    }

    @Override
    public final void disable(boolean override) {
        this.disabled = true;
    }

    @Override
    public final float getBaseGrip() {
        // This model reports wheelMass as its base grip.
        return this.wheelMass;
    }

    @Override
    public final float getNormalLoad() {
        return this.normalLoad;
    }

    @Override
    public final void setNormalLoad(float value) {
        this.normalLoad = value;
    }

    @Override
    public final boolean isSliding() {
        // Reports the constructor's locked flag, which also suppresses the no-penetration slip
        // force.
        return this.locked;
    }

    @Override
    public final boolean isAirborne() {
        return false;
    }

    @Override
    public final void getPosition(Vector3f out) {
        ((Tuple3f) out).set(this.position);
    }

    @Override
    public final float getCompression(float damping) {
        return 0.0f;
    }

    @Override
    public final void setSpeed(float value) {
        // Seeds frictionState with the scheduled value of value/wheelMass, so the next
        // computeForce smooths from there.
        float normalized = value / this.wheelMass;
        this.frictionState = this.control.scheduled(normalized);
    }
}
