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
import net.ZaldeVel.aero.rotor.Skids;
import net.ZaldeVel.rotor.SmokeEmitterSet;
import net.ZaldeVel.rotor.SmokeSource;
import net.ZaldeVel.rotor.Tickable;
import net.ZaldeVel.aero.wing.ActuatorLag;
import net.ZaldeVel.aero.wing.EffectWidth;
import net.ZaldeVel.smoke.EmitterSource;
import net.ZaldeVel.aero.wing.Facet;
import net.ZaldeVel.aero.wing.Meter;
import net.ZaldeVel.aero.wing.RateLimitedControl;
import net.ZaldeVel.aero.wing.Reader;
import net.ZaldeVel.aero.wing.RotationalDamping;
import net.ZaldeVel.aero.wing.RotorModel;
import net.ZaldeVel.aero.wing.SmoothedInput;
import net.ZaldeVel.aero.wing.Trimmable;
import net.ZaldeVel.aero.wing.TyreModel;
import net.ZaldeVel.aero.wing.TyreSensors;
import net.ZaldeVel.aero.wing.VelocityDamping;
import net.ZaldeVel.aero.world.AeroWorld;
import net.ZaldeVel.app.ModeToggle;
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
                Facet,
                Rotatable,
                Lengthy {


    private float roll2 = 0;
    private float pitch2;

    private float groundContact;

    //wing additional parameters
    private float flapMaxAngle = 0.6981317F;

    private float leftWingStall;
    private float rightWingStall;
    private float elevatorStall;
    private float rudderStall;

    private float previousSmoke = 0;

    private float cgShift;
    private HashMap attachedBodies = new HashMap<>();

    //rotor parameters
    private RotorModel[] rotors;
    private int sectionCount;
    private float[] flapAngles;
    private float maxRotorAngle;
    private float maxBladeAngle;

    //flight model
    private WheelDynamics flightModel;
    private float heightOffset = 0;
    private ActuatorLag turbine;
    private int telemetryCounter = 0;

    private ControlAxes controller;

    private boolean remote;

    private net.ZaldeVel.model.Helicopter helicopter;
    private FlightConfig config;

    private float[] bladeAngles;
    private float[] rotorAngles;

    private boolean crashed;
    private boolean inAir;

    private float speedMultiplier;

    private int landingCountdown;

    private boolean skipUpdate;

    private float rotorOmega;
    private float airbrakePosition;
    private float foldOutEngine;

    private float mainRotorAngle;
    private float rotorAngle;

    //engine
    private TyreModel engine;
    private SmoothedInput throttleLever;

    //rotors
    private RotorModel mainRotor;
    private RotationalDamping rotationalDamping;
    private VelocityDamping velocityDamping;
    private Skids skids;

    private boolean externalControl;
    private float flapSign;

    private long lastLogTime;

    private int resetCountdown;
    private final int resetTicks = 300;

    private Vector3f spawnPosition;

    private RemoteStatusInterpolator remoteStatusReader;
    private RemoteStatusMessage21 remoteStatusMessage = null;
    private RemoteStatus remoteStatus;
    private String[] pointNames;
    private Point3f[] pointPositions;

    private final float groundContactRiseSeconds = 3.0F;
    private final float groundContactFallStep = 0.1F;

    public Helicopter(String name, int texture, HeliModel model, boolean replay, boolean multiplayer, boolean rope) {
        super(name, 1, model, replay, multiplayer, rope, false);

        remote = multiplayer;
        helicopter = (net.ZaldeVel.model.Helicopter) model;

        // The config must already be filled in here, because it is read before anything else in
        // this constructor. The base time step is then stretched or shrunk by the configured time
        // factor.
        timeStep *= config.timeFactor;

        mainRotor = AircraftBuilder.createMainRotor(configReader, this, Sky.airDensity);

        flapSign = 1.0f;
        maxPitch = 0.0f;

        if (mainRotor != null) {
            // A main rotor turning in the positive direction flips the sign that is later applied
            // to nick on the main rotor surfaces.
            if (mainRotor.getDirection() > 0) {
                flapSign = -1.0f;
            }

            // 57.295776 converts radians to degrees, so a 0.2 rad maximum angle shows up as about
            // 11.46° in the status line.
            maxPitch = mainRotor.getMaxAngle() * 57.295776f;
        }


        rotors = AircraftBuilder.createRotors(configReader, this, Sky.airDensity);

        sectionCount = 0;
        maxRotorAngle = 0.0f;
        maxBladeAngle = 0.0f;
        flapAngles = new float[]{0.0f};

        // Across all rotors, keep the largest section count, maximum angle and blade angle. Copy
        // the longest flap-angle table so that every flap index below sectionCount can be looked
        // up.
        for(int i = 0; i < rotors.length; i++)  {

            int sectionCnt = rotors[i].getFlapAngles().length;

            if (sectionCnt > sectionCount) {
                sectionCount  = sectionCnt;
            }

            if (rotors[i].getMaxAngle() > maxRotorAngle)   {
                maxRotorAngle = rotors[i].getMaxAngle();
            }

            if (rotors[i].getFlapAngles().length > flapAngles.length) {
                flapAngles = new float[rotors[i].getFlapAngles().length];
                for(int j = 0; j < flapAngles.length; j++)  {
                   flapAngles[j] = rotors[i].getFlapAngles()[j];
                }
            }

            float bladeMaxAngle = rotors[i].getMaxBladeAngle();

            if (bladeMaxAngle > maxBladeAngle)   {
                maxBladeAngle = bladeMaxAngle;
            }
        }

        rotorAngles = new float[2];

        bladeAngles = new float[2];

        maxRoll = maxRotorAngle * 57.295776f;

        // A blade angle, if any rotor has one, replaces the main-rotor pitch limit that was set
        // above.
        if (maxBladeAngle > 0) {
            maxPitch = maxBladeAngle * 57.295776f;
        }

        secondRotor = AircraftBuilder.createSecondRotor(configReader, this, Sky.airDensity);

        skids = AircraftBuilder.createSkids(configReader, this, Sky.airDensity);

        rotationalDamping = AircraftBuilder.createRotationalDamping("RotationalDamping", configReader);

        velocityDamping = AircraftBuilder.createVelocityDamping("VelocityDamping", configReader);

        //maxYaw remains 0 without TailRotor
        tailRotor = AircraftBuilder.createTailRotor(configReader, this, Sky.airDensity);

        if (tailRotor != null) {
            maxYaw = tailRotor.getMaxAngle() * 57.295776f;
        }

        engine = AircraftBuilder.createEngine(configReader, this, Sky.airDensity);
        turbine = AircraftBuilder.createTurbine(configReader);
        throttleLever = AircraftBuilder.createThrottleLever(configReader);

        try {

            String value = configReader.getString("VisualRightLandingFlapMinMaxAngle", false, "");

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

        remoteStatusReader = null;

        remoteStatusMessage = new RemoteStatusMessage21();
        remoteStatus = new RemoteStatus();

        float cgRatio = helicopter.getScale();

        // Spawn mode 0 anchors at the body origin. Any other mode uses the configured offset
        // scaled by the model scale.
        if (config.spawnMode == 0) {
            spawnPosition = new Vector3f(0,0,0);
        } else {
            spawnPosition = new Vector3f(config.spawnOffset);
            spawnPosition.mul(cgRatio);
        }

        float m = 1.0f;

        float ss = 1.0f;

        float ma = 1.0f;

        flightModel = new WheelDynamics(m, ss, ma, config.collectiveRate, config.nickRate, config.rollRate, config.yawRate, config.collectiveExpo, config.nickExpo, config.rollExpo, config.yawExpo, config.nickTrim, config.rollTrim, config.yawTrim, config.throttleRate, config.throttleExpo, config.throttleCurve, config.throttleIdle, helicopter.getApp());

        cameraShake = new RotorForceSum(this, Sky.airDensity, config.rotorForceScale, m);

        //initialize inertia matrix and its inverse

        float[][] I = new float[][]{
                {config.inertiaXX, -config.inertiaXY, 0},
                {-config.inertiaXY, config.inertiaYY, 0},
                {0, 0, config.inertiaZZ}};

        // This is the closed-form inverse of the symmetric 2x2 XY block plus 1/ZZ. It needs XX*YY
        // - XY² and ZZ to be nonzero. For example, XX=2, YY=3, XY=1 gives a determinant of 5 and
        // the block [[0.6, 0.2], [0.2, 0.4]].
        float[][] II = new float[][]{
                {config.inertiaYY / (config.inertiaXX * config.inertiaYY - config.inertiaXY * config.inertiaXY), config.inertiaXY / (config.inertiaXX * config.inertiaYY - config.inertiaXY * config.inertiaXY), 0},
                {config.inertiaXY / (config.inertiaXX * config.inertiaYY - config.inertiaXY * config.inertiaXY), config.inertiaXX / (config.inertiaXX * config.inertiaYY - config.inertiaXY * config.inertiaXY), 0},
                {0, 0, 1 / config.inertiaZZ}};

        inertia = new Matrix3f();
        inverseInertia = new Matrix3f();

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                inertia.set(i, j, I[i][j]);
                inverseInertia.set(i, j, II[i][j]);
            }
        }

        mass = config.mass;

        // Start with the full reset countdown. simulate keeps resetting every tick until this
        // reaches zero.
        resetCountdown = resetTicks;

        startPosition.set(initialPosition);
        startRotorOmega = 0;
        hasStartState = false;

        controller = null;

        lastLogTime = -1;

        cgShift = config.initialCgShift;

        float pointCoeff = modelScale.getFactor();

        int size = config.pointNames.size();

        pointPositions = new Point3f[size];
        pointNames = new String[size];

        for (int i = 0; i < size; i++) {

            pointNames[i] = (String) config.pointNames.get(i);
            pointPositions[i] = new Point3f(((Point3f) config.pointPositions.get(i)).getX() * pointCoeff, ((Point3f) config.pointPositions.get(i)).getY() * pointCoeff, ((Point3f) config.pointPositions.get(i)).getZ() * pointCoeff);
        }


        // Only local, non-rope vehicles are registered with the world and the training manager.
        // Remote and rope instances stay out.
        if (!multiplayer && !rope) {
            AeroWorld.getInstance().addVehicle(this);
        }


        if (!multiplayer && !rope) {
            TrainingManager.getInstance().attach(this, config.inertiaXX, config.inertiaYY, config.inertiaZZ, 0.2f / mass);
        }

        // updateSystems runs resetState, which needs flightModel, engine and the start position to
        // exist. That is why it comes last, after everything above is built.
        updateSystems();

        //training
        if (!multiplayer && !rope) {
            TrainingManager.getInstance().setStartHeight(initialPosition.getY());
            TrainingManager.getInstance().setStartPosition(getPosition().getX(), getPosition().getZ());
            TrainingManager.getInstance().setTimeStep(timeStep);
        }

        // Assist flags are applied only after the training state has been set up above.
        syncTraining();
    }


    @Override
    public final void updateOrientation(final float dx, final float dy, final float dz) {

        super.updateOrientation(dx, dy, dz);

        startPosition.set(initialPosition);
        hasStartState = false;

        if (!remote && !isPreview()) {
            TrainingManager.getInstance().setStartPosition(getPosition().getX(), getPosition().getZ());
        }
    }

    @Override
    public final float getEngineLoad(int i) {
        if (engine != null) {
            return engine.getAxisOmega();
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

    private void resetState() {

        // Flight-mode flags exist only for CameraSettings listeners. Other controllers skip this.
        if (controller != null && controller instanceof CameraSettings) {
            FlightModeFlags.select((CameraSettings) controller).reset();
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
        rotorOmega = startRotorOmega;

        if (engine != null) {
            engine.setOmega(rotorOmega);
        }

        inAir = true;

        // A stored start state is restored only outside training. Training places the vehicle
        // itself further down, and that placement overrides this one.
        if (hasStartState && !TrainingManager.getInstance().isActive()) {
            setPosition(startPosition);
            setVelocity(startVelocity);
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 3; j++)
                    rotation.set(i, j, startRotation.get(i, j));
            }

            inAir = false;
        }

        if (!remote && !isPreview()) {
            TrainingManager.getInstance().prepare();
        }

        //training
        if (!remote && !isPreview() && TrainingManager.getInstance().isActive()) {

            inAir = false;

            rotorOmega = config.maxRotorOmega;

            TrainingManager.getInstance().placeVehicle(position, rotation, velocity);

            TrainingManager.getInstance().start();
        }

        setFrozen(false);

        ConstraintSolver.getInstance().resetClearance();
    }


    @Override
    public final void updateSystems() {
        super.updateSystems();
        super.resetBody();
        resetState();
        VideoManager.getInstance().onReset();

        //fix flight model on reset
        if (flightModel != null && config.fixOnReset &&
               (flightModel.getMode() == 1 || flightModel.getMode() == 2 || flightModel.getMode() == 3)) {
            resetToStart();
        }
    }

    @Override
    public final void onUpdate(final boolean holdReset, final int axis, final int axisPart) {
        totalForce.setZero();
        totalTorque.setZero();

        flightModel.update(true);

        nick = flightModel.getNick();
        roll = flightModel.getRoll();

        if (config.yawFromRoll) {
            yaw = -flightModel.getRoll();
        } else {
            yaw = flightModel.getYaw();
        }

        updateTransforms();

        //gear caster steering
        if (gearSteering != null) {
            gearSteering.setSteering(yaw);
        }

        // A null point state means no collision is configured, and contact forces are skipped.
        SegmentState pointState = ConstraintSolver.getInstance().getPointState(this);

        //update from hard constraint (if collision detection is configured)
        if (pointState != null && pointState.contact) {

            if (pointState.impact) {

                if (!crashed) {
                    float speedLimit = config.debriefingSpeedLimit;
                    float angleLimit = config.debriefingAngleLimit;
                }

                ((HudLayout) MainApp.getInstance()).getCamera2().setCrashFlag(crashed);
            }

            // Contact force and torque replace the zeroed totals. The torque is converted into
            // body axes first.
            totalForce.set(pointState.force);

            toBody(bodyForce, pointState.torque);

            totalTorque.set(bodyForce);

            totalForce.add(pointState.extraForce);

            toBody(bodyForce, pointState.extraTorque);

            totalTorque.add(bodyForce);
        }

        if (crashed && !remote) {

            //truncate to max speed
            if (velocity.length() > 20.0F) {
                velocity.scale(15.0f / velocity.length());
            }

            //reduce speed
            velocity.scale(0.999f);
            angularVelocity.scale(0.999f);

            applyVelocity();
            applyAngularVelocity();
        }

        if (!remote) {

            // The target is 0 while more than one contact point touches and 1 otherwise.
            float target = ConstraintSolver.getInstance().getContactCount() > 1 ? 0 : 1;

            //rise slowly, fall fast
            if (groundContact < target) {
                // The rise is 1/3000 per tick, so going from 0 to 1 takes 3000 ticks. The fall is
                // 0.01 per tick, which takes 100 ticks.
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

            AircraftMotion.getInstance().getWind(windVelocity, position);

            // On the ground only 20% of the wind acts, and this grows to 100% as groundContact
            // reaches 1.
            effectiveWind.scale(0.2F + 0.8F * groundContact, windVelocity);

            toBody(localWind, effectiveWind);

        }

        inAir = false;

        boolean idleZone = false;

        if (controller instanceof CameraSettings) {

            FlightModeFlags.select((CameraSettings) controller);

            int flightMode = FlightModeFlags.getMode();

            // Flight modes 0 and 4 let the engine treat the throttle as idle.
            if (flightMode == 0 || flightMode == 4) {
                idleZone = true;
            }
        }

        if (engine != null) {
            rotorOmega = engine.update(flightModel.getThrottle(), flightModel.getCollective(), localWind, idleZone);
        } else {
            rotorOmega = 0.0f;
        }

        if (turbine != null) {
            turbine.update(flightModel.getAirbrakeInput());
        }

        if (throttleLever != null) {

            throttleLever.update();

            AnimationSequencer foldOutAnimation = helicopter.getFoldOutEngine();

            if (foldOutAnimation != null) {
                foldOutAnimation.setSpeed(1.0f - 2.0f * throttleLever.getValue());
            }
        }

        if (turbine != null) {
            airbrakePosition = turbine.getValue();
        }

        if (throttleLever != null) {
            foldOutEngine = throttleLever.getValue();
        }

        // While the reset countdown runs, systems are reset every tick and the rest of the step is
        // skipped, so flightTime does not advance. holdReset refills the countdown to 300.
        if (resetCountdown > 0) {

            if (holdReset) {
                resetCountdown = resetTicks;
            } else {
                resetCountdown--;
            }

            updateSystems();
            return;
        }

        flightTime += timeStep;

        if (!remote) {
            TrainingManager.getInstance().update();
        }

        cameraShake.compute(bodyForce, bodyTorque, effectiveWind, skipUpdate, rotorOmega, false);

        ConstraintSolver.getInstance().update();

        computeWeight(weight, config.mass);

        // Respawn after the crash delay
        if (crashed && landingCountdown > 0) {

            landingCountdown--;

            if (landingCountdown == 0) {
                updateSystems();
                return;
            }
        }

        if (!crashed) {

            Iterator it = attachedBodies.keySet().iterator();

            if (it.hasNext()) {

                attachedForce.setZero();
                attachedTorque.setZero();

                while (it.hasNext()) {

                    Vehicle key = (Vehicle) it.next();

                    // When the stored flag is true, the attached vehicle adds its own forces.
                    // Otherwise only rope segments contribute tension, and other vehicles add
                    // nothing.
                    boolean force = (Boolean) attachedBodies.get(key);

                    if (force) {
                        key.addForces(attachedForce, attachedTorque);
                    } else {

                        if (key instanceof RopeSegment) {
                            ((RopeSegment) key).addTension(attachedForce, attachedTorque);
                        }
                    }
                }

                totalForce.add(attachedForce);

                toBody(tmpVector, attachedTorque);

                totalTorque.add(tmpVector);
            }
        }


        // Rotor 0 always exists here. Its lift coefficients drive the downwash angles of every
        // other rotor.
        rotors[0].computeForces(wingForce, wingTorque, localWind, roll, -roll, rotorIndex, nick, nick, airbrakePosition);

        rotors[0].updateStall();

        leftWingStall = rotors[0].getStall();
        rightWingStall = rotors[0].getSecondaryStall();

        for (int i = 1; i < rotors.length; i++) {

            rotors[0].getLiftCoefficients(bladeAngles);

            float bladeVelocity = rotors[i].getDownwashFactor();
            float velocityNorm = rotors[i].getDownwashSpeedLimit();

            // Downwash fades linearly with roll rate and reaches zero at the speed limit. For
            // example, with a limit of 4 and |ωx|=1, the factor is 0.75.
            if (velocityNorm > 0) {
                bladeVelocity *= Math.max(0, (velocityNorm - Math.abs(angularVelocity.getX())) / velocityNorm);
            }

            for (int j = 0; j < 2; j++) {
                rotorAngles[j] = FastMath.atan(0.2f * bladeAngles[j] * bladeVelocity);
            }

            // Both sides get the averaged angle, so the downwash itself produces no asymmetric
            // roll.
            float averageAngle = 0.5f * (rotorAngles[0] + rotorAngles[1]);
            rotorAngles[0] = averageAngle;
            rotorAngles[1] = averageAngle;

            rotors[i].computeForces(wingForce, wingTorque, localWind, roll, -roll, rotorIndex, nick, nick, airbrakePosition, rotorAngles);

            rotors[i].updateStall();
        }

        int rotorVectorLength = rotors.length;

        if (secondRotor != null) {
            secondRotor.computeSurfaceForces(extraForce, extraTorque, localWind, 0, 0, 0, 0);

            toWorld(tmpVector, extraForce);
            totalForce.add(tmpVector);
            totalTorque.add(extraTorque);
        }

        if (skids != null) {

            skids.computeForces(extraForce, extraTorque, localWind);

            toWorld(tmpVector, extraForce);
            totalForce.add(tmpVector);
            totalTorque.add(extraTorque);
        }

        if (mainRotor != null) {

            rotors[0].getLiftCoefficients(bladeAngles);

            float bladeVelocity = mainRotor.getDownwashFactor();
            float velocityNorm = mainRotor.getDownwashSpeedLimit();

            if (velocityNorm > 0) {
                bladeVelocity *= Math.max(0, (velocityNorm - Math.abs(angularVelocity.getX())) / velocityNorm);
            }

            for (int j = 0; j < 2; j++) {
                rotorAngles[j] = FastMath.atan(0.2f * bladeAngles[j] * bladeVelocity);
            }

            float averageAngle = 0.5f * (rotorAngles[0] + rotorAngles[1]);
            rotorAngles[0] = averageAngle;
            rotorAngles[1] = averageAngle;
            mainRotor.computeSurfaceForces(mainRotorForce, mainRotorTorque, localWind, nick * flapSign, nick * flapSign, 0, yaw, -yaw, 0, rotorAngles);
            elevatorStall = mainRotor.getStall();
        }

        if (tailRotor != null) {

            tailRotor.computeSurfaceForces(tailRotorForce, tailRotorTorque, localWind, -yaw, 0, 0, 0);

            rudderStall = tailRotor.getStall();
        }

        // These first-pass wing and rotor results are summed here. With an engine, addPropWash
        // refills the same vectors, and those are summed again below.
        toWorld(tmpVector, wingForce);
        totalForce.add(tmpVector);

        toWorld(tmpVector, mainRotorForce);
        totalForce.add(tmpVector);

        toWorld(tmpVector, tailRotorForce);
        totalForce.add(tmpVector);

        totalTorque.add(wingTorque);
        totalTorque.add(mainRotorTorque);
        totalTorque.add(tailRotorTorque);

        if (engine != null) {

            engine.getPropWash(propWash);

            // The wash is negated before it is passed on to the surfaces.
            propWash.negate();

            rotors[0].addPropWash(wingForce, wingTorque, propWash, localWind, roll, -roll, rotorIndex, nick, nick, engine.getPower(), airbrakePosition);

            for (int ii = 1; ii < rotors.length; ii++) {
                rotors[ii].addSecondaryPropWash(wingForce, wingTorque, propWash, localWind, roll, -roll, rotorIndex, nick, nick, engine.getPower(), airbrakePosition);
            }

            if (mainRotor != null) {
                mainRotor.addPropWash(mainRotorForce, mainRotorTorque, propWash, localWind, nick * flapSign, nick * flapSign, 0, yaw, -yaw, engine.getPower(), airbrakePosition);
            }

            if (tailRotor != null) {

                tailRotor.addPropWash(tailRotorForce, tailRotorTorque, propWash, localWind, -yaw, 0, 0, engine.getPower(), airbrakePosition);

                toWorld(tmpVector, tailRotorForce);
                totalForce.add(tmpVector);
                totalTorque.add(tailRotorTorque);
            }

            toWorld(tmpVector, wingForce);
            totalForce.add(tmpVector);

            toWorld(tmpVector, mainRotorForce);
            totalForce.add(tmpVector);

            totalTorque.add(wingTorque);
            totalTorque.add(mainRotorTorque);

        }

        if (rotationalDamping != null) {
            rotationalDamping.apply(tmpVector, angularVelocity, dampingFactors);

            totalTorque.add(tmpVector);
        }

        if (pointState != null && pointState.contact) {

            // While in contact, angular velocity is damped in proportion to mass.
            float k = -mass;

            tmpVector.set(angularVelocity.getX() * k, angularVelocity.getY() * k, angularVelocity.getZ() * k);

            totalTorque.add(tmpVector);
        }

        if (engine != null) {

            if (engine instanceof RateLimitedControl) {
                ((RateLimitedControl) engine).updateLimits(angularVelocity.getY(), yaw, angularVelocity.getZ(), -nick);
            }

            engine.getForces(engineForce, engineTorque);

            toWorld(tmpVector, engineForce);
            totalForce.add(tmpVector);
        }

        // Velocity damping is added into bodyForce, the vector the cameraShake computed. The
        // result is then rotated to world axes.
        if (velocityDamping != null) {
            velocityDamping.apply(tmpVector, getBodyVelocity());
            bodyForce.add(tmpVector);
        }

        toWorld(dampedForce, bodyForce);
        totalForce.add(dampedForce);

        totalTorque.add(engineTorque);
        totalTorque.add(bodyTorque);

        //centre of gravity shift turns the body force into an extra torque
        if (Math.abs(cgShift) > 0.0001) {

            toBody(tmpVector, totalForce);

            totalTorque.addY(cgShift * tmpVector.getZ());
            totalTorque.addZ(-cgShift * tmpVector.getY());
        }

        // Weight is added after the CG torque, so it never contributes to that torque.
        totalForce.add(weight);

        integrate(totalForce, totalTorque);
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


    @Override
    public final void onConfigLoaded(XmlConfig2 settings) {
        config = new FlightConfig();
        config.readConfig(settings);
    }

    @Override
    public final void applyControls(ControlAxes listener) {
        controller = listener;

        if (listener instanceof CameraSettings) {
            flightModel.setInput((CameraSettings) listener);
        }
    }

    @Override
    public final ControlAxes getControls() {
        return controller;
    }

    @Override
    public final void refreshInput() {
        if (controller != null) {
            controller.update();
        }
    }

    @Override
    public final String getStatusText() {

        StatusLineTexts labels = helicopter.getApp().getLanguage().getStatusTexts();

        if (playback != null) {
            switch (helicopter.getApp().getStatusMode()) {
                case 0:
                case 2: {

                    // The factor 3.6 converts m/s to km/h. ω·30/π converts rad/s to rpm, so 100
                    // rad/s reads about 955 rpm.
                    return String.format("%s: %5.1fm - %s: %4.1fm/s - %s: %4.1fkm/h - %s: %4.1fkm/h %s: %5.1f° %s: %5.1f° %s: %5.1f° : %4.0f %s",
                            labels.height, position.getY(), labels.climbRate, velocity.getY(), labels.groundSpeed, 3.6 * Math.sqrt(velocity.getX() * velocity.getX() + velocity.getZ() * velocity.getZ()), labels.airSpeed, windVelocity.length() * 3.6, labels.nick, nick * maxPitch, labels.roll, roll * maxRoll, labels.yaw, yaw * maxYaw, rotorOmega * 30.0F / 3.141592653589793, labels.rpm);

                }
                case 1: {

                    return String.format("%s: x: %7.1f   y: %7.1f    z: %7.1f ", labels.position, position.getX(), position.getY(), position.getZ());
                }
                default:
                    return "";
            }
        }

        if (finished) {
            return String.format("%s. %s: %5.1fs", labels.finished, labels.time, flightTime);
        }

        switch (helicopter.getApp().getStatusMode()) {
            case 0: {

                if (isPreview()) {
                    return String.format("%s: %5.1fm - %s: %4.1fm/s - %s: %4.1fkm/h - %s: %4.1fkm/h %s: %5.1f° %s: %5.1f° %s: %5.1f° : %4.0f %s",
                            labels.height, position.getY(), labels.climbRate, velocity.getY(), labels.groundSpeed, 3.6 * Math.sqrt(velocity.getX() * velocity.getX() + velocity.getZ() * velocity.getZ()), labels.airSpeed, windVelocity.length() * 3.6, labels.nick, nick * maxPitch, labels.roll, roll * maxRoll, labels.yaw, yaw * maxYaw, rotorOmega * 30.0F / 3.141592653589793, labels.rpm);
                } else {
                    return String.format("%s: %5.1fm - %s: %4.1fm/s - %s: %4.1fkm/h - %s: %4.1fkm/h %s: %5.1f° %s: %5.1f°  %s: %5.1f° : %4.0f %s",
                            labels.height, position.getY(), labels.climbRate, velocity.getY(), labels.groundSpeed, 3.6 * Math.sqrt(velocity.getX() * velocity.getX() + velocity.getZ() * velocity.getZ()), labels.airSpeed, windVelocity.length() * 3.6, labels.nick, nick * maxPitch, labels.roll, roll * maxRoll, labels.yaw, yaw * maxYaw, rotorOmega * 30.0F / 3.141592653589793, labels.rpm);
                }
            }
            case 1: {

                return String.format("%s: x: %7.1f   y: %7.1f    z: %7.1f ", labels.position, position.getX(), position.getY(), position.getZ());
            }
            case 2: {

                //use secondCamera
                Sky sky1 = ((HudLayout) MainApp.getInstance()).getCamera2().getSecondCamera();

                if (sky1 != null) {

                    Vector3f sunVector = sky1.getSunDirection();

                    return String.format("%s: x: %7.4f   y: %7.4f    z: %7.4f ", labels.sun, sunVector.getX(), sunVector.getY(), sunVector.getZ());
                } else {
                    return "";
                }
            }
            case 3: {

                if (isPreview()) {
                    return "";
                } else {
                    return String.format("%s: %5.1fm - %s: %4.1fm/s - %s: %4.1fkm/h - %s: %4.1fkm/h %s: %4.0f°/s %s: %4.0f°/s  %s: %4.0f°/s : %4.0f %s",
                            labels.height, position.getY(), labels.climbRate, velocity.getY(), labels.groundSpeed, 3.6 * Math.sqrt(velocity.getX() * velocity.getX() + velocity.getZ() * velocity.getZ()), labels.airSpeed, windVelocity.length() * 3.6, labels.rollRate, 57.295776f * angularVelocity.getZ(), labels.pitchRate, 57.295776f * angularVelocity.getX(), labels.yawRate, 57.295776f * angularVelocity.getY(), rotorOmega * 30.0F / 3.141592653589793, labels.rpm);
                }
            }
            default:
                return "";
        }
    }

    @Override
    public final float getSpeedMultiplier() {
        return speedMultiplier;
    }

    @Override
    public final void setSpeedMultiplier(final float speedMultiplier) {
        this.speedMultiplier = speedMultiplier;
    }

    @Override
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
    public final WheelDynamics getFlightModel() {
        return flightModel;
    }

    @Override
    public final void attachPhysics() {
        XmlConfig xmlConfig = new XmlConfig(configFile);
        xmlConfig.saveRotorSettings(flightModel, config.maxRotorOmega);
    }


    @Override
    public final void applyFrame(final ReplayFrame frame) {

        rotation.set(frame.rotation.m00(), frame.rotation.m01(), frame.rotation.m02(), frame.rotation.m10(), frame.rotation.m11(), frame.rotation.m12(), frame.rotation.m20(), frame.rotation.m21(), frame.rotation.m22());
        position.set(frame.position);

        velocity.set(frame.velocity);

        windVelocity.set(frame.windVelocity);
        effectiveWind.set(frame.windVelocity);

        rotorOmega = config.maxRotorOmega * frame.relativeOmegaRotor;

        if (engine != null) {
            engine.setAxisOmega(config.maxRotorOmega * frame.relativeOmegaRotorAxis);
        }

        airbrakePosition = frame.airbrake;
        foldOutEngine = frame.foldOutEngine;

        helicopter.setSmoke(frame.smoke);

        // Crash state is taken from the stored crash level above 0.7. The model condition is set
        // only on the transition into a crash.
        if (frame.crashing > 0.7F) {

            if (!crashed) {

                helicopter.setCondition(2);

                crashed = true;
            }
        } else {
            crashed = false;
        }

        // Replay and remote updates require a non-null controller.
        controller.setPitch(frame.pitch);
        controller.setNick(frame.nick);
        controller.setRoll(frame.roll);
        controller.setYaw(frame.yaw);

        roll2 = frame.roll2;
        pitch2 = frame.pitch2;
    }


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

        // Stored rotation values may drift from orthonormal, so they are re-orthonormalized before
        // use.
        VectorMath.orthonormalize(rotation);

        Point3f framePosition = playback.getPosition();

        position.set(framePosition);

        Vector3f frameVelocity = playback.getVelocity();

        velocity.set(frameVelocity);
        playback.getAngularVelocity();

        effectiveWind.set(playback.getWindVelocity());
        windVelocity.set(playback.getWindVelocity());

        rotorOmega = config.maxRotorOmega * playback.getRelativeOmegaRotor();

        if (engine != null) {
            engine.setAxisOmega(playback.getRelativeOmegaRotorAxis());
        }

        getModel().setSmoke(playback.getSmoke());

        if (playback.isCrashing() && !crashed) {

            helicopter.setCondition(2);

            crashed = true;
        }

        controller.setPitch(playback.getPitch());
        controller.setNick(playback.getNick());
        controller.setRoll(playback.getRoll());
        controller.setYaw(playback.getYaw());

        if (engine != null) {
            engine.setAxisOmega(playback.getRelativeOmegaRotorAxis());
        }

        airbrakePosition = playback.getAirbrake();
        // The stored fold-out value in [0,1] maps to [-1,1]. For example, 0.75 becomes 0.5.
        foldOutEngine = playback.getFoldOutEngine() * 2.0F - 1.0F;

        setFlapIndex((int) playback.getFlaps());

        if (getModel().getAnimation() != null) {
            getModel().getAnimation().setValue(playback.getAnimation());
        }

        if (getModel().getLandingGear() != null) {
            getModel().getLandingGear().setValue(playback.getLandingGear());
        }

        if (getModel().getFoldOutEngine() != null) {
            getModel().getFoldOutEngine().setValue(playback.getFoldOutEngine());
        }

        nick = playback.getNick();
        roll = playback.getRoll();

        if (config.yawFromRoll) {
            yaw = -playback.getRoll();
        } else {
            yaw = playback.getYaw();
        }

        leftWingStall = playback.getLeftWingStall();
        rightWingStall = playback.getRightWingStall();
        elevatorStall = playback.getElevatorStall();
        rudderStall  = playback.getRudderStall();
    }


    @Override
    protected final boolean integrateMotion(long serverTime, long listTime) {

        boolean flag = false;

        if (remoteAttachment != null) {
            try {

                remoteStatusReader.read(this.remoteStatus, serverTime);

                flag = remoteStatusReader.hasData();

                if (flag) {

                    remoteState = remoteStatusReader.getState();

                    // A positive value means crashing. A positive value that drops compared with
                    // the previous message means the sender has respawned, so local systems are
                    // reset.
                    if (remoteStatus.isCrashingAndSmoke > 0 && !crashed)   {
                        helicopter.setCondition(2);
                        crashed = true;
                    }

                    if (remoteStatus.isCrashingAndSmoke > 0 && remoteStatus.isCrashingAndSmoke < previousSmoke) {
                        updateSystems();
                    }

                    previousSmoke = remoteStatus.isCrashingAndSmoke;

                    // Zero or negative values carry smoke as -value*10, so -0.05 becomes smoke
                    // 0.5. While crashing, smoke is shown as 0.
                    if (remoteStatus.isCrashingAndSmoke <= 0) {
                        getModel().setSmoke(-remoteStatus.isCrashingAndSmoke * 10.0f);
                    } else {
                        getModel().setSmoke(0.0f);
                    }

                    applyRemoteStatus(remoteStatus);  //update position and orientation

                    rotorOmega = (config.maxRotorOmega * remoteStatus.relativeOmegaRotor);

                    if (engine != null) {
                        engine.setAxisOmega(remoteStatus.relativeOmegaRotorAxis);
                    }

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

                    if (config.yawFromRoll) {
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


    @Override
    public final void advance(long deltaTime) {

        // deltaTime is scaled by 1e-6 into the same unit as the send interval. A message goes out
        // only once that interval has passed since the last send.
        long time = Math.round(deltaTime * 1e-6f);

        if (MultiplayerManager.getInstance().isConnected() && time >= lastLogTime + MultiplayerManager.getInstance().getPacketInterval()) {

            float packetOverflow = 0.0f;

            fillRemoteStatus(remoteStatusMessage);

            remoteStatusMessage.efX = packetOverflow;
            remoteStatusMessage.efY = packetOverflow;
            remoteStatusMessage.efZ = packetOverflow;

            if (engine != null) {
                remoteStatusMessage.relativeOmegaRotor = rotorOmega / config.maxRotorOmega;
                remoteStatusMessage.relativeOmegaRotorAxis = engine.getAxisOmega();
            } else {
                remoteStatusMessage.relativeOmegaRotor = 0;
                remoteStatusMessage.relativeOmegaRotorAxis = 0;
            }

            if (crashed) {
                remoteStatusMessage.isCrashing = 1.0f;
            } else {
                remoteStatusMessage.isCrashing = packetOverflow;
            }

            //smoke level is carried in the fraction of the crash flag
            remoteStatusMessage.isCrashing -= 0.1f * getSmokeLevel(false);

            //every fourth message carries telemetry instead of the control vector
            telemetryCounter++;

            // The counter runs 1, 2, 3 and then 4, so every fourth message is telemetry.
            if (telemetryCounter > 3) {

                telemetryCounter = 0;

                //pitch value 10 marks a telemetry message
                remoteStatusMessage.pitch = 10;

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

                // Flap index, fold-out and gear levels are packed into one float, and airbrake and
                // the four stall values into another.
                remoteStatusMessage.roll = QuantizedCode.encode3(rotorIndex, foldOutLevel, landingGearLevel);

                remoteStatusMessage.yaw = QuantizedCode.encode5(airbrakePosition, leftWingStall, rightWingStall, elevatorStall, rudderStall);
            }
            else {
                float clipPitch = Math.max(-0.9999f, Math.min(0.9999f, flightModel.getOutputs().getPitch()));
                remoteStatusMessage.pitch = clipPitch;
                remoteStatusMessage.nick = flightModel.getOutputs().getNick();
                remoteStatusMessage.roll = flightModel.getOutputs().getRoll();
                remoteStatusMessage.yaw = flightModel.getOutputs().getYaw();
            }

            remoteStatusMessage.time = deltaTime;

            MultiplayerManager.getInstance().broadcastStatus(remoteStatusMessage);

            lastLogTime = time;
        }
    }

    @Override
    public final float getRotorOmega() {
        return rotorOmega;
    }

    @Override
    public final float getRelativeRotorSpeed(int index) {
        if (engine != null) {
            // The result is a fraction of the engine's maximum omega, so it is 1.0 at maximum.
            return rotorOmega / engine.getMaxOmega();
        }

        return 0;
    }

    @Override
    public final float getIdleSpeedFraction() {
        if (engine != null) {
            return rotorOmega / engine.getMaxOmega() * 0.3f;
        }
        return 0;
    }

    @Override
    public final float getGovernedSpeedFraction() {
        if (engine != null) {
            // This maps the range from 30% to 100% of maximum speed onto 0 to 1. For example, with
            // max 100 and ω 65 the result is 0.5.
            return (rotorOmega - 0.3f * engine.getMaxOmega()) / 0.7f / engine.getMaxOmega();
        }
        return 0;
    }

    @Override
    public final void setRemoteAttachment(net.ZaldeVel.chat.Attachment attachment) {
        remoteAttachment = attachment;

        if (attachment == null) {
            remoteStatusReader = null;
            return;
        }

        // A fresh interpolator is created for each attachment. Detaching drops it, and
        // readRemoteStatus then does nothing.
        remoteStatusReader = new RemoteStatusInterpolator(attachment);
    }

    @Override
    public final void syncTraining() {

        if (!remote) {
            // Outside training, all assists are off. In training, they follow the training
            // manager. Remote vehicles are left untouched.
            if (!TrainingManager.getInstance().isActive()) {
                flightModel.setNickAssist(false);
                flightModel.setPitchAssist(false);
                flightModel.setRollAssist(false);
                flightModel.setYawAssist(false);
                flightModel.setHoverAssist(false);
            } else {
                flightModel.setNickAssist(TrainingManager.getInstance().isNickAssist());
                flightModel.setPitchAssist(TrainingManager.getInstance().isPitchAssist());
                flightModel.setRollAssist(TrainingManager.getInstance().isRollAssist());
                flightModel.setYawAssist(TrainingManager.getInstance().isYawAssist());
                flightModel.setHoverAssist(TrainingManager.getInstance().isHoverAssist());
            }
        }
    }

    @Override
    public final float getMaxRpm() {
        // The factor 9.549296 is 60/2π, converting rad/s to rpm. For example, 100 rad/s is about
        // 955 rpm.
        return 9.549296F * config.maxRotorOmega;
    }

    @Override
    public final void copyPosition(Tuple3f target) {
        target.set(position);
    }

    @Override
    public final boolean isToggleActive() {
        return ModeToggle.getInstance().isActive();
    }

    @Override
    public final void attachVehicle(Vehicle vehicle, boolean forceTransfer) {

        // A duplicate attach keeps the first forceTransfer flag.
        if (attachedBodies.containsKey(vehicle)) {
            return;
        }

        attachedBodies.put(vehicle, forceTransfer);
    }

    @Override
    public final void detachVehicle(Vehicle vehicle) {
        if (attachedBodies.containsKey(vehicle)) {

            attachedBodies.remove(vehicle);
        }
    }

    @Override
    public final int getPointCount() {
        return pointPositions.length;
    }

    @Override
    public final Point3f getPoint(int index) {
        return pointPositions[index];
    }

    @Override
    public final String getPointName(int index) {
        return pointNames[index];
    }

    @Override
    public final Point3f getNearest(Point3f v) {
        return new Point3f();
    }

    @Override
    public final int getSpawnMode() {
        return config.spawnMode;
    }

    @Override
    public final Attachment getAttachment() {
        return new Attachment(this, config.attachmentLength * 0.5f);
    }

    @Override
    public final OrientedBox getOrientedBox(int index) {

        float cgRatio = helicopter.getScale();

        float lengthX = helicopter.getLength() * cgRatio;

        Vector3f spawnPoint = new Vector3f(config.boxAxis);

        Vector3f contactPoint = new Vector3f(0, 1, 0);

        Vector3f forwardPoint = new Vector3f(0, 0, 1);

        forwardPoint.normalize();

        spawnPoint.normalize();

        contactPoint.normalize();

        return new OrientedBox(this, this.spawnPosition, forwardPoint, spawnPoint, contactPoint, lengthX, false);
    }

    @Override
    public final void setState(int state) {

        // A vehicle that is already crashed ignores further crash states until reset.
        if (crashed) {
            return;
        }

        //ignore state<0 handled in tyre model (cutoff throttle)
        if (state >= 0 && engine != null && engine.toleratesImpact() && getEngineLoad(0) < 0.1f) {
            return;
        }

        StatisticsSettings.getInstance().countCrash();

        ((HudLayout) MainApp.getInstance()).getCamera2().setCrashFlag(true);

        // With instant reset, the crash is counted and flagged, but the vehicle resets at once
        // instead of entering the crashed state.
        if (ViewSettings.getInstance().isInstantReset()) {
            updateSystems();
            return;
        }

        crashed = true;
        // The crash delay is converted to ticks. For example, 3 s at a 0.01 s step gives 300 ticks
        // before simulate respawns the vehicle.
        landingCountdown = (int) Math.floor(ViewSettings.getInstance().getCrashDelay() / timeStep);

        helicopter.setCondition(2);

        if (engine != null) {
            engine.setDestroyed(true);
        }
    }

    @Override
    public final float getEngineThrottle() {
        return engine.getThrottle();
    }

    @Override
    public final Vector3f getWindVelocity() {
        return windVelocity;
    }

    @Override
    public final float getMass() {
        return mass;
    }

    @Override
    public final int getElevatorLevel() {
        // The level is the angle as tenths of its maximum, truncated toward zero, so 0.57 of the
        // maximum gives 5.
        return (int) (mainRotorAngle / mainRotor.getMaxAngle() * 10.0F);
    }

    @Override
    public final int getWingLevel() {
        return (int) (rotorAngle / rotors[0].getMaxAngle() * 10.0F);
    }

    @Override
    public final SmokeEmitterSet getSmokeEmitters() {
        return config.smokeEmitters;
    }

    @Override
    public final void spinUpRotor() {
        rotorOmega = config.maxRotorOmega;
    }

    @Override
    public final Vector3f getContactPoint(int index) {

        Vector3f tailPosition = computeContactPoint();

        return tailPosition;
    }

    @Override
    public final Vector3f getContactVelocity(int index) {

        Vector3f tailVelocity = computeContactVelocity();

        return tailVelocity;
    }

    @Override
    public final boolean hasContactPoint() {
        return false;
    }

    @Override
    public final float getPitch() {
        return roll2;
    }

    @Override
    public final float getRotorRpm() {
        return rotorOmega * 60.0F / 6.2831855F;
    }

    @Override
    public final float getYaw() {

        return pitch2;
    }

    @Override
    public final Vector3f getPosition() {

        // Under external control the reference position is reported. Otherwise the start position
        // is reported, not the live position.
        if (externalControl) {
            return this.referencePosition;
        }

        return this.startPosition;
    }

    @Override
    public final float[] getSmokeSettings() {
        return config.smokeSettings;
    }

    @Override
    public final float getSmokeRate() {
        return config.smokeRate;
    }

    @Override
    public final Vector3f getPropWash() {
        return propWash;
    }

    @Override
    public final int getHookCount() {
        return 0;
    }

    @Override
    public final Vector3f getHookPosition() {
        return null;
    }

    @Override
    public final Vector3f getHookDirection() {
        return null;
    }

    @Override
    public final float getHookLength() {
        return 0;
    }

    @Override
    public final float getHookSpeed() {
        return 0;
    }

    @Override
    public final float getHookForce() {
        return 0;
    }

    @Override
    public final float getHookTension() {
        return 0;
    }

    @Override
    public final int getHookState(int index) {
        return 0;
    }

    @Override
    public final void setDirection(Vector3f direction) {
    }

    @Override
    public final int getPassengerCount() {
        return 0;
    }

    @Override
    public final Vector3f getAttachmentPosition(int index) {

        toWorldPosition(attachmentPosition, spawnPosition);

        return attachmentPosition;
    }

    @Override
    public final Vector3f getTailVelocity() {
        return null;
    }


    @Override
    public final boolean isSkidsDown() {

        if (skids != null) {
            return skids.isDown();
        }

        // Without skids, the gear counts as down.
        return true;
    }

    @Override
    public final void fillControls(float[] controls) {

        controls[0] = nick;
        controls[1] = yaw;

        controls[2] = roll;
        controls[3] = roll;

        //flaps, normalized by the visual flap angle
        controls[4] = flapAngles[rotorIndex] / flapMaxAngle;
        controls[5] = -flapAngles[rotorIndex] / flapMaxAngle;

        // Mixed channels average the two inputs, which keeps them in [-1,1] when both inputs are.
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

    @Override
    public final float getSlingLoad() {
        return 0;
    }

    @Override
    public final float getLeftWingStall() {

        return leftWingStall;
    }

    @Override
    public final float getRightWingStall() {

        return rightWingStall;
    }

    @Override
    public final float getElevatorStall() {

        return elevatorStall;
    }

    @Override
    public final float getRudderStall() {

        return rudderStall;
    }

    @Override
    public final float getSmokeLevel(boolean fromEngine) {

        if (fromEngine) {
            return getEngineLoad(0);
        } else {
            return helicopter.getSmoke();
        }
    }

    @Override
    public final float getRollMagnitude() {
        return Math.abs(roll);
    }

    private int rotorIndex;
    private RotorModel secondRotor;

    public final void cycleFlaps() {
        rotorIndex++;
        // Cycling wraps back to the first flap section after the last one.
        if (rotorIndex >= sectionCount) {
            rotorIndex = 0;
        }
    }

    public final void setFlapIndex(int flapIndex) {
        this.rotorIndex = flapIndex;

        // Only the upper end is clamped, to the last section.
        if (this.rotorIndex >= sectionCount) {
            this.rotorIndex = sectionCount - 1;
        }
    }


    public final void restartAt(float offset, boolean invertOrientation) {
        updateSystems();
        // groundContact is set to 1 so the full wind acts immediately after the restart, without
        // the slow rise.
        groundContact = 1.0f;
        placeAtStart(offset, invertOrientation);
    }

    private void resetToStart() {
        placeAtStart(heightOffset, false);
    }

    private void placeAtStart(float offset, boolean invertOrientation) {

        ConstraintSolver.getInstance().resetClearance();

        // The offset is remembered, so a later resetToStart reuses it.
        heightOffset = offset;

        // The vehicle is lifted an extra 2 units above the offset.
        position.addY(offset + 2.0F);

        // 0.17453292 rad is 10°, giving cos ≈ 0.9848 and sin ≈ 0.1736.
        float angle = FastMath.cos(0.17453292F);
        float sinAngle = FastMath.sin(0.17453292F);

        //matrix rotation by 10 degrees
        rotation.m01(-rotation.m00() * sinAngle);
        rotation.m11(angle);
        rotation.m21(-rotation.m20() * sinAngle);
        rotation.m00(rotation.m00() * angle);
        rotation.m10(sinAngle);
        rotation.m20(rotation.m20() * angle);

        // Inverting negates the second and third columns, which turns the body 180° about its
        // first axis.
        if (invertOrientation) {
            rotation.m01(-rotation.m01());
            rotation.m11(-rotation.m11());
            rotation.m21(-rotation.m21());
            rotation.m02(-rotation.m02());
            rotation.m12(-rotation.m12());
            rotation.m22(-rotation.m22());
        }

        // The start velocity points along the first rotation column and has magnitude startSpeed.
        velocity.setX(rotation.m00() * config.startSpeed);
        velocity.setY(rotation.m10() * config.startSpeed);
        velocity.setZ(rotation.m20() * config.startSpeed);

        groundContact = 1.0f;

        applyVelocity();
    }

    @Override
    public final float getAirbrakeLevel()
    {
        if (getModel().getAnimation() != null) {
            return getModel().getAnimation().getValue();
        }

        return 0;
    }

    @Override
    public final float getRotorIndex() {
        return rotorIndex;
    }

    @Override
    public final float getAirbrakePosition() {
            return airbrakePosition;
    }

    @Override
    public final float getFoldOutEngine() {
            return foldOutEngine;
    }

    private RotorModel tailRotor;

    public final void setExternalControl(boolean externalControl) {

        this.externalControl = externalControl;
    }

    @Override
    public final float getFlapSign() {

        // The value is -1 with skids down or absent, and +1 only when skids exist and are up.
        int flapSign = -1;

        if (skids != null && !skids.isDown()) {
            flapSign = 1;
        }

        return flapSign;
    }

    @Override
    public final void saveTrim() {
        XmlConfig xmlConfig = new XmlConfig(configFile);
        xmlConfig.saveTrim(flightModel);
    }

    @Override
    public final float getCgShift() {
        return cgShift;
    }

    @Override
    public final void setCgShift(float shift) {
        cgShift = shift;
    }

    @Override
    public final void saveCgShift(float shift) {

        cgShift = shift;

        XmlConfig xmlConfig = new XmlConfig(configFile);
        // The shift is applied at once and also persisted to the vehicle's config file.
        xmlConfig.setValue("CGShift", "" + this.cgShift);
        xmlConfig.save();
    }

    @Override
    public final float getMainLevel() {

        if (getModel().getAnimation() != null) {
            return getModel().getAnimation().getValue();
        }

        return 0.5f;
    }

    @Override
    public final float getTailLevel() {

        if (helicopter.getLandingGear() != null) {
            return helicopter.getLandingGear().getValue();
        }

        return 0.5f;
    }

    @Override
    public final float getSecondLevel() {

        if (helicopter.getFoldOutEngine() != null) {
            return helicopter.getFoldOutEngine().getValue();
        }

        return 0.5f;
    }

    @Override
    public final float getGearHoverGain() {
        return config.hoverGain;
    }

    @Override
    public final float getPromenadeGain() {

        return config.promenadeGain;
    }

    @Override
    public final float getRescueGain() {

        return config.rescueGain;
    }

    public final boolean isHoverAllowed() {

        if (engine == null) {
            return false;
        }

        return engine.isHoverAllowed();
    }

    @Override
    public final int getHoverAlgorithm() {
        return config.hoverAlgorithm;
    }

    @Override
    public final void setHoverAlgorithm(int val) {

        // The config file is written only when the value actually changes.
        if (config.hoverAlgorithm == val) {
            return;
        }

        config.hoverAlgorithm = val;
        XmlConfig xmlConfig = new XmlConfig(configFile);
        xmlConfig.setValue("HoverAlgorithmIndex", "" + config.hoverAlgorithm);
        xmlConfig.save();
    }

    @Override
    public final int getPromenadeAlgorithm() {
        return config.promenadeAlgorithm;
    }

    @Override
    public final void setPromenadeAlgorithm(int val) {

        if (config.promenadeAlgorithm == val) {
            return;
        }

        config.promenadeAlgorithm = val;
        XmlConfig xmlConfig = new XmlConfig(configFile);
        xmlConfig.setValue("PromenadeAlgorithmIndex", "" + config.promenadeAlgorithm);
        xmlConfig.save();
    }

    @Override
    public final int getRescueAlgorithm() {
        return config.rescueAlgorithm;
    }

    @Override
    public final void setRescueAlgorithm(int val) {

        if (config.rescueAlgorithm == val) {
            return;
        }

        config.rescueAlgorithm = val;
        XmlConfig xmlConfig = new XmlConfig(configFile);
        xmlConfig.setValue("RescueAlgorithmIndex", "" + config.rescueAlgorithm);
        xmlConfig.save();
    }

    @Override
    public final void fillGps(float[] gpsCoordinates) {

        float x = position.getX() - referencePosition.getX();
        float z = position.getZ() - referencePosition.getZ();

        //rotate into GPS axes
        gpsCoordinates[0] = this.gpsEastX * x + this.gpsEastZ * z;
        gpsCoordinates[1] = this.gpsNorthX * x + this.gpsNorthZ * z;

        // The heading comes from the second rotation column, shifted by the configured offset.
        gpsCoordinates[2] = headingOffset + FastMath.atan2(-rotation.m01(), -rotation.m21());
    }

    @Override
    public final float getRotorSpeed() {

        return 0;
    }

    @Override
    public final float getTailSpeed() {
        return 0;
    }

    @Override
    public final float getMainSpeed() {
        return 0;
    }
}
