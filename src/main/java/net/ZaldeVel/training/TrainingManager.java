/*
 * Coordinates sixteen training modes as a singleton. Each mode has a handler object stored in
 * modeHandlers at its mode index, and modeActive records which modes are on. setModeInternal turns
 * others off before enabling one, so normally only one mode runs at a time. Each update copies the
 * attached vehicle's motion into buffers shared by the camera-style handlers, calls applyForces on
 * every active handler, and runs a separate start assist whose speed counter decays until control
 * returns to the pilot. setOwner must come before any mode change, because those calls dereference
 * owner, and several methods feed counters and elapsed seconds to StatisticsSettings.
 */
package net.ZaldeVel.training;

import java.util.Calendar;

import net.ZaldeVel.hud.RescueButton;
import net.ZaldeVel.physics.bead.Bead;

import org.openmali.vecmath2.Matrix3f;
import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Vector3f;

public final class TrainingManager {
    /**
     * Mode indices into modeActive and modeHandlers; index 0 holds the hover handler even though
     * its constant is named MODE_NONE.
     */
    public static int MODE_NONE = 0;
    public static int MODE_SWEEP = 1;
    public static int MODE_FLIGHT = 2;
    public static int MODE_DRIVE = 3;
    public static int MODE_TURN = 4;
    public static int MODE_JUMP = 5;
    public static int MODE_SHOOT = 6;
    public static int MODE_GRAB = 7;
    public static int MODE_PUSH = 8;
    public static int MODE_CLIMB = 9;
    public static int MODE_SLIDE = 10;
    public static int MODE_WALK = 11;
    public static int MODE_ROLL = 12;
    public static int MODE_SWIM = 13;
    public static int MODE_SPIN = 14;
    public static int MODE_LOOK = 15;
    /**
     * Length of both mode arrays. setMode treats the index equal to this value as a silent
     * pseudo-mode that only clears the other modes.
     */
    private static int MODE_COUNT = 16;
    /**
     * The hover handler drives slot 0. It also drives the start assist, both through the
     * get*Assist methods and updateMotion.
     */
    private HoverCamera hoverCamera;
    private TorqueMode torqueMode;
    private PromenadeCamera promenadeCamera;
    private AutorotationModel autorotationModel;
    private EmergencyTraining emergencyTraining;
    private BalloonTraining balloonTraining;
    private TrainingMode trainingMode;
    private LassoTraining lassoTraining;
    private BallTrainingScenario ballScenario;
    private CageTraining cageTraining;
    private Disturbance disturbance;
    private ZoomCamera zoomCamera;
    private TransitionCamera transitionCamera;
    private Replay replay;
    private PromenadePlaneCamera promenadePlaneCamera;
    private AutorotationMode autorotationMode;
    /**
     * One flag per mode index, set from the handler's onEnter result and cleared on exit.
     */
    private boolean[] modeActive;
    /**
     * Handler for each mode index; the constructor fills all sixteen slots.
     */
    private FlightMode[] modeHandlers;
    /**
     * Mode that toggleMode re-enables when nothing is active. It is loaded from and saved to
     * TrainingSettings.
     */
    private int lastMode;
    /**
     * True while one of the hover, sweep, climb, walk, roll or swim modes is active; exposed
     * through isActive.
     */
    private boolean stateFlag;
    private static TrainingManager instance;
    private net.ZaldeVel.aero.VehicleBase world;
    /**
     * These five buffers are shared by reference with the six camera-style handlers. update
     * overwrites them each frame with the vehicle's state, so handlers must read them rather than
     * keep copies.
     */
    private Point3f tmpPosition;
    private Vector3f tmpVelocity;
    private Vector3f tmpAngularVelocity;
    private Matrix3f tmpRotation;
    private Vector3f tmpAcceleration;
    /**
     * +1 or -1 depending on the sign of one rotation-matrix entry; passed as the sign argument to
     * the hover, climb and walk/swim pitch getters.
     */
    private float facingSign;
    private float phase = 0.0f;
    /**
     * Millisecond start stamps for the four track*Time methods, one per tracked mode.
     */
    private long startTimeA;
    private long startTimeB;
    private long startTimeC;
    private long startTimeD;
    private long idleTicks;
    /**
     * Wall-clock milliseconds of the last markActionTime call. It starts at 0, so checkIdle counts
     * an idle event until the first mark.
     */
    private long lastActionTime;
    private net.ZaldeVel.app.FlightSimulation owner;
    /**
     * Start assist state: running is set by start, and stopping marks the phase where the ride
     * button shows and pilot input can end the assist.
     */
    private boolean running;
    private boolean stopping;
    private final float START_SPEED = 3.5f;
    private final float STOP_SPEED = 2.5f;
    /**
     * Decays by 0.001 per update while running. It starts at 3.5; at 2.5 or below the stopping
     * phase begins, and at 0 the assist ends.
     */
    private float speed;
    /**
     * Ground reference captured by start, from the vehicle's spawn height or from the debug plane
     * offset when no vehicle is attached.
     */
    private float groundHeight;
    private net.ZaldeVel.input.CameraSettings scene;
    /**
     * HUD buttons created lazily. The treadmill button shows while the assist runs before
     * stopping, and the ride button shows during stopping.
     */
    private RescueButton treadmillHandler;
    private net.ZaldeVel.hud.FadeOutRescueButton rideHandler;
    private boolean treadmillActive;
    private boolean rideActive;
    /**
     * Despite its name, this holds the body position saved when a mode is enabled on a
     * non-Helicopter body. velocitySaved says whether it is waiting to be restored.
     */
    private Vector3f savedVelocity = new Vector3f();
    private boolean velocitySaved;

    /**
     * Lazily creates the single instance on first call. Later calls return the same object, and
     * attach uses this to reach itself.
     */
    public static TrainingManager getInstance() {
        if (instance == null) {
            instance = new TrainingManager();
        }
        return instance;
    }

    /**
     * Adds or removes the two HUD buttons on the GUI node. A button is touched only when its
     * desired state differs from the recorded one, or when force is set, so repeated calls with
     * the same flags do nothing.
     */
    private void updateHandlers(boolean treadmill, boolean ride, boolean force) {
        if (this.treadmillActive != treadmill || force) {
            this.treadmillActive = treadmill;
            if (treadmill) {
                // The button is created once and reused; later calls only reposition it and bind
                // its node again.
                if (treadmillHandler == null) {
                    treadmillHandler = new RescueButton(owner);
                }
                treadmillHandler.updatePosition();
                owner.addSceneEntry(new net.ZaldeVel.model.NodeBinding(treadmillHandler.getNode(), ((net.ZaldeVel.app.BaseApplication) owner).getGuiNode()));
            } else if (treadmillHandler != null) {
                owner.removeSceneEntry(new net.ZaldeVel.model.NodeBinding(treadmillHandler.getNode(), ((net.ZaldeVel.app.BaseApplication) owner).getGuiNode()));
            }
        }
        if (this.rideActive != ride || force) {
            this.rideActive = ride;
            if (ride) {
                if (rideHandler == null) {
                    rideHandler = new net.ZaldeVel.hud.FadeOutRescueButton(owner);
                }
                rideHandler.updatePosition();
                owner.addSceneEntry(new net.ZaldeVel.model.NodeBinding(rideHandler.getNode(), ((net.ZaldeVel.app.BaseApplication) owner).getGuiNode()));
                return;
            }
            if (rideHandler != null) {
                owner.removeSceneEntry(new net.ZaldeVel.model.NodeBinding(rideHandler.getNode(), ((net.ZaldeVel.app.BaseApplication) owner).getGuiNode()));
            }
        }
    }

    /**
     * Ends the start assist and hides both buttons. With force it runs even when the assist is
     * idle, which lets reset clear the HUD unconditionally.
     */
    private void stopRunning(boolean force) {
        if (running || stopping || force) {
            updateHandlers(false, false, force);
            running = false;
            stopping = false;
        }
    }

    /**
     * Switches the assist into its stopping phase: the treadmill button goes and the ride button
     * appears.
     */
    private void beginStopping() {
        stopping = true;
        updateHandlers(false, true, false);
    }

    /**
     * Starts the assist at speed 3.5. update counts it down, and after 1000 updates it would reach
     * 2.5 and begin stopping on its own.
     */
    public final void start() {
        running = true;
        stopping = false;
        speed = 3.5f;
        TrainingManager manager = this;
        if (world != null) {
            manager.groundHeight = manager.world.getSpawnPosition().getY();
        } else {
            manager.groundHeight = net.ZaldeVel.collision.TriangleDebugRenderer.getPlaneOffset();
        }
        updateHandlers(true, false, false);
    }

    /**
     * Returns 0 when idle and 1 before stopping. During stopping it returns speed/2.5, so speed
     * 1.25 gives 1 - (2.5 - 1.25)/2.5 = 0.5, falling to 0 as speed reaches 0.
     */
    public final float getStartProgress() {
        if (!running) {
            return 0.0f;
        }
        if (!stopping) {
            return 1.0f;
        }
        return 1.0f - (2.5f - speed) / 2.5f;
    }

    public final float getGroundHeight() {
        return groundHeight;
    }

    /**
     * Adds one to the balloons counter in the statistics, whatever its name suggests.
     */
    public static void resetTimer() {
        net.ZaldeVel.settings.StatisticsSettings.getInstance().addBallonsNumber(1L);
    }

    /**
     * Counts a rope statistic, but only while MODE_FLIGHT is active.
     */
    public final void endFlight() {
        if (modeActive[MODE_FLIGHT]) {
            net.ZaldeVel.settings.StatisticsSettings.getInstance().addRopesNumber(1L);
        }
    }

    public static void endFlightStatic() {
        net.ZaldeVel.settings.StatisticsSettings.getInstance().addAutorotationNumber(1L);
    }

    public final void addIdleTick() {
        idleTicks++;
    }

    /**
     * Counts a cargo statistic when more than 5000 ms have passed since markActionTime. For
     * example, a mark at t=1000 and a check at t=7000 gives 6000 ms, which counts.
     */
    public final void checkIdle() {
        long time;
        if ((time = Calendar.getInstance().getTime().getTime()) - 5000L > lastActionTime) {
            net.ZaldeVel.settings.StatisticsSettings.getInstance().addCargoNumber(1L);
        }
    }

    /**
     * Every call counts one reaction; a call with paused false also counts a good reaction.
     */
    public static void setPaused(boolean paused) {
        net.ZaldeVel.settings.StatisticsSettings.getInstance().addReactionNumber(1L);
        if (!paused) {
            net.ZaldeVel.settings.StatisticsSettings.getInstance().addGoodReactionNumber(1L);
        }
    }

    public final void markActionTime() {
        lastActionTime = Calendar.getInstance().getTime().getTime();
    }

    /**
     * Returns the cage training's distanceFlown truncated to a whole number, or 0 without a cage
     * handler.
     */
    public final long getHandlerTime() {
        if (cageTraining != null) {
            CageTraining cage;
            return (long) (cage = cageTraining).distanceFlown;
        }
        return 0L;
    }

    /**
     * Must run before modeActive[0] changes. It stamps the start when activity begins while the
     * flag is still clear, and on stop while the flag is set it adds whole elapsed seconds: 2999
     * ms adds 2.
     */
    final void trackWalkTime(boolean walking) {
        if (walking && !modeActive[0]) {
            startTimeA = Calendar.getInstance().getTime().getTime();
        }
        if (!walking && modeActive[0]) {
            net.ZaldeVel.settings.StatisticsSettings.getInstance().addHoverSeconds((Calendar.getInstance().getTime().getTime() - startTimeA) / 1000L);
        }
    }

    /**
     * Same pattern as trackWalkTime, keyed on MODE_WALK and credited as torque seconds.
     */
    final void trackWalkTime2(boolean walking) {
        if (walking && !modeActive[MODE_WALK]) {
            startTimeB = Calendar.getInstance().getTime().getTime();
        }
        if (!walking && modeActive[MODE_WALK]) {
            net.ZaldeVel.settings.StatisticsSettings.getInstance().addTorqueSeconds((Calendar.getInstance().getTime().getTime() - startTimeB) / 1000L);
        }
    }

    /**
     * Same pattern, keyed on MODE_CLIMB and credited as promenade seconds.
     */
    final void trackRollTime(boolean rolling) {
        if (rolling && !modeActive[MODE_CLIMB]) {
            startTimeC = Calendar.getInstance().getTime().getTime();
        }
        if (!rolling && modeActive[MODE_CLIMB]) {
            net.ZaldeVel.settings.StatisticsSettings.getInstance().addPromenadeSeconds((Calendar.getInstance().getTime().getTime() - startTimeC) / 1000L);
        }
    }

    /**
     * Same pattern, keyed on MODE_SWIM and credited as promenade-plane seconds.
     */
    final void trackSwimTime(boolean swimming) {
        if (swimming && !modeActive[MODE_SWIM]) {
            startTimeD = Calendar.getInstance().getTime().getTime();
        }
        if (!swimming && modeActive[MODE_SWIM]) {
            net.ZaldeVel.settings.StatisticsSettings.getInstance().addPromenadePlaneSeconds((Calendar.getInstance().getTime().getTime() - startTimeD) / 1000L);
        }
    }

    /**
     * Builds every handler up front. The six camera-style handlers receive the same five buffer
     * objects, which is how update feeds them vehicle state without further calls.
     */
    private TrainingManager() {
        modeActive = new boolean[MODE_COUNT];
        modeHandlers = new FlightMode[MODE_COUNT];
        lastActionTime = 0L;
        running = false;
        tmpPosition = new Point3f();
        tmpVelocity = new Vector3f();
        tmpAngularVelocity = new Vector3f();
        tmpRotation = new Matrix3f();
        tmpAcceleration = new Vector3f();
        facingSign = 1.0f;
        for (int index = 0; index < MODE_COUNT; ++index) {
            modeActive[index] = false;
        }
        stateFlag = false;
        hoverCamera = new HoverCamera(tmpPosition, tmpVelocity, tmpAcceleration, tmpRotation, tmpAngularVelocity);
        modeHandlers[0] = hoverCamera;
        promenadeCamera = new PromenadeCamera(tmpPosition, tmpVelocity, tmpAcceleration, tmpRotation, tmpAngularVelocity);
        modeHandlers[MODE_CLIMB] = promenadeCamera;
        autorotationModel = new AutorotationModel(tmpPosition, tmpVelocity, tmpAcceleration, tmpRotation, tmpAngularVelocity);
        modeHandlers[MODE_SWEEP] = autorotationModel;
        balloonTraining = new BalloonTraining();
        modeHandlers[MODE_FLIGHT] = balloonTraining;
        trainingMode = new TrainingMode();
        modeHandlers[MODE_DRIVE] = trainingMode;
        lassoTraining = new LassoTraining();
        modeHandlers[MODE_TURN] = lassoTraining;
        ballScenario = new BallTrainingScenario();
        modeHandlers[MODE_SHOOT] = ballScenario;
        cageTraining = new CageTraining();
        modeHandlers[MODE_JUMP] = cageTraining;
        disturbance = new Disturbance();
        modeHandlers[MODE_GRAB] = disturbance;
        zoomCamera = new ZoomCamera();
        modeHandlers[MODE_PUSH] = zoomCamera;
        transitionCamera = new TransitionCamera();
        modeHandlers[MODE_SLIDE] = transitionCamera;
        torqueMode = new TorqueMode(tmpPosition, tmpVelocity, tmpAcceleration, tmpRotation, tmpAngularVelocity);
        modeHandlers[MODE_WALK] = torqueMode;
        emergencyTraining = new EmergencyTraining(tmpPosition, tmpVelocity, tmpAcceleration, tmpRotation, tmpAngularVelocity);
        modeHandlers[MODE_ROLL] = emergencyTraining;
        promenadePlaneCamera = new PromenadePlaneCamera(tmpPosition, tmpVelocity, tmpAcceleration, tmpRotation, tmpAngularVelocity);
        modeHandlers[MODE_SWIM] = promenadePlaneCamera;
        autorotationMode = new AutorotationMode();
        modeHandlers[MODE_SPIN] = autorotationMode;
        replay = new Replay();
        modeHandlers[MODE_LOOK] = replay;
        // Restores the mode that toggleMode will start when nothing is running.
        lastMode = net.ZaldeVel.settings.TrainingSettings.getInstance().getLastTraining();
    }

    /**
     * Stores the owner and its simulation driver, then hands the owner to each handler. The two
     * promenade cameras take it by direct field assignment instead of a setter.
     */
    public final void setOwner(net.ZaldeVel.app.FlightSimulation owner) {
        scene = owner.getSimulationDriver();
        this.owner = owner;
        if (autorotationModel != null) {
            autorotationModel.setTarget(owner);
        }
        if (trainingMode != null) {
            trainingMode.setHelicopter(owner);
        }
        if (lassoTraining != null) {
            lassoTraining.setHelicopter(owner);
        }
        if (ballScenario != null) {
            ballScenario.setScene(owner);
        }
        if (balloonTraining != null) {
            balloonTraining.setHelicopter(owner);
        }
        if (cageTraining != null) {
            cageTraining.setHelicopter(owner);
        }
        if (disturbance != null) {
            disturbance.setHelicopter(owner);
        }
        if (zoomCamera != null) {
            zoomCamera.setHeli(owner);
        }
        if (autorotationMode != null) {
            autorotationMode.setVehicle(owner);
        }
        if (hoverCamera != null) {
            hoverCamera.setHeli(owner);
        }
        if (promenadeCamera != null) {
            PromenadeCamera promenade = promenadeCamera;
            net.ZaldeVel.app.FlightSimulation flight = owner;
            PromenadeCamera promenadeCopy = promenade;
            promenade.heli = flight;
        }
        if (promenadePlaneCamera != null) {
            PromenadePlaneCamera promenadePlane = promenadePlaneCamera;
            net.ZaldeVel.app.FlightSimulation flight = owner;
            PromenadePlaneCamera promenadePlaneCopy = promenadePlane;
            promenadePlane.heli = flight;
        }
        if (transitionCamera != null) {
            transitionCamera.setHeli(owner);
        }
        if (replay != null) {
            replay.setHelicopter(owner);
        }
        if (torqueMode != null) {
            torqueMode.setVehicle(owner);
        }
        if (emergencyTraining != null) {
            emergencyTraining.setHelicopter(owner);
        }
    }

    /**
     * The labeled block lets the first facingSign choice skip the second one.
     */
    public final void update() {
        sign:
        {
            // Without an attached vehicle the buffers and facingSign keep their previous values.
            if (world != null) {
                world.copyPositionTo(tmpPosition);
                world.copyAngularVelocity(tmpAngularVelocity);
                world.copyWorldVelocity(tmpVelocity);
                world.copyOrientationTo(tmpRotation);
                world.copyAcceleration(tmpAcceleration);
                // Outside walk, swim and roll modes, facingSign follows the sign of entry m11. In
                // those three modes the break is not taken, and entry m10 decides instead.
                if (!modeActive[MODE_WALK] && !modeActive[MODE_SWIM]) {
                    int roll = MODE_ROLL;
                    TrainingManager manager = this;
                    if (!modeActive[roll]) {
                        if (tmpRotation.m11() < 0.0f) {
                            facingSign = -1.0f;
                            break sign;
                        } else {
                            facingSign = 1.0f;
                            break sign;
                        }
                    }
                }
                if (tmpRotation.m10() < 0.0f) {
                    facingSign = -1.0f;
                } else {
                    facingSign = 1.0f;
                }
            }
        }
        // Every active handler gets applyForces after the buffers are refreshed. This order lets
        // handlers see this frame's state.
        for (int index = 0; index < MODE_COUNT; ++index) {
            if (modeActive[index] && modeHandlers[index] != null) {
                modeHandlers[index].applyForces();
            }
        }
        // Start assist countdown. The branches are checked in order, so reaching speed 0 ends the
        // assist before any other test runs.
        if (running) {
            speed -= 0.001f;
            if (speed <= 0.0f) {
                stopRunning(false);
            } else if (!stopping && speed <= 2.5f) {
                beginStopping();
            } else if (stopping && speed < 2.49f) {
                // moving the sticks hands control back to the pilot
                net.ZaldeVel.input.CameraSettings driver;
                if ((driver = owner.getSimulationDriver()) != null && world != null) {
                    float collectiveInput = driver.getPitch();
                    float collective = world.getThrottleValue();
                    // Any roll or nick input beyond 0.3, or collective input larger than the
                    // current throttle and of the same sign, ends the assist. For example, input
                    // 0.6 against throttle 0.4 stops it, while -0.6 against 0.4 does not.
                    if (Math.abs(driver.getRoll()) > 0.3f || Math.abs(driver.getNick()) > 0.3f || Math.abs(collectiveInput) > Math.abs(collective) && collectiveInput * collective > 0.0f) {
                        stopRunning(false);
                    }
                }
            } else if (!stopping && speed < 3.4f && world != null && world.getOrientation().m11() > 0.97f && (world.getWorldVelocity().getY() >= 0.0f || net.ZaldeVel.aero.FlightModeFlags.getActiveIdleUp() == 4 || net.ZaldeVel.aero.FlightModeFlags.getActiveIdleUp() == 0)) {
                speed = 2.5f;
                beginStopping();
            }
            // Runs on every update that began with running true, including the update where the
            // assist just ended.
            hoverCamera.updateMotion(true);
        }
    }

    /**
     * Exits and clears every active mode except keep. A keep value outside 0..15, such as -99,
     * stops them all.
     */
    private void stopOtherModes(int keep) {
        for (int other = 0; other < MODE_COUNT; ++other) {
            if (other != keep && modeActive[other]) {
                if (modeHandlers[other] != null) {
                    modeHandlers[other].onExit();
                }
                modeActive[other] = false;
            }
        }
    }

    /**
     * Index 16 (MODE_COUNT) is passed as silent. It then only stops the other modes and updates
     * flags, with no position save or body reset.
     */
    public final void setMode(int mode, boolean enabled) {
        setModeInternal(mode, enabled, mode == 16);
    }

    private void setModeInternal(int mode, boolean enabled, boolean silent) {
        net.ZaldeVel.model.HeliModel model;
        // Any disable first puts the body back at the position saved when a mode was enabled, even
        // if the mode being disabled was not active.
        if (!enabled && velocitySaved && (model = owner.getHelicopter()) != null) {
            net.ZaldeVel.aero.VehicleBase body;
            (body = model.getBody()).setPositionComponent(0, savedVelocity.getX()); body.setPositionComponent(1, savedVelocity.getY()); body.setPositionComponent(2, savedVelocity.getZ());
            velocitySaved = false;
        }
        net.ZaldeVel.model.HeliModel activeModel;
        net.ZaldeVel.aero.VehicleBase body;
        // Enabling a mode on a body that is not a Helicopter saves its position and moves it to
        // its spawn point. The saved position is restored on the next disable.
        if (enabled && !silent && (activeModel = owner.getHelicopter()) != null && !((body = activeModel.getBody()) instanceof net.ZaldeVel.aero.helicopter.Helicopter)) {
            savedVelocity.set(body.getPosition());
            velocitySaved = true;
            body.setPositionComponent(0, body.getSpawnPosition().getX()); body.setPositionComponent(1, body.getSpawnPosition().getY()); body.setPositionComponent(2, body.getSpawnPosition().getZ());
        }
        // Enabling stops the other modes first. An already active mode only gets one extra
        // applyForces call, while an inactive one becomes active only if onEnter returns true.
        if (enabled) {
            stopOtherModes(mode);
            if (mode < MODE_COUNT && modeActive[mode]) {
                modeHandlers[mode].applyForces();
            } else if (mode < MODE_COUNT && modeHandlers[mode] != null) {
                modeActive[mode] = modeHandlers[mode].onEnter();
            }
        } else if (mode < MODE_COUNT && modeActive[mode] && modeHandlers[mode] != null) {
            modeHandlers[mode].onExit();
            lastMode = mode;
            modeActive[mode] = false;
            net.ZaldeVel.settings.TrainingSettings.getInstance().setLastTraining(lastMode);
        }
        // The state flag reflects only the six camera-style modes.
        setStateFlag(modeActive[MODE_WALK] || modeActive[0] || modeActive[MODE_SWEEP] || modeActive[MODE_ROLL] || modeActive[MODE_CLIMB] || modeActive[MODE_SWIM]);
        net.ZaldeVel.mode.ToggleManager.getInstance().setEnabled(enabled);
        // A non-silent mode change always resets the helicopter body.
        if (owner.getHelicopter() != null && !silent) {
            owner.getHelicopter().getBody().reset();
        }
    }

    /**
     * Stops every mode and stores mode as lastMode without starting it, so the next toggleMode
     * will start it.
     */
    public final void forceMode(int mode) {
        stopOtherModes(-99);
        setStateFlag(false);
        net.ZaldeVel.mode.ToggleManager.getInstance().setEnabled(false);
        lastMode = mode;
        net.ZaldeVel.settings.TrainingSettings.getInstance().setLastTraining(mode);
    }

    /**
     * Resets the state of each active handler while keeping it active, then ends the start assist
     * and removes its buttons unconditionally.
     */
    public final void reset() {
        for (int index = 0; index < MODE_COUNT; ++index) {
            if (modeActive[index]) {
                modeHandlers[index].resetState();
            }
        }
        stopRunning(true);
    }

    /**
     * Binds a new vehicle and stops all modes first. The six camera-style handlers attach to it;
     * five receive primary, and emergencyTraining receives secondary in its place. The remaining
     * modes are disabled one by one through setMode.
     */
    public final void attach(net.ZaldeVel.aero.VehicleBase vehicle, float primary, float secondary, float tertiary, float quaternary) {
        world = vehicle;
        stopActiveModes();
        hoverCamera.attach(vehicle, primary, tertiary, quaternary);
        torqueMode.attach(vehicle, primary, tertiary, quaternary);
        promenadeCamera.attach(vehicle, primary, tertiary, quaternary);
        promenadePlaneCamera.attach(vehicle, primary, tertiary, quaternary);
        autorotationModel.attach(vehicle, primary, tertiary, quaternary);
        TrainingMode trainingMode = this.trainingMode;
        getInstance().setMode(MODE_DRIVE, false);
        LassoTraining lasso = this.lassoTraining;
        getInstance().setMode(MODE_TURN, false);
        BallTrainingScenario ball = this.ballScenario;
        getInstance().setMode(MODE_SHOOT, false);
        BalloonTraining balloon = balloonTraining;
        // The balloon mode is turned off through the class's static deactivate rather than
        // setMode.
        BalloonTraining.deactivate();
        CageTraining cage = cageTraining;
        getInstance().setMode(MODE_JUMP, false);
        Disturbance disturbanceRef = disturbance;
        getInstance().setMode(MODE_GRAB, false);
        ZoomCamera zoom = zoomCamera;
        getInstance().setMode(MODE_PUSH, false);
        AutorotationMode autorotation = autorotationMode;
        getInstance().setMode(MODE_SPIN, false);
        TransitionCamera transition = transitionCamera;
        getInstance().setMode(MODE_SLIDE, false);
        Replay replayRef = replay;
        getInstance().setMode(MODE_LOOK, false);
        emergencyTraining.attach(vehicle, secondary, tertiary, quaternary);
    }

    /**
     * Priority is the start assist first, then the hover, walk, climb and swim modes in that
     * order, and 0 when none applies. Only the start assist passes dt and a sign of 1.
     */
    public final float getCollectiveAssist(float dt) {
        if (running) {
            return hoverCamera.getCollective(1.0f, running, dt);
        }
        if (modeActive[0]) {
            return hoverCamera.getCollective(facingSign, false, 0.0f);
        }
        if (modeActive[MODE_WALK]) {
            TrackingCameraBase torque = torqueMode;
            float sign = facingSign;
            return torque.getCollective(false);
        }
        if (modeActive[MODE_CLIMB]) {
            return promenadeCamera.getCollective(facingSign, false, 0.0f);
        }
        if (modeActive[MODE_SWIM]) {
            TrackingCameraBase swim = promenadePlaneCamera;
            float sign = facingSign;
            return swim.getCollective(false);
        }
        return 0.0f;
    }

    /**
     * Same priority as getCollectiveAssist. The walk and swim handlers take no sign argument.
     */
    public final float getYawAssist() {
        if (running) {
            return hoverCamera.getYaw(1.0f, running);
        }
        if (modeActive[0]) {
            return hoverCamera.getYaw(facingSign, false);
        }
        if (modeActive[MODE_WALK]) {
            TrackingCameraBase torque = torqueMode;
            float sign = facingSign;
            return torque.getYaw();
        }
        if (modeActive[MODE_CLIMB]) {
            return promenadeCamera.getYaw(facingSign, false);
        }
        if (modeActive[MODE_SWIM]) {
            TrackingCameraBase swim = promenadePlaneCamera;
            float sign = facingSign;
            return swim.getYaw();
        }
        return 0.0f;
    }

    /**
     * Same priority. Here the walk and swim handlers do receive facingSign.
     */
    public final float getPitchAssist() {
        if (running) {
            return hoverCamera.getPitch(1.0f, true);
        }
        if (modeActive[0]) {
            return hoverCamera.getPitch(facingSign, false);
        }
        if (modeActive[MODE_WALK]) {
            return torqueMode.getPitch(facingSign, false);
        }
        if (modeActive[MODE_CLIMB]) {
            return promenadeCamera.getPitch(facingSign, false);
        }
        if (modeActive[MODE_SWIM]) {
            return promenadePlaneCamera.getPitch(facingSign, false);
        }
        return 0.0f;
    }

    /**
     * Unlike the other assist getters there is no start assist case, so roll stays with the pilot
     * while the assist runs.
     */
    public final float getRollAssist() {
        if (modeActive[0]) {
            return hoverCamera.getRoll(facingSign, false);
        }
        if (modeActive[MODE_WALK]) {
            TrackingCameraBase torque = torqueMode;
            float sign = facingSign;
            return torque.getRoll();
        }
        if (modeActive[MODE_CLIMB]) {
            return promenadeCamera.getRoll(facingSign, false);
        }
        if (modeActive[MODE_SWIM]) {
            TrackingCameraBase swim = promenadePlaneCamera;
            float sign = facingSign;
            return swim.getRoll();
        }
        return 0.0f;
    }

    /**
     * Returns 2 while the assist runs or in walk mode. Sweep and roll modes report their handler's
     * own kind, and anything else gives 0.
     */
    public final int getModeKind() {
        if (running) {
            return 2;
        }
        if (modeActive[MODE_SWEEP]) {
            return autorotationModel.getModeKind();
        }
        if (modeActive[MODE_WALK]) {
            return 2;
        }
        if (modeActive[MODE_ROLL]) {
            return emergencyTraining.getModeKind();
        }
        return 0;
    }

    /**
     * index must be 0 to 15; a slot without a handler is ignored.
     */
    public final void sendToHandler(int index, net.ZaldeVel.app.FlightSimulation flight) {
        if (modeHandlers[index] != null) {
            modeHandlers[index].showPopup(flight);
        }
    }

    /**
     * The start assist claims the collective outright. Otherwise the first active of hover, walk,
     * climb or swim decides, and with none of them active the answer is false.
     */
    public final boolean isCollectiveAssisted() {
        if (running) {
            return true;
        }
        if (modeActive[0]) {
            return hoverCamera.controlsCollective();
        }
        if (modeActive[MODE_WALK]) {
            return torqueMode.controlsCollective();
        }
        if (modeActive[MODE_CLIMB]) {
            return promenadeCamera.controlsCollective();
        }
        if (modeActive[MODE_SWIM]) {
            return promenadePlaneCamera.controlsCollective();
        }
        return false;
    }

    /**
     * Same precedence as isCollectiveAssisted, asked of the yaw channel.
     */
    public final boolean isYawAssisted() {
        if (running) {
            return true;
        }
        if (modeActive[0]) {
            return hoverCamera.controlsYaw();
        }
        if (modeActive[MODE_WALK]) {
            return torqueMode.controlsYaw();
        }
        if (modeActive[MODE_CLIMB]) {
            return promenadeCamera.controlsYaw();
        }
        if (modeActive[MODE_SWIM]) {
            return promenadePlaneCamera.controlsYaw();
        }
        return false;
    }

    /**
     * Same precedence, asked of the pitch channel.
     */
    public final boolean isPitchAssisted() {
        if (running) {
            return true;
        }
        if (modeActive[0]) {
            return hoverCamera.controlsPitch();
        }
        if (modeActive[MODE_WALK]) {
            return torqueMode.controlsPitch();
        }
        if (modeActive[MODE_CLIMB]) {
            return promenadeCamera.controlsPitch();
        }
        if (modeActive[MODE_SWIM]) {
            return promenadePlaneCamera.controlsPitch();
        }
        return false;
    }

    /**
     * Same precedence, asked of the roll channel, even though getRollAssist ignores the start
     * assist.
     */
    public final boolean isRollAssisted() {
        if (running) {
            return true;
        }
        if (modeActive[0]) {
            return hoverCamera.controlsRoll();
        }
        if (modeActive[MODE_WALK]) {
            return torqueMode.controlsRoll();
        }
        if (modeActive[MODE_CLIMB]) {
            return promenadeCamera.controlsRoll();
        }
        if (modeActive[MODE_SWIM]) {
            return promenadePlaneCamera.controlsRoll();
        }
        return false;
    }

    /**
     * False during the assist and true for sweep or roll modes. In walk mode, with only walk
     * active, it becomes torqueMode.controlsCollective().
     */
    public final boolean isRolling() {
        if (running) {
            return false;
        }
        if (modeActive[MODE_SWEEP]) {
            return true;
        }
        if (modeActive[MODE_ROLL]) {
            return true;
        }
        if (modeActive[MODE_WALK]) {
            return isCollectiveAssisted();
        }
        return false;
    }

    /**
     * Passes both values to the tracking handlers and zoom camera; autorotationMode receives them
     * through setVelocity.
     */
    public final void setStartPosition(float dt, float factor) {
        if (hoverCamera != null) {
            hoverCamera.setLimits(dt, factor);
        }
        if (torqueMode != null) {
            torqueMode.setLimits(dt, factor);
        }
        if (promenadeCamera != null) {
            promenadeCamera.setLimits(dt, factor);
        }
        if (promenadePlaneCamera != null) {
            promenadePlaneCamera.setLimits(dt, factor);
        }
        if (autorotationModel != null) {
            autorotationModel.setLimits(dt, factor);
        }
        if (emergencyTraining != null) {
            emergencyTraining.setLimits(dt, factor);
        }
        if (zoomCamera != null) {
            zoomCamera.setLimits(dt, factor);
        }
        if (autorotationMode != null) {
            autorotationMode.setVelocity(dt, factor);
        }
    }

    /**
     * Passes the same value to every handler that setStartPosition reaches.
     */
    public final void setStartHeight(float dt) {
        if (hoverCamera != null) {
            hoverCamera.setSensitivity(dt);
        }
        if (torqueMode != null) {
            torqueMode.setSensitivity(dt);
        }
        if (promenadeCamera != null) {
            promenadeCamera.setSensitivity(dt);
        }
        if (promenadePlaneCamera != null) {
            promenadePlaneCamera.setSensitivity(dt);
        }
        if (autorotationModel != null) {
            autorotationModel.setSensitivity(dt);
        }
        if (emergencyTraining != null) {
            emergencyTraining.setSensitivity(dt);
        }
        if (zoomCamera != null) {
            zoomCamera.setSensitivity(dt);
        }
        if (autorotationMode != null) {
            autorotationMode.setSensitivity(dt);
        }
    }

    /**
     * The time step goes to the six camera-style handlers and the disturbance, but not to the zoom
     * camera or autorotationMode.
     */
    public final void setTimeStep(float dt) {
        if (hoverCamera != null) {
            hoverCamera.setDeltaTime(dt);
        }
        if (torqueMode != null) {
            torqueMode.setDeltaTime(dt);
        }
        if (promenadeCamera != null) {
            promenadeCamera.setDeltaTime(dt);
        }
        if (promenadePlaneCamera != null) {
            promenadePlaneCamera.setDeltaTime(dt);
        }
        if (autorotationModel != null) {
            autorotationModel.setDeltaTime(dt);
        }
        if (emergencyTraining != null) {
            emergencyTraining.setDeltaTime(dt);
        }
        if (disturbance != null) {
            disturbance.setDeltaTime(dt);
        }
    }

    public final boolean isActive() {
        return stateFlag;
    }

    public final boolean isModeActive(int mode) {
        return modeActive[mode];
    }

    /**
     * A vehicle that implements Tickable gets one tick on each state change.
     */
    public final void setStateFlag(boolean flag) {
        stateFlag = flag;
        if (world != null && world instanceof net.ZaldeVel.rotor.Tickable) {
            ((net.ZaldeVel.rotor.Tickable) world).tick();
        }
    }

    /**
     * For each active mode this exits the handler, shows the stop message, and then disables it
     * through setMode, which also records it as lastMode and resets the body.
     */
    public final void stopActiveModes() {
        for (int index = 0; index < MODE_COUNT; ++index) {
            if (modeActive[index]) {
                modeHandlers[index].onExit();
                net.ZaldeVel.hud.MessageOverlay.getInstance().show("Stop Training", true);
                setMode(index, false);
            }
        }
    }

    /**
     * Turns off the first active mode found, or if none is active starts lastMode, showing the
     * matching message.
     */
    public final void toggleMode() {
        for (int index = 0; index < MODE_COUNT; ++index) {
            if (modeActive[index]) {
                setMode(index, false);
                net.ZaldeVel.hud.MessageOverlay.getInstance().show("Stop Training", true);
                return;
            }
        }
        setMode(lastMode, true);
        net.ZaldeVel.hud.MessageOverlay.getInstance().show("Start Training", true);
    }

    /**
     * Fills the given start pose from the first active of hover, walk, climb, swim, sweep and
     * roll. With none active, height stays 1, the orientation stays upright and yaw stays 0.
     */
    public final void applyStartState(Vector3f position, Matrix3f rotation, Vector3f velocity) {
        float height = 1.0f;
        boolean flipped = false;
        float yaw = 0.0f;
        if (modeActive[0]) {
            height = hoverCamera.getHeight();
            flipped = hoverCamera.isInverted();
            yaw = hoverCamera.getHeading();
        } else if (modeActive[MODE_WALK]) {
            height = torqueMode.getHeight();
            flipped = false;
            yaw = torqueMode.getHeading();
        } else if (modeActive[MODE_CLIMB]) {
            height = promenadeCamera.getHeight();
            flipped = promenadeCamera.isInverted();
            yaw = promenadeCamera.getHeading();
        } else if (modeActive[MODE_SWIM]) {
            height = promenadePlaneCamera.getHeight();
            flipped = false;
            yaw = promenadePlaneCamera.getHeading();
        } else if (modeActive[MODE_SWEEP]) {
            height = autorotationModel.getHeight();
            flipped = autorotationModel.isInverted();
            yaw = autorotationModel.getHeading();
        } else if (modeActive[MODE_ROLL]) {
            height = emergencyTraining.getHeight();
            flipped = emergencyTraining.isInverted();
            yaw = emergencyTraining.getHeading();
        }
        position.setY(height);
        // Most modes start upright, or flipped with the second and third axes negated. Walk and
        // swim use a quarter-turn matrix instead.
        if (!modeActive[MODE_WALK] && !modeActive[MODE_SWIM]) {
            if (flipped) {
                rotation.set(0, 0, 1.0f);
                rotation.set(1, 0, 0.0f);
                rotation.set(2, 0, 0.0f);
                rotation.set(0, 1, 0.0f);
                rotation.set(1, 1, -1.0f);
                rotation.set(2, 1, 0.0f);
                rotation.set(0, 2, 0.0f);
                rotation.set(1, 2, 0.0f);
                rotation.set(2, 2, -1.0f);
            } else {
                rotation.set(0, 0, 1.0f);
                rotation.set(1, 0, 0.0f);
                rotation.set(2, 0, 0.0f);
                rotation.set(0, 1, 0.0f);
                rotation.set(1, 1, 1.0f);
                rotation.set(2, 1, 0.0f);
                rotation.set(0, 2, 0.0f);
                rotation.set(1, 2, 0.0f);
                rotation.set(2, 2, 1.0f);
            }
        } else {
            rotation.set(0, 0, 0.0f);
            rotation.set(1, 0, 1.0f);
            rotation.set(2, 0, 0.0f);
            rotation.set(0, 1, -1.0f);
            rotation.set(1, 1, 0.0f);
            rotation.set(2, 1, 0.0f);
            rotation.set(0, 2, 0.0f);
            rotation.set(1, 2, 0.0f);
            rotation.set(2, 2, 1.0f);
        }
        // The chosen orientation is then turned by yaw minus a quarter turn.
        net.ZaldeVel.math.VectorMath.rotateY(rotation, yaw - 1.5707964f);
        // Sweep mode starts behind the target along the negated first column. The distance is the
        // height capped at 50 plus 0.7 × lead time × speed, so height 80, lead 2 and speed 10 give
        // 50 + 14 = 64 units back.
        if (modeActive[MODE_SWEEP]) {
            float clamped = height;
            if (height > 50.0f) {
                clamped = 50.0f;
            }
            position.addX(-clamped * rotation.get(0, 0) - 0.7f * autorotationModel.getLeadTime() * autorotationModel.getSpeed() * rotation.get(0, 0));
            position.addZ(-clamped * rotation.get(2, 0) - 0.7f * autorotationModel.getLeadTime() * autorotationModel.getSpeed() * rotation.get(2, 0));
            velocity.setX(autorotationModel.getSpeed() * rotation.get(0, 0));
            velocity.setY(autorotationModel.getSpeed() * rotation.get(2, 0));
            velocity.setZ(0.0f);
        }
        // Roll mode uses the same placement rule with the emergency handler's lead time and speed.
        if (modeActive[MODE_ROLL]) {
            float clamped = height;
            if (height > 50.0f) {
                clamped = 50.0f;
            }
            position.addX(-clamped * rotation.get(0, 0) - 0.7f * emergencyTraining.getLeadTime() * emergencyTraining.getSpeed() * rotation.get(0, 0));
            position.addZ(-clamped * rotation.get(2, 0) - 0.7f * emergencyTraining.getLeadTime() * emergencyTraining.getSpeed() * rotation.get(2, 0));
            velocity.setX(emergencyTraining.getSpeed() * rotation.get(0, 0));
            velocity.setY(emergencyTraining.getSpeed() * rotation.get(2, 0));
            velocity.setZ(0.0f);
        }
    }

    /**
     * Resets sweep and roll handlers only when their modes are active.
     */
    public final void updateSubmodes() {
        if (modeActive[MODE_SWEEP]) {
            autorotationModel.reset();
        }
        if (modeActive[MODE_ROLL]) {
            emergencyTraining.resetTimes();
        }
    }

    /**
     * Forwards a refresh to the drive mode and a release to the shoot mode, each only while that
     * mode is active.
     */
    public final void tickSubmodes() {
        if (modeActive[MODE_DRIVE]) {
            TrainingMode trainingMode;
            (trainingMode = this.trainingMode).refreshAttachment();
        }
        if (modeActive[MODE_SHOOT]) {
            BallTrainingScenario ballScenario;
            (ballScenario = this.ballScenario).releaseSelected();
        }
    }

    /**
     * Renders the balloon handler against the given bead and ticks it, regardless of whether
     * MODE_FLIGHT is active.
     */
    public final void setListener(Bead listener) {
        if (balloonTraining != null) {
            balloonTraining.render(listener);
            balloonTraining.tick();
        }
    }

    /**
     * Starts the transition camera only while slide mode is active.
     */
    public final void updateDriveStart() {
        if (transitionCamera != null && modeActive[MODE_SLIDE]) {
            transitionCamera.begin();
        }
    }

    /**
     * Forwards to the replay only while look mode is active; stopSlide below does the same.
     */
    public final void startSlide() {
        if (replay != null && modeActive[MODE_LOOK]) {
            replay.advance();
        }
    }

    public final void stopSlide() {
        if (replay != null && modeActive[MODE_LOOK]) {
            replay.startFlight();
        }
    }

    public final void stopAllModes() {
        stopActiveModes();
    }

    /**
     * Forwards late-frame events to whichever of sweep, roll, grab, slide and look are active. The
     * slide handler begins only when active is true.
     */
    public final void updateLate(boolean active) {
        if (autorotationModel != null && modeActive[MODE_SWEEP]) {
            autorotationModel.beginDescent();
        }
        if (emergencyTraining != null && modeActive[MODE_ROLL]) {
            emergencyTraining.markLanding();
        }
        if (disturbance != null && modeActive[MODE_GRAB]) {
            disturbance.onReactionStart(active);
        }
        if (transitionCamera != null && modeActive[MODE_SLIDE]) {
            TransitionCamera transition = transitionCamera;
            boolean flag = active;
            TransitionCamera transitionCopy = transition;
            if (flag) {
                transitionCopy.begin();
            }
        }
        if (replay != null && modeActive[MODE_LOOK]) {
            replay.autoResume(active);
        }
    }

    /**
     * Places the climb or swim camera relative to the vehicle's position; does nothing before a
     * vehicle is attached.
     */
    public final void applyPoint(Point3f point) {
        if (world != null) {
            if (modeActive[MODE_CLIMB]) {
                promenadeCamera.placeCamera(point, world.getPosition());
            }
            if (modeActive[MODE_SWIM]) {
                promenadePlaneCamera.placeCamera(point, world.getPosition());
            }
        }
    }

    /**
     * Maps index 0, 2 and 3 to sizes 4, 8 and 10. Any other index, 1 included, uses 6, and the
     * alert is shown at the helicopter's X and Z.
     */
    public final void showEffect(int index) {
        float size = 6.0f;
        if (index == 0) {
            size = 4.0f;
        } else if (index == 2) {
            size = 8.0f;
        } else if (index == 3) {
            size = 10.0f;
        }
        if (owner.getHelicopter() != null) {
            net.ZaldeVel.terrain.Alerts.getInstance().show(owner, owner.getHelicopter().getBody().getPosition().getX(), owner.getHelicopter().getBody().getPosition().getZ(), size);
        }
    }

    /**
     * Reloads the hover handler's settings before resetting its state.
     */
    public final void resetWalk() {
        hoverCamera.loadSettings();
        hoverCamera.resetState();
    }

    /**
     * Returns the replay handler, the one in the MODE_LOOK slot.
     */
    public final Replay getSwimMode() {
        return replay;
    }

    public final boolean isRunning() {
        return running;
    }
}
