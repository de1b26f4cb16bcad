/*
 * Integrates a contact model by one fixed 0.001 step on each active computeForce call. A rate
 * state relaxes toward a QuadraticCurve output, and deflection integrates rate minus the previous
 * call's frictionMoment. A lag state relaxes toward the root of a quadratic set by the lateral
 * force. getForces and getSpringForce only copy what the last computeForce call left in
 * totalForce, reactionForce and springForce. rate, deflection, lag and frictionMoment carry over
 * between calls; reset zeroes them and clears disabled, and setSpeed overwrites deflection
 * directly.
 */
package net.ZaldeVel.aero.wing;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.math.VectorMath;
import net.ZaldeVel.math2.Falloff;

import org.openmali.FastMath;
import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;

public final class BrushTyre implements TyreModel {

    /**
     * Added to the atan2 term in slipAngleLimit and divided into gainScale, so raising it raises
     * the angle limit and lowers the lateral gain together.
     */
    private float baseAngle = 0.12217305f;
    private float    gainScale;
    private float    contactArea;
    private float    wheelMass;
    private float    dampingCoeff;
    private float    load;
    private float    inverseSpeed;
    private float    contactRadius;
    private float    inertiaFactor;
    private float    baseGrip;
    private float    shapeFactor;
    private float    peakForce;
    private float    sideSign;
    private float    slipAngleLimit;
    private float    stiffnessMul;
    private Vector3f position;
    private Vector3f direction;
    private VehicleBase body;
    private Vector3f offset;
    private boolean  disabled;
    private float    prevLoad;
    /**
     * Lag closes 0.001 / timeStep = 0.01 of its gap to lagTarget per call.
     */
    private float    timeStep     = 0.1f;
    private float    minSlip      = 0.001f;
    /**
     * slipDot above this value, with zero normalLoad and a negative slip angle, switches on the
     * transient deflection update.
     */
    private float    slipLimit    = 2.0f;
    private QuadraticCurve curve;
    private Vector3f springForce;
    private Vector3f dampingForce;
    private Vector3f totalForce;
    private Vector3f reactionForce;
    private Vector3f lateralVector;
    private Falloff  falloff;
    private ControlChannel    control;
    private float    deflection;
    private float    minDeflection;
    private float    frictionMoment;
    private float    lag;
    private float    normalLoad;
    private float    rate;
    private float    lateralGain;

    public BrushTyre(VehicleBase body, float contactArea, float inertiaFactor,
                      float springRate, float shapeFactor, float baseGrip,
                      float minDeflection, Vector3f position, Vector3f direction,
                      float side, float speed, float peakForce, float wheelMass,
                      float dampingCoeff, float load, float curveShape,
                      float falloffWidth, ControlChannel control, float lateralGain) {
        this.body = body;
        this.contactArea = contactArea;
        this.wheelMass = wheelMass;
        this.minDeflection = minDeflection;
        this.baseGrip = baseGrip;
        this.shapeFactor = shapeFactor;
        // speed is also inverted at inverseSpeed and, as prevLoad, divides the transient update,
        // so a zero speed gives infinite or NaN state.
        this.prevLoad = speed;
        // radius of a circle with the given contact area
        this.contactRadius = FastMath.sqrt(contactArea * 0.31830987f);
        this.inertiaFactor = inertiaFactor;
        this.dampingCoeff = dampingCoeff;
        this.load = load;
        this.peakForce = peakForce;
        this.position = new Vector3f(position);
        this.direction = new Vector3f(direction);
        this.sideSign = side > 0.0f ? 1.0f : -1.0f;
        this.direction.normalize();
        this.lateralGain = lateralGain;
        this.inverseSpeed = 1.0f / speed;
        this.falloff = new Falloff(falloffWidth);
        // stiffnessMul enters every force term, and because gainScale divides by it, the lateral
        // force reduces to springRate * slipAngle * deflection^2 / (shapeFactor^2 * baseAngle).
        this.stiffnessMul = inertiaFactor * 2.0f * contactArea;
        float naturalFreq = FastMath.sqrt(springRate / this.stiffnessMul);
        this.gainScale = springRate / (this.stiffnessMul * shapeFactor * shapeFactor * this.baseAngle);
        // When lag + slipDot equals naturalFreq and deflection equals shapeFactor, this atan2
        // cancels the one in computeForce, leaving slipAngle equal to baseAngle.
        this.slipAngleLimit = this.baseAngle + FastMath.atan2(4.0f * naturalFreq, 3.0f * shapeFactor * this.contactRadius);
        // The curve receives deflection / shapeFactor as its ratio and springRate * naturalFreq as
        // its stiffness.
        this.curve = new QuadraticCurve(curveShape, shapeFactor, springRate * naturalFreq, 1.0f);
        this.offset = new Vector3f();
        this.totalForce = new Vector3f();
        this.springForce = new Vector3f();
        this.dampingForce = new Vector3f();
        this.reactionForce = new Vector3f();
        this.lateralVector = new Vector3f();
        this.control = control;
    }

    @Override
    public final float computeForce(float speedFraction, float timeDelta, Vector3f anchor, boolean skipForce) {
        // A disabled tyre zeroes its four output vectors and returns 0 without touching rate,
        // deflection, lag or frictionMoment.
        if (this.disabled) {
            this.springForce.setZero();
            this.dampingForce.setZero();
            this.reactionForce.setZero();
            this.totalForce.setZero();
            return 0.0f;
        }
        this.normalLoad = this.control.scheduled(this.falloff.apply(speedFraction));
        if (skipForce) this.normalLoad = 0.0f;
        // offset is filled by body.computePointVelocity for position and made relative to anchor;
        // slipDot is its part along the unit direction.
        this.body.computePointVelocity(this.offset, this.position);
        this.offset.sub(anchor);
        float slipDot = this.offset.dot(this.direction);
        // component of the offset perpendicular to the direction
        this.lateralVector.set(
            this.offset.getX() - slipDot * this.direction.getX(),
            this.offset.getY() - slipDot * this.direction.getY(),
            this.offset.getZ() - slipDot * this.direction.getZ());
        // Rate moves 0.001 * inverseSpeed of its gap to the curve value per call; with speed 0.5
        // that is 0.002, closing about 63 percent of the gap in 500 calls. Negative results are
        // clamped to 0.
        this.rate += 0.001f * this.inverseSpeed * (this.curve.evaluate(this.normalLoad, this.deflection) - this.rate);
        if (this.rate < 0.0f) this.rate = 0.0f;
        // Explicit step of 0.001 on (rate - frictionMoment) / wheelMass, where frictionMoment
        // comes from the previous call, so the first call after reset sees zero there.
        this.deflection += 0.001f * (this.rate / this.wheelMass - this.frictionMoment / this.wheelMass);
        float slipAngle;
        // The assignment to slipAngle is the first operand, so it runs on every call before the
        // short-circuit tests.
        if ((slipAngle = this.slipAngleLimit - FastMath.atan2(4.0f * (this.lag + slipDot), 3.0f * this.deflection * this.contactRadius)) < 0.0f
            && this.normalLoad <= 0.0f && slipDot > this.slipLimit) {
            // Deflection relaxes toward slipLimit / contactRadius * (slipDot - slipLimit) at 0.001
            // / prevLoad per call; contactRadius 1 and slipDot 3 give a target of 2 * (3 - 2) = 2.
            float forceTransient = this.slipLimit / this.contactRadius * (slipDot - this.slipLimit);
            this.deflection += 0.001f / this.prevLoad * (forceTransient - this.deflection);
        }
        // These floors come after the transient step, so with a positive minDeflection and forces
        // enabled they override it: normalLoad at least 0.05, deflection at least minDeflection.
        if (this.minDeflection > 0.0f && !skipForce) {
            if (this.normalLoad < 0.05f) this.normalLoad = 0.05f;
            if (this.deflection < this.minDeflection) this.deflection = this.minDeflection;
        }
        // Linear in slipAngle and quadratic in deflection, so a negative slipAngle gives a
        // negative lateral force.
        float lateralForce = this.gainScale * this.stiffnessMul * slipAngle * this.deflection * this.deflection;
        float disc;
        float lagTarget;
        // lagTarget is the larger root of x^2 + slipDot*x - lateralForce/stiffnessMul = 0; slipDot
        // 2 and a ratio of 3 give disc 4 and lagTarget -1 + 2 = 1. A negative discriminant falls
        // back to the vertex -slipDot/2.
        if ((disc = 0.25f * slipDot * slipDot + lateralForce / this.stiffnessMul) < 0.0f) {
            lagTarget = -0.5f * slipDot;
        } else {
            lagTarget = -0.5f * slipDot + FastMath.sqrt(disc);
        }
        this.lag += 0.001f / this.timeStep * (lagTarget - this.lag);
        float momentRaw = lateralForce * (slipDot + this.lag);
        float sinA = FastMath.sin(slipAngle);
        // This moment opposes rate in the next call's deflection step; its second part grows with
        // sin^2 of slipAngle scaled by load.
        this.frictionMoment = momentRaw / (this.deflection + 1.0f)
            + this.stiffnessMul * (this.dampingCoeff + this.load * sinA * sinA) * this.deflection * this.deflection;
        float frictionOut = 0.0f;
        // Only a positive moment reaches reactionForce, opposite to direction and scaled by
        // sideSign and peakForce.
        if (this.frictionMoment > 0.0f) frictionOut = this.frictionMoment;
        this.reactionForce.set(this.direction);
        ((Tuple3f) this.reactionForce).scale(-frictionOut * this.sideSign * this.peakForce);
        this.totalForce.set(this.direction);
        ((Tuple3f) this.totalForce).scale(lateralForce);
        // totalForce is lateralForce along direction plus the perpendicular part of offset scaled
        // by lateralGain.
        this.totalForce.addX(this.lateralVector.getX() * this.lateralGain);
        this.totalForce.addY(this.lateralVector.getY() * this.lateralGain);
        this.totalForce.addZ(this.lateralVector.getZ() * this.lateralGain);
        // offset, no longer needed for slip, is the first argument of the cross product with
        // position and totalForce, and its resulting value is added into reactionForce, which
        // getForces hands out as torque.
        VectorMath.cross((Tuple3f) this.offset, (Tuple3f) this.position, (Tuple3f) this.totalForce);
        this.reactionForce.add(this.offset);
        this.springForce.set(this.direction);
        // springForce is the lag state along minus direction.
        this.springForce.scale(-this.lag);
        // Returns deflection after the transient step and the minDeflection floor.
        return this.deflection;
    }

    @Override
    public final void getSpringForce(Vector3f outForce) {
        outForce.set(this.springForce);
    }

    @Override
    public final void getForces(Vector3f force, Vector3f torque) {
        force.set(this.totalForce);
        torque.set(this.reactionForce);
    }

    @Override
    public final float getSide() {
        return this.sideSign;
    }

    @Override
    public final void reset() {
        this.disabled = false;
        this.frictionMoment = 0.0f;
        this.lag = 0.0f;
        this.deflection = 0.0f;
        this.normalLoad = 0.0f;
        this.rate = 0.0f;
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
        return this.baseGrip;
    }

    @Override
    public final float getNormalLoad() {
        return this.normalLoad;
    }

    @Override
    public final void setNormalLoad(float value) {
        this.normalLoad = value;
    }

    /**
     * This model reports neither sliding nor airborne, and getCompression returns 0.
     */
    @Override
    public final boolean isSliding() {
        return false;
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
        // Writes deflection directly, so the next computeForce integrates from this value.
        this.deflection = value;
    }
}
