package net.ZaldeVel.physics.helicopter;

import java.util.Vector;

import net.ZaldeVel.collision.Sky;
import net.ZaldeVel.helicopter.HelicopterConfig;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.rotor.SingleTorqueServo;
import net.ZaldeVel.rotor.WheelDynamics;
import net.ZaldeVel.settings.XmlConfig2;

import org.openmali.FastMath;
import org.openmali.vecmath2.Vector3f;

/**
 * Single-rotor helicopter ("Helicopter_V1_1"): a main rotor with collective and cyclic, a tail
 * rotor whose pitch a gyro sets from the yaw command, and an engine with governor turning both.
 * Parameters come from helicopter/HelicopterConfig, read from the model file.
 */
public final class HelicopterBody extends RotorcraftBody {

    /** Lift slope of a blade section (1/rad) before the model's lift multiplier. */
    private static final float LIFT_SLOPE = 5.73f;

    /**
     * The constructor reads this right after super(), so it has to be set while the superclass
     * constructor runs. With no initializer that value is kept; an initializer would reset it to
     * null after super() returns.
     */
    private HelicopterConfig parameters;
    private SingleTorqueServo engine;
    private final Vector3f hub = new Vector3f();
    private final Vector3f tailPosition = new Vector3f();
    private final Vector3f tailAxis = new Vector3f();
    private final Vector3f air = new Vector3f();
    private final Vector3f rotorForce = new Vector3f();
    private final Vector3f scratch = new Vector3f();
    private final Vector3f tailVelocity = new Vector3f();
    private final Vector3f tailSpin = new Vector3f();
    private float rotorInertia;
    private float inducedVelocity;
    private float tailPitch;
    private float gyroIntegral;
    /** Sign of the yaw moment that positive tail pitch gives. */
    private float tailSense;
    private float tailSaturation;

    public HelicopterBody(String configPath, int step, HeliModel model, boolean recording, boolean remote, boolean readOnly) {
        super(configPath, step, model, recording, remote, readOnly);
        HelicopterConfig p = this.parameters;
        // Scaled before the engine is built, so the engine steps with the scaled time step.
        this.timeStep *= p.timeFactor;
        this.mixer = new WheelDynamics(p.pitchAngleMinMax[1], p.bladeNickAngleMinMax, p.hillerNickAngleMinMax, p.bladeRollAngleMinMax,
                p.hillerRollAngleMinMax, p.yawRateMax, p.pitchCurves, p.throttleCurves, p.nickExpo, p.nickDualRate, p.nickDeadBand,
                p.rollExpo, p.rollDualRate, p.rollDeadBand, p.yawExpo, p.yawDualRate, p.yawDeadBand, p.pitchTrimInt2, p.nickTrimInt2,
                p.rollTrimInt2, p.yawTrimInt2, model == null ? null : model.getWorld());
        this.mixer.setBias(p.vStabiExpoModeYaw);
        this.mixer.setSpeedOffset(p.vStabiExpoModeSwashplate);
        this.nominalOmega = p.meanRotorOmega;
        this.fullOmega = p.rotorOmega;
        this.maxCollective = p.pitchAngleMinMax[1];
        this.stallOmega = p.stallDisplayRotorOmega;
        this.bladeRadius = p.maxRadiusBlade;
        this.maximalContactVelocity = p.maximalContactVelocity;
        this.stiffness = p.stiffnessFactor;
        this.viscosity = p.viscosityFactor;
        this.tangentialViscosity = p.tangentialViscosityFactor;
        this.crashSize = p.mainRotorCrashSizeFactor;
        this.smokes = p.rotorMechanics;
        this.hoverAlgorithm = p.hoverAlgorithmIndex;
        this.promenadeAlgorithm = p.promenadeAlgorithmIndex;
        this.rescueAlgorithm = p.rescueAlgorithmIndex;
        this.hub.set(p.rotorHeadPosition);
        // hubs holds the hub vector itself, not a copy.
        this.hubs = new Vector3f[] {this.hub};
        // When given, the xyz position and direction win over the tail rotor ones.
        float[] tail = p.tailXyzPosition != null ? p.tailXyzPosition : p.tailRotorPosition;
        float[] axis = p.tailXyzDirection != null ? p.tailXyzDirection : p.tailRotorTurnAxis;
        this.tailPosition.set(tail[0], tail[1], tail[2]);
        this.tailAxis.set(axis[0], axis[1], axis[2]);
        // A zero axis is left as it is, because normalizing it would divide by zero.
        if (this.tailAxis.length() > 0.0f) {
            this.tailAxis.normalize();
        }
        this.scratch.cross(this.tailPosition, this.tailAxis);
        // This is the sign of the y component of position × axis, which is the yaw moment of a
        // positive thrust along the axis.
        this.tailSense = this.scratch.getY() < 0.0f ? -1.0f : 1.0f;
        // blades as thin rods about the hub: n/3 m R^2
        this.rotorInertia = p.numberOfBlades / 3.0f * p.massBlade * p.maxRadiusBlade * p.maxRadiusBlade * p.multiplicatorMainRotorInertia;
        // Without omega-torque data, engine stays null and the rotor speed comes from
        // governedSpeed.
        if (p.omegaTorqueData != null) {
            this.engine = new SingleTorqueServo(p.omegaTorqueData, p.meanRotorOmega, p.engineFrequencyRatio, this.rotorInertia,
                    p.gearFrictionCoefficientNormal, this.timeStep);
        }
        setUp(p.mass, p.inertiaXx, p.inertiaYy, p.inertiaZz, p.inertiaXy, p.faces, p.airResistanceTailRotorBrokenFactor,
                p.inputChannels, p.outputChannels);
    }

    @Override
    protected void onConfigLoaded(XmlConfig2 config) {
        this.parameters = new HelicopterConfig();
        this.parameters.load(config);
    }

    @Override
    protected void addRotorForces(Vector3f force, Vector3f moment) {
        HelicopterConfig p = this.parameters;
        // Modes above 3 use the mode 3 values.
        int mode = Math.min(this.flightMode, 3);
        float w = this.omega;
        // main rotor: blade elements with the momentum inflow
        airAt(this.air, this.hub);
        // axial is the negated body-y component of the air at the hub.
        float axial = -this.air.getY();
        float edgewise = FastMath.sqrt(this.air.getX() * this.air.getX() + this.air.getZ() * this.air.getZ());
        // the autorotation flight mode (throttle hold) has its own lift multipliers
        float lift = LIFT_SLOPE * pick(mode == 3 ? p.multiplicatorRotorLiftAutorotation : p.multiplicatorRotorLift, mode);
        // A crashed model gets no collective, cyclic or tail pitch.
        float theta = this.crashed ? 0.0f : this.collective;
        // Thrust uses last step's induced velocity, which is then updated from this thrust, so the
        // inflow lags the thrust by one step.
        float mainThrust = bladeThrust(p.numberOfBlades, p.chordLengthBlade, p.maxRadiusBlade, p.minRadiusBlade, lift, theta, w,
                this.inducedVelocity + axial, p.stallAngle)
                * groundEffect(this.hub, p.maxRadiusBlade, p.groundEffectIntensity, p.groundEffectExponent);
        this.inducedVelocity = inducedVelocity(this.inducedVelocity, mainThrust, p.maxRadiusBlade, axial, edgewise);
        float through = this.inducedVelocity + axial;
        // profile drag plus the power the thrust puts into the air, both as rotor torque
        float bladeRoot = p.maxRadiusBlade * p.maxRadiusBlade * p.maxRadiusBlade * p.maxRadiusBlade
                - p.minRadiusBlade * p.minRadiusBlade * p.minRadiusBlade * p.minRadiusBlade;
        // The profile drag coefficient grows with the square of the pitch.
        float cd = 0.01f * p.multiplicatorAirResistanceM + p.multiplicatorAirResistanceN * theta * theta;
        // Integrating ½ρ c cd (ωr)² r dr from root to tip gives ⅛ρ c cd ω² (R⁴ − r⁴) per blade,
        // hence the 0.125 and the fourth powers.
        float torque = 0.125f * Sky.airDensity * p.numberOfBlades * p.chordLengthBlade * cd * w * w * bladeRoot;
        // Induced power T·v becomes torque when divided by ω. It is skipped at ω ≤ 1 so it never
        // divides by a near-zero speed.
        if (w > 1.0f) {
            torque += mainThrust * through / w;
        }
        torque *= p.multiplicatorRotorTorque;
        // Angle of attack at 75 % radius over the stall angle, capped at 1, with the speed term
        // floored at 1. Example: theta 0.1, inflow 3, ω 150, R 0.6 gives 0.1 − 3/67.5 ≈ 0.056;
        // over a stall angle of 0.2 that is 0.28. Without a stall angle the rate is 0.
        this.stallRate = p.stallAngle > 0.0f ? Math.min(1.0f, Math.abs(theta - through / Math.max(w * 0.75f * p.maxRadiusBlade, 1.0f)) / p.stallAngle) : 0.0f;
        // tail rotor, geared to the main rotor, pitched by the gyro
        float tw = w * p.tailFrequencyRatio;
        this.tailPitch = this.crashed ? 0.0f : gyro(p, mode);
        airAt(this.tailVelocity, this.tailPosition);
        // The tail inflow is the negated air velocity along the tail axis.
        float tailThrust = bladeThrust(p.tailNumberOfBlades, p.tailChordLengthBlade, p.tailMaxRadiusBlade, p.tailMinRadiusBlade,
                LIFT_SLOPE * p.multiplicatorTailRotorLift, this.tailPitch, tw, -this.tailVelocity.dot(this.tailAxis), p.stallAngle);
        // the rotor tilts with the cyclic, nick to the nose (body x), roll to the right (body z); the thrust acts at the hub
        float tiltRoll = this.crashed ? 0.0f : this.roll;
        float tiltNick = this.crashed ? 0.0f : this.nick;
        this.rotorForce.set(FastMath.sin(tiltNick), FastMath.cos(tiltRoll) * FastMath.cos(tiltNick), FastMath.sin(tiltRoll));
        this.rotorForce.mul(mainThrust);
        // The main rotor moment is taken before the tail force is added into rotorForce, which is
        // then reused for the total.
        this.scratch.cross(this.hub, this.rotorForce);
        moment.add(this.scratch);
        // flapping stiffness of the head and the damping of the spinning disc, both growing with speed
        float bladeMoment = p.numberOfBlades / 3.0f * p.massBlade * p.maxRadiusBlade * p.maxRadiusBlade * p.multiplicatorMainRotorInertiaForCyclic;
        float stiffness = 0.25f * p.multiplicatorNickRollPower * bladeMoment * w * w;
        // Nick tilt resists about z and roll tilt about x, as in the tilt vector above. Each
        // damping term opposes the body's rate about the same axis.
        moment.addZ(-stiffness * FastMath.sin(tiltNick) - bladeMoment * w * this.angularVelocity.getZ());
        moment.addX(stiffness * FastMath.sin(tiltRoll) - bladeMoment * w * this.angularVelocity.getX());
        // the engine's torque turns the airframe the other way
        moment.addY(-p.senseOfOrientation * torque);
        this.tailSpin.set(this.tailAxis);
        this.tailSpin.mul(tailThrust);
        this.rotorForce.add(this.tailSpin);
        // The tail moment comes from the tail force alone.
        this.scratch.cross(this.tailPosition, this.tailSpin);
        moment.add(this.scratch);
        // Moments stay in body axes; only the force is turned into world axes.
        toWorldDirection(this.scratch, this.rotorForce);
        force.add(this.scratch);
        this.thrust = mainThrust;
        this.inflow.set(0.0f, -this.inducedVelocity, 0.0f);
        // the rotor speed: engine and governor against the rotor's torque
        float target = this.throttle * p.rotorOmega;
        if (this.engine != null) {
            this.omega = this.engine.stepTorque(w, target, torque, 0.0f, this.crashed);
        } else {
            this.omega = governedSpeed(w, target, torque, p.gearFrictionCoefficientNormal, this.rotorInertia, governorLag(p));
        }
    }

    /**
     * The tail gyro: yaw-rate error times the gain of the flight mode, plus a heading-hold
     * integral; the result is held inside the tail pitch range.
     */
    private float gyro(HelicopterConfig p, int mode) {
        // A positive error means the commanded yaw rate is above the measured one.
        float error = this.yawRate - this.angularVelocity.getY();
        float gain = pick(p.gyroGain, mode);
        float hold = pick(p.gyroHeadingHoldGain, mode);
        // The integral is held inside the pitch range too, so it cannot grow past what the tail
        // can use.
        this.gyroIntegral = clamp(this.gyroIntegral + this.timeStep * hold * error, p.tailPitchAngleMinMax[0], p.tailPitchAngleMinMax[1]);
        // tailSense flips the sign so the pitch counters the error whichever side the tail rotor
        // is on.
        float pitch = clamp(this.tailSense * (0.1f * gain * error + this.gyroIntegral), p.tailPitchAngleMinMax[0], p.tailPitchAngleMinMax[1]);
        // This is the share of the upper pitch limit in use, 1 at the limit. The floor stops a
        // division by zero when the range is zero.
        this.tailSaturation = Math.abs(pitch) / Math.max(Math.abs(p.tailPitchAngleMinMax[1]), 1e-6f);
        return pitch;
    }

    private static float governorLag(HelicopterConfig p) {
        if (p.hasElectricGovernor) {
            // Lags are floored at 0.01. Without any governor data the lag is 0.3.
            return Math.max(p.motorTimeConstant, 0.01f);
        }
        if (p.governorTimeConstant != null && p.governorTimeConstant.length > 0) {
            return Math.max(p.governorTimeConstant[0], 0.01f);
        }
        return 0.3f;
    }

    /** The value of a per-flight-mode list ("", "2", "3", "A"), or its first where it is shorter. */
    private static float pick(float[] values, int mode) {
        // Missing values read as 1. A mode past the end takes the last value: with two values,
        // modes 1 to 3 all read values[1].
        return values == null || values.length == 0 ? 1.0f : values[Math.min(mode, values.length - 1)];
    }

    private static float pick(Vector values, int mode) {
        // Each element is one float[] per mode. The mode picks the array, and its first value is
        // used.
        return values == null || values.isEmpty() ? 1.0f : pick((float[]) values.get(Math.min(mode, values.size() - 1)), 0);
    }

    @Override
    protected void resetRotors(float speed) {
        // The inflow, tail pitch and gyro integral are cleared so no state from before the reset
        // carries over.
        this.omega = speed;
        this.inducedVelocity = 0.0f;
        this.tailPitch = 0.0f;
        this.gyroIntegral = 0.0f;
        if (this.engine != null) {
            this.engine.reset();
        }
    }

    @Override
    protected float cyclicRange() {
        // The upper end of the blade nick range.
        return this.parameters.bladeNickAngleMinMax[1];
    }

    @Override
    protected float yawRange() {
        return this.parameters.yawRateMax;
    }

    @Override
    public Vector3f getTailPosition() {
        // The live vector is returned, so changing it moves the tail.
        return this.tailPosition;
    }

    @Override
    public Vector3f getTailVelocity() {
        return this.tailVelocity;
    }

    @Override
    public float getTailSaturation() {
        return this.tailSaturation;
    }

    @Override
    public float getPropellerRate() {
        // Tail speed over its nominal speed, where the gear ratio cancels: ω 140 at nominal 150
        // gives 0.93. A zero ratio gives 0.
        return this.omega * this.parameters.tailFrequencyRatio / Math.max(this.nominalOmega * this.parameters.tailFrequencyRatio, 1e-6f);
    }
}
