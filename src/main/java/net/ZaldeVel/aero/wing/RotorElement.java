/*
 * Propeller or rotor element exposed through the TyreModel interface. computeForce runs the whole
 * chain. Input passes through the channel schedule, a dead band, a 1.5 power, falloffs and
 * attack/release limiting to a power-like level. That level and the axial airspeed set an induced
 * velocity from a cubic, found by bracketed iteration. The induced velocity is delayed in world
 * frame, and thrust, reaction torque and lever moment are built from it. Getters return the cached
 * vectors and scalars from the last call. disable freezes outputs to zero until reset.
 */
package net.ZaldeVel.aero.wing;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.math2.Falloff;
import net.ZaldeVel.math.VectorMath;

import org.openmali.FastMath;
import org.openmali.vecmath2.Vector3f;

public final class RotorElement implements TyreModel
{
    public
    RotorElement(final VehicleBase vehicle, final float mass, final float radius, final float diameter, final float rho, final float cD, final Vector3f position, final Vector3f thrustAxis, final float sideSign, final float torqueScale, final float wakeFactor, final float upFalloff, final float downFalloff, final float minLoad, final float penaltyScale, final ControlChannel control, final float out, final float delay, final float attack, final float release, final EngineType engineType) {
        final float kz = 0.31830987f;
        this.vehicle = vehicle;
        this.mass = mass;
        // Returned as the contact radius; for example mass 3.14159 gives about 1.
        this.gain = FastMath.sqrt(mass * kz);
        this.radius = radius;
        this.diameter = diameter;
        this.density = rho;
        this.chord = cD;
        this.hubPosition = new Vector3f(position);
        this.axis = new Vector3f(thrustAxis);
        // Any positive sideSign means +1; zero or negative means -1. This flips the reaction
        // torque direction.
        this.direction = ((sideSign > 0.0f) ? 1.0f : -1.0f);
        this.axis.normalize();
        this.torqueScale = torqueScale;
        this.wakeFactor = wakeFactor;
        this.minLoad = minLoad;
        this.penaltyScale = penaltyScale;
        this.threshold = out;
        this.attackRate = attack;
        this.releaseRate = release;
        this.type = engineType;
        this.lagUp = new Falloff(upFalloff);
        this.lagDown = new Falloff(downFalloff);
        // normalizer = 2·radius·mass scales the induced-velocity cubic. A cD of 0 makes frequency
        // and dampingCoef 0 and bladeScale infinite.
        this.normalizer = radius * 2.0f * mass;
        this.frequency = FastMath.sqrt(cD / this.normalizer);
        this.dampingCoef = cD * this.frequency;
        this.bladeScale = diameter * FastMath.sqrt(this.normalizer / cD);
        this.tmpPosition = new Vector3f();
        this.forceVec = new Vector3f();
        this.dragVec = new Vector3f();
        this.liftVec = new Vector3f();
        this.momentVec = new Vector3f();
        this.control = control;
        this.delayLine = new DelayLine(vehicle.getTimeStep(), delay);
    }

    @Override
    public final float computeForce(final float input, float v_perp, final Vector3f omega, final boolean stop) {
        float displacement = 1.0f;
        // Set only by disable and cleared only by reset. While set, every output and inflow read
        // zero.
        if (this.stalled) {
            this.dragVec.setZero();
            this.liftVec.setZero();
            this.momentVec.setZero();
            this.forceVec.setZero();
            return this.inflow = 0.0f;
        }
        // The incoming v_perp supplies only this sign; it is recomputed from the hub velocity
        // below.
        if (v_perp < 0.0f) {
            displacement = -displacement;
        }
        float d = this.inflow = this.control.scheduled(input);
        if (stop) {
            d = (this.inflow = 0.0f);
        }
        else {
            // inflow is the smoothed level read back through getNormalLoad; d keeps the raw
            // scheduled value.
            this.inflow = this.lagDown.apply(this.inflow);
        }
        if (this.type == EngineType.ELECTRIC && this.inflow <= 0.06) {
            this.inflow = 0.0f;
        }
        // Dead band, then shaping: input 0.01 becomes 0, and 0.25 becomes 0.125 after the 1.5
        // power.
        if (d <= 0.02) {
            d = 0.0f;
        }
        d = FastMath.pow(d, 1.5f);
        d = this.lagUp.apply(d);
        // Moves only a fraction 0.001/rate of the gap, per direction. With attackRate 0.01,
        // stallState 0.2 and target 0.6, the result is 0.24. A rate of 0 or below jumps straight
        // to the target.
        if (d >= this.stallState) {
            if (this.attackRate > 0.0f) {
                d = this.stallState + 0.001f / this.attackRate * (d - this.stallState);
            }
        }
        else if (this.releaseRate > 0.0f) {
            d = this.stallState + 0.001f / this.releaseRate * (d - this.stallState);
        }
        this.stallState = d;
        // From here d is a power-like level used both as the cubic's constant and in lift and
        // torque.
        d *= this.dampingCoef;
        this.vehicle.computePointVelocity(this.tmpPosition, this.hubPosition);
        // Airspeed at the hub relative to omega, projected on the axis and oriented by
        // displacement. Reverse flow is clamped to 0.
        this.tmpPosition.sub(omega);
        v_perp = this.tmpPosition.dot(this.axis);
        v_perp *= displacement;
        if (v_perp < 0.0f) {
            v_perp = 0.0f;
        }
        // secant iteration for the induced velocity
        final float z = FastMath.pow(d / this.normalizer, 0.33333334f);
        final float x = 0.0f;
        final float y = z;
        final float fx = d - (v_perp + x) * (v_perp + x) * x * this.normalizer;
        float fy = d - (v_perp + y) * (v_perp + y) * y * this.normalizer;
        float x2 = x;
        float y2 = y;
        float fx2 = fx;
        float fy2 = fy;
        for (int i = 0; i < 5; ++i) {
            // Equal f values end the loop early, for example d = 0, where both ends are 0 and the
            // result is 0.
            if (fy2 - fx2 == 0.0f) {
                break;
            }
            final float xNew = x2 - (y2 - x2) / (fy2 - fx2) * fx2;
            final float fxNew = d - (v_perp + xNew) * (v_perp + xNew) * xNew * this.normalizer;
            if (fxNew * fy2 < 0.0f) {
                x2 = xNew;
                fx2 = fxNew;
            }
            else {
                y2 = xNew;
                fy2 = fxNew;
            }
        }
        this.impulse = 0.5f * (x2 + y2);
        this.dragVec.set(this.axis);
        this.dragVec.scale(-this.impulse * displacement);
        // Delaying in world frame keeps body rotation during the delay from turning the stored
        // vector. It is converted back to local afterwards for getSpringForce.
        this.vehicle.toWorldDirection(this.liftVec, this.dragVec);
        this.delayLine.advance();
        this.delayLine.push(this.liftVec);
        this.delayLine.read(this.liftVec);
        this.vehicle.toLocalDirection(this.dragVec, this.liftVec);
        float nprop = 0.0f;
        // Returned blade speed, proportional to total axial flow. v = 3 and impulse 2 give
        // bladeScale·2.5.
        nprop = this.bladeScale * (v_perp + this.impulse) * 0.5f;
        if (this.impulse > 0.0f) {
            // Thrust is power over flow speed; d = 10, v = 3 and impulse 2 give 2.
            this.liftMagnitude = d / (v_perp + this.impulse);
        }
        else {
            // Without induced flow, windmilling above threshold gives a drag growing with nprop².
            // Below threshold, nprop and lift are 0.
            if (v_perp < this.threshold) {
                nprop = 0.0f;
                this.liftMagnitude = 0.0f;
            }
            else {
                nprop = this.bladeScale * (v_perp - this.threshold) * 0.5f;
            }
            this.liftMagnitude = -(nprop * nprop / this.diameter / this.diameter) * this.chord * this.penaltyScale;
        }
        // The returned speed never drops below input·diameter.
        if (nprop < input * this.diameter) {
            nprop = input * this.diameter;
        }
        VectorMath.cross(this.tmpPosition, this.vehicle.getAngularVelocity(), this.axis);
        // Thrust falls as the axis swings. |ω×axis| = 2 with wakeFactor 1 gives 0.8, and large
        // rates bottom out at 0.
        float cosPhi = 1.0f - this.tmpPosition.length() * 0.1f * this.wakeFactor;
        if (cosPhi < 0.0f) {
            cosPhi = 0.0f;
        }
        // When running, speed is raised to minLoad. At or below minLoad, lift and power are then
        // cut, so the floor never yields thrust.
        if (!stop && nprop < this.minLoad) {
            nprop = this.minLoad;
        }
        if (nprop <= this.minLoad) {
            this.liftMagnitude = 0.0f;
            d = 0.0f;
        }
        this.torqueFactor = 0.0f;
        if (nprop > 0.0f) {
            // Reaction torque is power over speed. It is left at 0 when nprop is 0, which avoids a
            // division by zero.
            this.torqueFactor = d / nprop;
        }
        this.momentVec.set(this.axis).scale(-this.torqueFactor * this.direction * this.torqueScale);
        this.forceVec.set(this.axis).scale(this.liftMagnitude * cosPhi * displacement);
        // Adds the lever moment hub × force to the reaction torque.
        VectorMath.cross(this.tmpPosition, this.hubPosition, this.forceVec);
        this.momentVec.add(this.tmpPosition);
        this.liftMagnitude *= displacement;
        return nprop;
    }

    @Override
    public final float getSide() {
        return this.direction;
    }

    @Override
    public final void getSpringForce(final Vector3f force) {
        force.set(this.dragVec);
    }

    @Override
    public final void getForces(final Vector3f force, final Vector3f torque) {
        force.set(this.forceVec);
        torque.set(this.momentVec);
    }

    /**
     * Clears the stall flag, delay buffer and attack/release memory. inflow and the cached vectors
     * keep their last values until the next computeForce.
     */
    @Override
    public final void reset() {
        this.stalled = false;
        this.delayLine.reset();
        this.stallState = 0.0f;
    }

    @Override
    public final float getContactRadius() {
        return this.gain;
    }

    @Override
    public final void disable(final boolean disable) {
        // Any argument, including false, stops the element.
        this.stalled = true;
    }

    @Override
    public final float getBaseGrip() {
        return this.diameter;
    }

    @Override
    public final float getNormalLoad() {
        return this.inflow;
    }

    @Override
    public final void setNormalLoad(final float load) {
        this.inflow = load;
    }

    @Override
    public final boolean isSliding() {
        return false;
    }

    @Override
    public final boolean isAirborne() {
        return true;
    }

    @Override
    public final void getPosition(final Vector3f position) {
        position.set(this.hubPosition);
    }

    @Override
    public final float getCompression(final float load) {
        return 0.0f;
    }

    @Override
    public final void setSpeed(final float rpm) {
        // Seeds the attack/release memory from the scheduled rpm/diameter, so the next
        // computeForce starts limiting from there.
        float v = rpm / this.diameter;
        this.stallState = this.control.scheduled(v);
    }

    private VehicleBase vehicle;
    private float mass;
    private float gain;
    private float radius;
    private float diameter;
    private float density;
    private float chord;
    private Vector3f hubPosition;
    private Vector3f axis;
    private float direction;
    private float liftMagnitude;
    private float impulse;
    private float torqueFactor;
    private float normalizer;
    private float torqueScale;
    private float wakeFactor;
    private float inflow;
    private Vector3f tmpPosition;
    private float frequency;
    private float dampingCoef;
    private float bladeScale;
    private boolean stalled;
    private float minLoad;
    private float penaltyScale;
    private float attackRate;
    private float releaseRate;
    private float stallState;
    private float threshold;
    private Vector3f dragVec;
    private Vector3f liftVec;
    private Vector3f forceVec;
    private Vector3f momentVec;
    private EngineType type;
    private Falloff lagUp;
    private Falloff lagDown;
    private ControlChannel control;
    private DelayLine delayLine;
}
