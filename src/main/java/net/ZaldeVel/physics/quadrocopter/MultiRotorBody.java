package net.ZaldeVel.physics.quadrocopter;

import java.util.Vector;

import net.ZaldeVel.aero.flightmode.AerodynamicModel;
import net.ZaldeVel.collision.Sky;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.physics.helicopter.RotorcraftBody;
import net.ZaldeVel.rotor.SingleTorqueServo;

import org.openmali.FastMath;
import org.openmali.vecmath2.Vector3f;

/**
 * Four rotors on arms, each with its own engine. The flight controller turns the sticks into
 * roll, nick and yaw rates (or, with an accelerometer gain, into tilt angles) and holds them by
 * pitching the rotors apart: more thrust on one side rolls, more torque on one pair yaws. Rotors
 * 1 and 3 turn one way, 2 and 4 the other. Whether thrust can reverse is the subclass's rule.
 */
abstract class MultiRotorBody extends RotorcraftBody {

    /** Lift slope of a blade section (1/rad) before the model's lift multiplier. */
    protected static final float LIFT_SLOPE = 5.73f;

    /** Rotor geometry and aerodynamics, filled by the subclass from its parameters. */
    protected float blades, chord, radius, innerRadius, liftFactor, dragM, dragN, torqueFactor, stallAngle;
    protected float rotorInertia, friction, maxDiffPitch, rollRateMax, nickRateMax, yawRateMax;
    protected float levelGain, levelMaxAngle, groundIntensity, groundExponent;
    protected Vector gyroGains;
    protected SingleTorqueServo[] engines;
    /** The assisted flight modes per idle-up, or null where the model has none. */
    protected AerodynamicModel holds;

    private final float[] speeds = new float[4];
    private final float[] induced = new float[4];
    private final Vector3f air = new Vector3f();
    private final Vector3f rotorForce = new Vector3f();
    private final Vector3f scratch = new Vector3f();
    private float holdPitch, speedSumX, speedSumZ;
    private float armX;
    private float armZ;

    /**
     * The subclass constructors read their parameters right after this call, so the config is
     * loaded inside it.
     */
    protected MultiRotorBody(String configPath, int step, HeliModel model, boolean recording, boolean remote, boolean readOnly) {
        super(configPath, step, model, recording, remote, readOnly);
    }

    /** Takes the hubs (body coordinates) and sizes the arms the mixer scales by. */
    protected final void setHubs(Vector3f[] hubs) {
        this.hubs = hubs;
        // The 1e-3 floor keeps armX and armZ above zero, so the mixer's divisions stay finite even
        // when every hub lies on the same axis.
        this.armX = 1e-3f;
        this.armZ = 1e-3f;
        for (Vector3f hub : hubs) {
            this.armX = Math.max(this.armX, Math.abs(hub.getX()));
            this.armZ = Math.max(this.armZ, Math.abs(hub.getZ()));
        }
        // Takes radius as it stands now, so subclasses set radius before calling this.
        this.bladeRadius = this.radius;
    }

    /** Whether an engine table (rpm, torque pairs) with some torque is given; else a governor turns the rotors. */
    protected static boolean hasTorqueTable(float[] table) {
        // An engine table holds (rpm, torque) pairs, so it needs an even count of at least two
        // values. Any other length falls back to the governor.
        if (table == null || table.length < 2 || table.length % 2 == 1) {
            return false;
        }
        // Only the odd indices, the torques, are checked. For example, {100, 0, 200, 0} gives
        // false.
        for (int i = 1; i < table.length; i += 2) {
            if (table[i] != 0.0f) {
                return true;
            }
        }
        return false;
    }

    /** Whether a rotor's thrust may point down (3D); otherwise it only pushes up. */
    protected abstract boolean isReversible();

    @Override
    protected void addRotorForces(Vector3f force, Vector3f moment) {
        // Modes above 3 use mode 3's gain. The list index is also capped, so with two gain entries
        // mode 3 reads entry 1.
        int mode = Math.min(this.flightMode, 3);
        float gain = 1.0f;
        if (this.gyroGains != null && !this.gyroGains.isEmpty()) {
            gain = ((float[]) this.gyroGains.get(Math.min(mode, this.gyroGains.size() - 1)))[0];
        }
        float gainLevel = this.levelGain;
        float maxTilt = this.levelMaxAngle;
        // Holds are looked up only for modes 0 to 2. Mode 3 and above never hold.
        int hold = this.holds != null && this.flightMode < 3 ? this.holds.idleUpModeIndices[this.flightMode] : 0;
        if (hold == 1 || hold == 2) {
            holdHeight(hold == 2);
            // With a hold active, the level gain is forced to 1, so tilt comes only from the angle
            // loop and the hold's tilt limit.
            gainLevel = 1.0f;
            maxTilt = hold == 2 ? this.holds.positionMaxAngle : this.holds.altitudeMaxAngle;
        } else {
            // Keeps the hold integrator at the current collective, so switching into a hold starts
            // without a pitch jump.
            this.holdPitch = this.collective;
        }
        // the flight controller: rates from the sticks, or tilt held by the accelerometer
        float rollRate = this.roll * this.rollRateMax;
        float nickRate = this.nick * this.nickRateMax;
        if (gainLevel > 0.0f && maxTilt > 0.0f) {
            // the world's up in body axes gives the tilt
            float rollAngle = -(float) Math.asin(clamp(this.orientation.get(1, 2), -1.0f, 1.0f));
            float nickAngle = -(float) Math.asin(clamp(this.orientation.get(1, 0), -1.0f, 1.0f));
            // Gain 0 is pure rate, gain 1 pure angle. The 5.0 turns a tilt error into a rate. For
            // example, stick 0.5, maxTilt 0.6 and angle 0.1 ask for 5 × (0.3 − 0.1) = 1.0 rad/s.
            rollRate = (1.0f - gainLevel) * rollRate + gainLevel * 5.0f * (this.roll * maxTilt - rollAngle);
            nickRate = (1.0f - gainLevel) * nickRate + gainLevel * 5.0f * (this.nick * maxTilt - nickAngle);
        }
        // Errors are scaled by the maximum rates and clamped, so each command saturates at ±1 once
        // the gained error reaches the maximum rate.
        float uRoll = clamp(gain * (rollRate - this.angularVelocity.getX()) / this.rollRateMax, -1.0f, 1.0f);
        float uNick = clamp(gain * (nickRate + this.angularVelocity.getZ()) / this.nickRateMax, -1.0f, 1.0f);
        float uYaw = clamp(gain * (this.yawRate - this.angularVelocity.getY()) / this.yawRateMax, -1.0f, 1.0f);
        float target = this.throttle * this.fullOmega;
        float total = 0.0f;
        float speedSum = 0.0f;
        this.rotorForce.setZero();
        for (int i = 0; i < 4; i++) {
            Vector3f hub = this.hubs[i];
            // Indices 0 and 2 (rotors 1 and 3) have sense +1. The sense sets which way both the
            // yaw mix and the reaction torque point.
            float sense = (i % 2 == 0) ? 1.0f : -1.0f;
            // more pitch where thrust rolls or nicks the way asked, more torque on the pair that yaws it
            float mix = -uRoll * hub.getZ() / this.armZ - uNick * hub.getX() / this.armX - sense * uYaw;
            // A crashed model gets zero pitch on every rotor.
            float pitch = this.crashed ? 0.0f : this.collective + this.maxDiffPitch * clamp(mix, -1.0f, 1.0f);
            airAt(this.air, hub);
            float axial = -this.air.getY();
            float edgewise = FastMath.sqrt(this.air.getX() * this.air.getX() + this.air.getZ() * this.air.getZ());
            float w = this.speeds[i];
            // Thrust uses last step's speed and induced velocity; both are updated further down in
            // this loop.
            float t = bladeThrust(this.blades, this.chord, this.radius, this.innerRadius, LIFT_SLOPE * this.liftFactor, pitch, w,
                    this.induced[i] + axial, this.stallAngle) * groundEffect(hub, this.radius, this.groundIntensity, this.groundExponent);
            // Clipping happens before the induced-velocity update, so a non-reversible rotor never
            // builds reverse inflow.
            if (!isReversible() && t < 0.0f) {
                t = 0.0f;
            }
            this.induced[i] = inducedVelocity(this.induced[i], t, this.radius, axial, edgewise);
            // The difference of fourth powers integrates w²r³ over the blade span from innerRadius
            // to radius.
            float r4 = this.radius * this.radius * this.radius * this.radius - this.innerRadius * this.innerRadius * this.innerRadius * this.innerRadius;
            float cd = 0.01f * this.dragM + this.dragN * pitch * pitch;
            float torque = 0.125f * Sky.airDensity * this.blades * this.chord * cd * w * w * r4;
            // The induced-power torque divides by w, so it is added only above 1 rad/s.
            if (w > 1.0f) {
                torque += Math.abs(t * (this.induced[i] + axial)) / w;
            }
            torque *= this.torqueFactor;
            this.scratch.set(0.0f, t, 0.0f);
            this.rotorForce.addY(t);
            // hub × (0, t, 0) gives the roll and nick moment of this rotor's thrust about the
            // centre.
            this.scratch.cross(hub, this.scratch);
            moment.add(this.scratch);
            // The reaction torque is opposite to the rotor's sense.
            moment.addY(-sense * torque);
            if (this.engines != null) {
                // The speed is advanced after this step's thrust and torque used the old one, so
                // rotor speed lags one step.
                this.speeds[i] = this.engines[i].stepTorque(w, target, torque, 0.0f, this.crashed);
            } else {
                this.speeds[i] = governedSpeed(w, target, torque, this.friction, this.rotorInertia, 0.1f);
            }
            total += t;
            speedSum += this.speeds[i];
        }
        // The thrusts are summed in body axes and turned to world axes once.
        toWorldDirection(this.scratch, this.rotorForce);
        force.add(this.scratch);
        this.thrust = total;
        this.omega = 0.25f * speedSum;
        float vi = 0.25f * (this.induced[0] + this.induced[1] + this.induced[2] + this.induced[3]);
        this.inflow.set(0.0f, -vi, 0.0f);
        this.stallRate = 0.0f;
    }

    /**
     * The assisted flight modes of the FlightModeData: altitude hold turns the collective stick
     * into a climb rate, position hold also turns roll and nick into a ground speed; the
     * collective and the tilt are then set to reach them.
     */
    private void holdHeight(boolean position) {
        AerodynamicModel m = this.holds;
        // Without controls the climb request is 0, which holds the current height.
        float stick = this.controls == null ? 0.0f : this.controls.getPitch();
        // Up and down use separate limits. For example, stick −0.5 with a down speed of 2 asks for
        // −1 m/s.
        float climb = stick * (stick > 0.0f ? (position ? m.positionMaxVerticalSpeedUp : m.altitudeMaxVerticalSpeedUp)
                : (position ? m.positionMaxVerticalSpeedDown : m.altitudeMaxVerticalSpeedDown));
        float error = climb - this.worldVelocity.getY();
        // The collective range is the mixer's pitch at both stick ends, and both terms are clamped
        // to it.
        float low = this.mixer.evaluate(-1.0f, 0);
        float high = this.mixer.evaluate(1.0f, 0);
        // Clamping the integrator to the same range stops it winding up while the collective is
        // saturated.
        this.holdPitch = clamp(this.holdPitch + this.timeStep * m.altitudeGain * error, low, high);
        this.collective = clamp(this.holdPitch + m.pitchGain * error, low, high);
        if (position) {
            // body z is the roll side, body x the nick side; the speed error asks for tilt
            float errorX = this.roll * m.positionMaxSpeed - this.bodyVelocity.getZ();
            float errorZ = -this.nick * m.positionMaxSpeed + this.bodyVelocity.getX();
            // The speed integrators are clamped to the stick range ±1.
            this.speedSumX = clamp(this.speedSumX + this.timeStep * m.positionGainI * errorX, -1.0f, 1.0f);
            this.speedSumZ = clamp(this.speedSumZ + this.timeStep * m.positionGainI * errorZ, -1.0f, 1.0f);
            // Roll and nick are overwritten here, so this must run before addRotorForces reads
            // them.
            this.roll = clamp(m.positionGain * errorX + this.speedSumX, -1.0f, 1.0f);
            this.nick = -clamp(m.positionGain * errorZ + this.speedSumZ, -1.0f, 1.0f);
        }
    }

    /** Speed of rotor n (1 to 4) against the nominal speed. */
    @Override
    public float getWeight(int rotor) {
        // Rotor numbers outside 1 to 4 read rotor 1.
        return this.speeds[rotor >= 1 && rotor <= 4 ? rotor - 1 : 0] / this.nominalOmega;
    }

    @Override
    protected void resetRotors(float speed) {
        for (int i = 0; i < 4; i++) {
            this.speeds[i] = speed;
            this.induced[i] = 0.0f;
            if (this.engines != null) {
                this.engines[i].reset();
            }
        }
        this.omega = speed;
        // The hold integrators are cleared too, so a reset never resumes with stale sums.
        this.holdPitch = 0.0f;
        this.speedSumX = 0.0f;
        this.speedSumZ = 0.0f;
    }

    @Override
    protected float cyclicRange() {
        return 1.0f;
    }

    @Override
    protected float yawRange() {
        return this.yawRateMax;
    }
}
