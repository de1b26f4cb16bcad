/*
 * Simulates a helicopter with two main rotors of opposite sense as a rigid body, advancing one
 * time step per onUpdate call, and can also pose it from a replay or from network status instead.
 * onUpdate is the per-step core: it reads controls through mainRotor, runs the stabilizer loops,
 * turns yaw into differential collective between rotorLeft and rotorRight, sums rotor, airframe,
 * contact, attached-vehicle and weight loads into a world-frame force and a body-frame torque, and
 * passes them to applyForce. The rotor speeds leftOmega and rightOmega are fed back from the
 * TorqueServo each step and are read by many getters for sound, HUD and network use. A crash is
 * latched by setState and ended by landingCountdown or resetCounter calling reset. Local,
 * non-preview instances also drive the TrainingManager; remote instances take their state in
 * integrateMotion, and local ones publish theirs in advance.
 */
package net.ZaldeVel.flight;

import Messages.RemoteStatus;
import Messages.RemoteStatusMessage21;

import java.util.HashMap;
import java.util.Iterator;

import net.ZaldeVel.training.Updatable2;
import net.ZaldeVel.training.TrainingManager;
import net.ZaldeVel.hud2.StatusLineTexts;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.control.AircraftMotion;
import net.ZaldeVel.settings.ViewSettings;
import net.ZaldeVel.settings.XmlConfig;
import net.ZaldeVel.settings.XmlConfig2;
import net.ZaldeVel.settings.StatisticsSettings;
import net.ZaldeVel.config.AircraftBuilder;
import net.ZaldeVel.model.Plane2;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.aero.RemoteStatusInterpolator;
import net.ZaldeVel.aero.FlightModeFlags;
import net.ZaldeVel.aero.registry.VehicleRegistry;
import net.ZaldeVel.rope.ConstraintSolver;
import net.ZaldeVel.rope.Chassis;
import net.ZaldeVel.rope.Listener;
import net.ZaldeVel.rope.Vehicle;
import net.ZaldeVel.rope.Attachment;
import net.ZaldeVel.rope.Attachable;
import net.ZaldeVel.rope.PointSource;
import net.ZaldeVel.rope.CollisionHost;
import net.ZaldeVel.rope.SegmentState;
import net.ZaldeVel.rope.RopeSegment;
import net.ZaldeVel.rope.OrientedBox;
import net.ZaldeVel.rotor.WheelDynamics;
import net.ZaldeVel.rotor.SuspensionWheel;
import net.ZaldeVel.rotor.Rotatable;
import net.ZaldeVel.rotor.Lengthy;
import net.ZaldeVel.rotor.GroundEffect;
import net.ZaldeVel.rotor.SmokeEmitterSet;
import net.ZaldeVel.rotor.SmokeSource;
import net.ZaldeVel.rotor.BladeSet;
import net.ZaldeVel.rotor.BladeHarmonics;
import net.ZaldeVel.rotor.HingeDamper;
import net.ZaldeVel.rotor.Tickable;
import net.ZaldeVel.rotor.WheelContact;
import net.ZaldeVel.rotor.Engageable;
import net.ZaldeVel.rotor.TorqueServo;
import net.ZaldeVel.rotor.AirflowDamper;
import net.ZaldeVel.rotor.Engine;
import net.ZaldeVel.rotor.TyreForceModel;
import net.ZaldeVel.helicopter2.TorqueDisplay;
import net.ZaldeVel.rotor.RotorForceSum;
import net.ZaldeVel.rotor.FaultInjector;
import net.ZaldeVel.aero.wing.EffectWidth;
import net.ZaldeVel.smoke.EmitterSource;
import net.ZaldeVel.playback.VideoManager;
import net.ZaldeVel.playback.ReplayFrame;
import net.ZaldeVel.audio.Emitter;
import net.ZaldeVel.chat.MultiplayerManager;
import net.ZaldeVel.app.ModeToggle;
import net.ZaldeVel.input.CameraSettings;
import net.ZaldeVel.events.ControlAxes;
import net.ZaldeVel.collision.Sky;
import net.ZaldeVel.math.VectorMath;

import org.openmali.FastMath;
import org.openmali.vecmath2.Matrix3f;
import org.openmali.vecmath2.MatrixMxNf;
import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;
import org.openmali.vecmath2.VectorNf;

public final class Helicopter extends VehicleBase implements Updatable2, Chassis, Listener, Attachable, CollisionHost, PointSource, Rotatable, Lengthy, SmokeSource, Tickable, Engageable, Engine, EffectWidth, EmitterSource, Emitter {
    /**
     * Last broadcast time, in the units advance gets by multiplying by 1e-6 and rounding. Starting
     * at -1 means the first packet goes out as soon as the rounded time reaches the packet
     * interval minus one.
     */
    private long lastSendTime = -1L;
    private final int resetDelay = 300;
    /**
     * Steps left before a crashed helicopter resets itself. setState sets it and onUpdate counts
     * it down; reaching zero triggers reset().
     */
    private int landingCountdown;
    /**
     * Control axes supplied by applyControls. Stays null until then, although getInfoText,
     * applyFrame, onPlaybackUpdate and integrateMotion all call methods on it.
     */
    private ControlAxes target = null;
    private Plane2 vehicle;
    /**
     * The same 5.7 literal is passed directly to the HingeDamper and WheelContact constructors, so
     * changing this field alone changes none of them.
     */
    private final float bladeLength = 5.7f;
    private HelicopterModel settings;
    private MatrixMxNf stiffnessMatrix = new MatrixMxNf(6, 6);
    private MatrixMxNf dampingMatrix = new MatrixMxNf(6, 6);
    private VectorNf forceVector = new VectorNf(6);
    private VectorNf velocityVector = new VectorNf(6);
    private VectorNf accelVector = new VectorNf(6);
    /**
     * While positive, onUpdate resets the helicopter on each step instead of simulating it. The
     * constructor sets it to 300, and a forced update restarts the count.
     */
    private int resetCounter;
    /**
     * Despite its name, holds the ground offset stored by setGroundOffset and returned by
     * getHeightOffset; no throttle logic reads it.
     */
    private float throttle;
    /**
     * Copied from multiplicatorRotorTorque. onUpdate multiplies each rotor's thrust value and the
     * paddle torque sum by it before handing them to the damper.
     */
    private float throttleScale;
    /**
     * Blade count / 3 × blade mass × blade radius squared. For example, 3 blades of 0.2 kg at 0.7
     * m give 1 × 0.2 × 0.49 = 0.098. onUpdate multiplies it by each rotor's speed to damp body
     * roll and pitch rates.
     */
    private float dragCoefficient;
    /**
     * rotorLeft and rotorRight are built from identical settings except for the head position and
     * a negated senseOfOrientation. After computeForces, onUpdate sums their outputs into the left
     * vectors.
     */
    private TyreForceModel rotorLeft;
    private TyreForceModel rotorRight;
    /**
     * Paddle (flybar) dynamics, one per rotor. Both are null when the model has no paddle system,
     * and every use first checks hasPaddleSystem or null.
     */
    private WheelContact tailRotorLeft;
    private WheelContact tailRotorRight;
    private BladeSet stabilizer;
    /**
     * Raw map from an attached Vehicle to a Boolean. True means the vehicle's applyForces is
     * called; false means it is only used if it is a RopeSegment, through applyForces2.
     */
    private HashMap listeners = new HashMap();
    private boolean remoteControlled;
    /** Receives the rotor system's brake torque on every step. */
    private TorqueDisplay controlListener;
    private boolean remoteJitter;
    /**
     * Actual rotor speeds. Each step, onUpdate overwrites them from the damper's two outputs.
     * Reset, replay, playback and remote status set both to the same value.
     */
    private float leftOmega;
    private float rightOmega;
    private float turnRate;
    /**
     * Rotor speed value from the damper's torque output. getRadius reports it as a fraction of
     * nominal speed, and the network sends it the same way.
     */
    private float omegaTarget;
    /**
     * Average lateral force of the two rotors, passed to sound via getStallRate and to the network
     * as the stall rate for sound.
     */
    private float stallSound;
    /**
     * Sum of the two rotors' moments, exposed by getDensity and sent as the stall rate for
     * display.
     */
    private float stallDisplay;
    private Vector3f externalForce;
    private Vector3f externalTorque;
    /**
     * Receives total rotor thrust, vertical body speed, horizontal air speed, ground clearance and
     * the on-ground flag each step. It writes into angularVelocity, and its output above zero
     * weakens the rotor thrust.
     */
    private SuspensionWheel collective;
    private AirflowDamper tailRotor;
    private GroundEffect gyro;
    /**
     * Turns pilot input into drive torque, steer angle, lateral force and yaw feedback. It also
     * carries the training-assist flags set in tick.
     */
    private WheelDynamics mainRotor;
    private RotorForceSum swashPlate;
    private HingeDamper leftGear;
    private HingeDamper rightGear;
    private TorqueServo damper;
    private BladeHarmonics rotorAngles;
    /**
     * Wraps rotorAngles, damper and mainRotor, and is ticked once per step before
     * mainRotor.update.
     */
    private FaultInjector engineCore;
    private boolean crashed;
    private boolean onGround;
    /**
     * Despite the name, each rotor's collective pitch after differential yaw mixing, not a speed.
     * The negated previous value is used to form a rate.
     */
    private float leftOmegaRaw;
    private float rightOmegaRaw;
    /**
     * leftRotorAngle and rightRotorAngle are the left rotor's nick and roll cyclic; leftTailAngle
     * and rightTailAngle are the right rotor's nick and roll cyclic. With paddles, each one adds a
     * paddle term.
     */
    private float leftRotorAngle;
    private float rightRotorAngle;
    private float leftTailAngle;
    private float rightTailAngle;
    private float stallRate;
    private float leftThrust;
    private float rightThrust;
    private float tailThrust;
    private float tailLimit;
    /**
     * bodyForce and bodyTorque come from the swashPlate surface sum in body axes. onUpdate leaves
     * both out while a contact is active.
     */
    private Vector3f bodyForce = new Vector3f();
    private Vector3f bodyTorque = new Vector3f();
    private Vector3f leftGearForce = new Vector3f();
    private Vector3f leftGearTorque = new Vector3f();
    private Vector3f rightGearForce = new Vector3f();
    private Vector3f rightGearTorque = new Vector3f();
    private Vector3f leftThrustForce = new Vector3f();
    private Vector3f leftThrustTorque = new Vector3f();
    private Vector3f leftDragForce = new Vector3f();
    private Vector3f leftDragTorque = new Vector3f();
    private Vector3f weightForce = new Vector3f();
    private Vector3f totalTorque = new Vector3f();
    private Vector3f totalForce = new Vector3f();
    private Vector3f linearVelocity = new Vector3f();
    /** Wind in body axes. */
    private final Vector3f bodyWind = new Vector3f();
    private Vector3f rightThrustForce = new Vector3f();
    private Vector3f rightThrustTorque = new Vector3f();
    private Vector3f rightDragForce = new Vector3f();
    private Vector3f rightDragTorque = new Vector3f();
    /**
     * Scratch vectors reused within one onUpdate call for frame conversions; their values carry no
     * meaning between calls.
     */
    private Vector3f tmpVectorA = new Vector3f();
    private Vector3f tmpVectorB = new Vector3f();
    private Vector3f tmpVectorC = new Vector3f();
    private Vector3f angularVelocity = new Vector3f();
    private Vector3f hubVelocity = new Vector3f();
    private Vector3f listenerForce = new Vector3f();
    private Vector3f listenerTorque = new Vector3f();
    /**
     * Seconds simulated since the last reset, increased only once resetCounter has run out. Shown
     * in the recording status line.
     */
    private float elapsedTime;
    private RemoteStatus localStatus;
    private RemoteStatusMessage21 statusMessage = null;
    private RemoteStatusInterpolator remoteReader;
    private float lastSmoke = 0.0f;
    private RemoteStatus remoteStatus;
    private float tailSaturationSound;
    private float tailSaturationDisplay;
    /**
     * Named sensor points. The constructor copies them from sensorCurveY (names) and sensorCurveX
     * (positions scaled by the lookup scale); index i in both arrays refers to the same point.
     */
    private String[] pointNames;
    private Point3f[] points;
    /**
     * Collective in degrees, set in onUpdate or from a replay frame, and returned by getPitch.
     */
    private float yawAngle = 0.0f;
    /**
     * Sum of both rotors' thrust values, zero while crashed. Returned by getThrottleValue.
     */
    private float tailSaturation;
    /**
     * Status copied from collective each step or from a replay frame, and returned by getCount2.
     */
    private int phase;

    /**
     * Builds every rotor, airframe and control component from settings, derives the inertia tensor
     * and its inverse, and then resets. For non-preview local instances it also registers with
     * VehicleRegistry and TrainingManager.
     */
    public Helicopter(String name, int index, HeliModel model, boolean primary, boolean remote, boolean preview) {
        super(name, 1, model, primary, remote, preview, false);
        this.remoteControlled = remote;
        this.vehicle = (Plane2) model;
        // settings must already be non-null here. The only assignment is in onConfigLoaded, and
        // because the field has no initializer, a value set while the super constructor runs
        // survives until this line.
        this.timeStep *= this.settings.timeFactor;
        this.remoteReader = null;
        this.localStatus = new RemoteStatus();
        this.statusMessage = new RemoteStatusMessage21();
        this.remoteStatus = new RemoteStatus();
        // Same n/3 · m · R² product that, times multiplicatorMainRotorInertia, becomes each
        // rotor's inertia in the TorqueServo below.
        this.dragCoefficient = this.settings.numberOfBlades / 3.0f * this.settings.massBlade * this.settings.maxRadiusBlade * this.settings.maxRadiusBlade;
        this.rotorLeft = new TyreForceModel(this, this.settings.rotorHeadPosition, this.settings.numberOfBlades, this.settings.chordLengthBlade, Sky.airDensity, this.settings.maxRadiusBlade, this.settings.minRadiusBlade, this.settings.multiplicatorAirResistanceM, this.settings.multiplicatorAirResistanceN, this.settings.multiplicatorRotorLift, this.settings.multiplicatorRotorLiftAutorotation, this.settings.senseOfOrientation, this.settings.additionalLinearAirResistance, this.settings.additionalLinearPitchAirResistance, this.settings.stallAngle, this.settings.eulerFlowMagicNumber4, this.settings.tipLossFactor, this.settings.verticalClimbFactor, this.settings.factorRollNickCouplingForwardFlight, this.settings.rotorHeadStiffnessTimeConstant, this.settings.rotorHeadStiffnessDamping, this.settings.rotorHeadStiffnessMinimalDamping, this.settings.rotorHeadStiffnessMinimalOmega, this.settings.rotorHeadStiffnessNickRollCoupling, this.settings.rotorHeadStiffnessDifferential, this.settings.nominalRotorSpeed, this.timeStep, this.settings.rotorPhaseShift, this.settings.multiplicatorStallLift, this.settings.pitchDynamic, this.settings.nickDynamic, this.settings.rollDynamic, this.settings.factorAirResistanceDuringStall);
        // Identical to rotorLeft except for rotorHeadPosition2 and the negated sense of
        // orientation. This is what lets differential collective produce a yaw torque.
        this.rotorRight = new TyreForceModel(this, this.settings.rotorHeadPosition2, this.settings.numberOfBlades, this.settings.chordLengthBlade, Sky.airDensity, this.settings.maxRadiusBlade, this.settings.minRadiusBlade, this.settings.multiplicatorAirResistanceM, this.settings.multiplicatorAirResistanceN, this.settings.multiplicatorRotorLift, this.settings.multiplicatorRotorLiftAutorotation, -this.settings.senseOfOrientation, this.settings.additionalLinearAirResistance, this.settings.additionalLinearPitchAirResistance, this.settings.stallAngle, this.settings.eulerFlowMagicNumber4, this.settings.tipLossFactor, this.settings.verticalClimbFactor, this.settings.factorRollNickCouplingForwardFlight, this.settings.rotorHeadStiffnessTimeConstant, this.settings.rotorHeadStiffnessDamping, this.settings.rotorHeadStiffnessMinimalDamping, this.settings.rotorHeadStiffnessMinimalOmega, this.settings.rotorHeadStiffnessNickRollCoupling, this.settings.rotorHeadStiffnessDifferential, this.settings.nominalRotorSpeed, this.timeStep, this.settings.rotorPhaseShift, this.settings.multiplicatorStallLift, this.settings.pitchDynamic, this.settings.nickDynamic, this.settings.rollDynamic, this.settings.factorAirResistanceDuringStall);
        this.collective = new SuspensionWheel(Sky.airDensity, this.settings.maxRadiusBlade, this.settings.minRadiusBlade, this, this.timeStep, this.settings.groundEffectExponent, 0.0f, this.settings.eulerFlowMagicNumber1, this.settings.eulerFlowMagicNumber1, this.settings.eulerFlowMagicNumber11, this.settings.eulerFlowMagicNumber11, this.settings.eulerFlowMagicNumbers2, this.settings.eulerFlowMagicNumbers2Autorotation, this.settings.eulerFlowMagicNumber3, this.settings.tipLossFactor, this.settings.factorVortexDiffusion);
        this.tailRotor = new AirflowDamper(this.settings.maxRadiusBlade, this.timeStep, this.settings.groundEffectIntensity);
        this.mainRotor = new WheelDynamics(this.settings.pitchAngleMinMax[1], this.settings.bladeNickAngleMinMax, this.settings.hillerNickAngleMinMax, this.settings.bladeRollAngleMinMax, this.settings.hillerRollAngleMinMax, this.settings.yawRateMax, this.settings.pitchCurves, this.settings.throttleCurves, this.settings.nickExpo, this.settings.nickDualRate, this.settings.nickDeadBand, this.settings.rollExpo, this.settings.rollDualRate, this.settings.rollDeadBand, this.settings.yawExpo, this.settings.yawDualRate, this.settings.yawDeadBand, this.settings.pitchTrim, this.settings.nickTrim, this.settings.rollTrim, this.settings.yawTrim, ((HeliModel) this.vehicle).getApp());
        this.mainRotor.setBias(this.settings.vStabiExpoModeYaw);
        this.mainRotor.setSpeedOffset(this.settings.vStabiExpoModeSwashplate);
        this.swashPlate = new RotorForceSum(this, Sky.airDensity, this.settings.faces, 1.0f);
        // leftGear and rightGear are hinge dampers placed on the vertical and the horizontal tail
        // surfaces respectively. onUpdate adds their forces and torques every step, including
        // during contact.
        this.leftGear = new HingeDamper(this.settings.verticalTailPosition, this.settings.verticalTailNormal, this.settings.verticalTailArea, this, 5.7f, Sky.airDensity);
        this.rightGear = new HingeDamper(this.settings.horizontalTailPosition, this.settings.horizontalTailNormal, this.settings.horizontalTailArea, this, 5.7f, Sky.airDensity);
        if (this.settings.hasPaddleSystem) {
            this.tailRotorLeft = new WheelContact(this.timeStep, 5.7f, this.settings.areaPaddle, this.settings.lengthFlybar, this.settings.massPaddle, this.settings.massFlybar, Sky.airDensity, this.settings.hillerNickAngleMinMax, this.settings.hillerRollAngleMinMax, this, this.settings.multiplicatorNickRollPower);
            this.tailRotorRight = new WheelContact(this.timeStep, 5.7f, this.settings.areaPaddle, this.settings.lengthFlybar, this.settings.massPaddle, this.settings.massFlybar, Sky.airDensity, this.settings.hillerNickAngleMinMax, this.settings.hillerRollAngleMinMax, this, this.settings.multiplicatorNickRollPower);
        } else {
            this.tailRotorLeft = null;
            this.tailRotorRight = null;
        }
        this.stabilizer = new BladeSet(this.settings.stabiNickGain, this.settings.stabiNickSensorQuality, this.settings.bladeNickAngleMinMax, this.settings.stabiRollGain, this.settings.stabiRollHeadingHoldGain, this.settings.stabiRollSensorQuality, this.settings.bladeRollAngleMinMax, this.settings.gyroGain, this.settings.gyroHeadingHoldGain, this.settings.gyroSensorQuality, new float[]{-1.0f, 1.0f}, this.settings.stabiNickFeedForwardFactors, this.settings.stabiRollFeedForwardFactors, null, this.timeStep, this.settings.stabiNickRateMax, this.settings.stabiRollRateMax, this.settings.yawRateMax);
        // The two equal inertia arguments are one value per rotor: 0.3333 × blades × blade mass ×
        // R² × multiplicatorMainRotorInertia.
        this.damper = new TorqueServo(this.settings.omegaTorqueData, this.settings.nominalRotorSpeed, this.settings.engineFrequencyRatio, 0.3333f * this.settings.numberOfBlades * this.settings.massBlade * this.settings.maxRadiusBlade * this.settings.maxRadiusBlade * this.settings.multiplicatorMainRotorInertia, 0.3333f * this.settings.numberOfBlades * this.settings.massBlade * this.settings.maxRadiusBlade * this.settings.maxRadiusBlade * this.settings.multiplicatorMainRotorInertia, this.settings.gearFrictionCoefficientNormal, this.settings.gearFrictionCoefficientAutorotation, this.timeStep);
        // Inertia tensor with X–Y coupling stored as -inertiaXY and Z decoupled.
        float[][] fArray = new float[][]{{this.settings.inertiaXX, -this.settings.inertiaXY, 0.0f}, {-this.settings.inertiaXY, this.settings.inertiaYY, 0.0f}, {0.0f, 0.0f, this.settings.inertiaZZ}};
        // Closed-form inverse of the tensor above: the X–Y block is inverted with det = XX·YY −
        // XY², and Z gets 1/ZZ. With XX=2, YY=3, XY=1, det=5 and the block is
        // [[0.6,0.2],[0.2,0.4]], which multiplied by [[2,-1],[-1,3]] gives the identity.
        float[][] fArray2 = new float[][]{{this.settings.inertiaYY / (this.settings.inertiaXX * this.settings.inertiaYY - this.settings.inertiaXY * this.settings.inertiaXY), this.settings.inertiaXY / (this.settings.inertiaXX * this.settings.inertiaYY - this.settings.inertiaXY * this.settings.inertiaXY), 0.0f}, {this.settings.inertiaXY / (this.settings.inertiaXX * this.settings.inertiaYY - this.settings.inertiaXY * this.settings.inertiaXY), this.settings.inertiaXX / (this.settings.inertiaXX * this.settings.inertiaYY - this.settings.inertiaXY * this.settings.inertiaXY), 0.0f}, {0.0f, 0.0f, 1.0f / this.settings.inertiaZZ}};
        this.inertia = VectorMath.fromArray(fArray);
        this.inverseInertia = VectorMath.fromArray(fArray2);
        // The secondary pair stays mutually inverse: twice the tensor goes with half its inverse.
        this.inverseTensorSecondary = VectorMath.fromArrayScaled(fArray, 2.0f);
        this.inverseTensorSecondaryAlt = VectorMath.fromArrayScaled(fArray2, 0.5f);
        this.mass = this.settings.mass;
        this.throttleScale = this.settings.multiplicatorRotorTorque;
        this.rotorAngles = new BladeHarmonics(this.settings.servoMaxSpeed, this.settings.servoClearance, this.timeStep);
        this.engineCore = new FaultInjector(this.rotorAngles, null, this.damper, this.mainRotor, null, this.timeStep);
        // Starts the 300-step settle phase during which onUpdate only resets.
        this.resetCounter = 300;
        this.savedPosition.set(this.startPosition);
        this.savedSpeed = 0.0f;
        this.hasSaved = false;
        this.target = null;
        this.lastSendTime = -1L;
        this.gyro = AircraftBuilder.createGroundEffect(super.config, this, Sky.airDensity);
        float f = this.lookup.getScale();
        int n2 = this.settings.sensorCurveY.size();
        this.points = new Point3f[n2];
        this.pointNames = new String[n2];
        // Builds one scaled point per sensor-curve entry. An empty curve leaves both arrays at
        // length zero.
        for (int i = 0; i < n2; ++i) {
            this.pointNames[i] = (String) this.settings.sensorCurveY.get(i);
            this.points[i] = new Point3f(((Point3f) this.settings.sensorCurveX.get(i)).getX() * f, ((Point3f) this.settings.sensorCurveX.get(i)).getY() * f, ((Point3f) this.settings.sensorCurveX.get(i)).getZ() * f);
        }
        if (!remote && !preview) {
            VehicleRegistry.getInstance().register(this);
        }
        if (!remote && !preview) {
            // Attached before reset() because resetFlightState queries and resets the
            // TrainingManager. The last argument is rotorLeft's thrust at maximum blade nick and
            // nominal speed.
            TrainingManager.getInstance().attach(this, this.settings.inertiaXX, this.settings.inertiaYY, this.settings.inertiaZZ, this.rotorLeft.thrustAt(this.settings.bladeNickAngleMinMax[1], this.settings.nominalRotorSpeed));
        }
        this.reset();
        if (!remote && !preview) {
            TrainingManager.getInstance().setStartHeight(this.startPosition.getY());
            TrainingManager.getInstance().setStartPosition(this.startPosition.getX(), this.startPosition.getZ());
            TrainingManager.getInstance().setTimeStep(this.timeStep);
        }
        // Pushes the current training-assist flags into mainRotor.
        this.tick();
    }

    @Override
    public final void setStartPosition(float f, float f2, float f3) {
        super.setStartPosition(f, f2, f3);
        this.savedPosition.set(this.startPosition);
        this.hasSaved = false;
        if (!(this.remoteControlled || this.isAnchored())) {
            TrainingManager.getInstance().setStartPosition(this.startPosition.getX(), this.startPosition.getZ());
        }
    }

    @Override
    public final float getRadius(int index) {
        return this.omegaTarget / this.settings.nominalRotorSpeed;
    }

    /**
     * Clears every subsystem and restores the starting flight condition. Rotor speeds come from
     * savedSpeed, and the position comes from the saved pose only when one exists and training is
     * off. Active training then overrides everything with nominal rotor speed in the air.
     */
    private void resetFlightState() {
        this.externalForce = new Vector3f();
        this.externalTorque = new Vector3f();
        this.rotorLeft.reset();
        this.rotorRight.reset();
        if (this.target != null && this.target instanceof CameraSettings) {
            FlightModeFlags.init((CameraSettings) this.target).reset();
        }
        this.collective.reset();
        this.tailRotor.reset();
        this.mainRotor.reset();
        if (this.tailRotorRight != null && this.tailRotorLeft != null) {
            this.tailRotorLeft.reset();
            this.tailRotorRight.reset();
        }
        this.stabilizer.reset();
        this.lastSmoke = 0.0f;
        this.rotorAngles.reset();
        this.crashed = false;
        this.landingCountdown = 0;
        this.damper.reset();
        this.leftOmega = 0.0f;
        this.rightOmega = 0.0f;
        this.stallSound = 0.0f;
        // Overwrites the zeros just set, so the rotors restart at savedSpeed, which the
        // constructor set to 0.
        this.leftOmega = this.savedSpeed;
        this.rightOmega = this.savedSpeed;
        this.omegaTarget = this.savedSpeed;
        this.onGround = true;
        // A saved pose restores position, velocity and every orientation element, and counts as
        // airborne.
        if (this.hasSaved && !TrainingManager.getInstance().isActive()) {
            this.setPosition(this.savedPosition);
            this.setWorldVelocity(this.savedVelocity);
            for (int i = 0; i < 3; ++i) {
                for (int i2 = 0; i2 < 3; ++i2) {
                    this.orientation.set(i, i2, this.savedOrientation.get(i, i2));
                }
            }
            this.onGround = false;
        }
        if (!(this.remoteControlled || this.isAnchored())) {
            TrainingManager.getInstance().reset();
        }
        // Training start state wins over the saved pose: rotors at nominal speed, not on the
        // ground, and the position, orientation and velocity given by the TrainingManager.
        if (!this.remoteControlled && !this.isAnchored() && TrainingManager.getInstance().isActive()) {
            this.onGround = false;
            this.rightOmega = this.settings.nominalRotorSpeed;
            this.leftOmega = this.settings.nominalRotorSpeed;
            this.omegaTarget = this.settings.nominalRotorSpeed;
            TrainingManager.getInstance().applyStartState(this.position, this.orientation, this.velocity);
            TrainingManager.getInstance().start();
        }
        this.engineCore.reset();
        this.tailSaturationSound = 0.0f;
        this.elapsedTime = 0.0f;
    }

    @Override
    public final void reset() {
        super.reset();
        super.updateHeading();
        this.resetFlightState();
        VideoManager.getInstance().onReset();
    }

    @Override
    public final void onUpdate(boolean force, int n, int n2) {
        boolean nodeCollision = false;
        // Runs before this step's loads are gathered; the loads collected below are handed over
        // only at the end through applyForce.
        this.integrate();
        if (this.controlListener != null) {
            this.controlListener.update(this.mainRotor.getBrakeTorque());
        }
        SegmentState contact;
        // An active contact state sets nodeCollision for the rest of the step. That disables the
        // stabilizer loops and the body aerodynamic force and torque, and it limits thrust against
        // the contact normal.
        if ((contact = ConstraintSolver.getInstance().getTetraState((Chassis) this)) != null && contact.active) {
            nodeCollision = true;
            if (contact.contactCount > 0) {
                if (!this.crashed) {
                    boolean hardImpact = false;
                    // Hard impact when the velocity component along the contact force is more
                    // negative than maximalContactVelocity × impactScale. For example, with a
                    // limit of 2, scale 1 and a force along +Y, a vertical speed of −3 m/s gives
                    // −3|F| < −2|F| and crashes. A limit of zero or less turns the check off.
                    if (this.settings.maximalContactVelocity > 0.0f && this.velocity.dot(contact.force) < -this.settings.maximalContactVelocity * contact.impactScale * contact.force.length()) {
                        hardImpact = true;
                    }
                    if (hardImpact) {
                        // tip the body over onto its side before crashing
                        float f = this.orientation.m01();
                        float f2 = this.orientation.m11();
                        float f3 = this.orientation.m21();
                        this.orientation.m01(this.orientation.m02());
                        this.orientation.m11(this.orientation.m12());
                        this.orientation.m21(this.orientation.m22());
                        this.orientation.m02(-f);
                        this.orientation.m12(-f2);
                        this.orientation.m22(-f3);
                        // Uses the same crash path as any other setState(0): a crash is counted,
                        // then either an instant reset or the timed countdown follows.
                        this.setState(0);
                    }
                }
                ((HudLayout) MainApp.getUtilities()).getCamera2().setCurrentPlaneEnabled(this.crashed);
                float slipSquared;
                // Squared horizontal body speed. Below 0.01 (0.1 m/s) yaw rotation stops and the
                // yaw stabilizer is cleared; below 0.003 (about 0.055 m/s) horizontal sliding is
                // also zeroed and the world velocity is recomputed from it.
                if ((slipSquared = this.bodyVelocity.getX() * this.bodyVelocity.getX() + this.bodyVelocity.getZ() * this.bodyVelocity.getZ()) < 0.01 && !this.crashed) {
                    super.angularVelocity.setY(0.0f);
                    this.stabilizer.resetThird();
                }
                // Rebuilt after yaw may have been zeroed above, so the matrices match the changed
                // angular velocity.
                this.updateSkewMatrices();
                if (slipSquared < 0.003 && !this.crashed) {
                    this.bodyVelocity.setX(0.0f);
                    this.bodyVelocity.setZ(0.0f);
                    this.toWorldDirection(this.velocity, this.bodyVelocity);
                }
            }
        }
        this.engineCore.tick();
        this.mainRotor.update(false);
        this.onGround = false;
        // A drive torque of zero or less marks the helicopter as on the ground for the rest of
        // this step.
        this.turnRate = this.mainRotor.getTorqueOut() * this.settings.averageMaxRotorOmega;
        if (this.turnRate <= 0.0f) {
            this.onGround = true;
        }
        // Settle phase: each call resets and returns without applying forces. A forced call sets
        // the count back to 300, so continuous forcing keeps the helicopter in reset.
        if (this.resetCounter > 0) {
            if (force) {
                this.resetCounter = 300;
            } else {
                --this.resetCounter;
            }
            this.reset();
            return;
        }
        this.elapsedTime += this.timeStep;
        if (!this.remoteControlled) {
            TrainingManager.getInstance().update();
        }
        this.collective.advance();
        // Air-relative body velocity. Only local instances subtract the wind, after AircraftMotion
        // has refreshed windVelocity and it has been turned into body axes.
        this.linearVelocity.set(this.getBodyVelocity());
        if (!this.remoteControlled) {
            AircraftMotion.getInstance().computeForces(this.windVelocity, this.position);
            this.toLocalDirection((Tuple3f) this.bodyWind, (Tuple3f) this.windVelocity);
            this.linearVelocity.sub(this.bodyWind);
        }
        // Airframe surface loads, computed with the average of the two rotor speeds.
        this.swashPlate.accumulateForces(this.bodyForce, this.bodyTorque, this.windVelocity, false, 0.5f * (this.leftOmega + this.rightOmega), this.onGround);
        this.leftGear.applyHingeForce(this.leftGearForce, this.leftGearTorque, this.windVelocity);
        this.rightGear.applyHingeForce(this.rightGearForce, this.rightGearTorque, this.windVelocity);
        float nickInput = this.mainRotor.getSteerAngle();
        float rollInput = this.mainRotor.getLateralForce();
        // Stick angles are normalised to a rate demand: nick angle / maximum blade nick ×
        // stabiNickRateMax. For example, 0.05 rad with a maximum of 0.1 rad and a rate limit of 4
        // rad/s asks for 2 rad/s; roll works the same way.
        this.stabilizer.setInputs(nickInput / this.settings.bladeNickAngleMinMax[1] * this.settings.stabiNickRateMax, rollInput / this.settings.bladeRollAngleMinMax[1] * this.settings.stabiRollRateMax, this.mainRotor.getFeedback());
        // During contact the loops are bypassed and their integrators reset, so no wind-up builds
        // while sitting on the ground.
        if (this.stabilizer.isFirstEnabled()) {
            if (!nodeCollision) {
                nickInput = this.stabilizer.firstOutput(-super.angularVelocity.getZ(), nickInput, this.mainRotor.getModeA());
            } else {
                this.stabilizer.resetFirst();
            }
        }
        if (this.stabilizer.isSecondEnabled()) {
            if (!nodeCollision) {
                rollInput = this.stabilizer.secondOutput(super.angularVelocity.getX(), rollInput, this.mainRotor.getModeA());
            } else {
                this.stabilizer.resetSecond();
            }
        }
        // Servo stage: drive torque scaled by vStabiPitchFactor becomes collective, and the
        // stabilized nick and roll become cyclic.
        this.rotorAngles.update(this.mainRotor.getDriveTorque() * this.settings.vStabiPitchFactor, nickInput, rollInput);
        this.yawAngle = 57.295776f * this.rotorAngles.getCollective();
        float leftCollectiveRate = 0.0f;
        float leftNickRate = 0.0f;
        float leftRollRate = 0.0f;
        float rightCollectiveRate = 0.0f;
        float rightNickRate = 0.0f;
        float rightRollRate = 0.0f;
        // With training active both rotors get the plain collective, so there is no yaw mixing,
        // and all six rates stay zero.
        if (TrainingManager.getInstance().isActive()) {
            this.leftOmegaRaw = this.rotorAngles.getCollective();
            this.rightOmegaRaw = this.rotorAngles.getCollective();
            if (this.settings.hasPaddleSystem) {
                this.leftRotorAngle = this.rotorAngles.getCyclicSin() + this.settings.paddlePitchFactor * this.tailRotorLeft.getForward();
                this.rightRotorAngle = this.rotorAngles.getCyclicCos() + this.settings.paddlePitchFactor * this.tailRotorLeft.getSide();
                this.leftTailAngle = this.rotorAngles.getCyclicSin() + this.settings.paddlePitchFactor * this.tailRotorRight.getForward();
                this.rightTailAngle = this.rotorAngles.getCyclicCos() + this.settings.paddlePitchFactor * this.tailRotorRight.getSide();
            } else {
                this.leftRotorAngle = this.rotorAngles.getCyclicSin();
                this.rightRotorAngle = this.rotorAngles.getCyclicCos();
                this.leftTailAngle = this.rotorAngles.getCyclicSin();
                this.rightTailAngle = this.rotorAngles.getCyclicCos();
            }
        } else {
            // Yaw stabilizer output limited to ±maxDiffPitch before it is turned into a collective
            // offset.
            float yawMix = this.stabilizer.thirdOutput(super.angularVelocity.getY(), this.mainRotor.getModeA());
            this.tailSaturationDisplay = this.stabilizer.getThirdOutput();
            if (yawMix > this.settings.maxDiffPitch) {
                yawMix = this.settings.maxDiffPitch;
            }
            if (yawMix < -this.settings.maxDiffPitch) {
                yawMix = -this.settings.maxDiffPitch;
            }
            float signum;
            // With zero collective the sign would be 0 and yaw would vanish, so +1 is used.
            // Otherwise the offset follows the collective's sign, so yaw keeps its direction when
            // collective is negative.
            if (Math.abs(signum = Math.signum(this.rotorAngles.getCollective())) < 0.5) {
                signum = 1.0f;
            }
            // yaw is produced by differential collective between the two rotors
            float collectiveOffset = yawMix * (signum * this.settings.pitchAngleMinMax[1]);
            float previousLeft = -this.leftOmegaRaw;
            this.leftOmegaRaw = this.rotorAngles.getCollective() + collectiveOffset;
            // A mix that would flip this rotor's collective sign is held at zero instead. For
            // example, a collective of 0.02 with an offset of −0.05 gives −0.03, which is set to
            // 0.
            if (this.leftOmegaRaw * this.rotorAngles.getCollective() < 0.0f) {
                this.leftOmegaRaw = 0.0f;
            }
            // The negated old value plus the new one is the change over the step, scaled by 1000.
            // For example, going from 0.10 to 0.12 gives a rate of 20. The rates are passed to
            // computeForces with their angles.
            leftCollectiveRate = (previousLeft + this.leftOmegaRaw) * 1000.0f;
            float previousRight = -this.rightOmegaRaw;
            this.rightOmegaRaw = this.rotorAngles.getCollective() - collectiveOffset;
            if (this.rightOmegaRaw * this.rotorAngles.getCollective() < 0.0f) {
                this.rightOmegaRaw = 0.0f;
            }
            rightCollectiveRate = (previousRight + this.rightOmegaRaw) * 1000.0f;
            float previousLeftNick = -this.leftRotorAngle;
            float previousLeftRoll = -this.rightRotorAngle;
            float previousRightNick = -this.leftTailAngle;
            float previousRightRoll = -this.rightTailAngle;
            if (this.settings.hasPaddleSystem) {
                this.leftRotorAngle = this.rotorAngles.getCyclicSin() + this.settings.paddlePitchFactor * this.tailRotorLeft.getForward();
                this.rightRotorAngle = this.rotorAngles.getCyclicCos() + this.settings.paddlePitchFactor * this.tailRotorLeft.getSide();
                this.leftTailAngle = this.rotorAngles.getCyclicSin() + this.settings.paddlePitchFactor * this.tailRotorRight.getForward();
                this.rightTailAngle = this.rotorAngles.getCyclicCos() + this.settings.paddlePitchFactor * this.tailRotorRight.getSide();
            } else {
                this.leftRotorAngle = this.rotorAngles.getCyclicSin();
                this.rightRotorAngle = this.rotorAngles.getCyclicCos();
                this.leftTailAngle = this.rotorAngles.getCyclicSin();
                this.rightTailAngle = this.rotorAngles.getCyclicCos();
            }
            leftNickRate = (previousLeftNick + this.leftRotorAngle) * 1000.0f;
            leftRollRate = (previousLeftRoll + this.rightRotorAngle) * 1000.0f;
            rightNickRate = (previousRightNick + this.leftTailAngle) * 1000.0f;
            rightRollRate = (previousRightRoll + this.rightTailAngle) * 1000.0f;
        }
        this.getPointVelocity(this.hubVelocity, this.settings.rotorHeadPosition);
        // Ground clearance from the constraint solver, shared by collective and tailRotor below.
        float groundHeight = ConstraintSolver.getInstance().getClearance();
        float horizontalSpeed = FastMath.sqrt(this.linearVelocity.getX() * this.linearVelocity.getX() + this.linearVelocity.getZ() * this.linearVelocity.getZ());
        this.collective.update(this.rotorLeft.getThrust() + this.rotorRight.getThrust(), this.bodyVelocity.getY(), horizontalSpeed, groundHeight, this.onGround);
        this.collective.applyTo(this.angularVelocity);
        this.phase = this.collective.getStatus();
        if (!this.crashed) {
            ViewSettings.getInstance();
            // rotorLeft takes the left collective with leftRotorAngle and rightRotorAngle;
            // rotorRight takes the right collective with leftTailAngle and rightTailAngle. From
            // here on the left vectors hold the sum of both rotors.
            this.leftThrust = this.rotorLeft.computeForces(this.leftOmegaRaw, leftCollectiveRate, this.leftRotorAngle, leftNickRate, this.rightRotorAngle, leftRollRate, this.leftThrustForce, this.leftThrustTorque, this.leftDragForce, this.leftDragTorque, this.angularVelocity, this.rightOmega, this.rightOmega, this.windVelocity, this.onGround, false, 0, false);
            this.rightThrust = this.rotorRight.computeForces(this.rightOmegaRaw, rightCollectiveRate, this.leftTailAngle, rightNickRate, this.rightTailAngle, rightRollRate, this.rightThrustForce, this.rightThrustTorque, this.rightDragForce, this.rightDragTorque, this.angularVelocity, this.leftOmega, this.leftOmega, this.windVelocity, this.onGround, false, 0, false);
            this.leftThrustForce.add(this.rightThrustForce);
            this.leftThrustTorque.add(this.rightThrustTorque);
            this.leftDragForce.add(this.rightDragForce);
            this.leftDragTorque.add(this.rightDragTorque);
            // A positive collective output reduces the combined thrust. For example, an output of
            // 0.5 with factorVortexIntensity 0.4 multiplies thrust and thrust torque by 0.8.
            if (this.collective.getOutput() > 0.0f) {
                this.leftThrustForce.mul(1.0f - this.collective.getOutput() * this.settings.factorVortexIntensity);
                this.leftThrustTorque.mul(1.0f - this.collective.getOutput() * this.settings.factorVortexIntensity);
            }
            this.tailSaturation = this.rotorLeft.getThrust();
            this.tailSaturation += this.rotorRight.getThrust();
        } else {
            this.leftThrust = 0.0f;
            this.rightThrust = 0.0f;
            this.leftDragForce.setZero();
            this.leftDragTorque.setZero();
            this.leftThrustForce.setZero();
            this.leftThrustTorque.setZero();
            this.tailSaturation = 0.0f;
        }
        this.tailRotor.applyDamping(this.leftThrustForce, groundHeight);
        setGravityVector(this.weightForce, this.settings.mass);
        this.stabilizer.coupleIntegrals(super.angularVelocity.getY(), this.mainRotor.getModeA(), this.leftOmega);
        this.stallSound = 0.5f * (this.rotorLeft.getLateralForce() + this.rotorRight.getLateralForce());
        this.stallDisplay = this.rotorLeft.getMoment() + this.rotorRight.getMoment();
        if (this.tailRotorLeft != null && this.tailRotorRight != null) {
            this.tailThrust = this.tailRotorLeft.computeTorque(this.mainRotor.getSteerAngle(), this.mainRotor.getLateralForce(), this.angularVelocity, this.rightOmega);
            this.tailThrust += this.tailRotorRight.computeTorque(this.mainRotor.getSteerAngle(), this.mainRotor.getLateralForce(), this.angularVelocity, this.leftOmega);
        } else {
            this.tailThrust = 0.0f;
        }
        // Ends the crash once the countdown reaches zero; the reset replaces this step's force
        // application.
        if (this.crashed && this.landingCountdown > 0) {
            --this.landingCountdown;
            if (this.landingCountdown == 0) {
                this.reset();
                return;
            }
        }
        // tailLimit is added to the paddle torque sum, and the total is scaled like the thrust
        // values. It is passed to the damper once for each rotor.
        this.stallRate = this.throttleScale * (this.tailThrust + this.tailLimit);
        this.damper.update(this.rightOmega, this.leftOmega, this.turnRate, this.throttleScale * this.leftThrust, this.throttleScale * this.rightThrust, this.stallRate, this.stallRate, this.crashed);
        // Damper output A drives rightOmega and output B drives leftOmega; both feed the next
        // step's rotor computations.
        this.rightOmega = this.damper.getPositionA();
        this.leftOmega = this.damper.getPositionB();
        this.omegaTarget = this.damper.getTorqueOut();
        // totalForce is accumulated in world axes and totalTorque in body axes; every term below
        // is converted to match before it is added.
        this.totalForce.setZero();
        this.totalTorque.setZero();
        if (contact != null) {
            this.totalForce.set(contact.force);
            this.toLocalDirection((Tuple3f) this.tmpVectorA, (Tuple3f) contact.torque);
            this.totalTorque.set(this.tmpVectorA);
            this.totalForce.add(contact.dampingForce);
            this.toLocalDirection((Tuple3f) this.tmpVectorA, (Tuple3f) contact.dampingTorque);
            this.totalTorque.add(this.tmpVectorA);
        }
        Iterator iterator;
        // Attached vehicles add loads only while not crashed. Forces are gathered in world axes
        // and torques are converted to body axes.
        if (!this.crashed && (iterator = this.listeners.keySet().iterator()).hasNext()) {
            this.listenerForce.setZero();
            this.listenerTorque.setZero();
            while (iterator.hasNext()) {
                Vehicle attached = (Vehicle) iterator.next();
                if ((Boolean) this.listeners.get(attached)) {
                    attached.applyForces(this.listenerForce, this.listenerTorque);
                    continue;
                }
                if (attached instanceof RopeSegment) {
                    ((RopeSegment) attached).applyForces2(this.listenerForce, this.listenerTorque);
                }
            }
            this.totalForce.add(this.listenerForce);
            this.toLocalDirection((Tuple3f) this.tmpVectorB, (Tuple3f) this.listenerTorque);
            this.totalTorque.add(this.tmpVectorB);
        }
        this.toWorldDirection(this.tmpVectorB, this.leftGearForce);
        this.totalForce.add(this.tmpVectorB);
        this.toWorldDirection(this.tmpVectorC, this.rightGearForce);
        this.totalForce.add(this.tmpVectorC);
        // Airframe force and external force are applied only without contact, matching the torque
        // handling further down.
        if (!nodeCollision) {
            this.toWorldDirection(this.tmpVectorA, this.bodyForce);
            this.totalForce.add(this.tmpVectorA);
            this.totalForce.add(this.externalForce);
        }
        this.totalForce.add(this.leftDragForce);
        this.totalForce.add(this.weightForce);
        if (this.gyro != null) {
            this.gyro.applyGroundForce(this.tmpVectorB, this.tmpVectorC, this.bodyWind);
            this.toWorldDirection(this.tmpVectorA, this.tmpVectorB);
            this.totalForce.add(this.tmpVectorA);
            this.totalTorque.add(this.tmpVectorC);
        }
        float normalDot;
        // When thrust points into the contact normal, its projection is limited to 12 × mass. For
        // example, mass 5, a unit normal and a projection of −100 give −100 < −60, so thrust is
        // scaled by 60/100 = 0.6.
        if (nodeCollision && (normalDot = contact.force.getX() * this.leftThrustForce.getX() + contact.force.getY() * this.leftThrustForce.getY() + contact.force.getZ() * this.leftThrustForce.getZ()) < 0.0f) {
            float length = contact.force.length();
            if (normalDot / length < -12.0f * this.mass) {
                this.leftThrustForce.mul(-length / normalDot * 12.0f * this.mass);
            }
        }
        this.totalForce.add(this.leftThrustForce);
        this.totalTorque.add(this.leftGearTorque);
        this.totalTorque.add(this.rightGearTorque);
        this.totalTorque.add(this.externalTorque);
        if (!nodeCollision) {
            this.totalTorque.add(this.bodyTorque);
        }
        this.totalTorque.add(this.leftDragTorque);
        // Each rotor damps body roll and pitch rates by dragCoefficient × its speed, with the
        // speed held at no less than 30 % of nominal. For a nominal 150 rad/s the floor is 45
        // rad/s, so a stopped rotor still damps.
        float rightSpin = Math.max(this.rightOmega, 0.3f * this.settings.nominalRotorSpeed);
        float leftSpin = Math.max(this.leftOmega, 0.3f * this.settings.nominalRotorSpeed);
        if (nodeCollision) {
            this.totalTorque.addX(this.leftThrustTorque.getX());
            this.totalTorque.addZ(this.leftThrustTorque.getZ());
        } else {
            this.totalTorque.addX(this.leftThrustTorque.getX() - this.dragCoefficient * rightSpin * super.angularVelocity.getX());
            this.totalTorque.addZ(this.leftThrustTorque.getZ() - this.dragCoefficient * rightSpin * super.angularVelocity.getZ());
            this.totalTorque.addX(-this.dragCoefficient * leftSpin * super.angularVelocity.getX());
            this.totalTorque.addZ(-this.dragCoefficient * leftSpin * super.angularVelocity.getZ());
        }
        // Rotor reaction torque about yaw is applied only while the damper reports either rotor as
        // engaged.
        if (this.damper.isEngagedA() || this.damper.isEngagedB()) {
            this.totalTorque.addY(this.leftThrustTorque.getY());
        }
        this.applyForce(this.totalForce, this.totalTorque, nodeCollision);
    }

    @Override
    public final void onConfigLoaded(XmlConfig2 config) {
        this.settings = new HelicopterModel();
        this.settings.loadParameters(config);
    }

    @Override
    public final void applyControls(ControlAxes controls) {
        this.target = controls;
        if (controls instanceof CameraSettings) {
            this.mainRotor.setWheel((CameraSettings) controls);
        }
    }

    @Override
    public final ControlAxes getControls() {
        return this.target;
    }

    @Override
    public final void update() {
        if (this.target != null) {
            this.target.update();
        }
    }

    @Override
    public final String getInfoText() {
        StatusLineTexts statusLineTexts = MainApp.getInstance().getStatusTexts();
        if (this.playback != null) {
            switch (((HeliModel) this.vehicle).getApp().getViewMode()) {
                case 0:
                case 2: {
                    return String.format("%s: %5.1fm - %s: %4.1fm/s - %s: %4.1fkm/h - %s: %4.1fkm/h %s: %5.1f\u00b0 %s: %5.1f\u00b0 %s: %5.1f\u00b0 %s: %5.1fHz : %4.0f %s", statusLineTexts.height, Float.valueOf(this.position.getY()), statusLineTexts.rateOfAscent, Float.valueOf(this.velocity.getY()), statusLineTexts.groundSpeed, Double.valueOf(3.6 * Math.sqrt(this.velocity.getX() * this.velocity.getX() + this.velocity.getZ() * this.velocity.getZ())), statusLineTexts.windSpeed, Double.valueOf(this.windVelocity.length() * 3.6), statusLineTexts.pitch, Double.valueOf(57.29577951308232 * this.playback.getTilt() * this.settings.pitchAngleMinMax[1]), statusLineTexts.nick, Double.valueOf(57.29577951308232 * this.playback.getYaw() * this.settings.bladeNickAngleMinMax[1]), statusLineTexts.roll, Double.valueOf(57.29577951308232 * this.playback.getRoll() * this.settings.bladeRollAngleMinMax[1]), statusLineTexts.yaw, Double.valueOf(0.15915494309189535 * this.playback.getPitch() * this.settings.yawRateMax), Double.valueOf(this.playback.getDolly() * this.settings.nominalRotorSpeed * 30.0f / 3.141592653589793), statusLineTexts.unitPerMinute);
                }
                case 1: {
                    return String.format("%s: x: %7.1f   y: %7.1f    z: %7.1f ", statusLineTexts.position, Float.valueOf(this.position.getX()), Float.valueOf(this.position.getY()), Float.valueOf(this.position.getZ()));
                }
                default:
                    return "";
            }
        }
        // While engaged, only the recording time is shown.
        if (this.engaged) {
            return String.format("%s. %s: %5.1fs", statusLineTexts.recording, statusLineTexts.recordingTime, Float.valueOf(this.elapsedTime));
        }
        switch (((HeliModel) this.vehicle).getApp().getViewMode()) {
            case 0: {
                // Anchored shows stick positions scaled to their maximum angles; otherwise it
                // shows the actual blade angles the servos produced.
                if (this.isAnchored()) {
                    return String.format("%s: %5.1fm - %s: %4.1fm/s - %s: %4.1fkm/h - %s: %4.1fkm/h %s: %5.1f\u00b0 %s: %5.1f\u00b0 %s: %5.1f\u00b0 %s: %5.1fHz : %4.0f %s : %4.0f %s", statusLineTexts.height, Float.valueOf(this.position.getY()), statusLineTexts.rateOfAscent, Float.valueOf(this.velocity.getY()), statusLineTexts.groundSpeed, Double.valueOf(3.6 * Math.sqrt(this.velocity.getX() * this.velocity.getX() + this.velocity.getZ() * this.velocity.getZ())), statusLineTexts.windSpeed, Double.valueOf(this.windVelocity.length() * 3.6), statusLineTexts.pitch, Double.valueOf(57.29577951308232 * this.target.getPitch() * this.settings.pitchAngleMinMax[1]), statusLineTexts.nick, Double.valueOf(57.29577951308232 * this.target.getNick() * this.settings.bladeNickAngleMinMax[1]), statusLineTexts.roll, Double.valueOf(57.29577951308232 * this.target.getRoll() * this.settings.bladeRollAngleMinMax[1]), statusLineTexts.yaw, Double.valueOf(0.15915494309189535 * this.target.getYaw() * this.settings.yawRateMax), Double.valueOf(this.rightOmega * 30.0f / 3.141592653589793), statusLineTexts.unitPerMinute, Double.valueOf(this.leftOmega * 30.0f / 3.141592653589793), statusLineTexts.unitPerMinute);
                }
                return String.format("%s: %5.1fm - %s: %4.1fm/s - %s: %4.1fkm/h - %s: %4.1fkm/h %s: %5.1f\u00b0 %s: %5.1f\u00b0 %s: %5.1f\u00b0 %s: %5.1fHz : %4.0f %s : %4.0f %s", statusLineTexts.height, Float.valueOf(this.position.getY()), statusLineTexts.rateOfAscent, Float.valueOf(this.velocity.getY()), statusLineTexts.groundSpeed, Double.valueOf(3.6 * Math.sqrt(this.velocity.getX() * this.velocity.getX() + this.velocity.getZ() * this.velocity.getZ())), statusLineTexts.windSpeed, Double.valueOf(this.windVelocity.length() * 3.6), statusLineTexts.pitch, Double.valueOf(57.29577951308232 * this.mainRotor.getDriveTorque()), statusLineTexts.nick, Double.valueOf(57.29577951308232 * this.leftRotorAngle), statusLineTexts.roll, Double.valueOf(57.29577951308232 * this.rightRotorAngle), statusLineTexts.yaw, Double.valueOf(0.15915494309189535 * this.mainRotor.getFeedback()), Double.valueOf(this.rightOmega * 30.0f / 3.141592653589793), statusLineTexts.unitPerMinute, Double.valueOf(this.leftOmega * 30.0f / 3.141592653589793), statusLineTexts.unitPerMinute);
            }
            case 1: {
                return String.format("%s: x: %7.1f   y: %7.1f    z: %7.1f ", statusLineTexts.position, Float.valueOf(this.position.getX()), Float.valueOf(this.position.getY()), Float.valueOf(this.position.getZ()));
            }
            case 2: {
                Sky sky;
                if ((sky = ((HudLayout) MainApp.getUtilities()).getCamera2().getAirport()) != null) {
                    Vector3f vector3f = sky.getSunDirection();
                    return String.format("%s: x: %7.4f   y: %7.4f    z: %7.4f ", statusLineTexts.lightDirection, Float.valueOf(vector3f.getX()), Float.valueOf(vector3f.getY()), Float.valueOf(vector3f.getZ()));
                }
                return "";
            }
            // View mode 3 shows body rates in degrees per second instead of blade angles; anchored
            // shows nothing.
            case 3: {
                if (this.isAnchored()) {
                    return "";
                }
                return String.format("%s: %5.1fm - %s: %4.1fm/s - %s: %4.1fkm/h - %s: %4.1fkm/h : %s: %5.1f\u00b0 %s: %4.0f\u00b0/s %s: %4.0f\u00b0/s %s: %4.0f\u00b0/s : %4.0f %s : %4.0f %s", statusLineTexts.height, Float.valueOf(this.position.getY()), statusLineTexts.rateOfAscent, Float.valueOf(this.velocity.getY()), statusLineTexts.groundSpeed, Double.valueOf(3.6 * Math.sqrt(this.velocity.getX() * this.velocity.getX() + this.velocity.getZ() * this.velocity.getZ())), statusLineTexts.windSpeed, Double.valueOf(this.windVelocity.length() * 3.6), statusLineTexts.pitch, Double.valueOf(57.29577951308232 * this.mainRotor.getDriveTorque()), statusLineTexts.nick, Float.valueOf(57.295776f * this.angularVelocity.getZ()), statusLineTexts.roll, Float.valueOf(57.295776f * this.angularVelocity.getX()), statusLineTexts.yaw, Float.valueOf(57.295776f * this.angularVelocity.getY()), Double.valueOf(this.rightOmega * 30.0f / 3.141592653589793), statusLineTexts.unitPerMinute, Double.valueOf(this.leftOmega * 30.0f / 3.141592653589793), statusLineTexts.unitPerMinute);
            }
            default:
                return "";
        }
    }

    @Override
    public final float getHeightOffset() {
        return this.throttle;
    }

    @Override
    protected final void setGroundOffset(float value) {
        this.throttle = value;
    }

    @Override
    public final void stopEngine() {
    }

    @Override
    public final void startEngine() {
        this.setState(0);
    }

    @Override
    public final boolean isCrashed() {
        return this.crashed;
    }

    @Override
    public final WheelDynamics getController() {
        return this.mainRotor;
    }

    @Override
    public final void ignite() {
        new XmlConfig(this.name).saveRotorSettings(this.mainRotor, this.settings.averageMaxRotorOmega);
    }

    @Override
    public final void applyFrame(ReplayFrame replayFrame) {
        this.orientation.set(replayFrame.rotation.m00(), replayFrame.rotation.m01(), replayFrame.rotation.m02(), replayFrame.rotation.m10(), replayFrame.rotation.m11(), replayFrame.rotation.m12(), replayFrame.rotation.m20(), replayFrame.rotation.m21(), replayFrame.rotation.m22());
        this.position.set(replayFrame.position);
        this.velocity.set(replayFrame.velocity);
        this.angularVelocity.set(replayFrame.cameraRight);
        this.windVelocity.set(replayFrame.cameraOffset);
        this.rightOmega = this.settings.nominalRotorSpeed * replayFrame.pan;
        this.leftOmega = this.settings.nominalRotorSpeed * replayFrame.pan;
        this.stallSound = replayFrame.rollRate;
        this.stallDisplay = replayFrame.scaleA;
        this.tailSaturationSound = replayFrame.scaleB;
        this.tailSaturationDisplay = replayFrame.scaleC;
        ((HeliModel) this.vehicle).setSmokeLevel(replayFrame.lift);
        if (replayFrame.drift > 0.7f) {
            if (!this.crashed) {
                this.vehicle.setState(2);
                this.crashed = true;
            }
        } else {
            this.crashed = false;
        }
        this.target.setPitch(replayFrame.time);
        this.target.setNick(replayFrame.frameRate);
        this.target.setRoll(replayFrame.startTime);
        this.target.setYaw(replayFrame.endTime);
        this.yawAngle = replayFrame.startAngle;
        this.tailSaturation = replayFrame.endAngle;
        this.phase = replayFrame.stepCount;
    }

    @Override
    protected final void onPlaybackUpdate() {
        Matrix3f modelPose = this.playback.getRotation();
        this.orientation.set(0, 0, modelPose.m00());
        this.orientation.set(0, 1, modelPose.m01());
        this.orientation.set(0, 2, modelPose.m02());
        this.orientation.set(1, 0, modelPose.m10());
        this.orientation.set(1, 1, modelPose.m11());
        this.orientation.set(1, 2, modelPose.m12());
        this.orientation.set(2, 0, modelPose.m20());
        this.orientation.set(2, 1, modelPose.m21());
        this.orientation.set(2, 2, modelPose.m22());
        VectorMath.orthonormalize(this.orientation);
        Point3f modelPos = this.playback.getPosition();
        this.position.set(modelPos);
        Vector3f modelSpeed = this.playback.getOffset();
        this.velocity.set(modelSpeed);
        Vector3f modelOmega = this.playback.getForward();
        this.angularVelocity.set(modelOmega);
        this.windVelocity.set(this.playback.getScale());
        this.rightOmega = this.settings.nominalRotorSpeed * this.playback.getFocus();
        this.leftOmega = this.settings.nominalRotorSpeed * this.playback.getFocus();
        this.omegaTarget = this.settings.nominalRotorSpeed * this.playback.getDolly();
        this.stallSound = this.playback.getShake();
        this.stallDisplay = this.playback.getBob();
        this.getModel().setSmokeLevel(this.playback.getSway());
        this.tailSaturationDisplay = this.playback.getTurn();
        // Latches a crash while playback is active; nothing here clears it again.
        if (this.playback.isActive() && !this.crashed) {
            this.vehicle.setState(2);
            this.crashed = true;
        }
        this.target.setPitch(this.playback.getTilt());
        this.target.setNick(this.playback.getYaw());
        this.target.setRoll(this.playback.getRoll());
        this.target.setYaw(this.playback.getPitch());
    }

    @Override
    protected final boolean integrateMotion(long time, long delta) {
        boolean available = false;
        if (super.attachment != null) {
            try {
                this.remoteReader.interpolate(this.remoteStatus, time);
                if (available = this.remoteReader.isReady()) {
                    this.remoteJitter = this.remoteReader.hasJitter();
                    if (this.remoteStatus.isCrashingAndSmoke > 0.0f && !this.crashed) {
                        this.vehicle.setState(2);
                        this.crashed = true;
                    }
                    // A positive crash value that drops compared with the previous packet resets
                    // the helicopter.
                    if (this.remoteStatus.isCrashingAndSmoke > 0.0f && this.remoteStatus.isCrashingAndSmoke < this.lastSmoke) {
                        this.reset();
                    }
                    this.lastSmoke = this.remoteStatus.isCrashingAndSmoke;
                    if (this.remoteStatus.isCrashingAndSmoke <= 0.0f) {
                        // Undoes the sender's encoding: a value of −0.3 becomes smoke level 3.
                        this.getModel().setSmokeLevel(-this.remoteStatus.isCrashingAndSmoke * 10.0f);
                    } else {
                        this.getModel().setSmokeLevel(0.0f);
                    }
                    this.readStatus(this.remoteStatus);
                    this.angularVelocity.setX(this.remoteStatus.efX);
                    this.angularVelocity.setY(this.remoteStatus.efY);
                    this.angularVelocity.setZ(this.remoteStatus.efZ);
                    this.rightOmega = this.settings.nominalRotorSpeed * this.remoteStatus.relativeOmegaRotor;
                    this.leftOmega = this.settings.nominalRotorSpeed * this.remoteStatus.relativeOmegaRotor;
                    this.omegaTarget = this.settings.nominalRotorSpeed * this.remoteStatus.relativeOmegaRotorAxis;
                    this.stallSound = this.remoteStatus.stallRateForSound;
                    this.stallDisplay = this.remoteStatus.stallRateForDisplay;
                    this.tailSaturationSound = this.remoteStatus.tailSaturationForSound;
                    this.tailSaturationDisplay = this.remoteStatus.tailSaturationForDisplay;
                    this.target.setPitch(this.remoteStatus.pitch);
                    this.target.setNick(this.remoteStatus.nick);
                    this.target.setRoll(this.remoteStatus.roll);
                    this.target.setYaw(this.remoteStatus.yaw);
                }
            }
            catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return available;
    }

    @Override
    public final void advance(long time) {
        long l2;
        // Sends only when connected and at least one packet interval has passed since
        // lastSendTime, with time scaled by 1e-6 and rounded.
        if (MultiplayerManager.getInstance().isConnected() && (l2 = Math.round(time * 1.0E-6f)) >= this.lastSendTime + MultiplayerManager.getInstance().getPacketInterval()) {
            this.writeStatus(this.statusMessage);
            this.statusMessage.efX = this.angularVelocity.getX();
            this.statusMessage.efY = this.angularVelocity.getY();
            this.statusMessage.efZ = this.angularVelocity.getZ();
            this.statusMessage.relativeOmegaRotor = (this.rightOmega + this.leftOmega) * 0.5f / this.settings.nominalRotorSpeed;
            this.statusMessage.relativeOmegaRotorAxis = this.omegaTarget / this.settings.nominalRotorSpeed;
            this.statusMessage.stallRateForSound = this.stallSound;
            this.statusMessage.stallRateForDisplay = this.stallDisplay;
            this.statusMessage.tailSaturationForSound = this.tailSaturationSound;
            this.statusMessage.tailSaturationForDisplay = this.tailSaturationDisplay;
            if (this.crashed) {
                this.statusMessage.isCrashing = 1.0f;
            } else {
                this.statusMessage.isCrashing = 0.0f;
            }
            // Packs smoke into the crash flag: not crashed with smoke 3 gives −0.3, which the
            // receiver turns back into smoke 3. Crashed with smoke 3 gives 0.7, which the receiver
            // reads as a crash with smoke 0.
            this.statusMessage.isCrashing -= 0.1f * this.getScale(false);
            // Pitch is kept within ±0.9999 before sending; nick, roll and yaw are sent as they
            // are.
            float pitch = Math.max(-0.9999f, Math.min(0.9999f, this.mainRotor.getWheel().getPitch()));
            this.statusMessage.pitch = pitch;
            this.statusMessage.nick = this.mainRotor.getWheel().getNick();
            this.statusMessage.roll = this.mainRotor.getWheel().getRoll();
            this.statusMessage.yaw = this.mainRotor.getWheel().getYaw();
            this.statusMessage.time = time;
            MultiplayerManager.getInstance().broadcastStatus(this.statusMessage);
            this.lastSendTime = l2;
        }
    }

    @Override
    public final float getHeight5() {
        return (this.rightOmega + this.leftOmega) * 0.5f;
    }

    /**
     * Average rotor speed as a fraction of nominal; the index is ignored.
     */
    @Override
    public final float getWeight(int index) {
        return (this.rightOmega + this.leftOmega) * 0.5f / this.settings.nominalRotorSpeed;
    }

    @Override
    public final float getRotorStallRatio() {
        return (this.rightOmega + this.leftOmega) * 0.5f / this.settings.stallRevPerMin;
    }

    @Override
    public final float getScale() {
        // Average rotor speed mapped linearly from stallRevPerMin (0) to nominal (1). For example,
        // stall 100, nominal 150 and average 125 give 0.5; it goes below 0 under stall speed.
        return ((this.rightOmega + this.leftOmega) * 0.5f - this.settings.stallRevPerMin) / (this.settings.nominalRotorSpeed - this.settings.stallRevPerMin);
    }

    @Override
    public final float getStallRate() {
        return this.stallSound;
    }

    @Override
    public final float getDensity() {
        return this.stallDisplay;
    }

    @Override
    public final void setAttachment(net.ZaldeVel.chat.Attachment channel) {
        super.attachment = channel;
        if (channel == null) {
            this.remoteReader = null;
            return;
        }
        this.remoteReader = new RemoteStatusInterpolator(channel);
    }

    @Override
    public final void tick() {
        if (!this.remoteControlled) {
            if (!TrainingManager.getInstance().isActive()) {
                this.mainRotor.setDirectDrive(false);
                this.mainRotor.setBrakeMode(false);
                this.mainRotor.setIgnoreSurface(false);
                this.mainRotor.setPinned(false);
                this.mainRotor.setExternalSensing(false);
                return;
            }
            this.mainRotor.setDirectDrive(TrainingManager.getInstance().isCollectiveAssisted());
            this.mainRotor.setBrakeMode(TrainingManager.getInstance().isPitchAssisted());
            this.mainRotor.setIgnoreSurface(TrainingManager.getInstance().isRollAssisted());
            this.mainRotor.setPinned(TrainingManager.getInstance().isYawAssisted());
            this.mainRotor.setExternalSensing(TrainingManager.getInstance().isRolling());
        }
    }

    @Override
    public final float getThrottle() {
        // averageMaxRotorOmega converted from rad/s to rpm with 60/(2π): 150 rad/s gives about
        // 1432.4.
        return 9.549296f * this.settings.averageMaxRotorOmega;
    }

    @Override
    public final float getTorque() {
        // Maximum collective pitch in degrees.
        return this.settings.pitchAngleMinMax[1] * 180.0f / 3.1415927f;
    }

    @Override
    public final float getTailSaturation() {
        return this.tailSaturationSound;
    }

    @Override
    public final float getPropellerRate() {
        return this.tailSaturationDisplay;
    }

    @Override
    public final void getCenter(Tuple3f position) {
        position.set(this.position);
    }

    @Override
    public final boolean isMoving() {
        return ModeToggle.getInstance().isEnabled();
    }

    @Override
    public final void attachVehicle(Vehicle attached, boolean bl) {
        if (this.listeners.containsKey(attached)) {
            return;
        }
        this.listeners.put(attached, bl);
    }

    @Override
    public final void detachVehicle(Vehicle attached) {
        if (this.listeners.containsKey(attached)) {
            this.listeners.remove(attached);
        }
    }

    @Override
    public final int getCount3() {
        return this.points.length;
    }

    @Override
    public final Point3f getPoint2(int index) {
        return this.points[index];
    }

    @Override
    public final String getName2(int index) {
        return this.pointNames[index];
    }

    @Override
    public final Point3f getNearest(Point3f point3f) {
        return new Point3f();
    }

    @Override
    public final Attachment getAttachment() {
        float scale = ((HeliModel) this.vehicle).getScale();
        return new Attachment(this, this.vehicle.getXOffset(0) * scale);
    }

    @Override
    public final int getCount4() {
        return 2;
    }

    @Override
    public final OrientedBox getOrientedBox(int index) {
        float scale = ((HeliModel) this.vehicle).getScale();
        float length = this.vehicle.getXOffset(index) * scale;
        float offset = this.vehicle.getYOffset(index);
        float[] hookPosition = this.settings.mainRotorPosition;
        float[] fArray = {0.0f, 1.0f, 0.0f};
        Vector3f vector3f = new Vector3f(fArray[0], fArray[1], fArray[2]);
        Vector3f vector3f2 = new Vector3f(0.0f, -vector3f.getZ(), vector3f.getY());
        Vector3f vector3f3 = new Vector3f();
        vector3f3.cross(vector3f, vector3f2);
        vector3f3.normalize();
        vector3f.normalize();
        vector3f2.normalize();
        Vector3f vector3f4 = new Vector3f(hookPosition);
        vector3f4.addX(offset * vector3f.getX());
        vector3f4.addY(offset * vector3f.getY());
        vector3f4.addZ(offset * vector3f.getZ());
        vector3f4.mul(scale);
        return new OrientedBox(this, vector3f4, vector3f3, vector3f, vector3f2, length * this.settings.mainRotorCrashSizePercentage, false);
    }

    @Override
    public final void setState(int n) {
        if (n < 0) {
            n = 0;
        }
        if (this.crashed) {
            return;
        }
        if (n == 0) {
            StatisticsSettings.getInstance().addCrashNumber();
            ((HudLayout) MainApp.getUtilities()).getCamera2().setCurrentPlaneEnabled(true);
            if (ViewSettings.getInstance().isInstantReset()) {
                this.reset();
                return;
            }
            this.crashed = true;
            this.landingCountdown = (int) Math.floor(ViewSettings.getInstance().getCrashSeconds() / this.timeStep);
            this.vehicle.setState(2);
        }
    }

    @Override
    public final Vector3f getTailAngularVelocity() {
        return this.angularVelocity;
    }

    @Override
    public final void copyVelocity(Vector3f vector3f) {
        vector3f.setX(this.angularVelocity.getX());
        vector3f.setY(this.angularVelocity.getY());
        vector3f.setZ(this.angularVelocity.getZ());
    }

    @Override
    public final float getRadius() {
        return this.settings.maxRadiusBlade;
    }

    @Override
    public final Vector3f getOrigin() {
        AircraftMotion.getInstance().writeVelocity(this.windVelocity);
        return this.windVelocity;
    }

    @Override
    public final int getCount2() {
        return this.phase;
    }

    @Override
    public final Vector3f getTailPosition() {
        return Vector3f.ZERO;
    }

    @Override
    public final Vector3f getTailVelocity() {
        return Vector3f.ZERO;
    }

    @Override
    public final float getMass() {
        return this.mass;
    }

    @Override
    public final int getIndex(int index) {
        return (int) (this.mainRotor.getDriveTorque() / this.settings.pitchAngleMinMax[1] * 10.0f);
    }

    @Override
    public final int getCount() {
        // Left rotor nick as tenths of maximum blade nick, truncated the same way; getSize does
        // the same for roll.
        return (int) (this.leftRotorAngle / this.settings.bladeNickAngleMinMax[1] * 10.0f);
    }

    @Override
    public final int getSize() {
        return (int) (this.rightRotorAngle / this.settings.bladeRollAngleMinMax[1] * 10.0f);
    }

    @Override
    public final SmokeEmitterSet getEmitterSet() {
        return this.settings.stabilizerSettings;
    }

    public final void spinUp() {
        // Puts both rotors and omegaTarget at nominal speed without touching any subsystem state.
        this.rightOmega = this.settings.nominalRotorSpeed;
        this.leftOmega = this.settings.nominalRotorSpeed;
        this.omegaTarget = this.settings.nominalRotorSpeed;
    }

    @Override
    public final Vector3f getPoint(int index) {
        Vector3f v = new Vector3f(); this.copyUpAxis(v); return v;
    }

    @Override
    public final Vector3f getNormal(int index) {
        Vector3f v = new Vector3f(); this.copyRightAxis(v); return v;
    }

    @Override
    public final boolean isSoundEngaged() {
        return this.crashed;
    }

    @Override
    public final float getPitch() {
        return this.yawAngle;
    }

    @Override
    public final float getRoll() {
        // Sum of speeds × 30/(2π), which is the average speed in rpm: both rotors at 150 rad/s
        // give about 1432.
        return (this.rightOmega + this.leftOmega) * 30.0f / 6.2831855f;
    }

    @Override
    public final float getThrottleValue() {
        return this.tailSaturation;
    }

    @Override
    public final Vector3f getSpawnPosition() {
        return this.startPosition;
    }

    public final float[] getEngineSoundCurve() {
        return this.settings.cameraPosition;
    }

    public final float getEngineSoundVolume() {
        return this.settings.cameraAngle;
    }

    @Override
    public final float getScale(boolean bl) {
        if (bl) {
            return this.getRadius(0);
        }
        return ((HeliModel) this.vehicle).getSmokeLevel();
    }

    @Override
    public final float getSoundAngle() {
        return 0.0f;
    }

    @Override
    public final float getPitchAngle() {
        return 0.0f;
    }

    @Override
    public final float getYawAngle() {
        return 0.0f;
    }

    @Override
    public final float getDepth() {
        int active = 1;
        if (this.gyro != null && !this.gyro.isEnabled()) {
            active = 0;
        }
        return active;
    }

    @Override
    public final void stop() {
        new XmlConfig(this.name).saveTrimSettings(this.mainRotor);
    }

    @Override
    public final float getWidth() {
        if (((HeliModel) this.vehicle).getEngineSound() != null) {
            return ((HeliModel) this.vehicle).getEngineSound().getPitch();
        }
        return 0.5f;
    }

    @Override
    public final int getFrameCount() {
        return 0;
    }

    @Override
    public final Vector3f getTangent(int index) {
        return this.bodyVelocity;
    }

    @Override
    public final Vector3f getDirection() {
        return this.bodyVelocity;
    }

    @Override
    public final int getHoverAlgorithm() {
        return this.settings.hoverAlgorithmIndex;
    }

    @Override
    public final void setHoverAlgorithm(int index) {
        if (this.settings.hoverAlgorithmIndex != index) {
            this.settings.hoverAlgorithmIndex = index;
            XmlConfig config;
            (config = new XmlConfig(this.name)).setChildText("HoverAlgorithmIndex", this.settings.hoverAlgorithmIndex + "");
            config.save();
        }
    }

    @Override
    public final int getPromenadeAlgorithm() {
        return this.settings.promenadeAlgorithmIndex;
    }

    @Override
    public final void setPromenadeAlgorithm(int index) {
        if (this.settings.promenadeAlgorithmIndex != index) {
            this.settings.promenadeAlgorithmIndex = index;
            XmlConfig config;
            (config = new XmlConfig(this.name)).setChildText("PromenadeAlgorithmIndex", this.settings.promenadeAlgorithmIndex + "");
            config.save();
        }
    }

    @Override
    public final int getRescueAlgorithm() {
        return this.settings.rescueAlgorithmIndex;
    }

    @Override
    public final void setRescueAlgorithm(int index) {
        if (this.settings.rescueAlgorithmIndex != index) {
            this.settings.rescueAlgorithmIndex = index;
            XmlConfig config;
            (config = new XmlConfig(this.name)).setChildText("RescueAlgorithmIndex", this.settings.rescueAlgorithmIndex + "");
            config.save();
        }
    }

    @Override
    public final float getStiffness() {
        return this.settings.stiffnessFactor;
    }

    @Override
    public final float getDamping() {
        return this.settings.viscosityFactor;
    }

    @Override
    public final float getFriction() {
        return this.settings.tangentialViscosityFactor;
    }

    @Override
    public final float getBrake() {
        return this.settings.viscosityFactor;
    }

    @Override
    public final float getThrottle2() {
        return this.settings.stiffnessFactor;
    }

    @Override
    public final float getSteer() {
        return this.settings.tangentialViscosityFactor;
    }
}
