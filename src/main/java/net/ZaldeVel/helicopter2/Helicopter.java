/*
 * Simulates a twin-rotor helicopter as a rigid body and drives it for local, remote, playback and
 * replay use. In onUpdate, stick input passes through rotorSystem, the stabilizer channels in
 * tailRotorModel and the swashplate servos in bladeHarmonics. The two ActuatorDisk models then
 * turn those angles, the inflow and the two rotor speeds into force and moment, and fuselage,
 * tail, gravity, contact and attached-body terms are added before applyForce. Two torque servos
 * integrate the rotor speeds, with a differential drive share from the third stabilizer output.
 * Remote copies take their state from interpolated RemoteStatus packets, and advance broadcasts
 * the local state. Crashes and restarts run through setState, crashCountdown, restartTimer and
 * reset.
 */
package net.ZaldeVel.helicopter2;

import Messages.RemoteStatus;
import Messages.RemoteStatusMessage21;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import net.ZaldeVel.training.Updatable2;
import net.ZaldeVel.hud2.StatusLineTexts;
import net.ZaldeVel.control.AircraftMotion;
import net.ZaldeVel.settings.ViewSettings;
import net.ZaldeVel.settings.XmlConfig2;
import net.ZaldeVel.settings.XmlConfig;
import net.ZaldeVel.settings.StatisticsSettings;
import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.aero.RemoteStatusInterpolator;
import net.ZaldeVel.aero.FlightModeFlags;
import net.ZaldeVel.rope.ConstraintSolver;
import net.ZaldeVel.rope.Chassis;
import net.ZaldeVel.rope.Listener;
import net.ZaldeVel.rope.Vehicle;
import net.ZaldeVel.rope.Attachment;
import net.ZaldeVel.rope.Attachable;
import net.ZaldeVel.rope.CollisionHost;
import net.ZaldeVel.rope.SegmentState;
import net.ZaldeVel.rope.PointSource;
import net.ZaldeVel.rope.RopeSegment;
import net.ZaldeVel.rope.OrientedBox;
import net.ZaldeVel.rotor.ActuatorDisk;
import net.ZaldeVel.rotor.WheelDynamics;
import net.ZaldeVel.rotor.RotorInflow;
import net.ZaldeVel.rotor.Rotatable;
import net.ZaldeVel.rotor.Lengthy;
import net.ZaldeVel.rotor.SmokeEmitterSet;
import net.ZaldeVel.rotor.SmokeSource;
import net.ZaldeVel.rotor.BladeSet;
import net.ZaldeVel.rotor.BladeHarmonics;
import net.ZaldeVel.rotor.HingeDamper;
import net.ZaldeVel.rotor.Tickable;
import net.ZaldeVel.rotor.ReducedWheelContact;
import net.ZaldeVel.rotor.Engageable;
import net.ZaldeVel.rotor.SingleTorqueServo;
import net.ZaldeVel.rotor.AirflowDamper;
import net.ZaldeVel.rotor.Engine;
import net.ZaldeVel.rotor.RotorStatus;
import net.ZaldeVel.rotor.RotorForceSum;
import net.ZaldeVel.rotor.FaultInjector;
import net.ZaldeVel.playback.VideoManager;
import net.ZaldeVel.playback.ReplayFrame;
import net.ZaldeVel.training.TrainingManager;
import net.ZaldeVel.app.ModeToggle;
import net.ZaldeVel.audio.Emitter;
import net.ZaldeVel.smoke.EmitterSource;
import net.ZaldeVel.model.Plane2;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.chat.MultiplayerManager;
import net.ZaldeVel.events.ControlAxes;
import net.ZaldeVel.input.CameraSettings;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.collision.Sky;
import net.ZaldeVel.math.VectorMath;
import net.ZaldeVel.aero.registry.VehicleRegistry;

import org.openmali.FastMath;
import org.openmali.vecmath2.Matrix3f;
import org.openmali.vecmath2.MatrixMxNf;
import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;
import org.openmali.vecmath2.VectorNf;

public final class Helicopter
        extends VehicleBase
        implements Updatable2, Chassis, Listener, Attachable, CollisionHost, PointSource, Rotatable, Lengthy, SmokeSource, Tickable, Engageable, Engine, RotorStatus, EmitterSource, Emitter {

    /**
     * Time of the last status broadcast, in the unit advance derives from its timestamp; it starts
     * at -1 so the first check compares against -1 plus the packet interval.
     */
    private long lastTelemetryTime;
    /**
     * Number of steps onUpdate keeps reloading into restartTimer while it is called with synced
     * true.
     */
    private final int restartDelay = 300;
    /**
     * Steps left before a crashed body resets itself; set by setState from the crash seconds, and
     * zero means no pending reset.
     */
    private int crashCountdown;
    /**
     * Control axes from applyControls; null until then, and playback, remote status and replay
     * frames write stick positions into it, so those paths need it set.
     */
    private ControlAxes attachment;
    private Plane2 simulator;
    private final float tailArm = 5.7f;
    /**
     * Flight-model values from onConfigLoaded; the constructor reads them for every rotor, servo
     * and stabilizer model, so they must be loaded before its body runs.
     */
    private ModelParameters parameters;

    private MatrixMxNf stiffnessMatrix;
    private MatrixMxNf dampingMatrix;
    private VectorNf stateVectorA;
    private VectorNf stateVectorB;
    private VectorNf stateVectorC;

    /**
     * While positive, each onUpdate resets the body and returns before any forces are applied; it
     * counts down only on unsynced calls.
     */
    private int restartTimer;
    /**
     * Holds the value given to setGroundOffset and returned by getHeightOffset.
     */
    private float throttle;
    /**
     * Constant found once by groundContact at construction; onUpdate adds it to the left rotor's
     * drive share and subtracts it from the right one's.
     */
    private float groundEffect;
    /**
     * Torque multipliers from the parameters; they scale each rotor's reaction torque before it
     * reaches its torque servo.
     */
    private float leftRotorScale;
    private float rightRotorScale;
    /**
     * Rotor damping coefficient (blades/3)·bladeMass·R², e.g. 2 blades of 0.1 kg at R 0.6 m give
     * 0.024; onUpdate multiplies it by rotor speed and the x/z body rates.
     */
    private float lateralDrag;

    /**
     * Left and right rotor disks; the right one gets its own hub position and the opposite
     * rotation sense.
     */
    private ActuatorDisk leftRotorForce;
    private ActuatorDisk rightRotorForce;

    /**
     * Checked for null before use in onUpdate, where it gets the brake torque.
     */
    private TorqueDisplay torqueDisplay;
    /**
     * Stepped each update with camber, align torque and the right rotor speed; its side and
     * forward outputs, scaled by paddlePitchFactor, become the right rotor's cyclic inputs.
     */
    private ReducedWheelContact engineModel;
    /**
     * Three-channel stabilizer: the first and second channels replace the nick and roll stick
     * angles, and the third gives the yaw share of the rotor drive split.
     */
    private BladeSet tailRotorModel;
    /**
     * Attached vehicles mapped to the Boolean passed to attachVehicle; true bodies apply forces
     * through applyForces, false ones only if they are RopeSegment, through applyForces2.
     */
    private HashMap attachedBodies;
    /**
     * Used only in the constructor, to solve for groundEffect.
     */
    private RootFinder groundContact;
    /**
     * True for a copy driven by network status; such a copy skips training updates, wind
     * computation, registration and assist flags.
     */
    private boolean remote;
    /**
     * Rotor speeds in rad/s; the display multiplies them by 30/π to show rpm.
     */
    private float leftRotorSpeed;
    /**
     * Engine drive torque, torqueOut times the configured rotor speed; a value of zero or less
     * sets onGround for the step.
     */
    private float steerDrive;
    private float rightRotorSpeed;
    /**
     * Left rotor lateral force and moment in live flight, or values from remote status, playback
     * or replay; both go out in telemetry.
     */
    private float stallSound;
    private float stallDisplay;
    /**
     * Inflow model: advanced each step, fed total thrust, climb rate, airspeed and clearance, and
     * it writes the induced velocity into velocity.
     */
    private RotorInflow rotorSystemState;
    /**
     * Damps the summed rotor force according to the clearance reported by the constraint solver.
     */
    private AirflowDamper mainRotorState;
    /**
     * Turns the stick axes into steer, lateral and drive values through curves, expo, dual rate,
     * dead band and trims; it also carries the assist flags set in tick.
     */
    private WheelDynamics rotorSystem;
    /**
     * Fuselage drag from the configured faces; it writes body-axis force and moment into
     * tmpVectorA and tmpVectorB.
     */
    private RotorForceSum rotorForces;

    /**
     * Tail surfaces built from the vertical and horizontal tail data; each writes force into its
     * arm vector and moment into its offset vector.
     */
    private HingeDamper leftHinge;
    private HingeDamper rightHinge;

    /**
     * Integrate each rotor's speed from drive torque and load torque, with the blade inertia
     * computed in the constructor.
     */
    private SingleTorqueServo leftTorqueServo;
    private SingleTorqueServo rightTorqueServo;
    /**
     * Swashplate servo model limited by servo speed and clearance; it yields collective and both
     * cyclic angles each step.
     */
    private BladeHarmonics bladeHarmonics;
    /**
     * Ticked once per update and reset with the body; it is wired to the servo model, the left
     * torque servo and rotorSystem.
     */
    private FaultInjector faultInjector;
    /**
     * Set by setState, playback, remote status or replay; while true the rotors produce no force
     * and crashCountdown may run.
     */
    private boolean crashed;
    /**
     * Not a contact test: true after reset or when the engine drive is zero or negative, and
     * passed to the fuselage, inflow and rotor models.
     */
    private boolean onGround;

    // Collective angle from the swashplate servos
    private float collectiveState;
    // Cyclic angles from the swashplate servos
    private float cyclicSin;
    private float cyclicCos;

    /**
     * Paddle-pitch-scaled outputs of engineModel, used as the right rotor's cyclic angles.
     */
    private float sideForce;
    private float forwardForce;
    /**
     * Reaction torques returned by computeForces; scaled by the rotor multipliers, they load each
     * torque servo.
     */
    private float leftRotorOutput;
    private float rightRotorOutput;

    /**
     * Fuselage force and moment in body axes; added only when no contact locks the swashplate.
     */
    private Vector3f tmpVectorA;
    private Vector3f tmpVectorB;
    /**
     * Vertical and horizontal tail force and moment in body axes.
     */
    private Vector3f leftHingeArm;
    private Vector3f leftHingeOffset;
    private Vector3f rightHingeArm;
    private Vector3f rightHingeOffset;
    /**
     * Per-rotor force and moment in body axes; after computeForces the left vectors hold the sum
     * of both rotors.
     */
    private Vector3f leftRotorForceVec;
    private Vector3f leftRotorMoment;
    private Vector3f rightRotorForceVec;
    private Vector3f rightRotorMoment;
    /**
     * Filled by both computeForces calls; the first is added to totalForce and the second to
     * totalMoment.
     */
    private Vector3f leftTorqueVec;
    private Vector3f rightTorqueVec;
    /**
     * Gravity force written by setGravityVector.
     */
    private Vector3f offsetVec;
    /**
     * Step totals: force in world axes and moment in body axes, handed to applyForce.
     */
    private Vector3f totalMoment;
    private Vector3f totalForce;
    private Vector3f tmpVectorC;
    private Vector3f tmpVectorD;
    private Vector3f tmpVectorE;
    /**
     * Inflow velocity from rotorSystemState; it is returned by getDirection and sent as efX, efY
     * and efZ.
     */
    private Vector3f velocity;
    private Vector3f tmpVectorF;
    private Vector3f tmpVectorG;
    private Vector3f tmpVectorH;
    private Vector3f tmpVectorI;

    /**
     * Reused outgoing packet filled in advance.
     */
    private RemoteStatusMessage21 remoteStatusMessage;
    /**
     * Created by setAttachment for a non-null link; integrateMotion needs it when an attachment
     * exists.
     */
    private RemoteStatusInterpolator remoteStatusReader;
    /**
     * Last crash value received, so that a positive value that drops triggers a reset of the
     * remote copy.
     */
    private float previousCrashSmoke;
    private RemoteStatus remoteStatus;
    /**
     * Named points from the parameters, with positions multiplied by the lookup scale.
     */
    private String[] pointNames;
    private Point3f[] pointPositions;
    private float maxTiltAngle;
    /** VehicleBase's world velocity under this body's name. */
    private final Vector3f linearVelocity = this.worldVelocity;
    /** Wind at the body, in world and in body axes. */
    private final Vector3f airVelocity = this.windVelocity;
    private final Vector3f bodyAirVelocity = new Vector3f();
    /**
     * Seconds of simulated flight added each running step; shown while recording.
     */
    private float flightTime;
    private boolean remoteJitter;

    /**
     * Order matters here: timeStep is scaled before any submodel copies it, and reset and tick run
     * only after every model exists.
     */
    public Helicopter(String configPath, int slot, HeliModel model, boolean enabled, boolean remote, boolean debug) {
        super(configPath, 1, model, enabled, remote, debug, false);
        this.stiffnessMatrix = new MatrixMxNf(6, 6);
        this.dampingMatrix = new MatrixMxNf(6, 6);
        this.stateVectorA = new VectorNf(6);
        this.stateVectorB = new VectorNf(6);
        this.stateVectorC = new VectorNf(6);
        this.groundEffect = 0.0f;
        this.attachedBodies = new HashMap<>();
        this.tmpVectorA = new Vector3f();
        this.tmpVectorB = new Vector3f();
        this.leftHingeArm = new Vector3f();
        this.leftHingeOffset = new Vector3f();
        this.rightHingeArm = new Vector3f();
        this.rightHingeOffset = new Vector3f();
        this.leftRotorForceVec = new Vector3f();
        this.leftRotorMoment = new Vector3f();
        this.rightRotorForceVec = new Vector3f();
        this.rightRotorMoment = new Vector3f();
        this.leftTorqueVec = new Vector3f();
        this.rightTorqueVec = new Vector3f();
        this.offsetVec = new Vector3f();
        this.totalMoment = new Vector3f();
        this.totalForce = new Vector3f();
        this.tmpVectorC = new Vector3f();
        this.tmpVectorD = new Vector3f();
        this.tmpVectorE = new Vector3f();
        this.velocity = new Vector3f();
        this.tmpVectorF = new Vector3f();
        this.tmpVectorG = new Vector3f();
        this.tmpVectorH = new Vector3f();
        this.tmpVectorI = new Vector3f();
        this.remoteStatusMessage = null;
        this.previousCrashSmoke = 0.0f;
        this.maxTiltAngle = 0.3488889f;
        this.remote = remote;
        this.simulator = (Plane2) model;
        // Every model built below stores this scaled step, so scaling later would leave them on
        // the old value; parameters must already be loaded here.
        this.timeStep *= this.parameters.timeFactor;
        this.remoteStatusReader = null;
        this.remoteStatusMessage = new RemoteStatusMessage21();
        this.remoteStatus = new RemoteStatus();
        // Same inertia form as the torque servos but without mainRotorInertiaMultiplier.
        this.lateralDrag = ((this.parameters.numberOfBlades / 3.0f) * this.parameters.bladeMass * this.parameters.maxBladeRadius) * this.parameters.maxBladeRadius;
        this.leftRotorForce = new ActuatorDisk(this, this.parameters.rotorHeadPosition, this.parameters.numberOfBlades, this.parameters.bladeChordLength, Sky.airDensity, this.parameters.maxBladeRadius, this.parameters.minBladeRadius, this.parameters.airResistanceMultiplierM * this.parameters.rotorTorqueMultiplier1, this.parameters.airResistanceMultiplierN * this.parameters.rotorTorqueMultiplier1, this.parameters.rotorLiftMultiplier, this.parameters.autorotationLiftMultiplier, this.parameters.rotationSense, this.parameters.additionalLinearAirResistance, this.parameters.additionalLinearPitchAirResistance, this.parameters.stallAngle, this.parameters.autorotationStallAngle, this.parameters.eulerFlowMagicNumber4, this.parameters.tipLossFactor, this.parameters.verticalClimbFactor, this.parameters.rollNickCouplingFactor, this.parameters.nominalRotorSpeed, this.parameters.rotorPhaseShift, this.parameters.stallAirResistanceFactor, this.parameters.stallLiftMultiplier);
        // Mirrors the left disk with rotorHeadPosition2, rotorTorqueMultiplier2 and the negated
        // rotation sense.
        this.rightRotorForce = new ActuatorDisk(this, this.parameters.rotorHeadPosition2, this.parameters.numberOfBlades, this.parameters.bladeChordLength, Sky.airDensity, this.parameters.maxBladeRadius, this.parameters.minBladeRadius, this.parameters.airResistanceMultiplierM * this.parameters.rotorTorqueMultiplier2, this.parameters.airResistanceMultiplierN * this.parameters.rotorTorqueMultiplier2, this.parameters.rotorLiftMultiplier, this.parameters.autorotationLiftMultiplier, -this.parameters.rotationSense, this.parameters.additionalLinearAirResistance, this.parameters.additionalLinearPitchAirResistance, this.parameters.stallAngle, this.parameters.autorotationStallAngle, this.parameters.eulerFlowMagicNumber4, this.parameters.tipLossFactor, this.parameters.verticalClimbFactor, this.parameters.rollNickCouplingFactor, this.parameters.nominalRotorSpeed, this.parameters.rotorPhaseShift, this.parameters.stallAirResistanceFactor, this.parameters.stallLiftMultiplier);
        this.rotorSystemState = new RotorInflow(Sky.airDensity, this.parameters.maxBladeRadius, this.parameters.minBladeRadius, this, this.timeStep, this.parameters.eulerFlowMagicNumber1, this.parameters.eulerFlowMagicNumber2, this.parameters.eulerFlowMagicNumber3, this.parameters.groundEffectExponent, this.parameters.tipLossFactor);
        this.mainRotorState = new AirflowDamper(this.parameters.maxBladeRadius, this.timeStep, this.parameters.groundEffectIntensity);
        // The maximum collective pitch, the nick and roll limits and all stick shaping values go
        // into the control mixer here.
        this.rotorSystem = new WheelDynamics(this.parameters.pitchAngleMinMax[1], this.parameters.bladeNickAngleMinMax, this.parameters.hillerNickAngleMinMax, this.parameters.bladeRollAngleMinMax, this.parameters.hillerRollAngleMinMax, this.parameters.yawRateMax, this.parameters.pitchCurves, this.parameters.throttleCurves, this.parameters.nickExpo, this.parameters.nickDualRate, this.parameters.nickDeadBand, this.parameters.rollExpo, this.parameters.rollDualRate, this.parameters.rollDeadBand, this.parameters.yawExpo, this.parameters.yawDualRate, this.parameters.yawDeadBand, this.parameters.pitchTrimInt2, this.parameters.nickTrimInt2, this.parameters.rollTrimInt2, this.parameters.yawTrimInt2, ((HeliModel) this.simulator).getWorld());
        this.rotorSystem.setBias(this.parameters.vStabiExpoModeYaw);
        this.rotorSystem.setSpeedOffset(this.parameters.vStabiExpoModeSwashplate);
        this.rotorForces = new RotorForceSum(this, Sky.airDensity, this.parameters.faces, this.parameters.tailRotorBrokenAirResistanceFactor);
        this.leftHinge = new HingeDamper(this.parameters.verticalTailPosition, this.parameters.verticalTailNormal, this.parameters.verticalTailArea, this, 5.7f, Sky.airDensity);
        this.rightHinge = new HingeDamper(this.parameters.horizontalTailPosition, this.parameters.horizontalTailNormal, this.parameters.horizontalTailArea, this, 5.7f, Sky.airDensity);
        this.engineModel = new ReducedWheelContact(this.timeStep, 5.7f, this.parameters.paddleArea, this.parameters.flybarLength, this.parameters.paddleMass, this.parameters.flybarMass, Sky.airDensity, this.parameters.hillerNickAngleMinMax, this.parameters.hillerRollAngleMinMax, this);
        Vector vector = this.parameters.stabiNickGain;
        // The yaw range is given as -100 to 100 rather than from the parameters.
        this.tailRotorModel = new BladeSet(vector, this.parameters.stabiNickSensorQuality, this.parameters.bladeNickAngleMinMax, this.parameters.stabiRollGain, this.parameters.stabiRollHeadingHoldGain, this.parameters.stabiRollSensorQuality, this.parameters.bladeRollAngleMinMax, this.parameters.gyroGain, this.parameters.gyroHeadingHoldGain, this.parameters.gyroSensorQuality, new float[]{-100.0f, 100.0f}, this.parameters.stabiNickFeedForwardFactors, this.parameters.stabiRollFeedForwardFactors, null, this.timeStep, this.parameters.stabiNickRateMax, this.parameters.stabiRollRateMax, this.parameters.yawRateMax);
        // Rotor inertia 0.3333·n·m·R²·multiplier, e.g. 2 blades of 0.1 kg at 0.6 m with multiplier
        // 1 give 0.024; both servos get the same value.
        this.leftTorqueServo = new SingleTorqueServo(this.parameters.omegaTorqueData, this.parameters.nominalRotorSpeed, this.parameters.engineFrequencyRatio, 0.3333f * this.parameters.numberOfBlades * this.parameters.bladeMass * this.parameters.maxBladeRadius * this.parameters.maxBladeRadius * this.parameters.mainRotorInertiaMultiplier, this.parameters.gearFrictionCoefficient, this.timeStep);
        this.rightTorqueServo = new SingleTorqueServo(this.parameters.omegaTorqueData, this.parameters.nominalRotorSpeed, this.parameters.engineFrequencyRatio, 0.3333f * this.parameters.numberOfBlades * this.parameters.bladeMass * this.parameters.maxBladeRadius * this.parameters.maxBladeRadius * this.parameters.mainRotorInertiaMultiplier, this.parameters.gearFrictionCoefficient, this.timeStep);
        // Row-major tensor with the x-y product of inertia on the off-diagonal and z decoupled.
        float[][] inertia = {{this.parameters.inertiaXx, -this.parameters.inertiaXy, 0.0f}, {-this.parameters.inertiaXy, this.parameters.inertiaYy, 0.0f}, {0.0f, 0.0f, this.parameters.inertiaZz}};
        // Inverse of the inertia tensor (2x2 block plus the decoupled z axis)
        float[][] inv = {{this.parameters.inertiaYy / ((this.parameters.inertiaXx * this.parameters.inertiaYy) - (this.parameters.inertiaXy * this.parameters.inertiaXy)), this.parameters.inertiaXy / ((this.parameters.inertiaXx * this.parameters.inertiaYy) - (this.parameters.inertiaXy * this.parameters.inertiaXy)), 0.0f}, {this.parameters.inertiaXy / ((this.parameters.inertiaXx * this.parameters.inertiaYy) - (this.parameters.inertiaXy * this.parameters.inertiaXy)), this.parameters.inertiaXx / ((this.parameters.inertiaXx * this.parameters.inertiaYy) - (this.parameters.inertiaXy * this.parameters.inertiaXy)), 0.0f}, {0.0f, 0.0f, 1.0f / this.parameters.inertiaZz}};
        this.inertia = VectorMath.fromArray(inertia);
        this.inverseInertia = VectorMath.fromArray(inv);
        // Scaling the tensor by 2 and its inverse by 0.5 keeps the pair inverse to each other.
        this.inverseTensorSecondary = VectorMath.fromArrayScaled(inertia, 2.0f);
        this.inverseTensorSecondaryAlt = VectorMath.fromArrayScaled(inv, 0.5f);
        this.mass = this.parameters.mass;
        this.leftRotorScale = this.parameters.rotorTorqueMultiplier1;
        this.rightRotorScale = this.parameters.rotorTorqueMultiplier2;
        this.bladeHarmonics = new BladeHarmonics(this.parameters.servoMaxSpeed, this.parameters.servoClearance, this.timeStep);
        this.faultInjector = new FaultInjector(this.bladeHarmonics, null, this.leftTorqueServo, this.rotorSystem, null, this.timeStep);
        this.groundContact = new RootFinder(this.parameters.rotorTorqueMultiplier1, this.parameters.rotorTorqueMultiplier2);
        // Solved once for maximum pitch, both disks, the weight −m·g and the configured rotor
        // speed; the result stays fixed for the body's life.
        this.groundEffect = this.groundContact.findRoot(this.parameters.pitchAngleMinMax[1], this.leftRotorForce, this.rightRotorForce, this.rotorSystem, -this.mass * Sky.gravity, this.parameters.rotorSpeed, this.rotorSystemState);
        // Makes the first 300 unsynced onUpdate calls reset and return, and synced calls keep
        // reloading it.
        this.restartTimer = 300;
        this.savedPosition.set(this.startPosition);
        this.savedSpeed = 0.0f;
        this.hasSaved = false;
        this.attachment = null;
        this.lastTelemetryTime = -1L;
        // The values list holds the point names and the names list holds Point3f positions; names
        // must have at least as many entries as values.
        float scale = this.lookup.getScale();
        int n = this.parameters.values.size();
        this.pointPositions = new Point3f[n];
        this.pointNames = new String[n];
        for (int j = 0; j < n; j++) {
            this.pointNames[j] = (String) this.parameters.values.get(j);
            this.pointPositions[j] = new Point3f(((Point3f) this.parameters.names.get(j)).getX() * scale, ((Point3f) this.parameters.names.get(j)).getY() * scale, ((Point3f) this.parameters.names.get(j)).getZ() * scale);
        }
        // Only a local, non-debug body registers and hooks into training; attach comes before
        // reset because resetState calls into TrainingManager.
        if (!remote && !debug) {
            VehicleRegistry.getInstance().register(this);
        }
        if (!remote && !debug) {
            TrainingManager.getInstance().attach(this, this.parameters.inertiaXx, this.parameters.inertiaYy, this.parameters.inertiaZz, this.leftRotorForce.thrustAt(this.parameters.bladeNickAngleMinMax[1], this.parameters.nominalRotorSpeed));
        }
        reset();
        if (!remote && !debug) {
            TrainingManager.getInstance().setStartHeight(this.startPosition.getY());
            TrainingManager.getInstance().setStartPosition(this.startPosition.getX(), this.startPosition.getZ());
            TrainingManager.getInstance().setTimeStep(this.timeStep);
        }
        // Sets the assist flags on rotorSystem once all models exist.
        tick();
    }

    @Override
    public final void setStartPosition(float x, float y, float z) {
        // A new start position also replaces the saved one and drops the saved-state flag, so the
        // next reset goes to the new spot.
        super.setStartPosition(x, y, z);
        this.savedPosition.set(this.startPosition);
        this.hasSaved = false;
        if (!this.remote && !isAnchored()) {
            TrainingManager.getInstance().setStartPosition(this.startPosition.getX(), this.startPosition.getZ());
        }
    }

    @Override
    public final float getWeight(int type) {
        // Type 2 gives the right rotor, any other value the left, as a fraction of nominal speed;
        // e.g. 100 rad/s over 150 gives 0.667.
        return type == 2 ? this.rightRotorSpeed / this.parameters.nominalRotorSpeed : this.leftRotorSpeed / this.parameters.nominalRotorSpeed;
    }

    /**
     * Clears every submodel, then picks the start state: the saved pose if one exists and training
     * is off, or the training start state at nominal rotor speed if training is on.
     */
    private void resetState() {
        this.leftRotorForce.reset();
        this.rightRotorForce.reset();
        // Flight-mode flags exist only for CameraSettings controls.
        if ((this.attachment != null) && ((this.attachment instanceof CameraSettings))) {
            FlightModeFlags.init((CameraSettings) this.attachment).reset();
        }
        this.rotorSystemState.reset();
        this.mainRotorState.reset();
        this.rotorSystem.reset();
        this.engineModel.reset();
        this.tailRotorModel.reset();
        this.previousCrashSmoke = 0.0f;
        this.bladeHarmonics.reset();
        this.crashed = false;
        this.crashCountdown = 0;
        this.leftTorqueServo.reset();
        this.rightTorqueServo.reset();
        this.leftRotorSpeed = 0.0f;
        this.stallSound = 0.0f;
        // Both rotors restart at the saved speed, which is 0 unless a saved state set it.
        this.leftRotorSpeed = this.savedSpeed;
        this.rightRotorSpeed = this.savedSpeed;
        this.onGround = true;
        if (!this.remote && !isAnchored()) {
            TrainingManager.getInstance().reset();
        }
        // The orientation is copied element by element from savedOrientation, and onGround is
        // cleared so the body starts airborne.
        if ((this.hasSaved) && (!TrainingManager.getInstance().isActive())) {
            setPosition(this.savedPosition);
            setAngles(getAngles());
            for (int m = 0; m < 3; m++) {
                for (int n = 0; n < 3; n++) {
                    this.rotation.set(m, n, this.savedOrientation.get(m, n));
                }
            }
            this.onGround = false;
        }
        // Training starts the body airborne with both rotors at nominal speed and lets
        // TrainingManager write position, rotation and velocity.
        if ((!this.remote) && (TrainingManager.getInstance().isActive())) {
            this.onGround = false;
            this.leftRotorSpeed = this.parameters.nominalRotorSpeed;
            this.rightRotorSpeed = this.parameters.nominalRotorSpeed;
            TrainingManager.getInstance().applyStartState(this.position, this.rotation, this.linearVelocity);
            TrainingManager.getInstance().start();
        }
        this.faultInjector.reset();
        resetIfInactive(false);
    }

    @Override
    public final void reset() {
        // The base state is reset before resetState so the saved pose and training start state can
        // overwrite it.
        super.reset();
        super.updateHeading();
        resetState();
        VideoManager.getInstance().onReset();
    }

    /**
     * Runs one physics step: it integrates the last forces, handles contact and crash checks,
     * holds during restart, then builds and applies this step's forces.
     */
    @Override
    public final void onUpdate(boolean synced, int usage, int count) {
        // True while the constraint solver reports an active contact; it turns off fuselage
        // forces, nick and roll stabilization and rotor rate damping.
        boolean swashLocked = false;
        // Moves the body with the forces applied at the end of the previous step.
        integrate();
        if (this.torqueDisplay != null) {
            this.torqueDisplay.update(this.rotorSystem.getBrakeTorque());
        }
        SegmentState segmentState;
        // A null state means no contact data for this chassis, and every contact term below is
        // then skipped.
        if ((segmentState = ConstraintSolver.getInstance().getTetraState((Chassis) this)) != null) {
            if (segmentState.active) {
                swashLocked = true;
                if (segmentState.contactCount > 0) {
                    if (!this.crashed) {
                        boolean b = false;
                        // Crash when velocity along the contact force exceeds the limit; e.g.
                        // limit 5, impactScale 1 and |F| 100 give −500, so v=(0,−6,0) with
                        // F=(0,100,0) gives −600 and crashes; a limit of zero or less turns the
                        // test off.
                        if ((this.parameters.maximalContactVelocity > 0.0f) && (this.linearVelocity.dot(segmentState.force) < -this.parameters.maximalContactVelocity * segmentState.impactScale * segmentState.force.length())) {
                            b = true;
                        }
                        // Contact too hard: tip the airframe over and crash
                        if (b) {
                            // Column 1 of the rotation gets column 2 and column 2 gets the negated
                            // old column 1, a quarter turn about the body x axis.
                            float m01 = this.rotation.m01();
                            float m11 = this.rotation.m11();
                            float m21 = this.rotation.m21();
                            this.rotation.m01(this.rotation.m02());
                            this.rotation.m11(this.rotation.m12());
                            this.rotation.m21(this.rotation.m22());
                            this.rotation.m02(-m01);
                            this.rotation.m12(-m11);
                            this.rotation.m22(-m21);
                            setState(0);
                        }
                    }
                    ((HudLayout) MainApp.getUtilities()).getCamera2().setCurrentPlaneEnabled(this.crashed);
                    float localVelocity2;
                    // Below 0.1 m/s horizontal body speed the yaw rate and yaw integrator are
                    // cleared; below about 0.055 m/s the horizontal body velocity is zeroed and
                    // copied back to world axes.
                    if ((localVelocity2 = this.bodyVelocity.getX() * this.bodyVelocity.getX() + this.bodyVelocity.getZ() * this.bodyVelocity.getZ()) < 0.01 && (!this.crashed)) {
                        this.angularVelocity.setY(0.0f);
                        this.tailRotorModel.resetThird();
                    }
                    updateSkewMatrices();
                    if ((localVelocity2 < 0.003) && (!this.crashed)) {
                        this.bodyVelocity.setX(0.0f);
                        this.bodyVelocity.setZ(0.0f);
                        toWorldDirection(this.linearVelocity, this.bodyVelocity);
                    }
                }
            }
        }
        this.faultInjector.tick();
        this.rotorSystem.update(true);
        this.onGround = false;
        // A drive torque of zero or less marks the body as on ground for the fuselage, inflow and
        // rotor models in this step.
        this.steerDrive = this.rotorSystem.getTorqueOut() * this.parameters.rotorSpeed;
        if (this.steerDrive <= 0.0f) {
            this.onGround = true;
        }
        // During the restart hold nothing after this runs; e.g. 300 unsynced steps pass before
        // flight starts, and synced calls keep the count at 300.
        if (this.restartTimer > 0) {
            if (synced) {
                this.restartTimer = this.restartDelay;
            } else {
                this.restartTimer -= 1;
            }
            reset();
            return;
        }
        this.flightTime += this.timeStep;
        if (!this.remote) {
            TrainingManager.getInstance().update();
        }
        // Only a local body computes wind and its body-axis copy; a remote copy keeps whatever
        // airVelocity it already has.
        this.rotorSystemState.advance();
        if (!this.remote) {
            AircraftMotion.getInstance().computeForces(this.airVelocity, this.position);
            toLocalDirection((Tuple3f) this.bodyAirVelocity, (Tuple3f) this.airVelocity);
        }
        // Fuselage drag uses the mean of both rotor speeds.
        this.rotorForces.accumulateForces(this.tmpVectorA, this.tmpVectorB, this.airVelocity, false, 0.5f * (this.leftRotorSpeed + this.rightRotorSpeed), this.onGround);
        this.leftHinge.applyHingeForce(this.leftHingeArm, this.leftHingeOffset, this.airVelocity);
        this.rightHinge.applyHingeForce(this.rightHingeArm, this.rightHingeOffset, this.airVelocity);
        float pitchDeg = this.rotorSystem.getSteerAngle();
        float leftMomentMag = this.rotorSystem.getLateralForce();
        // Stick angles become rate demands: angle over maximum angle times maximum rate, e.g. 0.05
        // over 0.1 with rate 3 gives 1.5.
        this.tailRotorModel.setInputs((pitchDeg / this.parameters.bladeNickAngleMinMax[1]) * this.parameters.stabiNickRateMax, (leftMomentMag / this.parameters.bladeRollAngleMinMax[1]) * this.parameters.stabiRollRateMax, this.rotorSystem.getFeedback());
        // With contact the channel integrators are reset and the raw stick angles pass through
        // unchanged.
        if (this.tailRotorModel.isFirstEnabled()) {
            if (!swashLocked) {
                pitchDeg = this.tailRotorModel.firstOutput(-this.angularVelocity.getZ(), pitchDeg, this.rotorSystem.getModeA());
            } else {
                this.tailRotorModel.resetFirst();
            }
        }
        if (this.tailRotorModel.isSecondEnabled()) {
            if (!swashLocked) {
                leftMomentMag = this.tailRotorModel.secondOutput(this.angularVelocity.getX(), leftMomentMag, this.rotorSystem.getModeA());
            } else {
                this.tailRotorModel.resetSecond();
            }
        }
        // Collective demand is the drive torque times vStabiPitchFactor; nick and roll are the
        // possibly stabilized angles.
        this.bladeHarmonics.update(this.rotorSystem.getDriveTorque() * this.parameters.vStabiPitchFactor, pitchDeg, leftMomentMag);
        float torque3 = 0.0f;
        float torque5 = 0.0f;
        float torque7 = 0.0f;
        // While training is active the angle rates stay zero; otherwise each rate is the change
        // since the last step times 1000, e.g. collective 0.100 to 0.102 gives 2.0.
        if (TrainingManager.getInstance().isActive()) {
            this.collectiveState = this.bladeHarmonics.getCollective();
            this.cyclicSin = this.bladeHarmonics.getCyclicSin();
            this.cyclicCos = this.bladeHarmonics.getCyclicCos();
            this.sideForce = (this.parameters.paddlePitchFactor * this.engineModel.getSide());
            this.forwardForce = (this.parameters.paddlePitchFactor * this.engineModel.getForward());
        } else {
            // Rates of change of the swashplate angles
            float c2 = -this.collectiveState;
            this.collectiveState = this.bladeHarmonics.getCollective();
            torque3 = (c2 + this.collectiveState) * 1000.0f;
            float a3 = -this.cyclicSin;
            float a4 = -this.cyclicCos;
            this.cyclicSin = this.bladeHarmonics.getCyclicSin();
            this.cyclicCos = this.bladeHarmonics.getCyclicCos();
            this.sideForce = (this.parameters.paddlePitchFactor * this.engineModel.getSide());
            this.forwardForce = (this.parameters.paddlePitchFactor * this.engineModel.getForward());
            torque5 = (a3 + this.cyclicSin) * 1000.0f;
            torque7 = (a4 + this.cyclicCos) * 1000.0f;
        }
        computePointVelocity(this.tmpVectorF, this.parameters.rotorHeadPosition);
        float groundDist = ConstraintSolver.getInstance().getClearance();
        // Airspeed magnitude: body velocity minus body-axis wind.
        float distToRotorHub = FastMath.sqrt(((this.bodyVelocity.getX() - this.bodyAirVelocity.getX()) * (this.bodyVelocity.getX() - this.bodyAirVelocity.getX())) + ((this.bodyVelocity.getY() - this.bodyAirVelocity.getY()) * (this.bodyVelocity.getY() - this.bodyAirVelocity.getY())) + ((this.bodyVelocity.getZ() - this.bodyAirVelocity.getZ()) * (this.bodyVelocity.getZ() - this.bodyAirVelocity.getZ())));
        // The inflow model gets the combined thrust of both disks from their last computation.
        this.rotorSystemState.update(this.leftRotorForce.getThrust() + this.rightRotorForce.getThrust(), this.bodyVelocity.getY(), distToRotorHub, groundDist, this.onGround);
        this.rotorSystemState.applyTo(this.velocity);
        // The left rotor gets swashplate collective and cyclic with their rates; the right one
        // gets fixed pitchAngle2 and the paddle outputs as cyclic, without rates.
        if (!this.crashed) {
            ViewSettings.getInstance();
            this.leftRotorOutput = this.leftRotorForce.computeForces(this.collectiveState, torque3, this.cyclicSin, torque5, this.cyclicCos, torque7, this.leftRotorForceVec, this.leftRotorMoment, this.leftTorqueVec, this.rightTorqueVec, this.velocity, this.leftRotorSpeed, this.leftRotorSpeed, this.airVelocity, this.onGround, true, 0, false);
            this.rightRotorOutput = this.rightRotorForce.computeForces(this.parameters.pitchAngle2, 0.0f, this.sideForce, 0.0f, this.forwardForce, 0.0f, this.rightRotorForceVec, this.rightRotorMoment, this.leftTorqueVec, this.rightTorqueVec, this.velocity, this.rightRotorSpeed, this.rightRotorSpeed, this.airVelocity, this.onGround, true, 0, false);
            // From here the left force and moment vectors hold the sum of both rotors.
            this.leftRotorForceVec.add(this.rightRotorForceVec);
            this.leftRotorMoment.add(this.rightRotorMoment);
        } else {
            this.leftRotorOutput = 0.0f;
            this.rightRotorOutput = 0.0f;
            this.leftTorqueVec.setZero();
            this.rightTorqueVec.setZero();
            this.leftRotorForceVec.setZero();
            this.leftRotorMoment.setZero();
        }
        this.mainRotorState.applyDamping(this.leftRotorForceVec, groundDist);
        setGravityVector(this.offsetVec, this.parameters.mass);
        this.tailRotorModel.coupleIntegrals(this.angularVelocity.getY(), this.rotorSystem.getModeA(), this.leftRotorSpeed);
        this.stallSound = this.leftRotorForce.getLateralForce();
        this.stallDisplay = this.leftRotorForce.getMoment();
        this.engineModel.step(this.rotorSystem.getCamber(), this.rotorSystem.getAlignTorque(), this.rightRotorSpeed);
        // When the crash countdown reaches zero the body resets and this step applies no force.
        if (this.crashed && (this.crashCountdown > 0)) {
            this.crashCountdown -= 1;
            if (this.crashCountdown == 0) {
                reset();
                return;
            }
        }
        // Third stabilizer output is clamped to ±0.3 before it splits the drive.
        if ((pitchDeg = this.tailRotorModel.thirdOutput(this.angularVelocity.getY(), this.rotorSystem.getModeA())) > 0.3) {
            pitchDeg = 0.3f;
        }
        if (pitchDeg < -0.3) {
            pitchDeg = -0.3f;
        }
        // Drive split: left gets (1+g+p) and right (1−g−p); e.g. drive 10, g 0.02, p 0.1 give 11.2
        // and 8.8, while the scaled reaction torques load each servo.
        this.leftRotorSpeed = this.leftTorqueServo.stepTorque(this.leftRotorSpeed, this.steerDrive * (1.0f + this.groundEffect + pitchDeg), this.leftRotorScale * this.leftRotorOutput, 0.0f, this.crashed);
        this.rightRotorSpeed = this.rightTorqueServo.stepTorque(this.rightRotorSpeed, this.steerDrive * (1.0f - this.groundEffect - pitchDeg), this.rightRotorScale * this.rightRotorOutput, 0.0f, this.crashed);
        this.totalForce.setZero();
        this.totalMoment.setZero();
        // The contact terms are added only when the constraint solver returned a state for this
        // chassis.
        if (segmentState != null) {
            // Contact force stays in world axes and contact torques are turned into body axes,
            // matching the frames of the two totals.
            this.totalForce.set(segmentState.force);
            toLocalDirection((Tuple3f) this.tmpVectorG, (Tuple3f) segmentState.torque);
            this.totalMoment.set(this.tmpVectorG);
            this.totalForce.add(segmentState.dampingForce);
            toLocalDirection((Tuple3f) this.tmpVectorG, (Tuple3f) segmentState.dampingTorque);
            this.totalMoment.add(this.tmpVectorG);
        }
        Iterator iterator;
        // Attached bodies add force and moment only while not crashed; their moment is summed in
        // world axes and then converted.
        if (!this.crashed && (iterator = this.attachedBodies.keySet().iterator()).hasNext()) {
            this.tmpVectorH.setZero();
            this.tmpVectorI.setZero();
            while (iterator.hasNext()) {
                Vehicle vehicle = (Vehicle) iterator.next();
                boolean attached = (Boolean) this.attachedBodies.get(vehicle);
                if (attached) {
                    vehicle.applyForces(this.tmpVectorH, this.tmpVectorI);
                    continue;
                }
                if (vehicle instanceof RopeSegment) {
                    ((RopeSegment) vehicle).applyForces2(this.tmpVectorH, this.tmpVectorI);
                }
            }
            this.totalForce.add(this.tmpVectorH);
            toLocalDirection((Tuple3f) this.tmpVectorD, (Tuple3f) this.tmpVectorI);
            this.totalMoment.add(this.tmpVectorD);
        }
        // Tail forces go from body to world axes before joining totalForce.
        toWorldDirection(this.tmpVectorD, this.leftHingeArm);
        this.totalForce.add(this.tmpVectorD);
        toWorldDirection(this.tmpVectorE, this.rightHingeArm);
        this.totalForce.add(this.tmpVectorE);
        if (!swashLocked) {
            toWorldDirection(this.tmpVectorC, this.tmpVectorA);
            this.totalForce.add(this.tmpVectorC);
        }
        this.totalForce.add(this.leftTorqueVec);
        this.totalForce.add(this.offsetVec);
        if (swashLocked) {
            float dot;
            // Limit the rotor force pushing into the contact
            if ((dot = segmentState.force.getX() * this.leftRotorForceVec.getX() + segmentState.force.getY() * this.leftRotorForceVec.getY() + segmentState.force.getZ() * this.leftRotorForceVec.getZ()) < 0.0f) {
                float length = segmentState.force.length();
                if ((dot / length) < -12.0f * this.mass) {
                    this.leftRotorForceVec.mul(-length / dot * 12.0f * this.mass);
                }
            }
        }
        this.totalForce.add(this.leftRotorForceVec);
        this.totalMoment.add(this.leftHingeOffset);
        this.totalMoment.add(this.rightHingeOffset);
        if (!swashLocked) {
            this.totalMoment.add(this.tmpVectorB);
        }
        this.totalMoment.add(this.rightTorqueVec);
        // Damping uses at least 30 % of nominal rotor speed, e.g. 45 rad/s when nominal is 150.
        float hoverRatio = Math.max(this.leftRotorSpeed, 0.3f * this.parameters.nominalRotorSpeed);
        // Rate damping on x and z is left out during contact; the y moment never gets this
        // damping.
        if (swashLocked) {
            this.totalMoment.addX(this.leftRotorMoment.getX());
            this.totalMoment.addZ(this.leftRotorMoment.getZ());
        } else {
            this.totalMoment.addX(this.leftRotorMoment.getX() - this.lateralDrag * hoverRatio * this.angularVelocity.getX());
            this.totalMoment.addZ(this.leftRotorMoment.getZ() - this.lateralDrag * hoverRatio * this.angularVelocity.getZ());
        }
        this.totalMoment.addY(this.leftRotorMoment.getY());
        // Hands the world force and body moment to the base integrator, which uses them in the
        // next step's integrate call.
        applyForce(this.totalForce, this.totalMoment, swashLocked);
    }

    @Override
    public final void onConfigLoaded(XmlConfig2 flightModel) {
        // Each load builds a fresh parameter set and replaces the old one.
        this.parameters = new ModelParameters();
        this.parameters.loadParameters(flightModel);
    }

    @Override
    public final void applyControls(ControlAxes axes) {
        // Any axes are stored, but only CameraSettings reach rotorSystem.
        this.attachment = axes;
        if ((axes instanceof CameraSettings)) {
            this.rotorSystem.setWheel((CameraSettings) axes);
        }
    }

    @Override
    public final ControlAxes getControls() {
        return this.attachment;
    }

    @Override
    public final void update() {
        if (this.attachment != null) {
            this.attachment.update();
        }
    }

    /**
     * Playback text takes priority, then recording text while engaged, then live text chosen by
     * view mode; unknown modes give an empty string.
     */
    @Override
    public final String getInfoText() {
        StatusLineTexts statusLineTexts = MainApp.getInstance().getStatusTexts();
        String text = "";
        if (this.playback != null) {
            switch (((HeliModel) this.simulator).getWorld().getViewMode()) {
                default:
                    break;
                case 0:
                case 2:
                    // 3.6 turns m/s into km/h, 1/(2π) turns rad/s into Hz, and ·30/π turns rad/s
                    // into rpm, e.g. 150 rad/s gives about 1432.
                    text = String.format("%s: %5.1fm - %s: %4.1fm/s - %s: %4.1fkm/h - %s: %4.1fkm/h  %s: %5.1fHz : %4.0f %s", new Object[]{statusLineTexts.height, Float.valueOf(this.position.getY()), statusLineTexts.rateOfAscent, Float.valueOf(this.linearVelocity.getY()), statusLineTexts.groundSpeed,
                            Double.valueOf(3.6 * Math.sqrt(this.linearVelocity.getX() * this.linearVelocity.getX() + this.linearVelocity.getZ() * this.linearVelocity.getZ())),
                            statusLineTexts.windSpeed,
                            Double.valueOf(this.airVelocity.length() * 3.6), statusLineTexts.yaw, Double.valueOf(0.15915494309189535 * this.playback.getPitch() * this.parameters.yawRateMax), Double.valueOf(this.playback.getFocus() * this.parameters.nominalRotorSpeed * 30.0f / 3.141592653589793), statusLineTexts.unitPerMinute});
                    break;
                case 1:
                    text = String.format("%s: x: %7.1f   y: %7.1f    z: %7.1f ", statusLineTexts.position, Float.valueOf(this.position.getX()), Float.valueOf(this.position.getY()), Float.valueOf(this.position.getZ()));
                    break;
            }
        } else if (this.engaged) {
            text = String.format("%s. %s: %5.1fs", statusLineTexts.recording, statusLineTexts.recordingTime, Float.valueOf(this.flightTime));
        } else {
            switch (((HeliModel) this.simulator).getWorld().getViewMode()) {
                default:
                    break;
                case 0:
                    text = String.format("%s: % 5.1fm - %s: % 4.1fm/s - %s: %4.1fkm/h - %s: %4.1fkm/h %s: %5.1f\u00b0 %s: %5.1f\u00b0 %s: %5.1fHz : %4.0f %s : %4.0f %s", new Object[]{statusLineTexts.height, Float.valueOf(this.position.getY()), statusLineTexts.rateOfAscent,
                            Float.valueOf(this.linearVelocity.getY()),
                            statusLineTexts.groundSpeed, Double.valueOf(3.6 * Math.sqrt(this.linearVelocity.getX() * this.linearVelocity.getX() + this.linearVelocity.getZ() * this.linearVelocity.getZ())), statusLineTexts.windSpeed, Double.valueOf(this.airVelocity.length() * 3.6), statusLineTexts.roll, Double.valueOf(57.29577951308232 * this.cyclicSin), statusLineTexts.nick, Double.valueOf(57.29577951308232 * this.cyclicCos), statusLineTexts.yaw, Double.valueOf(0.15915494309189535 * this.rotorSystem.getFeedback()), Double.valueOf(this.leftRotorSpeed * 30.0f / 3.141592653589793), statusLineTexts.unitPerMinute, Double.valueOf(this.rightRotorSpeed * 30.0f / 3.141592653589793), statusLineTexts.unitPerMinute});

                    break;
                case 1:
                    text = String.format("%s: x: %7.1f   y: %7.1f    z: %7.1f ", statusLineTexts.position, Float.valueOf(this.position.getX()), Float.valueOf(this.position.getY()), Float.valueOf(this.position.getZ()));
                    break;
                case 2:
                    Sky sky;
                    // With no sky object the text stays empty.
                    if ((sky = ((HudLayout) MainApp.getUtilities()).getCamera2().getAirport()) != null) {
                        Vector3f wind = sky.getSunDirection();
                        text = String.format("%s: x: %7.4f   y: %7.4f    z: %7.4f ", statusLineTexts.lightDirection, Float.valueOf(wind.getX()), Float.valueOf(wind.getY()), Float.valueOf(wind.getZ()));
                        break;
                    }
                    break;
                case 3:
                    // Mode 3 shows body rates in deg/s: z as roll, x as nick and y as yaw.
                    text = String.format("%s: % 5.1fm - %s: % 4.1fm/s - %s: %4.1fkm/h - %s: %4.1fkm/h : %s: %4.0f\u00b0/s %s: %4.0f\u00b0/s %s: %4.0f\u00b0/s : %4.0f %s : %4.0f %s", new Object[]{statusLineTexts.height, Float.valueOf(this.position.getY()), statusLineTexts.rateOfAscent, Float.valueOf(this.linearVelocity.getY()), statusLineTexts.groundSpeed, Double.valueOf(3.6 * Math.sqrt(this.linearVelocity.getX() * this.linearVelocity.getX() + this.linearVelocity.getZ() * this.linearVelocity.getZ())), statusLineTexts.windSpeed, Double.valueOf(this.airVelocity.length() * 3.6), statusLineTexts.roll, Float.valueOf(57.295776F * this.angularVelocity.getZ()), statusLineTexts.nick, Float.valueOf(57.295776F * this.angularVelocity.getX()), statusLineTexts.yaw, Float.valueOf(57.295776F * this.angularVelocity.getY()), Double.valueOf(this.leftRotorSpeed * 30.0f / 3.141592653589793), statusLineTexts.unitPerMinute, Double.valueOf(this.rightRotorSpeed * 30.0f / 3.141592653589793), statusLineTexts.unitPerMinute});
            }


        }
        return text;
    }

    @Override
    public final float getHeightOffset() {
        return this.throttle;
    }

    @Override
    protected final void setGroundOffset(float rd) {
        this.throttle = rd;
    }

    @Override
    public final void stopEngine() {
    }

    @Override
    public final void startEngine() {
        // Uses the same path as a hard contact: counts a crash, or resets at once when
        // reset-as-crash is set.
        setState(0);
    }

    @Override
    public final boolean isSoundEngaged() {
        return this.crashed;
    }

    @Override
    public final WheelDynamics getController() {
        return this.rotorSystem;
    }

    @Override
    public final void ignite() {
        XmlConfig xmlConfig;
        (xmlConfig = new XmlConfig(this.name)).saveRotorSettings(this.rotorSystem, this.parameters.rotorSpeed);
    }

    @Override
    protected final void onPlaybackUpdate() {
        // Playback overwrites pose, velocities, rotor speeds and sticks; the copied rotation is
        // orthonormalized before use.
        Matrix3f matrix3f = this.playback.getRotation();
        this.rotation.set(0, 0, matrix3f.m00());
        this.rotation.set(0, 1, matrix3f.m01());
        this.rotation.set(0, 2, matrix3f.m02());
        this.rotation.set(1, 0, matrix3f.m10());
        this.rotation.set(1, 1, matrix3f.m11());
        this.rotation.set(1, 2, matrix3f.m12());
        this.rotation.set(2, 0, matrix3f.m20());
        this.rotation.set(2, 1, matrix3f.m21());
        this.rotation.set(2, 2, matrix3f.m22());
        VectorMath.orthonormalize(this.rotation);
        Point3f point3f2 = this.playback.getPosition();
        this.position.set(point3f2);
        Vector3f vector3f = this.playback.getOffset();
        this.linearVelocity.set(vector3f);
        Vector3f vector3f2 = this.playback.getForward();
        this.velocity.set(vector3f2);
        this.airVelocity.set(this.playback.getScale());
        this.leftRotorSpeed = this.parameters.nominalRotorSpeed * this.playback.getFocus();
        this.rightRotorSpeed = this.leftRotorSpeed;
        this.stallSound = this.playback.getShake();
        this.stallDisplay = this.playback.getBob();
        // An active playback marks the body crashed once and switches the model parts.
        if (this.playback.isActive() && (!this.crashed)) {
            this.simulator.activateParts(2);
            this.crashed = true;
        }
        ((HeliModel) this.simulator).setState(this.playback.getSway());
        this.attachment.setPitch(this.playback.getTilt());
        this.attachment.setNick(this.playback.getYaw());
        this.attachment.setRoll(this.playback.getRoll());
        this.attachment.setYaw(this.playback.getPitch());
    }

    @Override
    protected final boolean integrateMotion(long remoteTimestamp, long elapsed) {
        // Runs only with a chat attachment; any exception ends the step silently, and flag keeps
        // whatever it held at that point.
        boolean flag = false;
        if (super.attachment != null) {
            try {
                this.remoteStatusReader.interpolate(this.remoteStatus, remoteTimestamp);
                if (flag = this.remoteStatusReader.isReady()) {
                    this.remoteJitter = this.remoteStatusReader.hasJitter();
                    // Sign code from advance: a positive value means crashed, a drop in a positive
                    // value means the sender restarted, and a value of zero or less carries
                    // −state/10.
                    if ((this.remoteStatus.isCrashingAndSmoke > 0.0f) && (!this.crashed)) {
                        this.simulator.activateParts(2);
                        this.crashed = true;
                    }
                    if ((this.remoteStatus.isCrashingAndSmoke > 0.0f) && (this.remoteStatus.isCrashingAndSmoke < this.previousCrashSmoke)) {
                        reset();
                    }
                    this.previousCrashSmoke = this.remoteStatus.isCrashingAndSmoke;
                    // Undoes the sender's −0.1 scaling, e.g. state 0.4 is sent as −0.04 and
                    // restored to 0.4.
                    if (this.remoteStatus.isCrashingAndSmoke <= 0.0f) {
                        ((HeliModel) this.simulator).setState(-this.remoteStatus.isCrashingAndSmoke * 10.0f);
                    } else {
                        ((HeliModel) this.simulator).setState(0.0f);
                    }
                    readStatus(this.remoteStatus);
                    this.velocity.setX(this.remoteStatus.efX);
                    this.velocity.setY(this.remoteStatus.efY);
                    this.velocity.setZ(this.remoteStatus.efZ);
                    this.leftRotorSpeed = this.parameters.nominalRotorSpeed * this.remoteStatus.relativeOmegaRotor;
                    this.rightRotorSpeed = this.leftRotorSpeed;
                    this.stallSound = this.remoteStatus.stallRateForSound;
                    this.stallDisplay = this.remoteStatus.stallRateForDisplay;
                    this.attachment.setPitch(this.remoteStatus.pitch);
                    this.attachment.setNick(this.remoteStatus.nick);
                    this.attachment.setRoll(this.remoteStatus.roll);
                    this.attachment.setYaw(this.remoteStatus.yaw);
                }
            } catch (Exception ex) {
            }
        }
        return flag;
    }

    @Override
    public final void advance(long timestamp) {
        long now;
        // The timestamp is scaled by 1e-6 and rounded before comparing with the packet interval,
        // so packets go out at most once per interval.
        if ((MultiplayerManager.getInstance().isConnected()) && ((now = Math.round(1.0E-6 * timestamp)) >= this.lastTelemetryTime + MultiplayerManager.getInstance().getPacketInterval())) {
            writeStatus(this.remoteStatusMessage);
            this.remoteStatusMessage.efX = this.velocity.getX();
            this.remoteStatusMessage.efY = this.velocity.getY();
            this.remoteStatusMessage.efZ = this.velocity.getZ();
            this.remoteStatusMessage.relativeOmegaRotor = (this.leftRotorSpeed / this.parameters.nominalRotorSpeed);
            this.remoteStatusMessage.relativeOmegaRotorAxis = (this.leftRotorSpeed / this.parameters.nominalRotorSpeed);
            this.remoteStatusMessage.stallRateForSound = this.stallSound;
            this.remoteStatusMessage.stallRateForDisplay = this.stallDisplay;
            this.remoteStatusMessage.tailSaturationForSound = 0.0f;
            this.remoteStatusMessage.tailSaturationForDisplay = 0.0f;
            if (this.crashed) {
                this.remoteStatusMessage.isCrashing = 1.0f;
            } else {
                this.remoteStatusMessage.isCrashing = 0.0f;
            }
            // Crash flag minus a tenth of the model state, which integrateMotion on the receiving
            // side decodes.
            this.remoteStatusMessage.isCrashing -= (0.1f * getScale(false));
            // Pitch is clamped to ±0.9999 before sending.
            float p = Math.max(-0.9999f, Math.min(0.9999f, this.rotorSystem.getWheel().getPitch()));
            this.remoteStatusMessage.pitch = p;
            this.remoteStatusMessage.nick = this.rotorSystem.getWheel().getNick();
            this.remoteStatusMessage.roll = this.rotorSystem.getWheel().getRoll();
            this.remoteStatusMessage.yaw = this.rotorSystem.getWheel().getYaw();
            this.remoteStatusMessage.time = timestamp;
            MultiplayerManager.getInstance().broadcastStatus(this.remoteStatusMessage);
            this.lastTelemetryTime = now;
        }
    }

    @Override
    public final float getHeight5() {
        return 0.5f * (this.leftRotorSpeed + this.rightRotorSpeed);
    }

    @Override
    public final float getRadius(int cameraViewId) {
        return cameraViewId == 2 ? this.rightRotorSpeed / this.parameters.nominalRotorSpeed : this.leftRotorSpeed / this.parameters.nominalRotorSpeed;
    }

    @Override
    public final float getRotorStallRatio() {
        return this.leftRotorSpeed / this.parameters.stallRotorSpeed;
    }

    @Override
    public final float getScale() {
        // 0 at stall speed and 1 at nominal, e.g. stall 100, nominal 150 and speed 125 give 0.5;
        // the result goes negative below stall.
        return (this.leftRotorSpeed - this.parameters.stallRotorSpeed) / (this.parameters.nominalRotorSpeed - this.parameters.stallRotorSpeed);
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
    public final void setAttachment(net.ZaldeVel.chat.Attachment link) {
        // Clearing the link also drops the interpolator; a new link gets a fresh one.
        super.attachment = link;
        if (link == null) {
            this.remoteStatusReader = null;
            return;
        }
        this.remoteStatusReader = new RemoteStatusInterpolator(link);
    }

    @Override
    public final void tick() {
        // Remote copies keep their flags; local bodies clear all assists when training is off and
        // otherwise mirror the training assists.
        if (!this.remote) {
            if (!TrainingManager.getInstance().isActive()) {
                this.rotorSystem.setBrakeMode(false);
                this.rotorSystem.setIgnoreSurface(false);
                this.rotorSystem.setDirectDrive(false);
                this.rotorSystem.setPinned(false);
                this.rotorSystem.setExternalSensing(false);
                return;
            }
            this.rotorSystem.setBrakeMode(TrainingManager.getInstance().isPitchAssisted());
            this.rotorSystem.setIgnoreSurface(TrainingManager.getInstance().isRollAssisted());
            this.rotorSystem.setDirectDrive(TrainingManager.getInstance().isCollectiveAssisted());
            this.rotorSystem.setPinned(TrainingManager.getInstance().isYawAssisted());
            this.rotorSystem.setExternalSensing(TrainingManager.getInstance().isRolling());
        }
    }

    @Override
    public final float getThrottle() {
        // 9.549296 is 30/π, turning the configured rotor speed into rpm.
        return 9.549296F * this.parameters.rotorSpeed;
    }

    @Override
    public final float getTorque() {
        return this.parameters.pitchAngleMinMax[1] * 180.0f / 3.1415927f;
    }

    @Override
    public final float getTailSaturation() {
        return 0.0f;
    }

    @Override
    public final float getPropellerRate() {
        return 0.0f;
    }

    @Override
    public final void getCenter(Tuple3f vector3f) {
        vector3f.set(this.position);
    }

    @Override
    public final boolean isMoving() {
        return ModeToggle.getInstance().isEnabled();
    }

    @Override
    public final void attachVehicle(Vehicle vehicle, boolean rope) {
        // A body already present keeps its first rope flag.
        if (this.attachedBodies.containsKey(vehicle)) {
            return;
        }
        this.attachedBodies.put(vehicle, rope);
    }

    @Override
    public final void detachVehicle(Vehicle vehicle) {
        if (this.attachedBodies.containsKey(vehicle)) {
            this.attachedBodies.remove(vehicle);
        }
    }

    @Override
    public final int getCount3() {
        // Index n must be below getCount3, or the array access throws.
        return this.pointPositions.length;
    }

    @Override
    public final Point3f getPoint2(int n) {
        return this.pointPositions[n];
    }

    @Override
    public final String getName2(int n) {
        return this.pointNames[n];
    }

    @Override
    public final Point3f getNearest(Point3f vector3f) {
        return new Point3f();
    }

    @Override
    public final Attachment getAttachment() {
        // Uses offset 0 of the model, scaled by the model scale.
        float power = ((HeliModel) this.simulator).getScale();
        return new Attachment(this, this.simulator.getXOffset(0) * power);
    }

    @Override
    public final int getCount4() {
        return 2;
    }

    /**
     * Both boxes use up (0,1,0) as front, (0,0,1) as right and their cross product (1,0,0) as
     * normal; the centre is shifted along front by the model's y offset and then scaled.
     */
    @Override
    public final OrientedBox getOrientedBox(int n) {
        float factor = ((HeliModel) this.simulator).getScale();
        float start = this.simulator.getXOffset(n) * factor;
        float width = this.simulator.getYOffset(n);
        float[] position;
        float[] angle;
        switch (n) {
            // Box 0 uses the first rotor's position; any other index uses the second.
            case 0:
                position = this.parameters.mainRotorPosition;
                angle = new float[]{0.0f, 1.0f, 0.0f};
                break;
            default:
                position = this.parameters.mainRotor2Position;
                angle = new float[]{0.0f, 1.0f, 0.0f};
                break;
        }
        Vector3f front = new Vector3f(angle[0], angle[1], angle[2]);
        Vector3f right = new Vector3f(0.0f, -front.getZ(), front.getY());
        Vector3f normal = new Vector3f();
        normal.cross(front, right);
        normal.normalize();
        front.normalize();
        right.normalize();
        Vector3f s;
        (s = new Vector3f(position)).addX(width * front.getX());
        s.addY(width * front.getY());
        s.addZ(width * front.getZ());
        s.mul(factor);
        if (n == 1) {
            return new OrientedBox(this, s, normal, front, right, start * this.parameters.mainRotorCrashSize, false);
        }
        return new OrientedBox(this, s, normal, front, right, start * this.parameters.mainRotorCrashSize, false);
    }

    @Override
    public final void setState(int n) {
        // Only the first crash counts; the countdown is floor(seconds / step), e.g. 3 s at 0.002 s
        // gives 1500 steps.
        if (!this.crashed) {
            StatisticsSettings.getInstance().addCrashNumber();
            ((HudLayout) MainApp.getUtilities()).getCamera2().setCurrentPlaneEnabled(true);
            if (ViewSettings.getInstance().isResetAsCrash()) {
                reset();
                return;
            }
            this.crashed = true;
            this.crashCountdown = (int) Math.floor(ViewSettings.getInstance().getCrashSeconds() / this.timeStep);
            this.simulator.activateParts(2);
        }
    }

    @Override
    public final Vector3f getDirection() {
        // Returns the live inflow vector, so callers that change it change the body's state;
        // copyVelocity gives a copy.
        return this.velocity;
    }

    @Override
    public final void copyVelocity(Vector3f vector3f) {
        vector3f.setX(this.velocity.getX());
        vector3f.setY(this.velocity.getY());
        vector3f.setZ(this.velocity.getZ());
    }

    @Override
    public final float getRadius() {
        return this.parameters.maxBladeRadius;
    }

    @Override
    public final Vector3f getOrigin() {
        return this.airVelocity;
    }

    @Override
    public final float getMass() {
        return this.mass;
    }

    @Override
    public final int getIndex(int n) {
        // Deflection in truncated tenths of full range, e.g. 0.05 over a maximum of 0.1 gives 5.
        return (int) (this.rotorSystem.getDriveTorque() / this.parameters.pitchAngleMinMax[1] * 10.0f);
    }

    @Override
    public final int getCount() {
        return (int) (this.cyclicSin / this.parameters.bladeNickAngleMinMax[1] * 10.0f);
    }

    @Override
    public final int getSize() {
        return (int) (this.cyclicCos / this.parameters.bladeRollAngleMinMax[1] * 10.0f);
    }

    @Override
    public final Vector3f getTailPosition() {
        // Both return the shared zero vector.
        return Vector3f.ZERO;
    }

    @Override
    public final Vector3f getTailVelocity() {
        return Vector3f.ZERO;
    }

    @Override
    public final SmokeEmitterSet getEmitterSet() {
        return this.parameters.subModel;
    }

    public final void setNominalRotorSpeed() {
        this.leftRotorSpeed = this.parameters.nominalRotorSpeed;
        this.rightRotorSpeed = this.parameters.nominalRotorSpeed;
    }

    @Override
    public final Vector3f getPoint(int n) {
        // Each call allocates a new vector filled from the body axes.
        Vector3f v = new Vector3f(); copyUpAxis(v); return v;
    }

    @Override
    public final Vector3f getNormal(int n) {
        Vector3f v = new Vector3f(); copyRightAxis(v); return v;
    }

    @Override
    public final boolean isCrashed() {
        return false;
    }

    @Override
    public final float getPitch() {
        return 57.295776F * this.parameters.pitchAngleMinMax[1];
    }

    @Override
    public final float getRoll() {
        // (l+r)·30/2π is the mean rpm, e.g. 150 and 150 rad/s give about 1432.
        return (this.leftRotorSpeed + this.rightRotorSpeed) * 30.0f / 6.2831855f;
    }

    @Override
    public final float getThrottleValue() {
        return this.leftRotorForce.getThrust() + this.rightRotorForce.getThrust();
    }

    @Override
    public final int getCount2() {
        return this.rotorSystemState.getStatus();
    }

    @Override
    public final Vector3f getSpawnPosition() {
        return this.startPosition;
    }

    public final float[] getCoefficients() {
        return this.parameters.cameraPosition;
    }

    public final float getCoefficientB() {
        return this.parameters.cameraAngle;
    }

    @Override
    public final void applyFrame(ReplayFrame airframe) {
        // Replay frame fields are mapped onto pose, velocities, rotor speeds, sticks and crash
        // state.
        this.rotation.set(airframe.rotation.m00(), airframe.rotation.m01(), airframe.rotation.m02(), airframe.rotation.m10(), airframe.rotation.m11(), airframe.rotation.m12(), airframe.rotation.m20(), airframe.rotation.m21(), airframe.rotation.m22());
        this.position.set(airframe.position);
        this.linearVelocity.set(airframe.velocity);
        this.velocity.set(airframe.cameraRight);
        this.airVelocity.set(airframe.cameraOffset);
        this.leftRotorSpeed = this.parameters.nominalRotorSpeed * airframe.pan;
        this.rightRotorSpeed = this.leftRotorSpeed;
        this.stallSound = airframe.rollRate;
        this.stallDisplay = airframe.scaleA;
        ((HeliModel) this.simulator).setState(airframe.lift);
        // Drift above 0.7 marks a crash, switching model parts once; lower values clear the crash
        // flag.
        if (airframe.drift > 0.7f) {
            if (!this.crashed) {
                this.simulator.activateParts(2);
                this.crashed = true;
            }
        } else {
            this.crashed = false;
        }
        this.attachment.setPitch(airframe.time);
        this.attachment.setNick(airframe.frameRate);
        this.attachment.setRoll(airframe.startTime);
        this.attachment.setYaw(airframe.endTime);
    }

    @Override
    public final float getScale(boolean jump) {
        // true gives the left rotor's speed ratio; false gives the model state used in the crash
        // code.
        if (jump) {
            return getWeight(0);
        }
        return ((HeliModel) this.simulator).getState();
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
    public final float getSoundAngle() {
        return 0.0f;
    }

    @Override
    public final void stop() {
        XmlConfig xmlConfig;
        (xmlConfig = new XmlConfig(this.name)).saveTrimSettings(this.rotorSystem);
    }

    @Override
    public final int getFrameCount() {
        return 0;
    }

    @Override
    public final Vector3f getTangent(int n) {
        return this.bodyVelocity;
    }

    @Override
    public final Vector3f getTailAngularVelocity() {
        return null;
    }

    @Override
    public final int getHoverAlgorithm() {
        return this.parameters.hoverAlgorithmIndex;
    }

    @Override
    public final void setHoverAlgorithm(int n) {
        // Each algorithm setter writes and saves only when the value changes.
        if (this.parameters.hoverAlgorithmIndex != n) {
            this.parameters.hoverAlgorithmIndex = n;
            XmlConfig b = new XmlConfig(this.name);
            b.setChildText("HoverAlgorithmIndex", this.parameters.hoverAlgorithmIndex + "");
            b.save();
        }
    }

    @Override
    public final int getPromenadeAlgorithm() {
        return this.parameters.promenadeAlgorithmIndex;
    }

    @Override
    public final void setPromenadeAlgorithm(int n) {
        if (this.parameters.promenadeAlgorithmIndex != n) {
            this.parameters.promenadeAlgorithmIndex = n;
            XmlConfig b = new XmlConfig(this.name);
            b.setChildText("PromenadeAlgorithmIndex", this.parameters.promenadeAlgorithmIndex + "");
            b.save();
        }
    }

    @Override
    public final int getRescueAlgorithm() {
        return this.parameters.rescueAlgorithmIndex;
    }

    @Override
    public final void setRescueAlgorithm(int n) {
        if (this.parameters.rescueAlgorithmIndex != n) {
            this.parameters.rescueAlgorithmIndex = n;
            XmlConfig b = new XmlConfig(this.name);
            b.setChildText("RescueAlgorithmIndex", this.parameters.rescueAlgorithmIndex + "");
            b.save();
        }
    }

    /**
     * The six contact getters return three parameters, each one twice.
     */
    @Override
    public final float getStiffness() {
        return this.parameters.stiffnessFactor;
    }

    @Override
    public final float getDamping() {
        return this.parameters.viscosityFactor;
    }

    @Override
    public final float getFriction() {
        return this.parameters.tangentialViscosityFactor;
    }

    @Override
    public final float getBrake() {
        return this.parameters.viscosityFactor;
    }

    @Override
    public final float getThrottle2() {
        return this.parameters.stiffnessFactor;
    }

    @Override
    public final float getSteer() {
        return this.parameters.tangentialViscosityFactor;
    }
}
