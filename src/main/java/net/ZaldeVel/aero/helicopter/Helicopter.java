/*
 * Simulates one aircraft body with rotors, tail rotor, engine, skids and attached bodies, and
 * feeds its state to the HUD, sound, smoke, replay and network layers. The constructor builds the
 * rotor, engine and damping parts from the configuration, computes the inertia matrix and its
 * inverse, registers a local craft and calls reset. Each physics step runs onUpdate, which reads
 * the control model and sums world-axis forces and body-axis torques from contacts, rotors,
 * engine, damping, attachments and gravity before handing both to applyForces. Network copies
 * instead read interpolated status in integrateMotion, while advance broadcasts this craft's own
 * status. Replays drive the same fields through applyFrame and onPlaybackUpdate.
 */
package net.ZaldeVel.aero.helicopter;

import Messages.RemoteStatus;
import Messages.RemoteStatusMessage21;

import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

import net.ZaldeVel.aero.FlightModeFlags;
import net.ZaldeVel.aero.RemoteStatusInterpolator;
import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.rotor.Rotatable;
import net.ZaldeVel.rope.Attachable;
import net.ZaldeVel.rope.Attachment;
import net.ZaldeVel.rope.Chassis;
import net.ZaldeVel.rope.CollisionHost;
import net.ZaldeVel.rope.ConstraintSolver;
import net.ZaldeVel.rope.Listener;
import net.ZaldeVel.rope.OrientedBox;
import net.ZaldeVel.rope.PointSource;
import net.ZaldeVel.rope.SegmentState;
import net.ZaldeVel.rope.RopeSegment;
import net.ZaldeVel.rope.Vehicle;
import net.ZaldeVel.rotor.Engageable;
import net.ZaldeVel.rotor.Engine;
import net.ZaldeVel.rotor.WheelDynamics;
import net.ZaldeVel.aero.wing.Gauge;
import net.ZaldeVel.rotor.RotorForceSum;
import net.ZaldeVel.rotor.RotorStatus;
import net.ZaldeVel.aero.wing.Sensor;
import net.ZaldeVel.rotor.GroundEffect;
import net.ZaldeVel.rotor.SmokeEmitterSet;
import net.ZaldeVel.rotor.SmokeSource;
import net.ZaldeVel.rotor.Tickable;
import net.ZaldeVel.aero.wing.ActuatorLag;
import net.ZaldeVel.aero.wing.EffectWidth;
import net.ZaldeVel.smoke.EmitterSource;
import net.ZaldeVel.aero.wing.Meter;
import net.ZaldeVel.aero.wing.RateLimitedControl;
import net.ZaldeVel.aero.wing.Reader;
import net.ZaldeVel.aero.wing.RotationalDamping;
import net.ZaldeVel.aero.wing.RotorModel;
import net.ZaldeVel.aero.wing.SmoothedInput;
import net.ZaldeVel.aero.wing.Trimmable;
import net.ZaldeVel.aero.wing.TyreModel;
import net.ZaldeVel.aero.wing.TyreSensors;
import net.ZaldeVel.aero.wing.CurveSet;
import net.ZaldeVel.aero.registry.VehicleRegistry;
import net.ZaldeVel.helicopter3.FlightConfig;
import net.ZaldeVel.app.ModeToggle;
import net.ZaldeVel.audio.Emitter;
import net.ZaldeVel.chat.MultiplayerManager;
import net.ZaldeVel.collision.Sky;
import net.ZaldeVel.config.AircraftBuilder;
import net.ZaldeVel.control.AircraftMotion;
import net.ZaldeVel.control.AnimationSequencer;
import net.ZaldeVel.events.ControlAxes;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.hud2.StatusLineTexts;
import net.ZaldeVel.input.CameraSettings;
import net.ZaldeVel.math.QuantizedCode;
import net.ZaldeVel.math.VectorMath;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.nifty.ConsoleLog;
import net.ZaldeVel.playback.ReplayFrame;
import net.ZaldeVel.playback.VideoManager;
import net.ZaldeVel.settings.StatisticsSettings;
import net.ZaldeVel.settings.ViewSettings;
import net.ZaldeVel.settings.XmlConfig;
import net.ZaldeVel.settings.XmlConfig2;
import net.ZaldeVel.rotor.Lengthy;
import net.ZaldeVel.training.TrainingManager;
import net.ZaldeVel.training.Updatable2;

import org.openmali.FastMath;
import org.openmali.vecmath2.Matrix3f;
import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;

public final class Helicopter
        extends VehicleBase
            implements
                Updatable2,
                Chassis,
                Listener,
                Attachable,
                CollisionHost,
                PointSource,
                SmokeSource,
                Tickable,
                Engageable,
                Engine,
                RotorStatus,
                Sensor,
                Gauge,
                Trimmable,
                Reader,
                Meter,
                EffectWidth,
                TyreSensors,
                EmitterSource,
                Rotatable,
                Lengthy,
                Emitter {


    /**
     * Replay-only angles: applyFrame fills them and getPitch and getYaw return them, so in live
     * flight they keep their last replayed value, zero until a frame arrives.
     */
    private float roll2 = 0;
    private float pitch2;

    /**
     * Blend between 0 and 1 for how much wind reaches the body: onUpdate eases it toward 0 when
     * more than one contact is reported and toward 1 otherwise, and placeAtStart sets it straight
     * to 1.
     */
    private float groundContact;

    //wing additional parameters
    private float flapMaxAngle = 0.6981317F;

    /**
     * The wing pair comes from rotors[0], elevatorStall from the main rotor and rudderStall from
     * the tail rotor, unless replay or network status overwrites them; they are packed into
     * telemetry messages and read back through getTemperature, getSlipRatio, getSlipAngle and
     * getLoad.
     */
    private float leftWingStall;
    private float rightWingStall;
    private float elevatorStall;
    private float rudderStall;

    /**
     * Last crash/smoke value received from the network, kept so integrateMotion can see a positive
     * value drop and answer it with reset.
     */
    private float previousSmoke = 0;

    /**
     * Centre-of-gravity offset that turns the body-axis Y and Z force into extra torque at the end
     * of onUpdate; starts from config.cgShift and changes through setCgShift and saveCgShift.
     */
    private float cgShift;
    /**
     * Maps each attached Vehicle to its forceTransfer flag: true lets the vehicle's applyForces
     * add into the shared sums, false lets only a RopeSegment contribute through applyForces2.
     */
    private HashMap attachedBodies = new HashMap<>();

    //rotor parameters
    private RotorModel[] rotors;
    /**
     * Largest parameter count over all rotors; cycleFlaps wraps rotorIndex at this value and
     * setFlapIndex caps it one below.
     */
    private int sectionCount;
    /**
     * Flap angles copied from the rotor with the longest parameter list; it starts as a single
     * zero so fillControls can read index 0 even when no rotor has more than one entry.
     */
    private float[] flapAngles;
    /**
     * Running maxima of elevon scale and flap effect over the rotors, in radians; the constructor
     * turns them into the degree limits maxRoll and, when positive, maxPitch.
     */
    private float maxRotorAngle;
    private float maxBladeAngle;

    //flight model
    private WheelDynamics flightModel;
    /**
     * Offset last passed to placeAtStart; resetToStart reuses it for the hand-launch restart.
     */
    private float heightOffset = 0;
    /**
     * Set through setGroundOffset and returned by getHeightOffset; it is kept apart from
     * heightOffset above.
     */
    private float groundOffset;
    /**
     * Simulated seconds accumulated by timeStep per physics step once the start-up reset hold is
     * over; the status line shows it while recording.
     */
    private float flightTime;
    /**
     * Jitter flag from the status interpolator, refreshed each time interpolated status is ready.
     */
    private boolean remoteState;
    /**
     * effectiveWind is windVelocity scaled by the ground-contact blend in world axes; localWind is
     * the same vector in body axes, which is what rotors, skids and engine receive.
     */
    private Vector3f effectiveWind = new Vector3f();
    private Vector3f localWind = new Vector3f();
    private ActuatorLag turbine;
    /**
     * Counts broadcasts so that every fourth message carries telemetry instead of stick positions.
     */
    private int telemetryCounter = 0;

    private ControlAxes controller;

    /**
     * True for a multiplayer copy; such a copy skips training, local wind and crash damping in
     * onUpdate.
     */
    private boolean remote;

    private net.ZaldeVel.model.Helicopter helicopter;
    private FlightConfig config;

    /**
     * Two-element scratch arrays: bladeAngles is filled from rotors[0], and rotorAngles holds the
     * averaged deflection handed to the extra rotors and the main rotor.
     */
    private float[] bladeAngles;
    private float[] rotorAngles;

    /**
     * crashed latches until reset or a replay frame clears it; setState ignores further crash
     * calls while it is set.
     */
    private boolean crashed;
    private boolean inAir;

    private float speedMultiplier;

    /**
     * Physics steps left before a crashed craft respawns; setState derives it from the crash delay
     * divided by timeStep.
     */
    private int landingCountdown;

    /**
     * Passed to the force accumulator each step; markLanding sets it and resetState clears it.
     */
    private boolean skipUpdate;

    /**
     * Rotor speed; the status line multiplies it by 30/π, the radians-per-second-to-rpm factor, so
     * it is carried in radians per second.
     */
    private float rotorOmega;
    /**
     * Airbrake and fold-out positions of the last step, taken from the turbine lag and throttle
     * lever in flight, or from replay or network status otherwise.
     */
    private float airbrakePosition;
    private float foldOutEngine;

    private float mainRotorAngle;
    private float rotorAngle;

    //engine
    private TyreModel engine;
    private SmoothedInput throttleLever;

    //rotors
    private RotorModel mainRotor;
    /**
     * Optional damping parts loaded by name from the configuration; onUpdate skips each one that
     * is null.
     */
    private RotationalDamping rotationalDamping;
    private CurveSet velocityDamping;
    /**
     * Ground-effect part; it also decides isSkidsDown and getDepth.
     */
    private GroundEffect skids;

    private boolean externalControl;
    private float flapSign;

    /**
     * Scaled time of the last broadcast; starting at -1 makes the first check in advance compare
     * against the packet interval minus one.
     */
    private long lastLogTime;

    /**
     * Physics steps still held in reset after construction: while positive, each onUpdate resets
     * the craft and returns early, so 300 steps pass before flight unless holdReset keeps
     * refilling it.
     */
    private int resetCountdown;
    private final int resetTicks = 300;

    /**
     * Body-axis point used as the oriented box centre and the attachment point: the origin when
     * there is no visual propeller, otherwise the propeller position scaled by the model.
     */
    private Vector3f spawnPosition;

    /**
     * Interpolator created and cleared by setAttachment; integrateMotion uses it only while an
     * attachment is set.
     */
    private RemoteStatusInterpolator remoteStatusReader;
    /**
     * Reused outgoing message filled by advance; remoteStatus receives each interpolated incoming
     * state.
     */
    private RemoteStatusMessage21 remoteStatusMessage = null;
    private RemoteStatus remoteStatus;
    /**
     * Named points from the configuration, scaled by the model scale; both arrays share their
     * indices.
     */
    private String[] pointNames;
    private Point3f[] pointPositions;

    private final float groundContactRiseSeconds = 3.0F;
    private final float groundContactFallStep = 0.1F;

    /**
     * Builds the craft in dependency order: time step and rotors first, then control limits,
     * engine, control model, inertia and named points, then registration, reset and tick. The
     * model must be a net.ZaldeVel.model.Helicopter, or the cast throws ClassCastException.
     */
    public Helicopter(String name, int texture, HeliModel model, boolean replay, boolean multiplayer, boolean rope) {
        super(name, 1, model, replay, multiplayer, rope, false);

        remote = multiplayer;
        helicopter = (net.ZaldeVel.model.Helicopter) model;

        // Scales the inherited step by the configured time factor before anything below uses
        // timeStep, such as the training manager's step.
        timeStep *= config.timeFactor;

        mainRotor = AircraftBuilder.createMainRotor(getConfig(), this, Sky.airDensity);

        // flapSign flips the main rotor's input when its centre lies at positive X; maxPitch
        // starts at zero and is in degrees once set.
        flapSign = 1.0f;
        maxPitch = 0.0f;

        if (mainRotor != null) {
            if (mainRotor.getCenterX() > 0) {
                flapSign = -1.0f;
            }

            // 57.295776 is 180/π, so this turns the elevon scale from radians into degrees; 0.35
            // rad gives about 20.05°.
            maxPitch = mainRotor.getElevonScale() * 57.295776f;
        }


        rotors = AircraftBuilder.createRotors(getConfig(), this, Sky.airDensity);

        sectionCount = 0;
        maxRotorAngle = 0.0f;
        maxBladeAngle = 0.0f;
        flapAngles = new float[]{0.0f};

        // One pass keeps running maxima over all rotors; onUpdate later indexes rotors[0], so the
        // configuration needs at least one rotor.
        for(int i = 0; i < rotors.length; i++)  {

            int sectionCnt = rotors[i].getParams().length;

            if (sectionCnt > sectionCount) {
                sectionCount  = sectionCnt;
            }

            if (rotors[i].getElevonScale() > maxRotorAngle)   {
                maxRotorAngle = rotors[i].getElevonScale();
            }

            // Only a strictly longer list replaces flapAngles, so among equal lengths the first
            // rotor wins; lengths 3 then 3 keep the first rotor's three values.
            if (rotors[i].getParams().length > flapAngles.length) {
                flapAngles = new float[rotors[i].getParams().length];
                for(int j = 0; j < flapAngles.length; j++)  {
                   flapAngles[j] = rotors[i].getParams()[j];
                }
            }

            float bladeMaxAngle = rotors[i].getFlapEffect();

            if (bladeMaxAngle > maxBladeAngle)   {
                maxBladeAngle = bladeMaxAngle;
            }
        }

        // Fixed length two, one entry per side; onUpdate averages both before use.
        rotorAngles = new float[2];

        bladeAngles = new float[2];

        maxRoll = maxRotorAngle * 57.295776f;

        // A positive blade flap effect overrides the pitch limit taken from the main rotor above.
        if (maxBladeAngle > 0) {
            maxPitch = maxBladeAngle * 57.295776f;
        }

        secondRotor = AircraftBuilder.createSecondRotor(getConfig(), this, Sky.airDensity);

        skids = AircraftBuilder.createGroundEffect(getConfig(), this, Sky.airDensity);

        rotationalDamping = AircraftBuilder.loadRotorBlade("RotationalDamping", getConfig());

        velocityDamping = AircraftBuilder.loadCurveSet("VelocityDamping", getConfig());

        //maxYaw remains 0 without TailRotor
        tailRotor = AircraftBuilder.createTailRotor(getConfig(), this, Sky.airDensity);

        if (tailRotor != null) {
            maxYaw = tailRotor.getElevonScale() * 57.295776f;
        }

        engine = AircraftBuilder.createEngine(getConfig(), this, Sky.airDensity);
        turbine = AircraftBuilder.createTurbine(getConfig());
        throttleLever = AircraftBuilder.createThrottleLever(getConfig());

        // The value is a comma list of degrees; each token is multiplied by 0.017453292 (π/180)
        // and overwrites flapMaxAngle, so "-30, 40" leaves 40°, about 0.698 rad, the same as the
        // default. A bad token stops parsing and logs, keeping whatever value was set before it.
        try {

            String value = getConfig().getString("VisualRightLandingFlapMinMaxAngle", false, "");

            //read angles list, the last entry wins
            if (!value.isEmpty()) {  //skip if parameter is not present in config
                StringTokenizer tokenizer = new StringTokenizer(value, ",");
                while (tokenizer.hasMoreTokens()) {
                    flapMaxAngle = Float.parseFloat(tokenizer.nextToken().trim()) * 0.017453292f;
                }
            }

        }
        catch (Exception e) {
            ConsoleLog.getInstance().print("Problems reading VisualRightLandingFlapMinMaxAngle");
        }

        // No network reader until setAttachment supplies an attachment.
        remoteStatusReader = null;

        remoteStatusMessage = new RemoteStatusMessage21();
        remoteStatus = new RemoteStatus();

        float cgRatio = helicopter.getScale();

        // A zero visual-propeller value puts the box and attachment centre at the body origin.
        if (config.hasVisualPropeller == 0) {
            spawnPosition = new Vector3f(0,0,0);
        } else {
            spawnPosition = new Vector3f(config.visualPropellerPosition);
            spawnPosition.mul(cgRatio);
        }

        // Unit factors for the control model and force-sum constructors; the body mass itself
        // comes from config.mass below.
        float m = 1.0f;

        float ss = 1.0f;

        float ma = 1.0f;

        // Hands the throttle and pitch curves and the expo, dual-rate, dead-band and trim settings
        // to the control model, which onUpdate queries each step for nick, roll, yaw and torque
        // inputs.
        flightModel = new WheelDynamics(m, ss, ma, config.throttleCurves, config.pitchCurves, config.nickExpo, config.nickDualRate, config.nickDeadBand, config.rollExpo, config.rollDualRate, config.rollDeadBand, config.yawExpo, config.yawDualRate, config.yawDeadBand, config.pitchTrim, config.nickTrim, config.rollTrim, config.yawTrim, helicopter.getApp());

        cameraShake = new RotorForceSum(this, Sky.airDensity, config.faces, m);

        //initialize inertia matrix and its inverse

        float[][] I = new float[][]{
                {config.extentX, -config.extentW, 0},
                {-config.extentW, config.extentY, 0},
                {0, 0, config.extentZ}};

        // Inverse written out: the upper-left block [[X,-W],[-W,Y]] inverts to [[Y,W],[W,X]]
        // divided by X·Y−W², and Z inverts alone. X=2, Y=3, W=1 gives determinant 5 and
        // [[0.6,0.2],[0.2,0.4]]. X·Y must differ from W² and Z must be non-zero, or float division
        // yields infinite or NaN entries.
        float[][] II = new float[][]{
                {config.extentY / (config.extentX * config.extentY - config.extentW * config.extentW), config.extentW / (config.extentX * config.extentY - config.extentW * config.extentW), 0},
                {config.extentW / (config.extentX * config.extentY - config.extentW * config.extentW), config.extentX / (config.extentX * config.extentY - config.extentW * config.extentW), 0},
                {0, 0, 1 / config.extentZ}};

        inertia = new Matrix3f();
        inverseInertia = new Matrix3f();

        // Copies both arrays element by element into the inherited matrices.
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                inertia.set(i, j, I[i][j]);
                inverseInertia.set(i, j, II[i][j]);
            }
        }

        mass = config.mass;

        // Arms the start-up reset hold described at resetCountdown.
        resetCountdown = resetTicks;

        // No saved state yet, so resetState will not restore savedPosition until hasSaved becomes
        // true.
        savedPosition.set(startPosition);
        savedSpeed = 0;
        hasSaved = false;

        controller = null;

        lastLogTime = -1;

        cgShift = config.cgShift;

        float pointCoeff = getModelScale();

        int size = config.faceLabels.size();

        pointPositions = new Point3f[size];
        pointNames = new String[size];

        // Each point is scaled by the model scale: (1, 0, 2) with scale 0.5 becomes (0.5, 0, 1).
        // faceValues needs at least as many entries as faceLabels.
        for (int i = 0; i < size; i++) {

            pointNames[i] = (String) config.faceValues.get(i);
            pointPositions[i] = new Point3f(((Point3f) config.faceLabels.get(i)).getX() * pointCoeff, ((Point3f) config.faceLabels.get(i)).getY() * pointCoeff, ((Point3f) config.faceLabels.get(i)).getZ() * pointCoeff);
        }


        // Only a local, non-rope craft is registered and attached to training, so multiplayer
        // copies and rope bodies stay out of both.
        if (!multiplayer && !rope) {
            VehicleRegistry.getInstance().register(this);
        }


        if (!multiplayer && !rope) {
            // Passes the extents and a factor of 0.2/mass; a 2 kg craft gives 0.1.
            TrainingManager.getInstance().attach(this, config.extentX, config.extentY, config.extentZ, 0.2f / mass);
        }

        // reset runs once every part exists, because resetState touches the control model, engine,
        // turbine and training manager.
        reset();

        //training
        if (!multiplayer && !rope) {
            // Training start values are read after reset, so they reflect the pose reset left.
            TrainingManager.getInstance().setStartHeight(startPosition.getY());
            TrainingManager.getInstance().setStartPosition(getPosition().getX(), getPosition().getZ());
            TrainingManager.getInstance().setTimeStep(timeStep);
        }

        // Applies the training assist flags to the control model once before the first step.
        tick();
    }


    /**
     * Replaces the saved restart point and clears hasSaved, so the next reset starts from the new
     * point rather than an older saved state; a local free craft also gives the training manager
     * its new horizontal start.
     */
    @Override
    public final void setStartPosition(final float dx, final float dy, final float dz) {

        super.setStartPosition(dx, dy, dz);

        savedPosition.set(startPosition);
        hasSaved = false;

        if (!remote && !isAnchored()) {
            TrainingManager.getInstance().setStartPosition(getPosition().getX(), getPosition().getZ());
        }
    }

    /**
     * The index is ignored; a craft without engine reports zero load.
     */
    public final float getEngineLoad(int i) {
        if (engine != null) {
            return engine.getNormalLoad();
        }

        return 0.0f;
    }

    //rotor
    private RotorForceSum cameraShake;
    private float maxRoll;
    private float maxPitch;
    private float maxYaw;

    //control inputs
    private float nick;
    private float roll;
    private float yaw;

    /**
     * Returns per-flight state to its start: control model, crash and landing counters, engine,
     * turbine, flap index and positions. rotorOmega starts from savedSpeed, which the constructor
     * sets to 0. Training overrides run after the saved-state restore, and setActive(false) and
     * the clearance reset come last.
     */
    private void resetState() {

        if (controller != null && controller instanceof CameraSettings) {
            FlightModeFlags.init((CameraSettings) controller).reset();
        }

        flightModel.reset();

        previousSmoke = 0;
        crashed = false;
        landingCountdown = 0;
        skipUpdate = false;

        if (engine != null) {
           engine.reset();
        }

        if (turbine != null) {
            turbine.reset();
        }

        if (this.throttleLever != null) {
            SmoothedInput throttleLever = this.throttleLever;
        }

        rotorIndex = 0;
        airbrakePosition = 0;
        foldOutEngine = 0;
        groundContact = 0;
        rotorOmega = savedSpeed;

        if (engine != null) {
            engine.setSpeed(rotorOmega);
        }

        inAir = true;

        // A saved state is restored only outside training; restoring puts back position, velocity
        // and orientation and clears inAir.
        if (hasSaved && !TrainingManager.getInstance().isActive()) {
            setPosition(savedPosition);
            setWorldVelocity(savedVelocity);
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 3; j++)
                    rotation.set(i, j, savedOrientation.get(i, j));
            }

            inAir = false;
        }

        // The training manager is reset for any local free craft, even with training inactive,
        // before the branch below may start it again at full rotor speed.
        if (!remote && !isAnchored()) {
            TrainingManager.getInstance().reset();
        }

        //training
        if (!remote && !isAnchored() && TrainingManager.getInstance().isActive()) {

            inAir = false;

            rotorOmega = config.propellerRevPerMinMax;

            TrainingManager.getInstance().applyStartState(position, rotation, velocity);

            TrainingManager.getInstance().start();
        }

        setActive(false);

        ConstraintSolver.getInstance().resetClearance();
    }


    /**
     * Inherited state and heading are reset first so resetState works on the base pose; the
     * hand-launch placement runs last so it moves the craft from that pose, and only for control
     * modes 1 to 3.
     */
    @Override
    public final void reset() {
        super.reset();
        super.updateHeading();
        resetState();
        VideoManager.getInstance().onReset();

        //fix flight model on reset
        if (flightModel != null && config.handLaunchStandard &&
               (flightModel.getModeA() == 1 || flightModel.getModeA() == 2 || flightModel.getModeA() == 3)) {
            resetToStart();
        }
    }

    /**
     * One physics step. Totals start at zero; forces are summed in world axes and torques in body
     * axes, each part converted with toWorldDirection or toLocalDirection, until applyForces takes
     * both at the end. The start-up hold and the crash respawn return early after reset, before
     * any aerodynamic force is added.
     */
    @Override
    public final void onUpdate(final boolean holdReset, final int axis, final int axisPart) {
        totalForce.setZero();
        totalTorque.setZero();

        flightModel.update(true);

        // Inputs are read after update(true) so nick, roll and yaw belong to this step; with
        // controlRudderByAileron yaw mirrors roll, so roll 0.4 gives yaw -0.4.
        nick = flightModel.getSteerAngle();
        roll = flightModel.getLateralForce();

        if (config.controlRudderByAileron) {
            yaw = -flightModel.getLateralForce();
        } else {
            yaw = flightModel.getFeedback();
        }

        integrate();

        //gear caster steering
        if (wheel != null) {
            // The gear caster follows the yaw chosen above.
            wheel.setSteerInput(yaw);
        }

        // Contact state from the constraint solver; when it is null or inactive the totals stay at
        // zero here.
        SegmentState pointState = ConstraintSolver.getInstance().getTetraState(this);

        //update from hard constraint (if collision detection is configured)
        if (pointState != null && pointState.active) {

            if (pointState.contactCount > 0) {

                if (!crashed) {
                    float speedLimit = config.spare1;
                    float angleLimit = config.spare2;
                }

                ((HudLayout) MainApp.getInstance()).getCamera2().setCurrentPlaneEnabled(crashed);
            }

            // The contact force and torque replace the zero totals, with torque moved into body
            // axes through the bodyForce scratch vector; the damping parts are then added the same
            // way.
            totalForce.set(pointState.force);

            toLocalDirection(bodyForce, pointState.torque);

            totalTorque.set(bodyForce);

            totalForce.add(pointState.dampingForce);

            toLocalDirection(bodyForce, pointState.dampingTorque);

            totalTorque.add(bodyForce);
        }

        if (crashed && !remote) {

            //truncate to max speed
            if (velocity.length() > 20.0F) {
                // Caps speed after a crash: anything above 20 is scaled to exactly 15, so 30
                // becomes 15 while 18 stays.
                velocity.scale(15.0f / velocity.length());
            }

            //reduce speed
            velocity.scale(0.999f);
            // Both velocities lose 0.1% per step, and the derived world velocity and skew matrices
            // are refreshed from them.
            angularVelocity.scale(0.999f);

            updateWorldVelocity();
            updateSkewMatrices();
        }

        if (!remote) {

            // More than one contact counts as resting on the ground, target 0; otherwise the
            // target is 1.
            float target = ConstraintSolver.getInstance().getContactCount() > 1 ? 0 : 1;

            //rise slowly, fall fast
            if (groundContact < target) {
                // Rises by 1/3000 per step, so 0 to 1 takes 3000 steps, while falling takes 0.01
                // per step, 100 steps; both stop at the target.
                groundContact += 0.00033333336F;
                if (groundContact > target) {
                    groundContact = target;
                }
            }

            if (groundContact > target) {
                groundContact -= 0.010000001F;
                if (groundContact < target) {
                    groundContact = target;
                }
            }

            AircraftMotion.getInstance().computeForces(windVelocity, position);

            // The wind factor runs from 0.2 on the ground to 1 in the air; at groundContact 0.5 it
            // is 0.6, so a wind of 10 acts as 6.
            effectiveWind.scale(0.2F + 0.8F * groundContact, windVelocity);

            toLocalDirection(localWind, effectiveWind);

        }

        inAir = false;

        boolean idleZone = false;

        // Idle zone is set when the active idle-up mode is 0 or 4; the engine gets it with the
        // control model's torque outputs and the body-axis wind and returns the new rotor speed.
        if (controller instanceof CameraSettings) {

            FlightModeFlags.init((CameraSettings) controller);

            int flightMode = FlightModeFlags.getActiveIdleUp();

            if (flightMode == 0 || flightMode == 4) {
                idleZone = true;
            }
        }

        if (engine != null) {
            rotorOmega = engine.computeForce(flightModel.getTorqueOut(), flightModel.getDriveTorque(), localWind, idleZone);
        } else {
            rotorOmega = 0.0f;
        }

        if (turbine != null) {
            turbine.setInput(flightModel.getAlignOut());
        }

        // The lever is updated before its value drives the fold-out animation: value 0 gives speed
        // 1, 0.5 gives 0, and 1 gives -1.
        if (throttleLever != null) {

            throttleLever.update();

            AnimationSequencer foldOutAnimation = helicopter.getFoldOutEngine();

            if (foldOutAnimation != null) {
                foldOutAnimation.setSpeed(1.0f - 2.0f * throttleLever.value());
            }
        }

        if (turbine != null) {
            airbrakePosition = turbine.remaining();
        }

        if (throttleLever != null) {
            foldOutEngine = throttleLever.value();
        }

        // During the hold every step resets the craft and returns; holdReset refills the count to
        // 300 instead of counting down.
        if (resetCountdown > 0) {

            if (holdReset) {
                resetCountdown = resetTicks;
            } else {
                resetCountdown--;
            }

            reset();
            return;
        }

        // Flight time and training advance only once the hold is over.
        flightTime += timeStep;

        if (!remote) {
            TrainingManager.getInstance().update();
        }

        // bodyForce and bodyTorque are passed in here; bodyForce is later turned into world axes
        // and bodyTorque is added as a body torque near the end.
        cameraShake.accumulateForces(bodyForce, bodyTorque, effectiveWind, skipUpdate, rotorOmega, false);

        // Weight is added last, after the centre-of-gravity torque, so gravity adds no torque
        // through cgShift.
        setGravityVector(weight, config.mass);

        // Respawn after the crash delay
        if (crashed && landingCountdown > 0) {

            // Counts the crash delay down one step at a time and respawns at zero; a delay shorter
            // than one step yields 0, so this path never fires for it.
            landingCountdown--;

            if (landingCountdown == 0) {
                reset();
                return;
            }
        }

        // Attached bodies only push on an intact craft; their force arrives in world axes while
        // their torque is moved into body axes.
        if (!crashed) {

            Iterator it = attachedBodies.keySet().iterator();

            if (it.hasNext()) {

                attachedForce.setZero();
                attachedTorque.setZero();

                while (it.hasNext()) {

                    Vehicle key = (Vehicle) it.next();

                    boolean force = (Boolean) attachedBodies.get(key);

                    if (force) {
                        key.applyForces(attachedForce, attachedTorque);
                    } else {

                        if (key instanceof RopeSegment) {
                            ((RopeSegment) key).applyForces2(attachedForce, attachedTorque);
                        }
                    }
                }

                totalForce.add(attachedForce);

                toLocalDirection(tmpVector, attachedTorque);

                totalTorque.add(tmpVector);
            }
        }


        // rotors[0] starts the wing sums and each further rotor adds into them; both sides get
        // roll and -roll and nick twice, plus the flap index and airbrake.
        rotors[0].calcForceTorque(wingForce, wingTorque, localWind, roll, -roll, rotorIndex, nick, nick, airbrakePosition);


        leftWingStall = rotors[0].getLastForce();
        rightWingStall = rotors[0].getSlip();

        for (int i = 1; i < rotors.length; i++) {

            // bladeAngles is refilled from rotors[0] for each extra rotor, not from that rotor.
            rotors[0].fillInvalid(bladeAngles);

            float bladeVelocity = rotors[i].getDeflectionBias();
            float velocityNorm = rotors[i].getZeroI();

            // The deflection rate fades with the roll rate about X by max(0, (norm − |ωx|)/norm):
            // norm 2 and ωx 1 halve it, ωx of 2 or more zeroes it. A non-positive norm leaves it
            // unscaled.
            if (velocityNorm > 0) {
                bladeVelocity *= Math.max(0, (velocityNorm - Math.abs(angularVelocity.getX())) / velocityNorm);
            }

            // Each side becomes atan(0.2·angle·rate); angle 0.5 and rate 10 give atan(1), about
            // 0.785 rad.
            for (int j = 0; j < 2; j++) {
                rotorAngles[j] = FastMath.atan(0.2f * bladeAngles[j] * bladeVelocity);
            }

            // Both sides get the mean, so the rotor sees a symmetric deflection.
            float averageAngle = 0.5f * (rotorAngles[0] + rotorAngles[1]);
            rotorAngles[0] = averageAngle;
            rotorAngles[1] = averageAngle;

            rotors[i].addForceTorque(wingForce, wingTorque, localWind, roll, -roll, rotorIndex, nick, nick, airbrakePosition, rotorAngles);

        }

        int rotorVectorLength = rotors.length;

        // The second rotor's force is computed in body axes and rotated to world before adding;
        // its torque stays in body axes.
        if (secondRotor != null) {
            secondRotor.calcForce(extraForce, extraTorque, localWind, 0, 0, 0, 0);

            toWorldDirection(tmpVector, extraForce);
            totalForce.add(tmpVector);
            totalTorque.add(extraTorque);
        }

        // Skids follow the same pattern and receive only the body-axis wind.
        if (skids != null) {

            skids.applyGroundForce(extraForce, extraTorque, localWind);

            toWorldDirection(tmpVector, extraForce);
            totalForce.add(tmpVector);
            totalTorque.add(extraTorque);
        }

        // The main rotor repeats the blade-angle smoothing above with its own rate and norm; its
        // input is nick times flapSign, and its last force is kept as elevatorStall.
        if (mainRotor != null) {

            rotors[0].fillInvalid(bladeAngles);

            float bladeVelocity = mainRotor.getDeflectionBias();
            float velocityNorm = mainRotor.getZeroI();

            if (velocityNorm > 0) {
                bladeVelocity *= Math.max(0, (velocityNorm - Math.abs(angularVelocity.getX())) / velocityNorm);
            }

            for (int j = 0; j < 2; j++) {
                rotorAngles[j] = FastMath.atan(0.2f * bladeAngles[j] * bladeVelocity);
            }

            float averageAngle = 0.5f * (rotorAngles[0] + rotorAngles[1]);
            rotorAngles[0] = averageAngle;
            rotorAngles[1] = averageAngle;
            mainRotor.callNotAllowed(mainRotorForce, mainRotorTorque, localWind, nick * flapSign, nick * flapSign, 0, yaw, -yaw, 0, rotorAngles);
            elevatorStall = mainRotor.getLastForce();
        }

        // The tail rotor receives -yaw; its last force is kept as rudderStall.
        if (tailRotor != null) {

            tailRotor.calcForce(tailRotorForce, tailRotorTorque, localWind, -yaw, 0, 0, 0);

            rudderStall = tailRotor.getLastForce();
        }

        // These first-pass wing and rotor results are summed here. With an engine, the prop-wash pass
        // refills the same vectors, and those are summed again below.
        toWorldDirection(tmpVector, wingForce);
        totalForce.add(tmpVector);

        toWorldDirection(tmpVector, mainRotorForce);
        totalForce.add(tmpVector);

        toWorldDirection(tmpVector, tailRotorForce);
        totalForce.add(tmpVector);

        totalTorque.add(wingTorque);
        totalTorque.add(mainRotorTorque);
        totalTorque.add(tailRotorTorque);

        // With an engine, wing, main-rotor and tail-rotor forces are computed again under prop
        // wash, taken as the negated engine spring force, using the engine's contact radius.
        if (engine != null) {

            engine.getSpringForce(propWash);

            propWash.negate();

            rotors[0].calcForceTorquePropllerInfluence(wingForce, wingTorque, propWash, localWind, roll, -roll, rotorIndex, nick, nick, engine.getContactRadius(), airbrakePosition);

            for (int ii = 1; ii < rotors.length; ii++) {
                rotors[ii].addForceTorquePropllerInfluence(wingForce, wingTorque, propWash, localWind, roll, -roll, rotorIndex, nick, nick, engine.getContactRadius(), airbrakePosition);
            }

            if (mainRotor != null) {
                mainRotor.calcForceTorquePropllerInfluence(mainRotorForce, mainRotorTorque, propWash, localWind, nick * flapSign, nick * flapSign, 0, yaw, -yaw, engine.getContactRadius(), airbrakePosition);
            }

            if (tailRotor != null) {

                tailRotor.computeForceWithInfluence(tailRotorForce, tailRotorTorque, propWash, localWind, -yaw, 0, 0, engine.getContactRadius(), airbrakePosition);

                toWorldDirection(tmpVector, tailRotorForce);
                totalForce.add(tmpVector);
                totalTorque.add(tailRotorTorque);
            }

            toWorldDirection(tmpVector, wingForce);
            totalForce.add(tmpVector);

            toWorldDirection(tmpVector, mainRotorForce);
            totalForce.add(tmpVector);

            totalTorque.add(wingTorque);
            totalTorque.add(mainRotorTorque);

        }

        // The damping gets body speed times 3.6, m/s to km/h: 10 m/s becomes 36.
        if (rotationalDamping != null) {
            rotationalDamping.apply(tmpVector, angularVelocity, 3.6F * getBodyVelocity().length());

            totalTorque.add(tmpVector);
        }

        // During an active contact, angular velocity is damped with factor -mass: mass 2 and ω
        // (0,1,0) add torque (0,-2,0).
        if (pointState != null && pointState.active) {

            float k = -mass;

            tmpVector.set(angularVelocity.getX() * k, angularVelocity.getY() * k, angularVelocity.getZ() * k);

            totalTorque.add(tmpVector);
        }

        if (engine != null) {

            // A rate-limited engine gets the Y and Z angular rates with yaw and -nick before its
            // forces are read.
            if (engine instanceof RateLimitedControl) {
                ((RateLimitedControl) engine).updateRates(angularVelocity.getY(), yaw, angularVelocity.getZ(), -nick);
            }

            // The engine force goes to world axes now; its torque is added together with
            // bodyTorque below.
            engine.getForces(engineForce, engineTorque);

            toWorldDirection(tmpVector, engineForce);
            totalForce.add(tmpVector);
        }

        // The velocity-damping force joins bodyForce so the single conversion below covers both.
        if (velocityDamping != null) {
            velocityDamping.applyCurves(tmpVector, getBodyVelocity());
            bodyForce.add(tmpVector);
        }

        toWorldDirection(dampedForce, bodyForce);
        totalForce.add(dampedForce);

        totalTorque.add(engineTorque);
        totalTorque.add(bodyTorque);

        //centre of gravity shift turns the body force into an extra torque
        if (Math.abs(cgShift) > 0.0001) {

            toLocalDirection(tmpVector, totalForce);

            // Uses the body-axis total: cgShift 0.1 with Fz 20 and Fy 5 adds 2 about Y and -0.5
            // about Z.
            totalTorque.addY(cgShift * tmpVector.getZ());
            totalTorque.addZ(-cgShift * tmpVector.getY());
        }

        totalForce.add(weight);

        applyForces(totalForce, totalTorque);
    }

    private Vector3f bodyForce = new Vector3f();
    private Vector3f bodyTorque = new Vector3f();
    private Vector3f wingForce = new Vector3f();
    private Vector3f wingTorque = new Vector3f();
    private Vector3f extraForce = new Vector3f();
    private Vector3f extraTorque = new Vector3f();
    private Vector3f mainRotorForce = new Vector3f();
    private Vector3f mainRotorTorque = new Vector3f();
    private Vector3f tailRotorForce = new Vector3f();
    private Vector3f tailRotorTorque = new Vector3f();
    private Vector3f propWash = new Vector3f();
    private Vector3f tmpVector = new Vector3f();
    private Vector3f engineForce = new Vector3f();
    private Vector3f engineTorque = new Vector3f();
    private Vector3f weight = new Vector3f();
    private Vector3f totalTorque = new Vector3f();
    private Vector3f totalForce = new Vector3f();
    private Vector3f windVelocity = new Vector3f();
    private Vector3f dampedForce = new Vector3f();
    private Vector3f attachedForce = new Vector3f();
    private Vector3f attachedTorque = new Vector3f();
    private Vector3f attachmentPosition = new Vector3f();


    /**
     * Builds the flight configuration that the rest of the class reads through config.
     */
    @Override
    public final void onConfigLoaded(XmlConfig2 settings) {
        config = new FlightConfig();
        config.readConfig(settings);
    }

    /**
     * Stores the control source; only a CameraSettings source is also wired into the control model
     * as its wheel.
     */
    @Override
    public final void applyControls(ControlAxes listener) {
        controller = listener;

        if (listener instanceof CameraSettings) {
            flightModel.setWheel((CameraSettings) listener);
        }
    }

    @Override
    public final ControlAxes getControls() {
        return controller;
    }

    /**
     * Polls the control source each frame when one is set.
     */
    @Override
    public final void update() {
        if (controller != null) {
            controller.update();
        }
    }

    /**
     * Picks a status line by view mode. Playback shows modes 0 and 2 as the flight line and 1 as
     * position; recording shows elapsed flightTime; live flight adds mode 2 with the sun direction
     * and mode 3 with body rates. Other modes give an empty string. Ground speed is
     * 3.6·√(vx²+vz²), so vx 3 and vz 4 give 18 km/h; rpm is rotorOmega·30/π, so 100 gives about
     * 955.
     */
    @Override
    public final String getInfoText() {

        StatusLineTexts labels = MainApp.getInstance().getStatusTexts();

        if (playback != null) {
            switch (helicopter.getApp().getViewMode()) {
                case 0:
                case 2: {

                    return String.format("%s: %5.1fm - %s: %4.1fm/s - %s: %4.1fkm/h - %s: %4.1fkm/h %s: %5.1f° %s: %5.1f° %s: %5.1f° : %4.0f %s",
                            labels.height, position.getY(), labels.rateOfAscent, velocity.getY(), labels.groundSpeed, 3.6 * Math.sqrt(velocity.getX() * velocity.getX() + velocity.getZ() * velocity.getZ()), labels.windSpeed, windVelocity.length() * 3.6, labels.nick, nick * maxPitch, labels.roll, roll * maxRoll, labels.yaw, yaw * maxYaw, rotorOmega * 30.0F / 3.141592653589793, labels.unitPerMinute);

                }
                case 1: {

                    return String.format("%s: x: %7.1f   y: %7.1f    z: %7.1f ", labels.position, position.getX(), position.getY(), position.getZ());
                }
                default:
                    return "";
            }
        }

        if (engaged) {
            return String.format("%s. %s: %5.1fs", labels.recording, labels.recordingTime, flightTime);
        }

        switch (helicopter.getApp().getViewMode()) {
            case 0: {

                // Both branches format the same values; only the spacing before the yaw column
                // differs.
                if (isAnchored()) {
                    return String.format("%s: %5.1fm - %s: %4.1fm/s - %s: %4.1fkm/h - %s: %4.1fkm/h %s: %5.1f° %s: %5.1f° %s: %5.1f° : %4.0f %s",
                            labels.height, position.getY(), labels.rateOfAscent, velocity.getY(), labels.groundSpeed, 3.6 * Math.sqrt(velocity.getX() * velocity.getX() + velocity.getZ() * velocity.getZ()), labels.windSpeed, windVelocity.length() * 3.6, labels.nick, nick * maxPitch, labels.roll, roll * maxRoll, labels.yaw, yaw * maxYaw, rotorOmega * 30.0F / 3.141592653589793, labels.unitPerMinute);
                } else {
                    return String.format("%s: %5.1fm - %s: %4.1fm/s - %s: %4.1fkm/h - %s: %4.1fkm/h %s: %5.1f° %s: %5.1f°  %s: %5.1f° : %4.0f %s",
                            labels.height, position.getY(), labels.rateOfAscent, velocity.getY(), labels.groundSpeed, 3.6 * Math.sqrt(velocity.getX() * velocity.getX() + velocity.getZ() * velocity.getZ()), labels.windSpeed, windVelocity.length() * 3.6, labels.nick, nick * maxPitch, labels.roll, roll * maxRoll, labels.yaw, yaw * maxYaw, rotorOmega * 30.0F / 3.141592653589793, labels.unitPerMinute);
                }
            }
            case 1: {

                return String.format("%s: x: %7.1f   y: %7.1f    z: %7.1f ", labels.position, position.getX(), position.getY(), position.getZ());
            }
            case 2: {

                //use secondCamera
                Sky sky1 = ((HudLayout) MainApp.getInstance()).getCamera2().getAirport();

                // Mode 2 needs the second camera's sky; without one the line is empty.
                if (sky1 != null) {

                    Vector3f sunVector = sky1.getSunDirection();

                    return String.format("%s: x: %7.4f   y: %7.4f    z: %7.4f ", labels.lightDirection, sunVector.getX(), sunVector.getY(), sunVector.getZ());
                } else {
                    return "";
                }
            }
            case 3: {

                if (isAnchored()) {
                    return "";
                } else {
                    // 57.295776 turns body rates into degrees per second; only a free craft shows
                    // this line.
                    return String.format("%s: %5.1fm - %s: %4.1fm/s - %s: %4.1fkm/h - %s: %4.1fkm/h %s: %4.0f°/s %s: %4.0f°/s  %s: %4.0f°/s : %4.0f %s",
                            labels.height, position.getY(), labels.rateOfAscent, velocity.getY(), labels.groundSpeed, 3.6 * Math.sqrt(velocity.getX() * velocity.getX() + velocity.getZ() * velocity.getZ()), labels.windSpeed, windVelocity.length() * 3.6, labels.aileronAngle, 57.295776f * angularVelocity.getZ(), labels.elevatorAngle, 57.295776f * angularVelocity.getX(), labels.rudderAngle, 57.295776f * angularVelocity.getY(), rotorOmega * 30.0F / 3.141592653589793, labels.unitPerMinute);
                }
            }
            default:
                return "";
        }
    }

    public final float getSpeedMultiplier() {
        return speedMultiplier;
    }

    public final void setSpeedMultiplier(final float speedMultiplier) {
        this.speedMultiplier = speedMultiplier;
    }

    /**
     * Sets the flag handed to the force accumulator until the next reset clears it.
     */
    public final void markLanding() {
        skipUpdate = true;
    }

    @Override
    public final void startEngine() {
        setState(-1);
    }

    @Override
    public final boolean isCrashed() {
        return crashed;
    }

    @Override
    public final WheelDynamics getController() {
        return flightModel;
    }

    /**
     * Writes the control model's rotor settings and the maximum rotor speed to this craft's named
     * XML settings.
     */
    @Override
    public final void ignite() {
        XmlConfig xmlConfig = new XmlConfig(name);
        xmlConfig.saveRotorSettings(flightModel, config.propellerRevPerMinMax);
    }


    /**
     * Replays one recorded frame: pose, velocity and wind directly, rotor speed and engine load as
     * fractions of propellerRevPerMinMax, plus airbrake, fold-out and smoke. A drift above 0.7
     * latches crashed once and sets model state 2; any other value clears it. The control source
     * must be set, since its four sticks are overwritten.
     */
    @Override
    public final void applyFrame(final ReplayFrame frame) {

        rotation.set(frame.rotation.m00(), frame.rotation.m01(), frame.rotation.m02(), frame.rotation.m10(), frame.rotation.m11(), frame.rotation.m12(), frame.rotation.m20(), frame.rotation.m21(), frame.rotation.m22());
        position.set(frame.position);

        velocity.set(frame.velocity);

        windVelocity.set(frame.cameraOffset);
        effectiveWind.set(frame.cameraOffset);

        // Pan 0.5 with a maximum of 200 gives rotorOmega 100.
        rotorOmega = config.propellerRevPerMinMax * frame.pan;

        if (engine != null) {
            engine.setNormalLoad(config.propellerRevPerMinMax * frame.yawRate);
        }

        airbrakePosition = frame.fovC;
        foldOutEngine = frame.tilt;

        helicopter.setSmokeLevel(frame.lift);

        if (frame.drift > 0.7F) {

            if (!crashed) {

                helicopter.setState(2);

                crashed = true;
            }
        } else {
            crashed = false;
        }

        controller.setPitch(frame.time);
        controller.setNick(frame.frameRate);
        controller.setRoll(frame.startTime);
        controller.setYaw(frame.endTime);

        roll2 = frame.startAngle;
        pitch2 = frame.endAngle;
    }


    /**
     * Pulls the current playback sample into the fields onUpdate would set: orientation, position,
     * velocity, wind, rotor speed, engine load, sticks, flaps, animations and stall values. The
     * control source must be set.
     */
    @Override
    protected final void onPlaybackUpdate() {

        Matrix3f frameRotation = playback.getRotation();

        rotation.set(0, 0, frameRotation.m00());
        rotation.set(0, 1, frameRotation.m01());
        rotation.set(0, 2, frameRotation.m02());
        rotation.set(1, 0, frameRotation.m10());
        rotation.set(1, 1, frameRotation.m11());
        rotation.set(1, 2, frameRotation.m12());
        rotation.set(2, 0, frameRotation.m20());
        rotation.set(2, 1, frameRotation.m21());
        rotation.set(2, 2, frameRotation.m22());

        // Orthonormalized after copying so the sampled matrix stays a proper rotation.
        VectorMath.orthonormalize(rotation);

        Point3f framePosition = playback.getPosition();

        position.set(framePosition);

        Vector3f frameVelocity = playback.getOffset();

        velocity.set(frameVelocity);
        playback.getForward();

        effectiveWind.set(playback.getScale());
        windVelocity.set(playback.getScale());

        rotorOmega = config.propellerRevPerMinMax * playback.getFocus();

        if (engine != null) {
            engine.setNormalLoad(playback.getDolly());
        }

        getModel().setSmoke(playback.getSway());

        // Crash is latched while playback reports active; this method never clears it.
        if (playback.isActive() && !crashed) {

            helicopter.setState(2);

            crashed = true;
        }

        controller.setPitch(playback.getTilt());
        controller.setNick(playback.getYaw());
        controller.setRoll(playback.getRoll());
        controller.setYaw(playback.getPitch());

        if (engine != null) {
            engine.setNormalLoad(playback.getDolly());
        }

        airbrakePosition = playback.getDistance();
        // Maps a 0..1 azimuth onto -1..1: 0.75 becomes 0.5.
        foldOutEngine = playback.getAzimuth() * 2.0F - 1.0F;

        setFlapIndex((int) playback.getFov());

        if (getModel().getAnimation() != null) {
            getModel().getAnimation().setValue(playback.getElevation());
        }

        if (getModel().getLandingGear() != null) {
            getModel().getLandingGear().setValue(playback.getZoom());
        }

        if (getModel().getFoldOutEngine() != null) {
            getModel().getFoldOutEngine().setValue(playback.getAzimuth());
        }

        // Sticks come from the sample, with yaw taken from roll under controlRudderByAileron, as
        // in onUpdate.
        nick = playback.getYaw();
        roll = playback.getRoll();

        if (config.controlRudderByAileron) {
            yaw = -playback.getRoll();
        } else {
            yaw = playback.getPitch();
        }

        leftWingStall = playback.getBlur();
        rightWingStall = playback.getGlow();
        elevatorStall = playback.getTint();
        rudderStall  = playback.getHaze();
    }


    /**
     * Network copy step: with an attachment set, interpolates remote status to serverTime and,
     * once ready, applies crash state, smoke, pose, rotor speed, engine load, flaps, animations,
     * sticks and stall values. Returns whether data was ready; an exception is printed and the
     * flag as set so far is returned.
     */
    @Override
    protected final boolean integrateMotion(long serverTime, long listTime) {

        boolean flag = false;

        if (attachment != null) {
            try {

                remoteStatusReader.interpolate(this.remoteStatus, serverTime);

                flag = remoteStatusReader.isReady();

                if (flag) {

                    remoteState = remoteStatusReader.hasJitter();

                    // A positive value is a crash; it latches crashed and sets model state 2 once.
                    if (remoteStatus.isCrashingAndSmoke > 0 && !crashed)   {
                        helicopter.setState(2);
                        crashed = true;
                    }

                    // A positive value below the previous one resets the copy: 0.95 after 1.0
                    // does.
                    if (remoteStatus.isCrashingAndSmoke > 0 && remoteStatus.isCrashingAndSmoke < previousSmoke) {
                        reset();
                    }

                    previousSmoke = remoteStatus.isCrashingAndSmoke;

                    // Zero or below carries smoke as -10 times the value, so -0.05 gives smoke
                    // 0.5; a crash value shows no smoke.
                    if (remoteStatus.isCrashingAndSmoke <= 0) {
                        getModel().setSmoke(-remoteStatus.isCrashingAndSmoke * 10.0f);
                    } else {
                        getModel().setSmoke(0.0f);
                    }

                    readStatus(remoteStatus);  //update position and orientation

                    // Rotor speed arrives as a fraction of the maximum, the same scale advance
                    // sends.
                    rotorOmega = (config.propellerRevPerMinMax * remoteStatus.relativeOmegaRotor);

                    if (engine != null) {
                        engine.setNormalLoad(remoteStatus.relativeOmegaRotorAxis);
                    }

                    // setFlapIndex caps the flap index at the local section count.
                    setFlapIndex((int) remoteStatus.flaps);

                    if (getModel().getAnimation() != null) {
                        getModel().getAnimation().setValue(remoteStatus.animationValue);
                    }

                    if (getModel().getLandingGear() != null) {
                        getModel().getLandingGear().setValue(remoteStatus.landingGearValue);
                    }

                    controller.setPitch(remoteStatus.pitch);
                    controller.setNick(remoteStatus.nick);
                    controller.setRoll(remoteStatus.roll);
                    controller.setYaw(remoteStatus.yaw);

                    //update control vector
                    nick = remoteStatus.nick;
                    roll = remoteStatus.roll;

                    airbrakePosition = remoteStatus.airbrake;
                    foldOutEngine = remoteStatus.foldOutEngineValue;

                    if (getModel().getFoldOutEngine() != null) {
                        getModel().getFoldOutEngine().setValue(remoteStatus.foldOutEngineValue);
                    }

                    // Yaw follows the same rudder-by-aileron rule as onUpdate.
                    if (config.controlRudderByAileron) {
                        yaw = -remoteStatus.roll;
                    } else {
                        yaw = remoteStatus.yaw;
                    }

                    leftWingStall = remoteStatus.leftWingStall;

                    rightWingStall = remoteStatus.rightWingStall;

                    elevatorStall = remoteStatus.elevatorStall;

                    rudderStall = remoteStatus.rudderStall;
                }
            }   catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        return flag;
    }


    /**
     * Sends this craft's status to the multiplayer session at most once per packet interval: pose
     * through writeStatus, rotor speed as a fraction of its maximum, engine load, and a crash flag
     * with the smoke level folded in. Every fourth message swaps the stick values for packed
     * telemetry.
     */
    @Override
    public final void advance(long deltaTime) {

        // deltaTime is scaled by 1e-6 and rounded before comparing with lastLogTime plus the
        // interval; the unscaled value still goes into the message.
        long time = Math.round(deltaTime * 1e-6f);

        if (MultiplayerManager.getInstance().isConnected() && time >= lastLogTime + MultiplayerManager.getInstance().getPacketInterval()) {

            float packetOverflow = 0.0f;

            writeStatus(remoteStatusMessage);

            remoteStatusMessage.efX = packetOverflow;
            remoteStatusMessage.efY = packetOverflow;
            remoteStatusMessage.efZ = packetOverflow;

            if (engine != null) {
                // rotorOmega 100 with a maximum of 200 sends 0.5; without an engine both fields
                // are zero.
                remoteStatusMessage.relativeOmegaRotor = rotorOmega / config.propellerRevPerMinMax;
                remoteStatusMessage.relativeOmegaRotorAxis = engine.getNormalLoad();
            } else {
                remoteStatusMessage.relativeOmegaRotor = 0;
                remoteStatusMessage.relativeOmegaRotorAxis = 0;
            }

            // The crash flag is 1 or 0; after the smoke subtraction below a crash with smoke 0.5
            // sends 0.95, and no crash sends -0.05, which integrateMotion reads back as smoke 0.5.
            if (crashed) {
                remoteStatusMessage.isCrashing = 1.0f;
            } else {
                remoteStatusMessage.isCrashing = packetOverflow;
            }

            //smoke level is carried in the fraction of the crash flag
            remoteStatusMessage.isCrashing -= 0.1f * getScale(false);

            //every fourth message carries telemetry instead of the control vector
            telemetryCounter++;

            // The counter runs 1, 2, 3, 4; on the fourth it goes back to 0 and this message
            // carries telemetry.
            if (telemetryCounter > 3) {

                telemetryCounter = 0;

                //pitch value 10 marks a telemetry message
                remoteStatusMessage.pitch = 10;

                // Telemetry packs the animation value into nick, rotor index with fold-out and
                // gear levels into roll, and airbrake with the four stall values into yaw.
                if (getModel().getAnimation() != null) {
                    remoteStatusMessage.nick = getModel().getAnimation().getValue();
                } else {
                    remoteStatusMessage.nick = 0;
                }

                float foldOutLevel = 0.0f;

                if (helicopter.getFoldOutEngine() != null) {
                    foldOutLevel = helicopter.getFoldOutEngine().getValue();
                }

                float landingGearLevel = 0.0f;

                if (helicopter.getLandingGear() != null) {
                    landingGearLevel = helicopter.getLandingGear().getValue();
                }

                remoteStatusMessage.roll = QuantizedCode.encode3(rotorIndex, foldOutLevel, landingGearLevel);

                remoteStatusMessage.yaw = QuantizedCode.encode5(airbrakePosition, leftWingStall, rightWingStall, elevatorStall, rudderStall);
            }
            else {
                // Pitch is clipped to ±0.9999 so a stick value can never equal the telemetry
                // marker 10.
                float clipPitch = Math.max(-0.9999f, Math.min(0.9999f, flightModel.getWheel().getPitch()));
                remoteStatusMessage.pitch = clipPitch;
                remoteStatusMessage.nick = flightModel.getWheel().getNick();
                remoteStatusMessage.roll = flightModel.getWheel().getRoll();
                remoteStatusMessage.yaw = flightModel.getWheel().getYaw();
            }

            remoteStatusMessage.time = deltaTime;

            // lastLogTime changes only after a send, so the interval is measured from the last
            // broadcast.
            MultiplayerManager.getInstance().broadcastStatus(remoteStatusMessage);

            lastLogTime = time;
        }
    }

    @Override
    public final float getSpeed() {
        return rotorOmega;
    }

    /**
     * Rotor speed over the engine's base grip, index ignored; 0 without an engine.
     */
    public final float getRelativeRotorSpeed(int index) {
        if (engine != null) {
            return rotorOmega / engine.getBaseGrip();
        }

        return 0;
    }

    /**
     * Scales the same ratio by 0.3, so full base grip gives 0.3.
     */
    public final float getIdleSpeedFraction() {
        if (engine != null) {
            return rotorOmega / engine.getBaseGrip() * 0.3f;
        }
        return 0;
    }

    /**
     * Maps the band from 30% to 100% of base grip onto 0..1: base 100 and speed 65 give
     * (65−30)/0.7/100 = 0.5; below 30% the result is negative.
     */
    public final float getGovernedSpeedFraction() {
        if (engine != null) {
            return (rotorOmega - 0.3f * engine.getBaseGrip()) / 0.7f / engine.getBaseGrip();
        }
        return 0;
    }

    /**
     * Keeps the attachment and its interpolator paired: null clears both, otherwise a fresh
     * interpolator replaces any previous one.
     */
    @Override
    public final void setAttachment(net.ZaldeVel.chat.Attachment attachment) {
        this.attachment = attachment;

        if (attachment == null) {
            remoteStatusReader = null;
            return;
        }

        remoteStatusReader = new RemoteStatusInterpolator(attachment);
    }

    /**
     * For a local craft, copies each training assist flag into the control model, or clears them
     * all when training is inactive; remote copies are left unchanged.
     */
    @Override
    public final void tick() {

        if (!remote) {
            if (!TrainingManager.getInstance().isActive()) {
                flightModel.setBrakeMode(false);
                flightModel.setDirectDrive(false);
                flightModel.setIgnoreSurface(false);
                flightModel.setPinned(false);
                flightModel.setExternalSensing(false);
            } else {
                flightModel.setBrakeMode(TrainingManager.getInstance().isPitchAssisted());
                flightModel.setDirectDrive(TrainingManager.getInstance().isCollectiveAssisted());
                flightModel.setIgnoreSurface(TrainingManager.getInstance().isRollAssisted());
                flightModel.setPinned(TrainingManager.getInstance().isYawAssisted());
                flightModel.setExternalSensing(TrainingManager.getInstance().isRolling());
            }
        }
    }

    /**
     * 9.549296 is 30/π, the same rpm factor as the status line: a maximum of 100 gives about 955.
     */
    @Override
    public final float getThrottle() {
        return 9.549296F * config.propellerRevPerMinMax;
    }

    @Override
    public final void getCenter(Tuple3f target) {
        target.set(position);
    }

    public final boolean isToggleActive() {
        return ModeToggle.getInstance().isActive();
    }

    /**
     * A vehicle already present keeps its first forceTransfer flag; onUpdate walks the map each
     * step while not crashed.
     */
    @Override
    public final void attachVehicle(Vehicle vehicle, boolean forceTransfer) {

        if (attachedBodies.containsKey(vehicle)) {
            return;
        }

        attachedBodies.put(vehicle, forceTransfer);
    }

    /**
     * Removing an absent vehicle does nothing.
     */
    @Override
    public final void detachVehicle(Vehicle vehicle) {
        if (attachedBodies.containsKey(vehicle)) {

            attachedBodies.remove(vehicle);
        }
    }

    /**
     * The named-point accessors index the constructor's arrays; an index out of range throws.
     */
    @Override
    public final int getCount3() {
        return pointPositions.length;
    }

    @Override
    public final Point3f getPoint2(int index) {
        return pointPositions[index];
    }

    @Override
    public final String getName2(int index) {
        return pointNames[index];
    }

    /**
     * Returns a new zero point whatever the argument.
     */
    @Override
    public final Point3f getNearest(Point3f v) {
        return new Point3f();
    }

    /**
     * Reports the configured visual-propeller value as a count.
     */
    @Override
    public final int getCount4() {
        return config.hasVisualPropeller;
    }

    /**
     * A new attachment each call, with half the visual wingspan as its size.
     */
    @Override
    public final Attachment getAttachment() {
        return new Attachment(this, config.visualWingSpan * 0.5f);
    }

    /**
     * Builds a new box each call, ignoring index: centre spawnPosition, axis vectors +Z, the
     * normalized propeller turn axis and +Y, and length equal to model length times model scale.
     */
    @Override
    public final OrientedBox getOrientedBox(int index) {

        float cgRatio = helicopter.getScale();

        float lengthX = helicopter.getLength() * cgRatio;

        Vector3f spawnPoint = new Vector3f(config.visualPropellerTurnAxis);

        Vector3f contactPoint = new Vector3f(0, 1, 0);

        Vector3f forwardPoint = new Vector3f(0, 0, 1);

        forwardPoint.normalize();

        spawnPoint.normalize();

        contactPoint.normalize();

        return new OrientedBox(this, this.spawnPosition, forwardPoint, spawnPoint, contactPoint, lengthX, false);
    }

    /**
     * Crash entry point. Ignored while crashed, and for state ≥ 0 also while the engine is sliding
     * with load under 0.1. Otherwise it counts a crash and enables the second camera's plane; with
     * reset-as-crash it resets at once, else it latches crashed, starts the respawn countdown,
     * sets model state 2 and disables the engine.
     */
    @Override
    public final void setState(int state) {

        if (crashed) {
            return;
        }

        //ignore state<0 handled in tyre model (cutoff throttle)
        if (state >= 0 && engine != null && engine.isSliding() && getEngineLoad(0) < 0.1f) {
            return;
        }

        StatisticsSettings.getInstance().addCrashNumber();

        ((HudLayout) MainApp.getInstance()).getCamera2().setCurrentPlaneEnabled(true);

        if (ViewSettings.getInstance().isResetAsCrash()) {
            reset();
            return;
        }

        crashed = true;
        // 3 crash seconds at timeStep 0.01 give 300 steps.
        landingCountdown = (int) Math.floor(ViewSettings.getInstance().getCrashSeconds() / timeStep);

        helicopter.setState(2);

        if (engine != null) {
            engine.disable(true);
        }
    }

    @Override
    public final float getTorque() {
        return engine.getSide();
    }

    @Override
    public final Vector3f getWindVelocity() {
        return windVelocity;
    }

    @Override
    public final float getMass() {
        return mass;
    }

    /**
     * Main-rotor angle in tenths of full deflection, truncated toward zero: 0.15 of 0.3 gives 5.
     * Needs a main rotor.
     */
    public final int getElevatorLevel() {
        return (int) (mainRotorAngle / mainRotor.getElevonScale() * 10.0F);
    }

    /**
     * The same tenths measure against rotors[0].
     */
    @Override
    public final int getCount2() {
        return (int) (rotorAngle / rotors[0].getElevonScale() * 10.0F);
    }

    @Override
    public final SmokeEmitterSet getEmitterSet() {
        return config.extraSettings;
    }

    /**
     * Sets rotor speed straight to the configured maximum.
     */
    public final void spinUpRotor() {
        rotorOmega = config.propellerRevPerMinMax;
    }

    /**
     * Index ignored; a new vector each call from the gear wheel, which must exist.
     */
    public final Vector3f getContactPoint(int index) {

        Vector3f tailPosition = computeContactPoint();

        return tailPosition;
    }

    public final Vector3f getContactVelocity(int index) {

        Vector3f tailVelocity = computeContactVelocity();

        return tailVelocity;
    }

    public final boolean hasContactPoint() {
        return false;
    }

    @Override
    public final float getPitch() {
        return roll2;
    }

    /**
     * Rotor speed in rpm, ×60/2π: 100 gives about 955.
     */
    @Override
    public final float getRoll() {
        return rotorOmega * 60.0F / 6.2831855F;
    }

    public final float getYaw() {

        return pitch2;
    }

    @Override
    public final Vector3f getOrigin() {
        return windVelocity;
    }

    public final float[] getSmokeSettings() {
        return config.cameraPosition;
    }

    public final float getSmokeRate() {
        return config.cameraAngle;
    }

    @Override
    public final Vector3f getDirection() {
        return propWash;
    }

    public final int getHookCount() {
        return 0;
    }

    public final Vector3f getHookPosition() {
        return null;
    }

    public final Vector3f getHookDirection() {
        return null;
    }

    public final float getHookLength() {
        return 0;
    }

    public final float getHookSpeed() {
        return 0;
    }

    public final float getHookForce() {
        return 0;
    }

    public final float getHookTension() {
        return 0;
    }

    public final int getHookState(int index) {
        return 0;
    }

    public final void setDirection(Vector3f direction) {
    }

    public final int getPassengerCount() {
        return 0;
    }

    /**
     * Writes the spawn point in world coordinates into one shared vector, so a later call
     * overwrites what an earlier caller received.
     */
    public final Vector3f getAttachmentPosition(int index) {

        toWorld(attachmentPosition, spawnPosition);

        return attachmentPosition;
    }

    public final Vector3f getTailVelocity() {
        return null;
    }


    /**
     * Without a skids part the gear is reported down.
     */
    @Override
    public final boolean isSkidsDown() {

        if (skids != null) {
            return skids.isEnabled();
        }

        return true;
    }

    /**
     * Fills 15 channels, so the array needs at least that length. Flaps are normalized by
     * flapMaxAngle and the mixes are half-sums: roll 0.2 and nick 0.4 give 0.3 and -0.1 in slots 8
     * and 9.
     */
    @Override
    public final void fillControls(float[] controls) {

        controls[0] = nick;
        controls[1] = yaw;

        controls[2] = roll;
        controls[3] = roll;

        //flaps, normalized by the visual flap angle
        controls[4] = flapAngles[rotorIndex] / flapMaxAngle;
        // Flap 0.349 rad over 0.698 gives 0.5 in slot 4 and -0.5 here.
        controls[5] = -flapAngles[rotorIndex] / flapMaxAngle;

        controls[6] = 0.5f * (roll + controls[4]);
        controls[7] =  0.5f * (roll + controls[5]);

        controls[8] = 0.5f * (roll + nick);
        controls[9] = 0.5f * (roll - nick);

        controls[10] = airbrakePosition;

        controls[11] = 0.5f * (roll + airbrakePosition);
        controls[12] = 0.5f * (roll - airbrakePosition);

        controls[13] = 0.5f * (nick + yaw);
        controls[14] = 0.5f * (nick - yaw);
    }

    public final float getSlingLoad() {
        return 0;
    }

    @Override
    public final float getTemperature() {

        return leftWingStall;
    }

    @Override
    public final float getSlipRatio() {

        return rightWingStall;
    }

    @Override
    public final float getSlipAngle() {

        return elevatorStall;
    }

    @Override
    public final float getLoad() {

        return rudderStall;
    }

    /**
     * Engine load when fromEngine is true, otherwise the model's smoke level, which advance folds
     * into the crash flag.
     */
    @Override
    public final float getScale(boolean fromEngine) {

        if (fromEngine) {
            return getEngineLoad(0);
        } else {
            return helicopter.getSmokeLevel();
        }
    }

    public final float getRollMagnitude() {
        return Math.abs(roll);
    }

    private int rotorIndex;
    private RotorModel secondRotor;

    /**
     * Steps the flap index with wrap-around: with 3 sections it runs 0, 1, 2, 0.
     */
    public final void cycleFlaps() {
        rotorIndex++;
        if (rotorIndex >= sectionCount) {
            rotorIndex = 0;
        }
    }

    /**
     * Caps the index at sectionCount − 1; smaller values, negative ones included, are stored as
     * given.
     */
    public final void setFlapIndex(int flapIndex) {
        this.rotorIndex = flapIndex;

        if (this.rotorIndex >= sectionCount) {
            this.rotorIndex = sectionCount - 1;
        }
    }


    /**
     * Full reset, then hand-launch placement raised by offset plus 2; groundContact is set to 1
     * here and again inside placeAtStart.
     */
    public final void restartAt(float offset, boolean invertOrientation) {
        reset();
        groundContact = 1.0f;
        placeAtStart(offset, invertOrientation);
    }

    @Override
    public final float getHeightOffset() {
        return groundOffset;
    }

    @Override
    protected final void setGroundOffset(float offset) {
        groundOffset = offset;
    }

    /** World position of the gear wheel's contact point. */
    private Vector3f computeContactPoint() {
        Vector3f point = new Vector3f();
        wheel.getCenter(point);
        return point;
    }

    /** World velocity of the body at the gear wheel. */
    private Vector3f computeContactVelocity() {
        Vector3f pointVelocity = new Vector3f();
        getPointVelocity(pointVelocity, wheel.getPosition());
        return pointVelocity;
    }

    private void resetToStart() {
        placeAtStart(heightOffset, false);
    }

    /**
     * Clears solver clearance, lifts the craft by offset + 2, tilts the attitude by 10°,
     * optionally flips it, and launches along the first rotation column at handLaunchSpeed.
     */
    private void placeAtStart(float offset, boolean invertOrientation) {

        ConstraintSolver.getInstance().resetClearance();

        heightOffset = offset;

        position.addY(offset + 2.0F);

        float angle = FastMath.cos(0.17453292F);
        float sinAngle = FastMath.sin(0.17453292F);

        //matrix rotation by 10 degrees
        rotation.m01(-rotation.m00() * sinAngle);
        rotation.m11(angle);
        rotation.m21(-rotation.m20() * sinAngle);
        // m00 and m20 are scaled only after m01 and m21 have read their old values; swapping the
        // order would feed already-scaled entries into them.
        rotation.m00(rotation.m00() * angle);
        rotation.m10(sinAngle);
        rotation.m20(rotation.m20() * angle);

        // Negates the second and third columns and keeps the first, so the launch direction below
        // is unchanged.
        if (invertOrientation) {
            rotation.m01(-rotation.m01());
            rotation.m11(-rotation.m11());
            rotation.m21(-rotation.m21());
            rotation.m02(-rotation.m02());
            rotation.m12(-rotation.m12());
            rotation.m22(-rotation.m22());
        }

        // With m00 1 and m20 0 before the tilt, speed 10 gives about (9.85, 1.74, 0).
        velocity.setX(rotation.m00() * config.handLaunchSpeed);
        velocity.setY(rotation.m10() * config.handLaunchSpeed);
        velocity.setZ(rotation.m20() * config.handLaunchSpeed);

        groundContact = 1.0f;

        updateWorldVelocity();
    }

    /**
     * Animation value, or 0 without an animation; getLevelB falls back to 0.5 instead.
     */
    @Override
    public final float getLevelH()
    {
        if (getModel().getAnimation() != null) {
            return getModel().getAnimation().getValue();
        }

        return 0;
    }

    @Override
    public final float getLevelA() {
        return rotorIndex;
    }

    @Override
    public final float getLevelG() {
            return airbrakePosition;
    }

    @Override
    public final float getLevelC() {
            return foldOutEngine;
    }

    private RotorModel tailRotor;

    public final void setExternalControl(boolean externalControl) {

        this.externalControl = externalControl;
    }

    /**
     * -1 normally, 1 when a skids part exists and is disabled; the local flapSign shadows the
     * field.
     */
    @Override
    public final float getDepth() {

        int flapSign = -1;

        if (skids != null && !skids.isEnabled()) {
            flapSign = 1;
        }

        return flapSign;
    }

    /**
     * Writes the control model's trim settings to this craft's named XML settings.
     */
    @Override
    public final void stop() {
        XmlConfig xmlConfig = new XmlConfig(name);
        xmlConfig.saveTrimSettings(flightModel);
    }

    @Override
    public final float getCgShift() {
        return cgShift;
    }

    @Override
    public final void setCgShift(float shift) {
        cgShift = shift;
    }

    /**
     * Sets the shift, then stores it as the CGShift child and saves.
     */
    @Override
    public final void saveCgShift(float shift) {

        cgShift = shift;

        XmlConfig xmlConfig = new XmlConfig(name);
        xmlConfig.setChildText("CGShift", "" + this.cgShift);
        xmlConfig.save();
    }

    @Override
    public final float getLevelB() {

        if (getModel().getAnimation() != null) {
            return getModel().getAnimation().getValue();
        }

        return 0.5f;
    }

    @Override
    public final float getLevelF() {

        if (helicopter.getLandingGear() != null) {
            return helicopter.getLandingGear().getValue();
        }

        return 0.5f;
    }

    @Override
    public final float getWidth() {

        if (helicopter.getFoldOutEngine() != null) {
            return helicopter.getFoldOutEngine().getValue();
        }

        return 0.5f;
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

    /**
     * False without an engine, otherwise the engine's airborne check.
     */
    public final boolean isHoverAllowed() {

        if (engine == null) {
            return false;
        }

        return engine.isAirborne();
    }

    @Override
    public final int getHoverAlgorithm() {
        return config.hoverAlgorithmIndex;
    }

    /**
     * Persists the index under HoverAlgorithmIndex only when it changes, so repeated equal calls
     * write nothing.
     */
    @Override
    public final void setHoverAlgorithm(int val) {

        if (config.hoverAlgorithmIndex == val) {
            return;
        }

        config.hoverAlgorithmIndex = val;
        XmlConfig xmlConfig = new XmlConfig(name);
        xmlConfig.setChildText("HoverAlgorithmIndex", "" + config.hoverAlgorithmIndex);
        xmlConfig.save();
    }

    @Override
    public final int getPromenadeAlgorithm() {
        return config.promenadeAlgorithmIndex;
    }

    /**
     * Same pattern, under PromenadeAlgorithmIndex.
     */
    @Override
    public final void setPromenadeAlgorithm(int val) {

        if (config.promenadeAlgorithmIndex == val) {
            return;
        }

        config.promenadeAlgorithmIndex = val;
        XmlConfig xmlConfig = new XmlConfig(name);
        xmlConfig.setChildText("PromenadeAlgorithmIndex", "" + config.promenadeAlgorithmIndex);
        xmlConfig.save();
    }

    @Override
    public final int getRescueAlgorithm() {
        return config.rescueAlgorithmIndex;
    }

    /**
     * Same pattern, under RescueAlgorithmIndex.
     */
    @Override
    public final void setRescueAlgorithm(int val) {

        if (config.rescueAlgorithmIndex == val) {
            return;
        }

        config.rescueAlgorithmIndex = val;
        XmlConfig xmlConfig = new XmlConfig(name);
        xmlConfig.setChildText("RescueAlgorithmIndex", "" + config.rescueAlgorithmIndex);
        xmlConfig.save();
    }

    /**
     * Rotates the horizontal offset from origin into GPS axes with the stored direction terms, and
     * gives a heading of dirAngle + atan2(-m01, -m21) from the body's second rotation column.
     */
    @Override
    public final void computeLocalCoords(float[] gpsCoordinates) {

        float x = position.getX() - origin.getX();
        float z = position.getZ() - origin.getZ();

        //rotate into GPS axes
        gpsCoordinates[0] = this.dirZAlt * x + this.dirXAlt * z;
        gpsCoordinates[1] = this.dirX * x + this.dirZ * z;

        gpsCoordinates[2] = dirAngle + FastMath.atan2(-rotation.m01(), -rotation.m21());
    }

    @Override

    public final float getThrottle2() {

        return 0;
    }

    @Override

    public final float getBrake() {
        return 0;
    }

    @Override

    public final float getSteer() {
        return 0;
    }

    // ---- the plane as its visual and its sounds read it (propeller speed and engine power) ----

    @Override
    public final Vector3f getPoint(int index) {
        // The same position object for any index, handed out directly.
        return position;
    }

    @Override
    public final Vector3f getNormal(int index) {
        return worldVelocity;
    }

    @Override
    public final Vector3f getTangent(int index) {
        return bodyVelocity;
    }

    /** Propeller speed against its maximum: the propellers' spin and the engine sound's pitch. */
    @Override
    public final float getWeight(int index) {
        return getRelativeRotorSpeed(index);
    }

    /** Engine power: the engine sound's volume. */
    @Override
    public final float getRadius(int index) {
        return getEngineLoad(index);
    }

    @Override
    public final Vector3f getTailPosition() {
        return tailPositionZero;
    }

    @Override
    public final Vector3f getTailAngularVelocity() {
        return tailPositionZero;
    }

    @Override
    public final float getStallRate() {
        return 0.0f;
    }

    @Override
    public final float getTailSaturation() {
        return 0.0f;
    }

    @Override
    public final float getPropellerRate() {
        return getRelativeRotorSpeed(0);
    }

    @Override
    public final float getDensity() {
        return 0.0f;
    }

    @Override
    public final boolean isSoundEngaged() {
        return crashed;
    }

    @Override
    public final boolean isMoving() {
        return ModeToggle.getInstance().isEnabled();
    }

    /** Fixed-pitch propellers: no blade pitch or swashplate steps. */
    @Override
    public final int getIndex(int index) {
        return 0;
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
    public final float getScale() {
        return getRelativeRotorSpeed(0);
    }

    @Override
    public final float getRotorStallRatio() {
        return 1.0f;
    }

    @Override
    public final void copyVelocity(Vector3f out) {
        out.set(worldVelocity);
    }

    /**
     * Raw rotor speed, unlike getRoll, which converts it to rpm.
     */
    @Override
    public final float getHeight5() {
        return rotorOmega;
    }

    @Override
    public final float getSoundAngle() {
        return 0.0f;
    }

    @Override
    public final int getFrameCount() {
        return 0;
    }

    @Override
    public final float getPitchAngle() {
        return 0.0f;
    }

    @Override
    public final float getYawAngle() {
        return 0.0f;
    }

    /**
     * Shared zero vector returned by both tail getters, so a change by one caller shows in both.
     */
    private final Vector3f tailPositionZero = new Vector3f();
}
