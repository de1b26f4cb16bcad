/*
 * Simulates a six-rotor craft as a rigid body with six rotor powertrains, a stick-input processor,
 * stabilizer channels and a hover-hold controller. The constructor builds these parts, derives the
 * inertia tensor and its inverse, and finds by bisection a hover setting that later scales the
 * mixing. On each step, onUpdate reads ground contact and stick inputs, picks collective and
 * attitude commands by flight mode, and mixes them into six per-rotor commands. It then sums
 * rotor, tail-surface, airframe, damping, contact, rope and gravity forces into one applyForce
 * call. Replay and network paths (onPlaybackUpdate, applyFrame, integrateMotion) overwrite the
 * same rotor-speed and crash fields instead of simulating them, and advance broadcasts them.
 */
package net.ZaldeVel.flight2;

import Messages.RemoteStatus;
import Messages.RemoteStatusMessage21;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import net.ZaldeVel.aero.FlightModeFlags;
import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.aero.RemoteStatusInterpolator;
import net.ZaldeVel.aero.ValueSource;
import net.ZaldeVel.aero.registry.VehicleRegistry;
import net.ZaldeVel.rope.Attachable;
import net.ZaldeVel.rope.Attachment;
import net.ZaldeVel.rope.Vehicle;
import net.ZaldeVel.rope.Chassis;
import net.ZaldeVel.rope.CollisionHost;
import net.ZaldeVel.rope.ConstraintSolver;
import net.ZaldeVel.rope.Listener;
import net.ZaldeVel.rope.OrientedBox;
import net.ZaldeVel.rope.PointSource;
import net.ZaldeVel.rope.RopeSegment;
import net.ZaldeVel.rope.SegmentState;
import net.ZaldeVel.rotor.BladeSet;
import net.ZaldeVel.rotor.Engageable;
import net.ZaldeVel.rotor.Engine;
import net.ZaldeVel.rotor.HingeDamper;
import net.ZaldeVel.rotor.Lengthy;
import net.ZaldeVel.rotor.Rotatable;
import net.ZaldeVel.rotor.RotorForceSum;
import net.ZaldeVel.aero.wing.RotationalDamping;
import net.ZaldeVel.rotor.RotorStatus;
import net.ZaldeVel.rotor.SideForce;
import net.ZaldeVel.rotor.SmokeSource;
import net.ZaldeVel.rotor.SmokeEmitterSet;
import net.ZaldeVel.rotor.Tickable;
import net.ZaldeVel.rotor.WheelDynamics;
import net.ZaldeVel.smoke.EmitterSource;
import net.ZaldeVel.aero.wing.CurveSet;
import net.ZaldeVel.rotor.RotorBlade;
import net.ZaldeVel.aero.wing.TyreModel;
import net.ZaldeVel.app.ModeToggle;
import net.ZaldeVel.audio.Emitter;
import net.ZaldeVel.chat.MultiplayerManager;
import net.ZaldeVel.collision.Sky;
import net.ZaldeVel.config.AircraftBuilder;
import net.ZaldeVel.events.ControlAxes;
import net.ZaldeVel.control.AircraftMotion;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud2.StatusLineTexts;
import net.ZaldeVel.input.CameraSettings;
import net.ZaldeVel.math.VectorMath;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.model.Plane2;
import net.ZaldeVel.playback.ReplayFrame;
import net.ZaldeVel.playback.VideoManager;
import net.ZaldeVel.settings.XmlConfig2;
import net.ZaldeVel.settings.ViewSettings;
import net.ZaldeVel.settings.StatisticsSettings;
import net.ZaldeVel.settings.XmlConfig;
import net.ZaldeVel.training.BalloonPhysics;
import net.ZaldeVel.training.TrainingManager;
import net.ZaldeVel.training.Updatable2;

import org.jdom2.Element;
import org.openmali.FastMath;
import org.openmali.vecmath2.Matrix3f;
import org.openmali.vecmath2.MatrixMxNf;
import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;
import org.openmali.vecmath2.VectorNf;

public final class Helicopter
    extends VehicleBase
    implements Updatable2, ValueSource, Chassis, Listener, Attachable, CollisionHost, PointSource, Rotatable, Lengthy, SmokeSource, Tickable, Engageable, Engine, RotorStatus, EmitterSource,
               Emitter
{
    /**
     * Optional; loaded by name in the constructor, and when not null onUpdate uses it to turn
     * angular velocity and airspeed into a damping torque.
     */
    private RotationalDamping rotationalDamping;
    /**
     * Optional; when not null onUpdate feeds it the airspeed in body axes and adds the resulting
     * force in world axes.
     */
    private CurveSet velocityDamping;
    /** Wind in body axes, and the flight time shown when finished. */
    private final Vector3f relativeWind = new Vector3f();
    /**
     * Grows by timeStep on each simulated step once the reset hold has run out; the recording line
     * of getInfoText shows it in seconds.
     */
    private float elapsedTime;

    /**
     * Flight modes stored for idle-up switch positions 1, 2 and 3; size() reads them, fill
     * replaces them and flush writes them to the aircraft XML.
     */
    private int[] flightModeIndices = new int[3];
    /**
     * Last value returned by size(): 0 to 3 pick the hover, attitude and stabilizer paths in
     * onUpdate, and negative values cut collective and stick inputs.
     */
    private int flightMode;
    /**
     * Chooses which of the two rotor mixing tables onUpdate uses.
     */
    private boolean usesPhysicsCurve;
    /**
     * Time of the last status broadcast in the rounded units of advance; -1 lets the first check
     * pass once the packet interval is reached.
     */
    private long lastUpdateTime;
    /**
     * Number of onUpdate calls spent in the reset state after construction, or after the hold
     * input is released.
     */
    private final int RESET_FRAMES = 300;
    /**
     * Steps left before a crashed craft resets itself; 0 means no automatic reset is pending.
     */
    private int crashTimer;
    /**
     * Control source; null until applyControls runs, yet the replay and network paths call its
     * setters without a check.
     */
    private ControlAxes display;
    /**
     * Built only for local, non-host instances; onUpdate calls it without a null check in flight
     * modes 0 and 1 and whenever the flight mode changes.
     */
    private BalloonPhysics hoverController;

    private Plane2 host;

    /**
     * Equals the 5.7f literal passed to both tail-surface dampers in the constructor.
     */
    private final float ROTOR_SCALE = 5.7f;
    private RotorConfig config;

    private MatrixMxNf inertiaMatrix = new MatrixMxNf(6, 6);
    private MatrixMxNf inertiaInverse = new MatrixMxNf(6, 6);

    private VectorNf tempVectorA = new VectorNf(6);
    private VectorNf tempVectorB = new VectorNf(6);
    private VectorNf tempVectorC = new VectorNf(6);

    /** frames left in which the simulation is held in its reset state */
    private int resetCounter;
    /**
     * Value stored by setGroundOffset and returned by getHeightOffset; nothing else in this class
     * reads it.
     */
    private float throttle;
    /**
     * Rotor setting in 0..1 at which one rotor carries a sixth of the weight; it scales the nick
     * and roll mix in onUpdate.
     */
    private float thrustFactor;
    /**
     * Derived from the hover setting and passed to the hover controller; see the worked example at
     * its assignment.
     */
    private float collectiveFactor;
    /**
     * Passed to the hover controller; grows with rotor one's horizontal distance from the body
     * axis.
     */
    private float tailFactor;
    /**
     * Absolute x offset of the first rotor head in body axes.
     */
    private float armLength;
    /**
     * Six powertrains built with indices 1 to 6; onUpdate drives each with its mixed command and
     * reads back rotor speed, force and torque.
     */
    private TyreModel bladeOne;
    private TyreModel bladeTwo;
    private TyreModel bladeThree;
    private TyreModel bladeFour;
    private TyreModel bladeFive;
    private TyreModel bladeSix;
    /**
     * Stabilizer with three channels: first for nick, second for roll, third for yaw, used in
     * onUpdate.
     */
    private BladeSet groundContact;
    /**
     * Attitude controller used only in flight mode 2, where it turns the nick and roll sticks into
     * commands.
     */
    private SideForce tailRotor;
    /** attachments and whether each one is currently attached */
    private HashMap attachedForces = new HashMap<>();

    /**
     * True for craft driven by received network status; such craft skip wind, training and
     * start-position updates.
     */
    private boolean isRemote;
    /**
     * Copied from the interpolator each time a remote status is ready.
     */
    private boolean remoteJitter;

    /** rotor angular speed */
    private float rotorSpeedOne;
    /** rotor angular speed */
    private float rotorSpeedTwo;
    /** rotor angular speed */
    private float rotorSpeedThree;
    /** rotor angular speed */
    private float rotorSpeedFour;
    /** rotor angular speed */
    private float rotorSpeedFive;
    /** rotor angular speed */
    private float rotorSpeedSix;

    /**
     * Collective for the current step; limited to -1..1 in hover modes and raised to at least 0
     * before mixing.
     */
    private float collective;

    /**
     * Not computed by the simulation; set from replay frames and remote status, zeroed on reset,
     * and sent in broadcasts.
     */
    private float stallRateForSound;
    /**
     * Like stallRateForSound, filled from replay or remote data; getDensity returns it.
     */
    private float stallRateForDisplay;
    /**
     * Turns the control axes into throttle, nick, roll and yaw outputs with expo, dual rate, dead
     * band and trim from the config.
     */
    private WheelDynamics controls;
    /**
     * Airframe aerodynamics: writes a body-axis force into rotorAxisA and a torque into rotorAxisB
     * on each step.
     */
    private RotorForceSum rotorDynamics;
    /**
     * Built from the vertical-tail config; writes its force into sensorPosLeft and its torque into
     * sensorForceLeft.
     */
    private HingeDamper leftSensor;
    /**
     * Built from the horizontal-tail config; writes into sensorPosRight and sensorForceRight.
     */
    private HingeDamper rightSensor;

    /**
     * Set by setState, replay and remote paths; while true, rotor forces and rope forces are
     * skipped and setState returns at once.
     */
    private boolean crashed;
    /**
     * Passed to the airframe aerodynamics each step; set when collective is off or zero, cleared
     * once a step starts to run.
     */
    private boolean needsReset;
    /** torque about y axis */
    private float rotorReactionOne;
    /** torque about y axis */
    private float rotorReactionTwo;
    /** torque about y axis */
    private float rotorReactionThree;
    /** torque about y axis */
    private float rotorReactionFour;
    /** torque about y axis */
    private float rotorReactionFive;
    /** torque about y axis */
    private float rotorReactionSix;

    /**
     * Output buffers for rotorDynamics: A gets the force and B the torque; A is reused later for
     * the velocity-damping force.
     */
    private Vector3f rotorAxisA = new Vector3f();
    private Vector3f rotorAxisB = new Vector3f();
    /**
     * Despite the names, the Pos vectors get the tail-surface forces and the Force vectors their
     * torques.
     */
    private Vector3f sensorPosLeft = new Vector3f();
    private Vector3f sensorForceLeft = new Vector3f();
    private Vector3f sensorPosRight = new Vector3f();
    private Vector3f sensorForceRight = new Vector3f();

    /**
     * Sum of the six rotor forces and torques in body axes for the current step; getThrottleValue
     * returns the y force.
     */
    private Vector3f bladeForces = new Vector3f();
    private Vector3f bladeTorques = new Vector3f();
    private Vector3f tmpForce = new Vector3f();
    private Vector3f tmpTorque = new Vector3f();
    private Vector3f tmpPosA = new Vector3f();
    private Vector3f tmpPosB = new Vector3f();
    /**
     * Gravity force of config.mass, refreshed in each step.
     */
    private Vector3f weightForce = new Vector3f();
    private Vector3f torqueSum = new Vector3f();
    private Vector3f forceSum = new Vector3f();

    private Vector3f tmpContact = new Vector3f();

    private Vector3f tmpF = new Vector3f();
    private Vector3f tmpG = new Vector3f();

    /**
     * World positions of the six rotor heads, one buffer per rotor, overwritten on each call to
     * getPoint.
     */
    private Vector3f headPoint1 = new Vector3f();
    private Vector3f headPoint2 = new Vector3f();
    private Vector3f headPoint3 = new Vector3f();
    private Vector3f headPoint4 = new Vector3f();
    private Vector3f headPoint5 = new Vector3f();
    private Vector3f headPoint6 = new Vector3f();
    /**
     * Velocities of the six rotor-head points, filled by getNormal; getTangent reads the first
     * one.
     */
    private Vector3f headNormal1 = new Vector3f();
    private Vector3f headNormal2 = new Vector3f();
    private Vector3f headNormal3 = new Vector3f();
    private Vector3f headNormal4 = new Vector3f();
    private Vector3f headNormal5 = new Vector3f();
    private Vector3f headNormal6 = new Vector3f();

    private Vector3f tmpVelocity = new Vector3f();
    private Vector3f scratchA = new Vector3f();
    private Vector3f scratchB = new Vector3f();
    private Vector3f scratchC = new Vector3f();
    private Vector3f scratchD = new Vector3f();
    private Vector3f scratchE = new Vector3f();
    private Vector3f contactForces = new Vector3f();
    private Vector3f contactTorques = new Vector3f();

    private RemoteStatus localStatus;
    /**
     * Reused for each broadcast, so its fields hold the last values sent.
     */
    private RemoteStatusMessage21 outgoingStatus = null;
    /**
     * Exists only while a network attachment is set; setAttachment creates or drops it.
     */
    private RemoteStatusInterpolator interpolator;

    /**
     * Last received crash/smoke value; a drop while it stays positive is read as a remote reset.
     */
    private float previousCrashSmoke = 0.0f;

    /**
     * Filled by the interpolator and read into the body state by integrateMotion.
     */
    private RemoteStatus remoteStatus;
    /**
     * Shared -1..1 range handed to the controller and stabilizer for several axes.
     */
    private float[] symmetricRange = new float[]{-1.0f, 1.0f};
    /**
     * Names and positions are parallel arrays of the same length, filled from
     * config.soundListB and config.soundListA, with positions multiplied by the visual
     * model scale.
     */
    private String[] nodeNames;
    private Point3f[] nodePositions;
    /**
     * Stabilizer yaw-channel output, or the received or replayed value; getPropellerRate returns
     * it.
     */
    private float tailSaturation;

    /**
     * Horizontal distance of the first rotor head from the body axis, computed at the end of the
     * constructor.
     */
    private float rotorHeadRadius = 0.0f;

    /**
     * Builds every part from the rotor config, derives inertia and the hover setting, then resets
     * and applies training flags. The config field must already be set when the superclass
     * constructor returns, because the first use follows straight after. The order matters:
     * timeStep is scaled before the stabilizer reads it, and reset runs only after the
     * powertrains, controllers and saved position exist.
     */
    public Helicopter(String name, int gearType, HeliModel host1, boolean isclient, boolean isremote, boolean ishost) {
        super(name, 1, host1, isclient, isremote, ishost, false);
        isRemote = isremote;
        host = (Plane2) host1;
        // Scaled before the stabilizer and the training manager read timeStep below.
        timeStep *= config.timeFactor;
        interpolator = null;

        localStatus = new RemoteStatus();
        outgoingStatus = new RemoteStatusMessage21();
        remoteStatus = new RemoteStatus();

        // Each powertrain reads the air density once, at construction.
        bladeOne = AircraftBuilder.loadNewElectricPowerTrain(super.config, this, Sky.airDensity, 1);
        bladeTwo = AircraftBuilder.loadNewElectricPowerTrain(super.config, this, Sky.airDensity, 2);
        bladeThree = AircraftBuilder.loadNewElectricPowerTrain(super.config, this, Sky.airDensity, 3);
        bladeFour = AircraftBuilder.loadNewElectricPowerTrain(super.config, this, Sky.airDensity, 4);
        bladeFive = AircraftBuilder.loadNewElectricPowerTrain(super.config, this, Sky.airDensity, 5);
        bladeSix = AircraftBuilder.loadNewElectricPowerTrain(super.config, this, Sky.airDensity, 6);

        // Maximum pitch angle, four -1..1 ranges, yaw-rate limit, curves, expo, dual rate, dead
        // band and trim values, and the world taken from the model.
        controls = new WheelDynamics(
                config.pitchAngleMinMax[1],
                symmetricRange,
                symmetricRange,
                symmetricRange,
                symmetricRange,
                config.yawRateMax,
                config.pitchCurves,
                config.throttleCurves,
                config.nickExpo,
                config.nickDualRate,
                config.nickDeadBand,
                config.rollExpo,
                config.rollDualRate,
                config.rollDeadBand,
                config.yawExpo,
                config.yawDualRate,
                config.yawDeadBand,
                config.pitchTrimInt2,
                config.nickTrimInt2,
                config.rollTrimInt2,
                config.yawTrimInt2,
                ((HeliModel) host).getWorld());
        controls.setBias(config.vStabiExpoModeYaw);
        controls.setSpeedOffset(config.vStabiExpoModeSwashplate);
        // Uses the airframe faces and the config's air-resistance multiplier.
        rotorDynamics = new RotorForceSum(this, Sky.airDensity, config.faces, config.tailRotorBrokenAirResistanceMultiplier);
        // Both tail surfaces are modelled as hinge dampers with the same 5.7 scale and the current
        // air density.
        leftSensor = new HingeDamper(config.verticalTailPosition, config.verticalTailNormal, config.verticalTailArea, this, 5.7f, Sky.airDensity);
        rightSensor = new HingeDamper(config.horizontalTailPosition, config.horizontalTailNormal, config.horizontalTailArea, this, 5.7f, Sky.airDensity);
        Vector vec1 = config.stabiNickGain;
        Vector vec2 = config.stabiNickHeadingHoldGain;
        // Takes the already scaled timeStep and the same rate limits that onUpdate uses to scale
        // stick inputs.
        groundContact = new BladeSet(vec1, config.stabiNickSensorQuality, symmetricRange, config.stabiRollGain, config.stabiRollHeadingHoldGain, config.stabiRollSensorQuality, symmetricRange, config.gyroGain, config.gyroHeadingHoldGain, config.gyroSensorQuality, symmetricRange, config.stabiNickFeedForwardFactors, config.stabiRollFeedForwardFactors, null, timeStep, config.stabiNickRateMax, config.stabiRollRateMax, config.yawRateMax);
        tailRotor = new SideForce(config.accGainAngle, config.accGainOmega, config.accMaxAngle);

        // inertia tensor (xy coupling only) and its closed-form inverse
        final float[][] i = new float[][]{
            {config.ixx, -config.ixy, 0.0f},
            {-config.ixy, config.iyy, 0.0f},
            {0.0f, 0.0f, config.izz}};

        // Inverse of the xy block is [[iyy, ixy], [ixy, ixx]] divided by D = ixx·iyy − ixy².
        // Example: ixx 2, iyy 3, ixy 1 give D 5 and rows (0.6, 0.2) and (0.2, 0.4), whose product
        // with [[2, −1], [−1, 3]] is the identity. D and izz must not be 0, or the entries become
        // infinite.
        final float[][] r = new float[][]{
            {config.iyy / (config.ixx * config.iyy - config.ixy * config.ixy),
                config.ixy / (config.ixx * config.iyy - config.ixy * config.ixy), 0.0f},
            {config.ixy / (config.ixx * config.iyy - config.ixy * config.ixy),
                config.ixx / (config.ixx * config.iyy - config.ixy * config.ixy), 0.0f},
            {0.0f, 0.0f, 1.0f / config.izz}};

        inertia = VectorMath.fromArray(i);
        inverseInertia = VectorMath.fromArray(r);
        // The tensor scaled by 2 pairs with the inverse scaled by 0.5, since (2I)⁻¹ = 0.5·I⁻¹.
        inverseTensorSecondary = VectorMath.fromArrayScaled(i, 2.0f);
        inverseTensorSecondaryAlt = VectorMath.fromArrayScaled(r, 0.5f);
        mass = config.mass;

        // The first RESET_FRAMES calls of onUpdate only reset and return.
        resetCounter = RESET_FRAMES;
        // hasSaved false keeps resetDynamics from restoring an old snapshot.
        savedPosition.set(startPosition);
        savedSpeed = 0.0f;
        hasSaved = false;
        display = null;

        this.lastUpdateTime = -1L;
        usesPhysicsCurve = config.configurationFlag;

        armLength = Math.abs(config.rotorHeadPosition.getX());

        flightModeIndices[0] = config.settings.idleUpModeIndices[0];
        flightModeIndices[1] = config.settings.idleUpModeIndices[1];
        flightModeIndices[2] = config.settings.idleUpModeIndices[2];

        // soundListA must have at least as many entries as soundListB, which sets the count;
        // positions are scaled into model size.
        float scale = lookup.getScale();
        int size = config.soundListB.size();
        nodePositions = new Point3f[size];
        nodeNames = new String[size];
        for (int n = 0; n < size; n++) {
            nodeNames[n] = (String) config.soundListB.get(n);
            nodePositions[n] = new Point3f(((Point3f) config.soundListA.get(n)).getX() * scale,
                                           ((Point3f) config.soundListA.get(n)).getY() * scale,
                                           ((Point3f) config.soundListA.get(n)).getZ() * scale);
        }

        // Only a local, non-host craft is registered; remote and host copies stay out of the
        // registry.
        if (!isremote && !ishost) VehicleRegistry.getInstance().register(this);

        // bisection for the rotor setting at which one rotor carries a sixth of the weight
        float weightShare = config.mass * Sky.gravity * 0.1667f;
        // weightShare is mass × gravity × 0.1667, about a sixth of the weight. The loop halves [0,
        // 1] ten times, keeping the half where weightShare − getCompression(s) changes sign, so
        // the interval ends 1/1024 wide. If no sign change is found, r1 climbs each time and the
        // result becomes 1 − 1/2048.
        float r1 = 0.0f;
        float r2 = 1.0f;
        float f1 = weightShare - bladeOne.getCompression(0.0f);
        bladeOne.getCompression(1.0f);

        for (int n = 0; n < 10; n++) {
            float middle = 0.5f * (r1 + r2);
            float f;
            if ((f = weightShare - bladeOne.getCompression(middle)) * f1 < 0.0f) {
                r2 = middle;
            } else {
                r1 = middle;
                f1 = f;
            }
        }

        // Midpoint of the last interval. Example: weightShare 10 N and thrustFactor 0.5 give
        // collectiveFactor 10 × 0.1 / 0.5 = 2.
        thrustFactor = 0.5f * (r1 + r2);
        collectiveFactor = weightShare * 0.1f / (1.0f - thrustFactor);
        // tmpForce here holds rotor one's position, so the square root is its horizontal distance
        // r; with weightShare 10 and r 0.3, tailFactor is 10 × 0.1 × 0.3 × 4 = 1.2.
        bladeOne.getPosition(tmpForce);
        tailFactor = weightShare * 0.1f * FastMath.sqrt(tmpForce.getX() * tmpForce.getX() + tmpForce.getZ() * tmpForce.getZ()) * 4.0f;

        if (!isremote && !ishost) {
            hoverController = new BalloonPhysics(mass, config.ixx, Sky.gravity, position, velocity, orientation, thrustFactor, collectiveFactor, tailFactor,
                    config.settings.positionMaxAngle, config.settings.altitudeMaxAngle, config.settings.positionGain,
                    config.settings.positionGainI, config.settings.pitchGain, config.settings.altitudeGain);
        }

        rotationalDamping = AircraftBuilder.loadRotorBlade("RotationalDamping", super.config);
        velocityDamping = AircraftBuilder.loadCurveSet("VelocityDamping", super.config);

        // Runs the full reset, which uses the saved position and the training manager state,
        // before the training manager gets the start data.
        reset();

        if (!isremote && !ishost) {
            TrainingManager.getInstance().setStartHeight(startPosition.getY());
            TrainingManager.getInstance().setStartPosition(savedPosition.getX(), savedPosition.getZ());
            TrainingManager.getInstance().setTimeStep(timeStep);
        }

        // Horizontal (x, z) distance of the first rotor head from the body axis.
        rotorHeadRadius = FastMath.sqrt(config.rotorHeadPosition.getX() * config.rotorHeadPosition.getX() + config.rotorHeadPosition.getZ() * config.rotorHeadPosition.getZ());

        // Applies the training assistance flags to the controller once at start.
        tick();
    }

    @Override
    public final void setStartPosition(float x, float y, float z) {
        super.setStartPosition(x, y, z);
        savedPosition.set(startPosition);
        hasSaved = false;
        if (!isRemote && !isAnchored()) {
            TrainingManager.getInstance().setStartPosition(savedPosition.getX(), savedPosition.getZ());
        }
    }

    @Override
    public final float getRadius(int engine) {
        return (rotorSpeedOne + rotorSpeedTwo + rotorSpeedThree + rotorSpeedFour + rotorSpeedFive + rotorSpeedSix) * 0.1666f / config.nominalRotorSpeed;
    }

    /**
     * Resets powertrains, controller, stabilizer, attitude controller and hover controller, and
     * clears the crash state. It then sets every rotor speed to savedSpeed. A saved snapshot is
     * restored only when training is inactive, and active training forces nominal rotor speed and
     * its own start state.
     */
    private void resetDynamics() {
        bladeOne.reset();
        bladeTwo.reset();
        bladeThree.reset();
        bladeFour.reset();
        bladeFive.reset();
        bladeSix.reset();
        // Only a CameraSettings source has flight mode flags to reset.
        if (display != null && display instanceof CameraSettings) {
            FlightModeFlags.init((CameraSettings) display).reset();
        }
        controls.reset();
        if (groundContact != null) {
            groundContact.reset();
        }
        if (tailRotor != null) {
            tailRotor.resetRates();
        }
        if (hoverController != null) {
            hoverController.reset();
        }
        previousCrashSmoke = 0.0f;
        crashed = false;
        crashTimer = 0;
        // The zeroing is overwritten straight away by savedSpeed below; only
        // stallRateForSound keeps its zero.
        rotorSpeedOne = 0.0f;
        rotorSpeedTwo = 0.0f;
        rotorSpeedThree = 0.0f;
        rotorSpeedFour = 0.0f;
        rotorSpeedFive = 0.0f;
        rotorSpeedSix = 0.0f;
        stallRateForSound = 0.0f;
        rotorSpeedOne = savedSpeed;
        rotorSpeedTwo = savedSpeed;
        rotorSpeedThree = savedSpeed;
        rotorSpeedFour = savedSpeed;
        rotorSpeedFive = savedSpeed;
        rotorSpeedSix = savedSpeed;
        // Cleared again below when a snapshot or a training start supplies a flying state.
        needsReset = true;
        if (!isRemote && !isAnchored()) {
            TrainingManager.getInstance().reset();
        }
        // Restores position, velocity and each of the 9 orientation entries from the snapshot.
        if (hasSaved && !TrainingManager.getInstance().isActive()) {
            setPosition(savedPosition);
            setWorldVelocity(savedVelocity);
            for (int row = 0; row < 3; row++) {
                for (int column = 0; column < 3; column++) {
                    orientation.set(row, column, savedOrientation.get(row, column));
                }
            }
            needsReset = false;
        }
        // Training start: rotors spin at nominal speed and the training manager writes position,
        // orientation and velocity before it starts.
        if (!isRemote && TrainingManager.getInstance().isActive()) {
            needsReset = false;
            rotorSpeedOne = config.nominalRotorSpeed;
            rotorSpeedTwo = config.nominalRotorSpeed;
            rotorSpeedThree = config.nominalRotorSpeed;
            rotorSpeedFour = config.nominalRotorSpeed;
            rotorSpeedFive = config.nominalRotorSpeed;
            rotorSpeedSix = config.nominalRotorSpeed;
            TrainingManager.getInstance().applyStartState(position, orientation, velocity);
            TrainingManager.getInstance().start();
        }
        resetIfInactive(false);
    }

    @Override
    public final void reset() {
        super.reset();
        super.updateHeading();
        resetDynamics();
        VideoManager.getInstance().onReset();
    }

    @Override
    public final void onUpdate(boolean holdReset, int tick, int subTick) {
        boolean inContact = false;
        integrate();
        // size() maps the idle-up switch to a flight mode; any change restarts the hover
        // controller so no old integrator state carries over.
        if (size() != flightMode) {
            flightMode = size();
            hoverController.reset();
        }
        SegmentState contact;
        // contact may be null here; the force summation further down then skips the contact
        // terms.
        if ((contact = ConstraintSolver.getInstance().getTetraState((Chassis) this)) != null && contact.active) {
            inContact = true;
            if (contact.contactCount > 0) {
                if (!crashed) {
                    int flip = 0;
                    // Hard touchdown when velocity along the contact force is below
                    // −maximalContactVelocity × impactScale × |force|. Example: limit 2 and
                    // impactScale 1 trigger at an approach speed above 2 m/s; a limit of 0 or less
                    // turns the test off.
                    if (config.maximalContactVelocity > 0.0f && velocity.dot(contact.force) < -config.maximalContactVelocity * contact.impactScale * contact.force.length()) {
                        flip = 1;
                    }
                    if (flip != 0) {
                        // hard touchdown: tip the airframe over and count it as a crash
                        float m01 = orientation.m01();
                        float m11 = orientation.m11();
                        float m21 = orientation.m21();
                        // Column 1 becomes old column 2 and column 2 becomes minus old column 1: a
                        // 90° turn about the body x axis that keeps the matrix orthonormal.
                        orientation.m01(orientation.m02());
                        orientation.m11(orientation.m12());
                        orientation.m21(orientation.m22());
                        orientation.m02(-m01);
                        orientation.m12(-m11);
                        orientation.m22(-m21);
                        // Goes through the crash routine, which may reset at once if
                        // reset-as-crash is set.
                        setState(0);
                    }
                }
                ((HudLayout) MainApp.getUtilities()).getCamera2().setCurrentPlaneEnabled(crashed);
                float horizontalSpeedSquared;
                // Below 0.1 m/s horizontal body speed on the ground and not crashed, yaw rate and
                // the stabilizer's yaw channel are cleared so the craft does not creep in yaw.
                if ((horizontalSpeedSquared = bodyVelocity.getX() * bodyVelocity.getX() + bodyVelocity.getZ() * bodyVelocity.getZ()) < 0.01 && !crashed) {
                    angularVelocity.setY(0.0f);
                    groundContact.resetThird();
                }
                // Rebuilt here because angular velocity may just have changed.
                updateSkewMatrices();
                // Below about 0.055 m/s (0.003 squared) horizontal body velocity is zeroed and
                // copied back into world velocity.
                if (horizontalSpeedSquared < 0.003 && !crashed) {
                    bodyVelocity.setX(0.0f);
                    bodyVelocity.setZ(0.0f);
                    toWorldDirection(velocity, bodyVelocity);
                }
            }
        }
        // The controller updates even during the reset hold, so stick state is current when
        // simulation resumes.
        controls.update(true);
        needsReset = false;
        // While the counter is positive, each call resets and returns; holdReset refills it to
        // 300. Example: after the hold ends, 300 more calls pass before forces are applied.
        if (resetCounter > 0) {
            if (holdReset) {
                resetCounter = RESET_FRAMES;
            } else {
                resetCounter--;
            }
            reset();
            return;
        }
        elapsedTime += timeStep;
        if (!isRemote) {
            TrainingManager.getInstance().update();
        }
        if (!isRemote) {
            // Local craft sample the wind at their position and keep it in body axes as
            // relativeWind; remote craft skip this.
            AircraftMotion.getInstance().computeForces(windVelocity, position);
            toLocalDirection((Tuple3f) relativeWind, (Tuple3f) windVelocity);
        }
        // Fed the average of the six rotor speeds.
        rotorDynamics.accumulateForces(rotorAxisA, rotorAxisB, windVelocity, false,
                0.1667f * (rotorSpeedOne + rotorSpeedTwo + rotorSpeedThree + rotorSpeedFour + rotorSpeedFive + rotorSpeedSix), needsReset);
        // Tail surfaces see the same wind; their body-axis force and torque are added to the sums
        // below.
        leftSensor.applyHingeForce(sensorPosLeft, sensorForceLeft, windVelocity);
        rightSensor.applyHingeForce(sensorPosRight, sensorForceRight, windVelocity);
        // Modes 2 and 3 take collective straight from the throttle output, and zero or less marks
        // needsReset. Any other mode outside 0 and 1 has no collective.
        if (flightMode != 0 && flightMode != 1) {
            if (flightMode != 2 && flightMode != 3) {
                collective = 0.0f;
                needsReset = true;
            } else {
                collective = controls.getTorqueOut();
                if (collective <= 0.0f) {
                    needsReset = true;
                }
            }
        } else {
            // stick position mapped to -1..1 with a dead band of 0.1 around centre
            float stick;
            float climb;
            if (Math.abs(stick = 2.0f * (controls.getTorqueOut() - 0.5f)) < 0.1) {
                climb = 0.0f;
            } else if (stick > 0.0f) {
                // Example: throttle output 0.8 gives stick 0.6 and climb (0.6 − 0.1) / 0.9 ≈
                // 0.556; full stick gives 1, and the dead band edge gives 0.
                climb = (stick - 0.1f) / 0.9f;
            } else {
                climb = (stick + 0.1f) / 0.9f;
            }
            float climbRate;
            // Mode 0 uses the position-hold climb and sink limits, mode 1 the altitude-hold ones.
            if (flightMode == 0) {
                if (climb > 0.0f) {
                    climbRate = climb * config.settings.positionMaxVerticalSpeedUp;
                } else {
                    climbRate = climb * config.settings.positionMaxVerticalSpeedDown;
                }
            } else if (climb > 0.0f) {
                climbRate = climb * config.settings.altitudeMaxVerticalSpeedUp;
            } else {
                climbRate = climb * config.settings.altitudeMaxVerticalSpeedDown;
            }
            // The hover controller turns the wanted climb rate into collective, limited here to
            // −1..1; negatives are raised to 0 before mixing.
            collective = hoverController.computeTension(climbRate);
            if (collective > 1.0f) {
                collective = 1.0f;
            }
            if (collective < -1.0f) {
                collective = -1.0f;
            }
        }
        float nick = controls.getSteerAngle();
        float roll = controls.getLateralForce();
        float yaw = controls.getFeedback();
        // Read as flightMode < 0, or no collective while on the ground: either way the craft gets
        // no attitude input.
        if (flightMode < 0 || collective <= 0.0f && inContact) {
            nick = 0.0f;
            roll = 0.0f;
            yaw = 0.0f;
        }
        // Nick and roll are scaled to rates by the configured maximum rates; yaw goes in unscaled.
        groundContact.setInputs(nick * config.stabiNickRateMax, roll * config.stabiRollRateMax, yaw);
        // Mode 3 routes nick and roll through the stabilizer channels in the air and clears their
        // state on the ground.
        if (flightMode == 3) {
            if (groundContact.isFirstEnabled()) {
                if (!inContact) {
                    nick = groundContact.firstOutput(-angularVelocity.getZ(), nick, controls.getModeA());
                } else {
                    groundContact.resetFirst();
                }
            }
            if (groundContact.isSecondEnabled()) {
                if (!inContact) {
                    roll = groundContact.secondOutput(angularVelocity.getX(), roll, controls.getModeA());
                } else {
                    groundContact.resetSecond();
                }
            }
        }
        // Position hold in the air: sticks set target speeds, the hover controller turns body
        // velocity into tilt commands limited to −1..1, and springs drive the tilt angles (asin of
        // m10 and m12) toward them. The division by rotorControlGain cancels the gain applied in
        // the mix, leaving spring output / rotorAngularSpeed × thrustFactor.
        if (flightMode == 0 && !inContact) {
            float nickSpeed = config.settings.positionMaxSpeed * nick;
            float rollSpeed = config.settings.positionMaxSpeed * roll;
            hoverController.update(nickSpeed, rollSpeed, nick, roll);
            float nickCommand;
            if ((nickCommand = hoverController.computeForceX(bodyVelocity)) > 1.0f) {
                nickCommand = 1.0f;
            }
            if (nickCommand < -1.0f) {
                nickCommand = -1.0f;
            }
            float rollCommand;
            if ((rollCommand = hoverController.computeForceZ(bodyVelocity)) > 1.0f) {
                rollCommand = 1.0f;
            }
            if (rollCommand < -1.0f) {
                rollCommand = -1.0f;
            }
            nick = hoverController.springX(nickCommand, -FastMath.asin(orientation.m10()), -angularVelocity.getZ()) / config.rotorAngularSpeed / config.rotorControlGain;
            roll = hoverController.springZ(rollCommand, -FastMath.asin(orientation.m12()), angularVelocity.getX()) / config.rotorAngularSpeed / config.rotorControlGain;
        }
        // Attitude hold: the stick sets the target tilt directly, using the same springs and
        // scaling as mode 0.
        if (flightMode == 1) {
            nick = hoverController.springTiltX(nick, -FastMath.asin(orientation.m10()), -angularVelocity.getZ()) / config.rotorAngularSpeed / config.rotorControlGain;
            roll = hoverController.springTiltZ(roll, -FastMath.asin(orientation.m12()), angularVelocity.getX()) / config.rotorAngularSpeed / config.rotorControlGain;
        }
        // Mode 2 hands the stick rates to the attitude controller, which answers with commands
        // from the tilt angles and rates.
        if (flightMode == 2) {
            tailRotor.setRates(nick, roll);
            nick = tailRotor.leftForce(-FastMath.asin(orientation.m10()), -angularVelocity.getZ());
            roll = tailRotor.rightForce(-FastMath.asin(orientation.m12()), angularVelocity.getX());
        }
        // Refreshes the first rotor-head world position for this step.
        toWorld(headPoint1, config.rotorHeadPosition);
        setGravityVector(weightForce, config.mass);
        // Couples the yaw rate with the stabilizer integrals, using rotor one's speed.
        groundContact.coupleIntegrals(angularVelocity.getY(), controls.getModeA(), rotorSpeedOne);
        // Counts down the crash delay set by setState; reaching 0 resets and skips the force step.
        // A delay set to 0 never counts down.
        if (crashed && crashTimer > 0) {
            crashTimer--;
            if (crashTimer == 0) {
                reset();
                return;
            }
        }
        float yawMix = 0.0f;
        float nickMix = 0.0f;
        float rollMix = 0.0f;
        // After this clamp the check below always holds, so the yaw, nick and roll mixes are
        // computed on every step that gets here.
        if (collective < 0.0f) {
            collective = 0.0f;
        }
        if (collective >= 0.0f) {
            // Yaw comes from the stabilizer's third channel; its raw output is kept as
            // tailSaturation for display and broadcast.
            yawMix = groundContact.thirdOutput(angularVelocity.getY(), controls.getModeA()) * config.rotorControlGain;
            tailSaturation = groundContact.getThirdOutput();
            nickMix = nick * config.rotorControlGain * thrustFactor;
            rollMix = roll * config.rotorControlGain * thrustFactor;
        }
        // A crashed craft makes no rotor force or torque, and the rotor speeds keep their last
        // values.
        if (crashed) {
            rotorReactionOne = 0.0f;
            rotorReactionTwo = 0.0f;
            rotorReactionThree = 0.0f;
            rotorReactionFour = 0.0f;
            rotorReactionFive = 0.0f;
            rotorReactionSix = 0.0f;
            bladeForces.setZero();
            bladeTorques.setZero();
        } else if (usesPhysicsCurve) {
            // computeForce returns the rotor speed; the last argument is true while the flight
            // mode is negative.
            rotorSpeedOne = bladeOne.computeForce(collective + yawMix - nickMix + rollMix, 1.0f, relativeWind, flightMode < 0);
            bladeOne.getForces(bladeForces, bladeTorques);
            bladeTorques.mulY(-1.0f);
            rotorReactionOne = bladeTorques.getY();
            rotorSpeedTwo = bladeTwo.computeForce(collective - yawMix - nickMix - rollMix, 1.0f, relativeWind, flightMode < 0);
            bladeTwo.getForces(tmpForce, tmpTorque);
            rotorReactionTwo = tmpTorque.getY();
            bladeForces.add(tmpForce);
            bladeTorques.add(tmpTorque);
            rotorSpeedThree = bladeThree.computeForce(collective + (yawMix - rollMix - rollMix), 1.0f, relativeWind, flightMode < 0);
            bladeThree.getForces(tmpForce, tmpTorque);
            tmpTorque.mulY(-1.0f);
            rotorReactionThree = tmpTorque.getY();
            bladeForces.add(tmpForce);
            bladeTorques.add(tmpTorque);
            rotorSpeedFour = bladeFour.computeForce(collective + (-yawMix + nickMix - rollMix), 1.0f, relativeWind, flightMode < 0);
            bladeFour.getForces(tmpForce, tmpTorque);
            rotorReactionFour = tmpTorque.getY();
            bladeForces.add(tmpForce);
            bladeTorques.add(tmpTorque);
            rotorSpeedFive = bladeFive.computeForce(collective + (yawMix + nickMix + rollMix), 1.0f, relativeWind, flightMode < 0);
            bladeFive.getForces(tmpForce, tmpTorque);
            tmpTorque.mulY(-1.0f);
            rotorReactionFive = tmpTorque.getY();
            bladeForces.add(tmpForce);
            bladeTorques.add(tmpTorque);
            rotorSpeedSix = bladeSix.computeForce(collective + (-yawMix + rollMix + rollMix), 1.0f, relativeWind, flightMode < 0);
            bladeSix.getForces(tmpForce, tmpTorque);
            rotorReactionSix = tmpTorque.getY();
            bladeForces.add(tmpForce);
            bladeTorques.add(tmpTorque);
        } else {
            rotorSpeedOne = bladeOne.computeForce(collective + (yawMix - nickMix), 1.0f, relativeWind, flightMode < 0);
            bladeOne.getForces(bladeForces, bladeTorques);
            bladeTorques.mulY(-1.0f);
            rotorReactionOne = bladeTorques.getY();
            rotorSpeedTwo = bladeTwo.computeForce(collective + (-yawMix - nickMix - rollMix), 1.0f, relativeWind, flightMode < 0);
            bladeTwo.getForces(tmpForce, tmpTorque);
            rotorReactionTwo = tmpTorque.getY();
            bladeForces.add(tmpForce);
            bladeTorques.add(tmpTorque);
            rotorSpeedThree = bladeThree.computeForce(collective + (yawMix + nickMix - rollMix), 1.0f, relativeWind, flightMode < 0);
            bladeThree.getForces(tmpForce, tmpTorque);
            tmpTorque.mulY(-1.0f);
            rotorReactionThree = tmpTorque.getY();
            bladeForces.add(tmpForce);
            bladeTorques.add(tmpTorque);
            rotorSpeedFour = bladeFour.computeForce(collective + (-yawMix + nickMix), 1.0f, relativeWind, flightMode < 0);
            bladeFour.getForces(tmpForce, tmpTorque);
            rotorReactionFour = tmpTorque.getY();
            bladeForces.add(tmpForce);
            bladeTorques.add(tmpTorque);
            rotorSpeedFive = bladeFive.computeForce(collective + (yawMix + nickMix + rollMix), 1.0f, relativeWind, flightMode < 0);
            bladeFive.getForces(tmpForce, tmpTorque);
            tmpTorque.mulY(-1.0f);
            rotorReactionFive = tmpTorque.getY();
            bladeForces.add(tmpForce);
            bladeTorques.add(tmpTorque);
            rotorSpeedSix = bladeSix.computeForce(collective + (-yawMix - nickMix + rollMix), 1.0f, relativeWind, flightMode < 0);
            bladeSix.getForces(tmpForce, tmpTorque);
            rotorReactionSix = tmpTorque.getY();
            bladeForces.add(tmpForce);
            bladeTorques.add(tmpTorque);
        }
        // contact terms are added only when the solver returned a state; see the note at the
        // contact lookup. Contact torques are turned to body axes and forces stay in world axes.
        forceSum.setZero();
        torqueSum.setZero();
        if (contact != null) {
            // Contact and damping forces stay in world axes, while their torques go to body axes
            // to match the rotor torques.
            forceSum.set(contact.force);
            toLocalDirection((Tuple3f) scratchA, (Tuple3f) contact.torque);
            torqueSum.set(scratchA);
            forceSum.add(contact.dampingForce);
            toLocalDirection((Tuple3f) scratchA, (Tuple3f) contact.dampingTorque);
            torqueSum.add(scratchA);
        }
        Iterator iterator;
        // Skipped when crashed. Attachments flagged as attached add their own forces; others add
        // forces only when they are rope segments, through applyForces2. The summed torques go to
        // body axes.
        if (!crashed && (iterator = attachedForces.keySet().iterator()).hasNext()) {
            contactForces.setZero();
            contactTorques.setZero();
            while (iterator.hasNext()) {
                Vehicle attachment = (Vehicle) iterator.next();
                boolean attached;
                if (attached = (Boolean) attachedForces.get(attachment)) {
                    attachment.applyForces(contactForces, contactTorques);
                    continue;
                }
                if (attachment instanceof RopeSegment) {
                    ((RopeSegment) attachment).applyForces2(contactForces, contactTorques);
                }
            }
            forceSum.add(contactForces);
            toLocalDirection((Tuple3f) tmpF, (Tuple3f) contactTorques);
            torqueSum.add(tmpF);
        }
        // Tail-surface forces go from body to world axes before summing.
        toWorldDirection(tmpF, sensorPosLeft);
        forceSum.add(tmpF);
        toWorldDirection(tmpG, sensorPosRight);
        forceSum.add(tmpG);
        // The airframe aerodynamic force counts only in the air.
        if (!inContact) {
            toWorldDirection(tmpContact, rotorAxisA);
            forceSum.add(tmpContact);
        }
        // Airspeed in body axes is body velocity minus the relative wind; rotorAxisA is
        // overwritten with the damping force, which applies on the ground too.
        if (velocityDamping != null) {
            tmpForce.set(relativeWind);
            tmpForce.mul(-1.0f);
            tmpForce.add(getBodyVelocity());
            velocityDamping.applyCurves(rotorAxisA, tmpForce);
            toWorldDirection(tmpContact, rotorAxisA);
            forceSum.add(tmpContact);
        }
        forceSum.add(weightForce);
        float pushIntoGround;
        if (inContact && (pushIntoGround = contact.force.getX() * bladeForces.getX() + contact.force.getY() * bladeForces.getY() + contact.force.getZ() * bladeForces.getZ()) < 0.0f) {
            // limit rotor thrust pushing into the contact surface to 12 times the mass
            float length = contact.force.length();
            // pushIntoGround / length is the rotor force component along the contact force,
            // negative when pushing into it. Example: mass 2 gives a limit of −24; a component of
            // −30 scales bladeForces by 24/30 = 0.8, bringing it to −24.
            if (pushIntoGround / length < -12.0f * mass) {
                bladeForces.mul(-length / pushIntoGround * 12.0f * mass);
            }
        }
        toWorldDirection(tmpF, bladeForces);
        forceSum.add(tmpF);
        // Tail-surface torques are already in body axes.
        torqueSum.add(sensorForceLeft);
        torqueSum.add(sensorForceRight);
        if (rotationalDamping != null) {
            // Reuses sensorForceLeft as the output buffer after its tail torque was added; the
            // speed argument is body speed times 3.6, in km/h.
            rotationalDamping.apply(sensorForceLeft, angularVelocity, 3.6f * bodyVelocity.length());
            torqueSum.add(sensorForceLeft);
        }
        // Airframe torque and rotor x/z torques count only in the air, while the rotor yaw torque
        // always counts.
        if (!inContact) {
            torqueSum.add(rotorAxisB);
        }
        if (!inContact) {
            torqueSum.addX(bladeTorques.getX());
            torqueSum.addZ(bladeTorques.getZ());
        }
        torqueSum.addY(bladeTorques.getY());
        // inContact is passed along with the summed force and torque.
        applyForce(forceSum, torqueSum, inContact);
    }

    @Override
    public final void onConfigLoaded(XmlConfig2 node) {
        config = new RotorConfig();
        config.loadConfiguration(node);
    }

    @Override
    public final void applyControls(ControlAxes axes) {
        display = axes;
        if (axes instanceof CameraSettings) {
            controls.setWheel((CameraSettings) axes);
            FlightModeFlags.init((CameraSettings) display);
        }
    }

    @Override
    public final ControlAxes getControls() {
        return display;
    }

    @Override
    public final void update() {
        if (display != null) {
            display.update();
        }
    }

    @Override
    public final String getInfoText() {
        StatusLineTexts texts = MainApp.getInstance().getStatusTexts();
        if (playback != null) {
            switch (((HeliModel) host).getWorld().getViewMode()) {
                case 0:
                case 2:
                    return String.format("%s: %5.1fm - %s: %4.1fm/s - %s: %4.1fkm/h - %s: %4.1fkm/h  %s: %5.1fHz : %4.0f %s",
                            texts.height, Float.valueOf(position.getY()), texts.rateOfAscent, Float.valueOf(velocity.getY()), texts.groundSpeed,
                            Double.valueOf(3.6 * Math.sqrt(velocity.getX() * velocity.getX() + velocity.getZ() * velocity.getZ())), texts.windSpeed,
                            Double.valueOf(windVelocity.length() * 3.6), texts.yaw, Double.valueOf(0.15915494309189535 * playback.getPitch() * config.yawRateMax),
                            Double.valueOf(playback.getDolly() * config.nominalRotorSpeed * 30.0f / 3.141592653589793), texts.unitPerMinute);
                case 1:
                    return String.format("%s: x: %7.1f   y: %7.1f    z: %7.1f ", texts.position, Float.valueOf(position.getX()),
                            Float.valueOf(position.getY()), Float.valueOf(position.getZ()));
                default:
                    return "";
            }
        }
        if (engaged) {
            return String.format("%s. %s: %5.1fs", texts.recording, texts.recordingTime, Float.valueOf(elapsedTime));
        }
        switch (((HeliModel) host).getWorld().getViewMode()) {
            case 0:
                return String.format("%s: % 5.1fm - %s: % 4.1fm/s - %s: %4.1fkm/h - %s: %4.1fkm/h : %4.0f %s : %4.0f %s : %4.0f %s : %4.0f %s : %4.0f %s : %4.0f %s",
                        texts.height, Float.valueOf(position.getY()), texts.rateOfAscent, Float.valueOf(velocity.getY()), texts.groundSpeed,
                        Double.valueOf(3.6 * Math.sqrt(velocity.getX() * velocity.getX() + velocity.getZ() * velocity.getZ())), texts.windSpeed,
                        Double.valueOf(windVelocity.length() * 3.6), Double.valueOf(rotorSpeedOne * 30.0f / 3.141592653589793), texts.unitPerMinute,
                        Double.valueOf(rotorSpeedTwo * 30.0f / 3.141592653589793), texts.unitPerMinute,
                        Double.valueOf(rotorSpeedThree * 30.0f / 3.141592653589793), texts.unitPerMinute,
                        Double.valueOf(rotorSpeedFour * 30.0f / 3.141592653589793), texts.unitPerMinute,
                        Double.valueOf(rotorSpeedFive * 30.0f / 3.141592653589793), texts.unitPerMinute,
                        Double.valueOf(rotorSpeedSix * 30.0f / 3.141592653589793), texts.unitPerMinute);
            case 1:
                return String.format("%s: x: %7.1f   y: %7.1f    z: %7.1f ", texts.position, Float.valueOf(position.getX()),
                        Float.valueOf(position.getY()), Float.valueOf(position.getZ()));
            case 2:
                {
                    Sky sky;
                    if ((sky = ((HudLayout) MainApp.getUtilities()).getCamera2().getAirport()) != null) {
                        Vector3f wind = sky.getSunDirection();
                        return String.format("%s: x: %7.4f   y: %7.4f    z: %7.4f ", texts.lightDirection,
                                Float.valueOf(wind.getX()), Float.valueOf(wind.getY()),
                                Float.valueOf(wind.getZ()));
                    }
                    return "";
                }
            case 3:
                return String.format("%s: % 5.1fm - %s: % 4.1fm/s - %s: %4.1fkm/h - %s: %4.1fkm/h : %s: %4.0f\u00b0/s %s: %4.0f\u00b0/s %s: %4.0f\u00b0/s",
                        texts.height, Float.valueOf(position.getY()), texts.rateOfAscent, Float.valueOf(velocity.getY()), texts.groundSpeed,
                        Double.valueOf(3.6 * Math.sqrt(velocity.getX() * velocity.getX() + velocity.getZ() * velocity.getZ())), texts.windSpeed,
                        Double.valueOf(windVelocity.length() * 3.6), texts.nick, Float.valueOf(57.295776f * angularVelocity.getZ()), texts.roll,
                        Float.valueOf(57.295776f * angularVelocity.getX()), texts.yaw, Float.valueOf(57.295776f * angularVelocity.getY()));
            default:
                return "";
        }
    }

    @Override
    public final float getHeightOffset() {
        return throttle;
    }

    @Override
    protected final void setGroundOffset(float throttle) {
        this.throttle = throttle;
    }

    @Override
    public final void stopEngine() {}

    @Override
    public final void startEngine() {
        setState(0);
    }

    @Override
    public final boolean isCrashed() {
        return crashed;
    }

    @Override
    public final WheelDynamics getController() {
        return controls;
    }

    @Override
    public final void ignite() {
        // Writes the controller settings and rotorAngularSpeed to this aircraft's XML config.
        XmlConfig xmlConfig;
        (xmlConfig = new XmlConfig(name)).saveRotorSettings(controls, config.rotorAngularSpeed);
    }

    @Override
    protected final void onPlaybackUpdate() {
        Matrix3f frameOrientation = playback.getRotation();
        orientation.set(0, 0, frameOrientation.m00());
        orientation.set(0, 1, frameOrientation.m01());
        orientation.set(0, 2, frameOrientation.m02());
        orientation.set(1, 0, frameOrientation.m10());
        orientation.set(1, 1, frameOrientation.m11());
        orientation.set(1, 2, frameOrientation.m12());
        orientation.set(2, 0, frameOrientation.m20());
        orientation.set(2, 1, frameOrientation.m21());
        orientation.set(2, 2, frameOrientation.m22());
        VectorMath.orthonormalize(orientation);
        Point3f framePosition = playback.getPosition();
        position.set(framePosition);
        Vector3f frameVelocity = playback.getOffset();
        velocity.set(frameVelocity);
        windVelocity.set(playback.getScale());
        rotorSpeedOne = config.nominalRotorSpeed * playback.getFocus();
        rotorSpeedTwo = rotorSpeedOne;
        rotorSpeedThree = rotorSpeedOne;
        rotorSpeedFour = rotorSpeedOne;
        rotorSpeedFive = rotorSpeedOne;
        rotorSpeedSix = rotorSpeedOne;
        stallRateForSound = playback.getShake();
        stallRateForDisplay = playback.getBob();
        tailSaturation = playback.getLean();
        ((HeliModel) host).setState(playback.getSway());
        if (playback.isActive() && !crashed) {
            host.setState(2);
            crashed = true;
        }
        display.setPitch(playback.getTilt());
        display.setNick(playback.getYaw());
        display.setRoll(playback.getRoll());
        display.setYaw(playback.getPitch());
    }

    @Override
    protected final boolean integrateMotion(long time, long now) {
        boolean received = false;
        if (super.attachment != null) {
            try {
                interpolator.interpolate(remoteStatus, time);
                if (received = interpolator.isReady()) {
                    remoteJitter = interpolator.hasJitter();
                    // Positive values mean crashed; a drop that stays positive is taken as a reset
                    // on the other side. With no crash, the value is minus smoke / 10, so −0.05
                    // gives smoke 0.5.
                    if (remoteStatus.isCrashingAndSmoke > 0.0f && !crashed) {
                        host.setState(2);
                        crashed = true;
                    }
                    if (remoteStatus.isCrashingAndSmoke > 0.0f && remoteStatus.isCrashingAndSmoke < previousCrashSmoke) {
                        reset();
                    }
                    previousCrashSmoke = remoteStatus.isCrashingAndSmoke;
                    // negative values carry the smoke intensity, positive ones the crash state
                    if (remoteStatus.isCrashingAndSmoke <= 0.0f) {
                        ((HeliModel) host).setState(-remoteStatus.isCrashingAndSmoke * 10.0f);
                    } else {
                        ((HeliModel) host).setState(0.0f);
                    }
                    // Body state is read first; all six rotors then get the one relative speed
                    // received.
                    readStatus(remoteStatus);
                    rotorSpeedOne = config.nominalRotorSpeed * remoteStatus.relativeOmegaRotor;
                    rotorSpeedTwo = rotorSpeedOne;
                    rotorSpeedThree = rotorSpeedOne;
                    rotorSpeedFour = rotorSpeedOne;
                    rotorSpeedFive = rotorSpeedOne;
                    rotorSpeedSix = rotorSpeedOne;
                    stallRateForSound = remoteStatus.stallRateForSound;
                    stallRateForDisplay = remoteStatus.stallRateForDisplay;
                    tailSaturation = remoteStatus.tailSaturationForDisplay;
                    display.setPitch(remoteStatus.pitch);
                    display.setNick(remoteStatus.nick);
                    display.setRoll(remoteStatus.roll);
                    display.setYaw(remoteStatus.yaw);
                }
            } catch (Exception e) {}
        }
        return received;
    }

    @Override
    public final void advance(long time) {
        long roundedTime;
        if (MultiplayerManager.getInstance().isConnected() && (roundedTime = Math.round(1e-06 * time)) >= lastUpdateTime + MultiplayerManager.getInstance().getPacketInterval()) {
            writeStatus(outgoingStatus);
            outgoingStatus.efX = 0.0f;
            outgoingStatus.efY = 0.0f;
            outgoingStatus.efZ = 0.0f;
            // Average of the six rotor speeds over nominal; both rotor fields get the same value.
            outgoingStatus.relativeOmegaRotor = 0.1667f * (rotorSpeedOne + rotorSpeedTwo + rotorSpeedThree + rotorSpeedFour + rotorSpeedFive + rotorSpeedSix) / config.nominalRotorSpeed;
            outgoingStatus.relativeOmegaRotorAxis = 0.1667f * (rotorSpeedOne + rotorSpeedTwo + rotorSpeedThree + rotorSpeedFour + rotorSpeedFive + rotorSpeedSix) / config.nominalRotorSpeed;
            outgoingStatus.stallRateForSound = stallRateForSound;
            outgoingStatus.stallRateForDisplay = stallRateForDisplay;
            outgoingStatus.tailSaturationForSound = 0.0f;
            outgoingStatus.tailSaturationForDisplay = tailSaturation;
            if (crashed) {
                outgoingStatus.isCrashing = 1.0f;
            } else {
                outgoingStatus.isCrashing = 0.0f;
            }
            outgoingStatus.isCrashing -= 0.1f * getScale(false);
            // Pitch is held inside ±0.9999 before sending.
            float pitch = Math.max(-0.9999f, Math.min(0.9999f, controls.getWheel().getPitch()));
            outgoingStatus.pitch = pitch;
            outgoingStatus.nick = controls.getWheel().getNick();
            outgoingStatus.roll = controls.getWheel().getRoll();
            outgoingStatus.yaw = controls.getWheel().getYaw();
            outgoingStatus.time = time;
            MultiplayerManager.getInstance().broadcastStatus(outgoingStatus);
            lastUpdateTime = roundedTime;
        }
    }

    @Override
    public final float getHeight5() {
        return 0.16666667f * (rotorSpeedOne + rotorSpeedTwo + rotorSpeedThree + rotorSpeedFour + rotorSpeedFive + rotorSpeedSix);
    }

    @Override
    public final float getWeight(int rotor) {
        switch (rotor) {
            case 2:
                return rotorSpeedTwo / config.nominalRotorSpeed;
            case 3:
                return rotorSpeedThree / config.nominalRotorSpeed;
            case 4:
                return rotorSpeedFour / config.nominalRotorSpeed;
            case 5:
                return rotorSpeedFive / config.nominalRotorSpeed;
            case 6:
                return rotorSpeedSix / config.nominalRotorSpeed;
            default:
                return rotorSpeedOne / config.nominalRotorSpeed;
        }
    }

    @Override
    public final float getRotorStallRatio() {
        return (rotorSpeedOne + rotorSpeedTwo + rotorSpeedThree + rotorSpeedFour + rotorSpeedFive + rotorSpeedSix) * 0.1667f / config.rotorAngularSpeed;
    }

    @Override
    public final float getScale() {
        return (rotorSpeedOne + rotorSpeedTwo + rotorSpeedThree + rotorSpeedFour + rotorSpeedFive + rotorSpeedSix) * 0.1667f / config.rotorAngularSpeed;
    }

    @Override
    public final float getStallRate() {
        return stallRateForSound;
    }

    @Override
    public final float getDensity() {
        return stallRateForDisplay;
    }

    @Override
    public final void setAttachment(net.ZaldeVel.chat.Attachment connection) {
        super.attachment = connection;
        if (connection == null) {
            interpolator = null;
            return;
        }
        interpolator = new RemoteStatusInterpolator(connection);
    }

    @Override
    public final void tick() {
        if (!isRemote) {
            if (!TrainingManager.getInstance().isActive()) {
                controls.setBrakeMode(false);
                controls.setIgnoreSurface(false);
                controls.setPinned(false);
                controls.setDirectDrive(false);
                controls.setExternalSensing(false);
                return;
            }
            controls.setBrakeMode(TrainingManager.getInstance().isPitchAssisted());
            controls.setIgnoreSurface(TrainingManager.getInstance().isRollAssisted());
            controls.setPinned(TrainingManager.getInstance().isYawAssisted());
            controls.setDirectDrive(TrainingManager.getInstance().isCollectiveAssisted());
            controls.setExternalSensing(TrainingManager.getInstance().isRolling());
        }
    }

    @Override
    public final float getThrottle() {
        return 9.549296f * config.rotorAngularSpeed;
    }

    @Override
    public final float getTorque() {
        return config.pitchAngleMinMax[1] * 180.0f / 3.1415927f;
    }

    @Override
    public final float getTailSaturation() {
        return 0.0f;
    }

    @Override
    public final float getPropellerRate() {
        return tailSaturation;
    }

    @Override
    public final void getCenter(Tuple3f target) {
        target.set(position);
    }

    @Override
    public final boolean isMoving() {
        return ModeToggle.getInstance().isEnabled();
    }

    @Override
    public final void attachVehicle(Vehicle attachment, boolean attached) {
        if (attachedForces.containsKey(attachment)) {
            return;
        }
        attachedForces.put(attachment, attached);
    }

    @Override
    public final void detachVehicle(Vehicle attachment) {
        if (attachedForces.containsKey(attachment)) {
            attachedForces.remove(attachment);
        }
    }

    @Override
    public final int getCount3() {
        return nodePositions.length;
    }

    @Override
    public final Point3f getPoint2(int index) {
        return nodePositions[index];
    }

    @Override
    public final String getName2(int index) {
        return nodeNames[index];
    }

    @Override
    public final Point3f getNearest(Point3f point) {
        return new Point3f();
    }

    @Override
    public final Attachment getAttachment() {
        float scale = ((HeliModel) host).getScale();
        return new Attachment(this, host.getXOffset(0) * 2.0f * scale);
    }

    @Override
    public final int getCount4() {
        return 6;
    }

    @Override
    public final OrientedBox getOrientedBox(int index) {
        float scale = ((HeliModel) host).getScale();
        float radius = host.getXOffset(index) * scale;
        float offset = host.getYOffset(index);
        float[] rotorPosition;
        float[] axis;
        switch (index) {
            case 0:
                rotorPosition = config.mainRotorPosition;
                axis = new float[]{0.0f, 1.0f, 0.0f};
                break;
            case 1:
                rotorPosition = config.main2RotorPosition;
                axis = new float[]{0.0f, 1.0f, 0.0f};
                break;
            case 2:
                rotorPosition = config.main3RotorPosition;
                axis = new float[]{0.0f, 1.0f, 0.0f};
                break;
            case 3:
                rotorPosition = config.main4RotorPosition;
                axis = new float[]{0.0f, 1.0f, 0.0f};
                break;
            case 4:
                rotorPosition = config.main5RotorPosition;
                axis = new float[]{0.0f, 1.0f, 0.0f};
                break;
            case 5:
                rotorPosition = config.main6RotorPosition;
                axis = new float[]{0.0f, 1.0f, 0.0f};
                break;
            default:
                rotorPosition = config.main2RotorPosition;
                axis = new float[]{0.0f, 1.0f, 0.0f};
                break;
        }
        Vector3f up = new Vector3f(axis[0], axis[1], axis[2]);
        Vector3f side = new Vector3f(0.0f, -up.getZ(), up.getY());
        Vector3f forward;
        (forward = new Vector3f()).cross(up, side);
        forward.normalize();
        up.normalize();
        side.normalize();
        // The whole centre, offset included, is multiplied by the model scale.
        Vector3f center;
        (center = new Vector3f(rotorPosition)).addX(offset * up.getX());
        center.addY(offset * up.getY());
        center.addZ(offset * up.getZ());
        center.mul(scale);
        return new OrientedBox(this, center, forward, up, side, radius * config.mainRotorCrashSizeRatio, false);
    }

    @Override
    public final void setState(int reason) {
        if (crashed) {
            return;
        }
        StatisticsSettings.getInstance().addCrashNumber();
        ((HudLayout) MainApp.getUtilities()).getCamera2().setCurrentPlaneEnabled(true);
        if (ViewSettings.getInstance().isResetAsCrash()) {
            reset();
            return;
        }
        crashed = true;
        crashTimer = (int) Math.floor(ViewSettings.getInstance().getCrashSeconds() / timeStep);
        host.setState(2);
    }

    @Override
    public final Vector3f getDirection() {
        return Vector3f.ZERO;
    }

    @Override
    public final void copyVelocity(Vector3f target) {
        target.setZero();
    }

    @Override
    public final float getRadius() {
        return config.maxRadiusBlade;
    }

    @Override
    public final Vector3f getOrigin() {
        return windVelocity;
    }

    @Override
    public final float getMass() {
        return mass;
    }

    @Override
    public final int getIndex(int rotor) {
        return 5;
    }

    @Override
    public final int getCount() {
        return 0;
    }

    @Override
    public final int getSize() {
        return 0;
    }

    @Override
    public final Vector3f getTailVelocity() {
        return Vector3f.ZERO;
    }

    @Override
    public final Vector3f getTailPosition() {
        return Vector3f.ZERO;
    }

    @Override
    public final SmokeEmitterSet getEmitterSet() {
        return config.kinematics;
    }

    public final void setNominalRotorSpeed() {
        rotorSpeedOne = config.nominalRotorSpeed;
        rotorSpeedTwo = config.nominalRotorSpeed;
        rotorSpeedThree = config.nominalRotorSpeed;
        rotorSpeedFour = config.nominalRotorSpeed;
        rotorSpeedFive = config.nominalRotorSpeed;
        rotorSpeedSix = config.nominalRotorSpeed;
    }

    @Override
    public final boolean isSoundEngaged() {
        return crashed;
    }

    @Override
    public final Vector3f getPoint(int rotor) {
        switch (rotor) {
            case 2:
                toWorld(headPoint2, config.rotorHeadPosition2);
                return headPoint2;
            case 3:
                toWorld(headPoint3, config.rotorHeadPosition3);
                return headPoint3;
            case 4:
                toWorld(headPoint4, config.rotorHeadPosition4);
                return headPoint4;
            case 5:
                toWorld(headPoint5, config.rotorHeadPosition5);
                return headPoint5;
            case 6:
                toWorld(headPoint6, config.rotorHeadPosition6);
                return headPoint6;
            default:
                toWorld(headPoint1, config.rotorHeadPosition);
                return headPoint1;
        }
    }

    @Override
    public final Vector3f getNormal(int rotor) {
        switch (rotor) {
            case 2:
                getPointVelocity((Tuple3f) headNormal2, (Tuple3f) config.rotorHeadPosition2);
                return headNormal2;
            case 3:
                getPointVelocity((Tuple3f) headNormal3, (Tuple3f) config.rotorHeadPosition3);
                return headNormal3;
            case 4:
                getPointVelocity((Tuple3f) headNormal4, (Tuple3f) config.rotorHeadPosition4);
                return headNormal4;
            case 5:
                getPointVelocity((Tuple3f) headNormal5, (Tuple3f) config.rotorHeadPosition5);
                return headNormal5;
            case 6:
                getPointVelocity((Tuple3f) headNormal6, (Tuple3f) config.rotorHeadPosition6);
                return headNormal6;
            default:
                getPointVelocity((Tuple3f) headNormal1, (Tuple3f) config.rotorHeadPosition);
                return headNormal1;
        }
    }

    @Override
    public final float getPitch() {
        return 57.295776f * config.pitchAngleMinMax[1];
    }

    @Override
    public final float getRoll() {
        return (rotorSpeedOne + rotorSpeedTwo + rotorSpeedThree + rotorSpeedFour + rotorSpeedFive + rotorSpeedSix) * 10.0f / 6.2831855f;
    }

    @Override
    public final float getThrottleValue() {
        return bladeForces.getY();
    }

    @Override
    public final int getCount2() {
        return 0;
    }

    @Override
    public final Vector3f getSpawnPosition() {
        return savedPosition;
    }

    public final float[] getSoundPitchTable() {
        return config.cameraPosition;
    }

    public final float getSoundVolume() {
        return config.cameraAngle;
    }

    @Override
    public final void applyFrame(ReplayFrame frame) {
        orientation.set(frame.rotation.m00(), frame.rotation.m01(), frame.rotation.m02(), frame.rotation.m10(), frame.rotation.m11(), frame.rotation.m12(), frame.rotation.m20(), frame.rotation.m21(),
                frame.rotation.m22());
        position.set(frame.position);
        velocity.set(frame.velocity);
        windVelocity.set(frame.cameraOffset);
        rotorSpeedOne = config.nominalRotorSpeed * frame.pan;
        rotorSpeedTwo = rotorSpeedOne;
        rotorSpeedThree = rotorSpeedOne;
        rotorSpeedFour = rotorSpeedOne;
        rotorSpeedFive = rotorSpeedOne;
        rotorSpeedSix = rotorSpeedOne;
        stallRateForSound = frame.rollRate;
        stallRateForDisplay = frame.scaleA;
        ((HeliModel) host).setSmoke(frame.lift);
        tailSaturation = frame.scaleB;
        if (frame.drift > 0.7f) {
            if (!crashed) {
                host.setState(2);
                crashed = true;
            }
        } else {
            crashed = false;
        }
        display.setPitch(frame.time);
        display.setNick(frame.frameRate);
        display.setRoll(frame.startTime);
        display.setYaw(frame.endTime);
    }

    @Override
    public final float getScale(boolean fromRotor) {
        if (fromRotor) {
            return getRadius(0);
        }
        return ((HeliModel) host).getState();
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
    public final int lookup(int index) {
        return flightModeIndices[index];
    }

    @Override
    public final int size() {
        if (FlightModeFlags.getActiveIdleUp() == 1) {
            return flightModeIndices[0];
        }
        if (FlightModeFlags.getActiveIdleUp() == 2) {
            return flightModeIndices[1];
        }
        if (FlightModeFlags.getActiveIdleUp() == 3) {
            return flightModeIndices[2];
        }
        if (FlightModeFlags.getActiveIdleUp() == 4) {
            return -4;
        }
        return -5;
    }

    @Override
    public final void fill(int[] indices) {
        for (int n = 0; n < 3; n++) {
            flightModeIndices[n] = indices[n];
        }
    }

    @Override
    public final void flush() {
        XmlConfig xmlConfig;
        Element root;
        Element flightModeData;
        if ((root = (xmlConfig = new XmlConfig(name)).getRoot()) != null && (flightModeData = root.getChild("FlightModeData")) != null) {
            Element idleUp1;
            if ((idleUp1 = flightModeData.getChild("FlightModeIndexIdleUp1")) != null) {
                idleUp1.setText(new StringBuilder().append(flightModeIndices[0]).toString());
            }
            Element idleUp2;
            if ((idleUp2 = flightModeData.getChild("FlightModeIndexIdleUp2")) != null) {
                idleUp2.setText(new StringBuilder().append(flightModeIndices[1]).toString());
            }
            Element idleUp3;
            if ((idleUp3 = flightModeData.getChild("FlightModeIndexIdleUp3")) != null) {
                idleUp3.setText(new StringBuilder().append(flightModeIndices[2]).toString());
            }
        }
        xmlConfig.save();
    }

    @Override
    public final void stop() {
        XmlConfig xmlConfig;
        (xmlConfig = new XmlConfig(name)).saveTrimSettings(controls);
    }

    @Override
    public final int getFrameCount() {
        return 0;
    }

    @Override
    public final Vector3f getTangent(int rotor) {
        toLocalDirection((Tuple3f) tmpVelocity, (Tuple3f) headNormal1);
        return tmpVelocity;
    }

    @Override
    public final Vector3f getTailAngularVelocity() {
        return null;
    }

    @Override
    public final int getHoverAlgorithm() {
        return config.hoverAlgorithmIndex;
    }

    @Override
    public final void setHoverAlgorithm(int index) {
        if (config.hoverAlgorithmIndex != index) {
            config.hoverAlgorithmIndex = index;
            XmlConfig xmlConfig;
            (xmlConfig = new XmlConfig(name)).setChildText("HoverAlgorithmIndex", new StringBuilder().append(config.hoverAlgorithmIndex).toString());
            xmlConfig.save();
        }
    }

    @Override
    public final int getPromenadeAlgorithm() {
        return config.promenadeAlgorithmIndex;
    }

    @Override
    public final void setPromenadeAlgorithm(int index) {
        if (config.promenadeAlgorithmIndex != index) {
            config.promenadeAlgorithmIndex = index;
            XmlConfig xmlConfig;
            (xmlConfig = new XmlConfig(name)).setChildText("PromenadeAlgorithmIndex", new StringBuilder().append(config.promenadeAlgorithmIndex).toString());
            xmlConfig.save();
        }
    }

    @Override
    public final int getRescueAlgorithm() {
        return config.rescueAlgorithmIndex;
    }

    @Override
    public final void setRescueAlgorithm(int index) {
        if (config.rescueAlgorithmIndex != index) {
            config.rescueAlgorithmIndex = index;
            XmlConfig xmlConfig;
            (xmlConfig = new XmlConfig(name)).setChildText("RescueAlgorithmIndex", new StringBuilder().append(config.rescueAlgorithmIndex).toString());
            xmlConfig.save();
        }
    }

    @Override
    public final float getStiffness() {
        return config.stiffnessFactor;
    }

    @Override
    public final float getDamping() {
        return config.viscosityFactor;
    }

    @Override
    public final float getFriction() {
        return config.tangentialViscosityFactor;
    }

    @Override
    public final float getBrake() {
        return config.viscosityFactor;
    }

    @Override
    public final float getThrottle2() {
        return config.stiffnessFactor;
    }

    @Override
    public final float getSteer() {
        return config.tangentialViscosityFactor;
    }
}
