package net.ZaldeVel.physics.helicopter;

import Messages.RemoteStatus;
import Messages.RemoteStatusMessage21;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import net.ZaldeVel.aero.FlightModeFlags;
import net.ZaldeVel.aero.RemoteStatusInterpolator;
import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.aero.registry.VehicleRegistry;
import net.ZaldeVel.app.ModeToggle;
import net.ZaldeVel.audio.Emitter;
import net.ZaldeVel.chat.MultiplayerManager;
import net.ZaldeVel.collision.Sky;
import net.ZaldeVel.control.AircraftMotion;
import net.ZaldeVel.events.ControlAxes;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.hud2.StatusLineTexts;
import net.ZaldeVel.input.CameraSettings;
import net.ZaldeVel.math.VectorMath;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.model.Plane2;
import net.ZaldeVel.playback.ReplayFrame;
import net.ZaldeVel.playback.VideoManager;
import net.ZaldeVel.rope.Attachable;
import net.ZaldeVel.rope.Attachment;
import net.ZaldeVel.rope.Chassis;
import net.ZaldeVel.rope.CollisionHost;
import net.ZaldeVel.rope.ConstraintSolver;
import net.ZaldeVel.rope.Listener;
import net.ZaldeVel.rope.OrientedBox;
import net.ZaldeVel.rope.PointSource;
import net.ZaldeVel.rope.SegmentState;
import net.ZaldeVel.rope.Vehicle;
import net.ZaldeVel.rotor.Engageable;
import net.ZaldeVel.rotor.Engine;
import net.ZaldeVel.rotor.Lengthy;
import net.ZaldeVel.rotor.Rotatable;
import net.ZaldeVel.rotor.RotorBlade;
import net.ZaldeVel.rotor.RotorForceSum;
import net.ZaldeVel.rotor.RotorStatus;
import net.ZaldeVel.rotor.SmokeEmitterSet;
import net.ZaldeVel.rotor.SmokeSource;
import net.ZaldeVel.rotor.Tickable;
import net.ZaldeVel.rotor.WheelDynamics;
import net.ZaldeVel.settings.StatisticsSettings;
import net.ZaldeVel.settings.ViewSettings;
import net.ZaldeVel.settings.XmlConfig;
import net.ZaldeVel.smoke.EmitterSource;
import net.ZaldeVel.training.TrainingManager;
import net.ZaldeVel.training.Updatable2;

import org.openmali.FastMath;
import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;

/**
 * What the single-rotor and multirotor bodies share: the transmitter mixer, ground contact and
 * crash from the constraint solver, gravity, wind, airframe drag, attached loads, replay and
 * multiplayer status, and the program's views of a rotorcraft (sound, smoke, training, ropes).
 * A body adds its rotors' forces in addRotorForces and turns its rotors in the same step.
 */
public abstract class RotorcraftBody extends VehicleBase implements Updatable2, Chassis, Listener, Attachable,
        CollisionHost, PointSource, Rotatable, Lengthy, SmokeSource, Tickable, Engageable, Engine, RotorStatus,
        EmitterSource, Emitter {

    /** The axes the pilot moves; the mixer reads them when they come from an input device. */
    protected ControlAxes controls;
    /** The transmitter: curves, expo, dual rate and trims per flight mode. */
    protected WheelDynamics mixer;
    /** Mixer outputs of this step: collective (rad), nick and roll (rad), yaw rate (rad/s), throttle 0..1. */
    protected float collective, nick, roll, yawRate, throttle;
    protected int flightMode;
    /** Mean rotor speed (rad/s), its stall speed, the speed at full throttle, the current one. */
    protected float nominalOmega, stallOmega, fullOmega, omega;
    /** Full collective pitch (rad), the top of the model's PitchAngleMinMax. */
    protected float maxCollective;
    protected float bladeRadius;
    protected float maximalContactVelocity, stiffness, viscosity, tangentialViscosity;
    protected float crashSize;
    /** Rotor hubs in body coordinates, used as crash boxes for ropes and obstacles. */
    protected Vector3f[] hubs;
    protected SmokeEmitterSet smokes;
    protected int hoverAlgorithm, promenadeAlgorithm, rescueAlgorithm;
    /** Summed rotor thrust (N) and the air pushed through the rotors (body axes), for sound and smoke. */
    protected float thrust;
    protected final Vector3f inflow = new Vector3f();
    protected float stallRate;
    /** How deep the rotor inflow is in the vortex ring, in percent (what replays record per frame). */
    protected int slip;
    protected boolean crashed;
    protected boolean remote;
    protected boolean onGround;

    private int crashCountdown;
    private long lastStatusTime = -1L;
    private float previousCrashSmoke;
    private RotorForceSum airframe;
    private final HashMap attached = new HashMap();
    private String[] hookNames = new String[0];
    private Point3f[] hookPoints = new Point3f[0];
    private final RemoteStatusMessage21 statusMessage = new RemoteStatusMessage21();
    private final RemoteStatus remoteStatus = new RemoteStatus();
    private RemoteStatusInterpolator remoteReader;
    private final Vector3f force = new Vector3f();
    private final Vector3f moment = new Vector3f();
    private final Vector3f tmpA = new Vector3f();
    private final Vector3f tmpB = new Vector3f();
    private final Vector3f zero = new Vector3f();
    private final Vector3f windLocal = new Vector3f();
    private final Vector3f hubWorld = new Vector3f();

    /**
     * As ModelFactory passes them: a recording's body only replays (kinematic), a remote
     * player's copy follows its status messages, a read-only one is not flown.
     */
    protected RotorcraftBody(String configPath, int step, HeliModel model, boolean recording, boolean remote, boolean readOnly) {
        super(configPath, step, model, recording, remote, readOnly, false);
        this.remote = remote;
    }

    /**
     * Finishes the set-up once the body has read its parameters: inertia, mass, airframe faces,
     * hook points, and the training and vehicle registries.
     */
    protected final void setUp(float mass, float ixx, float iyy, float izz, float ixy, RotorBlade[] faces, float brokenDrag,
            Vector hookValues, Vector hookNames) {
        // The x–y block is inverted by its 2x2 determinant and z on its own, so det and izz must
        // not be zero; for ixx 2, iyy 3, ixy 1, det is 5 and the first inverse row is 0.6, 0.2, 0.
        float det = ixx * iyy - ixy * ixy;
        float[][] tensor = {{ixx, -ixy, 0.0f}, {-ixy, iyy, 0.0f}, {0.0f, 0.0f, izz}};
        float[][] inverse = {{iyy / det, ixy / det, 0.0f}, {ixy / det, ixx / det, 0.0f}, {0.0f, 0.0f, 1.0f / izz}};
        this.inertia = VectorMath.fromArray(tensor);
        this.inverseInertia = VectorMath.fromArray(inverse);
        // on the ground the solver's contact stiffens the airframe: twice the inertia
        this.inverseTensorSecondary = VectorMath.fromArrayScaled(tensor, 2.0f);
        // Halved so that it stays the inverse of the doubled tensor above.
        this.inverseTensorSecondaryAlt = VectorMath.fromArrayScaled(inverse, 0.5f);
        this.mass = mass;
        this.airframe = new RotorForceSum(this, Sky.airDensity, faces == null ? new RotorBlade[0] : faces, brokenDrag);
        float scale = this.lookup != null ? this.lookup.getScale() : 1.0f;
        // Names and points pair by index; entries past the shorter list are dropped.
        int n = Math.min(hookNames.size(), hookValues.size());
        this.hookNames = new String[n];
        this.hookPoints = new Point3f[n];
        for (int i = 0; i < n; i++) {
            Point3f p = (Point3f) hookValues.get(i);
            this.hookNames[i] = (String) hookNames.get(i);
            // Hook points are scaled by the lookup's scale, or kept as given when there is no
            // lookup.
            this.hookPoints[i] = new Point3f(p.getX() * scale, p.getY() * scale, p.getZ() * scale);
        }
        // Only a locally flown, non-anchored body joins the registry and training; remote copies
        // never do.
        if (!this.remote && !isAnchored()) {
            VehicleRegistry.getInstance().register(this);
            TrainingManager.getInstance().attach(this, ixx, iyy, izz, mass * Sky.gravity);
            TrainingManager.getInstance().setStartHeight(this.startPosition.getY());
            TrainingManager.getInstance().setStartPosition(this.position.getX(), this.position.getZ());
            TrainingManager.getInstance().setTimeStep(this.timeStep);
        }
    }

    @Override
    public void setStartPosition(float x, float y, float z) {
        super.setStartPosition(x, y, z);
        if (!this.remote && !isAnchored()) {
            TrainingManager.getInstance().setStartPosition(x, z);
        }
    }

    /** Adds the rotors' forces (world axes) and moments (body axes) and turns the rotors one step. */
    protected abstract void addRotorForces(Vector3f force, Vector3f moment);

    /** Puts the rotors back at rest (or at the given speed) and clears their state. */
    protected abstract void resetRotors(float speed);

    @Override
    public void onUpdate(boolean synced, int i1, int i2) {
        integrate();
        SegmentState contact = ConstraintSolver.getInstance().getTetraState(this);
        boolean touching = contact != null && contact.active;
        this.onGround = touching && contact.contactCount > 0;
        if (this.onGround) {
            // a touchdown faster than the model allows along the contact force crashes it
            if (!this.crashed && this.maximalContactVelocity > 0.0f
                    && this.worldVelocity.dot(contact.force) < -this.maximalContactVelocity * contact.impactScale * contact.force.length()) {
                setState(0);
            }
            // Squared horizontal body speed: 0.01 is 0.1 m/s, and 0.003 is about 0.055 m/s.
            float slide = this.bodyVelocity.getX() * this.bodyVelocity.getX() + this.bodyVelocity.getZ() * this.bodyVelocity.getZ();
            // standing on the skids it neither spins nor creeps
            if (slide < 0.01f && !this.crashed) {
                this.angularVelocity.setY(0.0f);
                // Recomputed after angular velocity changes so the skew matrices match it.
                updateSkewMatrices();
            }
            if (slide < 0.003f && !this.crashed) {
                this.bodyVelocity.setX(0.0f);
                this.bodyVelocity.setZ(0.0f);
                // World velocity is rebuilt from the zeroed body velocity so both stay in
                // agreement.
                toWorldDirection(this.worldVelocity, this.bodyVelocity);
            }
        }
        // The countdown only runs while crashed. Reaching zero resets the body and skips this
        // step's forces. A countdown of 0 never fires.
        if (this.crashed && this.crashCountdown > 0 && --this.crashCountdown == 0) {
            reset();
            return;
        }
        readControls();
        // Remote copies leave training and the wind computation to their own side.
        if (!this.remote) {
            TrainingManager.getInstance().update();
            AircraftMotion.getInstance().computeForces(this.windVelocity, this.position);
        }
        // Cleared first because addRotorForces adds into them rather than setting them.
        this.force.setZero();
        this.moment.setZero();
        addRotorForces(this.force, this.moment);
        // The airframe gives its force (body axes) in tmpA and its moment in tmpB. The moment is
        // added as it is, and the force is turned to world axes.
        this.airframe.accumulateForces(this.tmpA, this.tmpB, this.zero, false, this.omega, false);
        this.moment.add(this.tmpB);
        toWorldDirection(this.tmpB, this.tmpA);
        this.force.add(this.tmpB);
        // tmpA is free again because the airframe force has already moved into force.
        setGravityVector(this.tmpA, this.mass);
        this.force.add(this.tmpA);
        // Contact terms are added whenever the solver returns a state, even an inactive one.
        // Contact torques are summed in world axes, then turned to body axes.
        if (contact != null) {
            this.force.add(contact.force);
            this.force.add(contact.dampingForce);
            this.tmpB.add(contact.torque, contact.dampingTorque);
            toLocalDirection(this.tmpA, this.tmpB);
            this.moment.add(this.tmpA);
        }
        // A crashed body carries no loads. Only entries attached as pulling add their forces,
        // which are summed in world axes.
        if (!this.crashed && !this.attached.isEmpty()) {
            this.tmpA.setZero();
            this.tmpB.setZero();
            // loads hung on a rope pull at the hook; the others act on their own
            for (Iterator it = this.attached.keySet().iterator(); it.hasNext();) {
                Vehicle vehicle = (Vehicle) it.next();
                if ((Boolean) this.attached.get(vehicle)) {
                    vehicle.applyForces(this.tmpA, this.tmpB);
                }
            }
            this.force.add(this.tmpA);
            toLocalDirection(this.tmpA, this.tmpB);
            this.moment.add(this.tmpA);
        }
        // touching, not onGround, is passed, so an active contact with no points still counts.
        applyForce(this.force, this.moment, touching);
    }

    /**
     * Reads this step's controls. A device runs through the mixer (curves, expo, dual rate,
     * trims, training assists); plain axes map linearly onto the model's ranges.
     */
    private void readControls() {
        if (this.controls instanceof CameraSettings) {
            // The device's mixer outputs come out in this order: collective, nick, roll, yaw rate,
            // throttle, flight mode.
            this.mixer.update(true);
            this.collective = this.mixer.getDriveTorque();
            this.nick = this.mixer.getSteerAngle();
            this.roll = this.mixer.getLateralForce();
            this.yawRate = this.mixer.getFeedback();
            this.throttle = this.mixer.getTorqueOut();
            this.flightMode = this.mixer.getModeA();
        } else if (this.controls != null) {
            // Plain axes always use flight mode 0. With no controls at all, the last step's
            // outputs stay.
            this.collective = this.mixer.evaluate(this.controls.getPitch(), 0);
            this.throttle = this.mixer.normalize(this.controls.getThrottle(), 0);
            this.nick = this.controls.getNick() * cyclicRange();
            this.roll = this.controls.getRoll() * cyclicRange();
            this.yawRate = this.controls.getYaw() * yawRange();
            this.flightMode = 0;
        }
    }

    /** Full-stick cyclic (rad) and yaw rate (rad/s) for axes that bypass the mixer. */
    protected abstract float cyclicRange();

    protected abstract float yawRange();

    @Override
    public void reset() {
        super.reset();
        super.updateHeading();
        if (this.controls instanceof CameraSettings) {
            FlightModeFlags.init((CameraSettings) this.controls).reset();
        }
        this.mixer.reset();
        this.crashed = false;
        this.crashCountdown = 0;
        this.previousCrashSmoke = 0.0f;
        this.onGround = true;
        this.inflow.setZero();
        // Rotors go to the saved speed first; a running training overrides this with nominal speed
        // below.
        resetRotors(this.savedSpeed);
        if (!this.remote && !isAnchored()) {
            TrainingManager.getInstance().reset();
        }
        // A saved position is used only without training, because training sets its own start
        // state.
        if (this.hasSaved && !TrainingManager.getInstance().isActive()) {
            setPosition(this.savedPosition);
            this.rotation.set(this.savedOrientation);
            // Cleared so that a body placed in the air is not held as standing.
            this.onGround = false;
        }
        if (!this.remote && TrainingManager.getInstance().isActive()) {
            this.onGround = false;
            resetRotors(this.nominalOmega);
            TrainingManager.getInstance().applyStartState(this.position, this.rotation, this.worldVelocity);
            TrainingManager.getInstance().start();
        }
        resetIfInactive(false);
        VideoManager.getInstance().onReset();
    }

    /** Crashes the model: counted once, then it lies until the crash delay resets it. */
    @Override
    public final void setState(int reason) {
        // Keeps a crash from being counted or breaking parts twice.
        if (this.crashed) {
            return;
        }
        StatisticsSettings.getInstance().addCrashNumber();
        ((HudLayout) MainApp.getUtilities()).getCamera2().setCurrentPlaneEnabled(true);
        // The crash is still counted, but the body resets at once and never stays crashed.
        if (ViewSettings.getInstance().isResetAsCrash()) {
            reset();
            return;
        }
        this.crashed = true;
        // Delay in steps, rounded down: 3 s at a 0.01 s step gives 300. A delay shorter than one
        // step gives 0, so there is no automatic reset.
        this.crashCountdown = (int) Math.floor(ViewSettings.getInstance().getCrashSeconds() / this.timeStep);
        breakParts();
    }

    @Override
    public final void crash(int reason) {
        setState(reason);
    }

    private void breakParts() {
        if (this.model instanceof Plane2) {
            ((Plane2) this.model).activateParts(2);
        }
    }

    @Override
    public final boolean isCrashed() {
        return this.crashed;
    }

    @Override
    public final void applyControls(ControlAxes axes) {
        this.controls = axes;
        if (axes instanceof CameraSettings) {
            this.mixer.setWheel((CameraSettings) axes);
        }
    }

    @Override
    public final ControlAxes getControls() {
        return this.controls;
    }

    @Override
    public final void update() {
        if (this.controls != null) {
            this.controls.update();
        }
    }

    /** Hands the training assists (collective, cyclic, yaw) to the mixer while a training runs. */
    @Override
    public final void tick() {
        if (this.remote) {
            return;
        }
        // Every assist flag falls back to false as soon as training stops.
        boolean active = TrainingManager.getInstance().isActive();
        this.mixer.setBrakeMode(active && TrainingManager.getInstance().isPitchAssisted());
        this.mixer.setIgnoreSurface(active && TrainingManager.getInstance().isRollAssisted());
        this.mixer.setDirectDrive(active && TrainingManager.getInstance().isCollectiveAssisted());
        this.mixer.setPinned(active && TrainingManager.getInstance().isYawAssisted());
        this.mixer.setExternalSensing(active && TrainingManager.getInstance().isRolling());
    }

    // ---- replay and multiplayer ----

    @Override
    protected final void onPlaybackUpdate() {
        this.rotation.set(this.playback.getRotation());
        // Keeps the recorded rotation a proper rotation matrix.
        VectorMath.orthonormalize(this.rotation);
        this.position.set(this.playback.getPosition());
        this.worldVelocity.set(this.playback.getOffset());
        this.inflow.set(this.playback.getForward());
        this.windVelocity.set(this.playback.getScale());
        // Rotor speed is recorded relative to nominal.
        this.omega = this.nominalOmega * this.playback.getFocus();
        this.stallRate = this.playback.getShake();
        this.slip = this.playback.getFrameIndex();
        // Playback can set crashed but never clears it here.
        if (this.playback.isActive() && !this.crashed) {
            breakParts();
            this.crashed = true;
        }
        this.model.setState(this.playback.getSway());
        showSticks(this.playback.getTilt(), this.playback.getYaw(), this.playback.getRoll(), this.playback.getPitch());
    }

    @Override
    public final void applyFrame(ReplayFrame frame) {
        this.rotation.set(frame.rotation);
        this.position.set(frame.position);
        this.worldVelocity.set(frame.velocity);
        this.inflow.set(frame.cameraRight);
        this.windVelocity.set(frame.cameraOffset);
        this.omega = this.nominalOmega * frame.pan;
        this.stallRate = frame.rollRate;
        this.slip = frame.stepCount;
        this.model.setState(frame.lift);
        // a frame with drift above 0.7 was recorded while crashed
        if (frame.drift > 0.7f) {
            if (!this.crashed) {
                breakParts();
                this.crashed = true;
            }
        } else {
            this.crashed = false;
        }
        showSticks(frame.time, frame.frameRate, frame.startTime, frame.endTime);
    }

    private void showSticks(float pitch, float nick, float roll, float yaw) {
        if (this.controls != null) {
            this.controls.setPitch(pitch);
            this.controls.setNick(nick);
            this.controls.setRoll(roll);
            this.controls.setYaw(yaw);
        }
    }

    @Override
    protected final boolean integrateMotion(long remoteTime, long elapsed) {
        // With no link, or before the interpolator has data, nothing is applied and false is
        // returned.
        if (this.attachment == null || this.remoteReader == null) {
            return false;
        }
        this.remoteReader.interpolate(this.remoteStatus, remoteTime);
        if (!this.remoteReader.isReady()) {
            return false;
        }
        // positive: crashing; otherwise minus a tenth of the smoke level
        float crash = this.remoteStatus.isCrashingAndSmoke;
        if (crash > 0.0f && !this.crashed) {
            breakParts();
            this.crashed = true;
        }
        // A positive value lower than the last one means the sender started a new crash or reset,
        // so the copy resets. For example, 0.9 after 1.0 resets it.
        if (crash > 0.0f && crash < this.previousCrashSmoke) {
            reset();
        }
        this.previousCrashSmoke = crash;
        // A value of -0.3 gives smoke level 3; while crashing, the smoke level is 0.
        this.model.setState(crash <= 0.0f ? -crash * 10.0f : 0.0f);
        readStatus(this.remoteStatus);
        this.inflow.set(this.remoteStatus.efX, this.remoteStatus.efY, this.remoteStatus.efZ);
        this.omega = this.nominalOmega * this.remoteStatus.relativeOmegaRotor;
        this.stallRate = this.remoteStatus.stallRateForSound;
        showSticks(this.remoteStatus.pitch, this.remoteStatus.nick, this.remoteStatus.roll, this.remoteStatus.yaw);
        return true;
    }

    @Override
    public final void advance(long timestamp) {
        // Nanoseconds to milliseconds, the unit of lastStatusTime and the packet interval.
        long now = Math.round(1.0E-6 * timestamp);
        if (!MultiplayerManager.getInstance().isConnected() || now < this.lastStatusTime + MultiplayerManager.getInstance().getPacketInterval()) {
            return;
        }
        writeStatus(this.statusMessage);
        this.statusMessage.efX = this.inflow.getX();
        this.statusMessage.efY = this.inflow.getY();
        this.statusMessage.efZ = this.inflow.getZ();
        // Sent relative to nominalOmega, which must not be zero.
        this.statusMessage.relativeOmegaRotor = this.omega / this.nominalOmega;
        this.statusMessage.relativeOmegaRotorAxis = this.omega / this.nominalOmega;
        this.statusMessage.stallRateForSound = this.stallRate;
        this.statusMessage.stallRateForDisplay = this.stallRate;
        this.statusMessage.tailSaturationForSound = 0.0f;
        this.statusMessage.tailSaturationForDisplay = 0.0f;
        // Crashed with smoke level 2 sends 0.8, and not crashed with level 3 sends -0.3. The
        // receiver reads any positive value as crashing.
        this.statusMessage.isCrashing = (this.crashed ? 1.0f : 0.0f) - 0.1f * getScale(false);
        if (this.controls != null) {
            this.statusMessage.pitch = Math.max(-0.9999f, Math.min(0.9999f, this.controls.getPitch()));
            this.statusMessage.nick = this.controls.getNick();
            this.statusMessage.roll = this.controls.getRoll();
            this.statusMessage.yaw = this.controls.getYaw();
        }
        this.statusMessage.time = timestamp;
        MultiplayerManager.getInstance().broadcastStatus(this.statusMessage);
        // Updated only after a status has actually gone out.
        this.lastStatusTime = now;
    }

    @Override
    public final void setAttachment(net.ZaldeVel.chat.Attachment link) {
        this.attachment = link;
        // A new link gets a fresh interpolator; null stops remote motion.
        this.remoteReader = link == null ? null : new RemoteStatusInterpolator(link);
    }

    /** The status line: height, climb, ground and wind speed, rotor rpm; or the position. */
    @Override
    public String getInfoText() {
        StatusLineTexts texts = MainApp.getInstance().getStatusTexts();
        if (this.model.getWorld() != null && this.model.getWorld().getViewMode() == 1) {
            return String.format("%s: x: %7.1f   y: %7.1f    z: %7.1f ", texts.position, this.position.getX(), this.position.getY(), this.position.getZ());
        }
        // Horizontal ground speed only; climb is shown apart. For example, 157 rad/s shows as
        // about 1500 rpm.
        float ground = FastMath.sqrt(this.worldVelocity.getX() * this.worldVelocity.getX() + this.worldVelocity.getZ() * this.worldVelocity.getZ());
        // m/s to km/h and rad/s to rpm
        return String.format("%s: % 5.1fm - %s: % 4.1fm/s - %s: %4.1fkm/h - %s: %4.1fkm/h : %4.0f %s", texts.height, this.position.getY(),
                texts.rateOfAscent, this.worldVelocity.getY(), texts.groundSpeed, 3.6f * ground, texts.windSpeed,
                3.6f * this.windVelocity.length(), this.omega * 30.0f / 3.1415927f, texts.unitPerMinute);
    }

    // ---- ground offset, engine, settings ----

    private float groundOffset;

    @Override
    public final float getHeightOffset() {
        return this.groundOffset;
    }

    @Override
    protected final void setGroundOffset(float offset) {
        this.groundOffset = offset;
    }

    @Override
    public final void startEngine() {
        setState(0);
    }

    @Override
    public final WheelDynamics getController() {
        return this.mixer;
    }

    /** Saves the transmitter settings and the rotor speed into the model file. */
    @Override
    public final void ignite() {
        new XmlConfig(this.name).saveRotorSettings(this.mixer, this.fullOmega);
    }

    /** Saves the trims into the model file. */
    @Override
    public final void stop() {
        new XmlConfig(this.name).saveTrimSettings(this.mixer);
    }

    @Override
    public final float getThrottle() {
        // rad/s to rpm
        return 9.549296f * this.fullOmega;
    }

    @Override
    public final float getThrottleValue() {
        return this.thrust;
    }

    @Override
    public final int getHoverAlgorithm() {
        return this.hoverAlgorithm;
    }

    @Override
    public final void setHoverAlgorithm(int index) {
        // The model file is written only when the value changes.
        if (this.hoverAlgorithm != index) {
            this.hoverAlgorithm = index;
            saveSetting("HoverAlgorithmIndex", index);
        }
    }

    @Override
    public final int getPromenadeAlgorithm() {
        return this.promenadeAlgorithm;
    }

    @Override
    public final void setPromenadeAlgorithm(int index) {
        if (this.promenadeAlgorithm != index) {
            this.promenadeAlgorithm = index;
            saveSetting("PromenadeAlgorithmIndex", index);
        }
    }

    @Override
    public final int getRescueAlgorithm() {
        return this.rescueAlgorithm;
    }

    @Override
    public final void setRescueAlgorithm(int index) {
        if (this.rescueAlgorithm != index) {
            this.rescueAlgorithm = index;
            saveSetting("RescueAlgorithmIndex", index);
        }
    }

    private void saveSetting(String tag, int value) {
        XmlConfig file = new XmlConfig(this.name);
        file.setChildText(tag, value + "");
        file.save();
    }

    // ---- ropes, hooks, collision boxes ----

    @Override
    public final void attachVehicle(Vehicle vehicle, boolean pulling) {
        // The first attach wins. Re-attaching with another pulling flag changes nothing until the
        // vehicle is detached.
        if (!this.attached.containsKey(vehicle)) {
            this.attached.put(vehicle, pulling);
        }
    }

    @Override
    public final void detachVehicle(Vehicle vehicle) {
        this.attached.remove(vehicle);
    }

    @Override
    public final Attachment getAttachment() {
        return new Attachment(this, ((Plane2) this.model).getXOffset(0) * this.model.getScale());
    }

    @Override
    public final int getCount3() {
        return this.hookPoints.length;
    }

    @Override
    public final Point3f getPoint2(int index) {
        return this.hookPoints[index];
    }

    @Override
    public final String getName2(int index) {
        return this.hookNames[index];
    }

    @Override
    public final Point3f getNearest(Point3f point) {
        return new Point3f();
    }

    @Override
    public final int getCount4() {
        return this.hubs.length;
    }

    /** The crash box of rotor n: a flat box of the disc's size at its hub. */
    @Override
    public final OrientedBox getOrientedBox(int n) {
        float scale = this.model.getScale();
        float size = ((Plane2) this.model).getXOffset(n) * scale;
        Vector3f up = new Vector3f(0.0f, 1.0f, 0.0f);
        Vector3f side = new Vector3f(0.0f, 0.0f, 1.0f);
        Vector3f normal = new Vector3f();
        // up × side is (1, 0, 0) in body axes.
        normal.cross(up, side);
        Vector3f center = new Vector3f(this.hubs[n]);
        center.addY(((Plane2) this.model).getYOffset(n));
        // The y offset is added before scaling, so it is in unscaled model units.
        center.mul(scale);
        return new OrientedBox(this, center, normal, up, side, size * this.crashSize, false);
    }

    @Override
    public final void getCenter(Tuple3f out) {
        out.set(this.position);
    }

    @Override
    public final float getStiffness() {
        return this.stiffness;
    }

    @Override
    public final float getDamping() {
        return this.viscosity;
    }

    @Override
    public final float getFriction() {
        return this.tangentialViscosity;
    }

    @Override
    public final float getThrottle2() {
        return this.stiffness;
    }

    @Override
    public final float getBrake() {
        return this.viscosity;
    }

    @Override
    public final float getSteer() {
        return this.tangentialViscosity;
    }

    @Override
    public final SmokeEmitterSet getEmitterSet() {
        return this.smokes;
    }

    // ---- sound, smoke, views ----

    @Override
    public final float getRadius() {
        return this.bladeRadius;
    }

    @Override
    public final float getPitch() {
        return 57.295776f * this.collective;
    }

    @Override
    public final float getRoll() {
        // rotor speed in rpm
        return this.omega * 30.0f / 3.1415927f;
    }

    /** Speed of rotor n (1 the first) against the nominal speed; one rotor gives its only speed. */
    @Override
    public float getWeight(int rotor) {
        // The rotor index is ignored here; every rotor reports the same ratio.
        return this.omega / this.nominalOmega;
    }

    @Override
    public final float getRadius(int rotor) {
        return getWeight(rotor);
    }

    @Override
    public final float getHeight5() {
        return this.omega;
    }

    @Override
    public final float getRotorStallRatio() {
        return this.omega / this.stallOmega;
    }

    /** Where the rotor speed stands between stall (0) and nominal (1). */
    @Override
    public final float getScale() {
        // With stall 100, nominal 200 and omega 150 this gives 0.5. It goes negative below stall
        // and above 1 past nominal.
        return (this.omega - this.stallOmega) / (this.nominalOmega - this.stallOmega);
    }

    @Override
    public final float getScale(boolean fromRotor) {
        return fromRotor ? getWeight(0) : this.model.getState();
    }

    @Override
    public final float getStallRate() {
        return this.stallRate;
    }

    @Override
    public final float getDensity() {
        return this.stallRate;
    }

    @Override
    public final boolean isSoundEngaged() {
        return this.crashed;
    }

    @Override
    public final boolean isMoving() {
        return ModeToggle.getInstance().isEnabled();
    }

    /** Collective in tenths of its full travel, as the rotor visual steps it. */
    @Override
    public final int getIndex(int n) {
        float full = Math.abs(this.mixer.evaluate(1.0f, this.flightMode));
        // Truncated toward zero: collective 0.1 against a full 0.2 gives 5. A zero full travel
        // gives 0.
        return full > 0.0f ? (int) (10.0f * this.collective / full) : 0;
    }

    @Override
    public final int getCount() {
        // The 1e-6 floor keeps a zero range from dividing by zero.
        return (int) (10.0f * this.nick / Math.max(cyclicRange(), 1e-6f));
    }

    @Override
    public final int getSize() {
        return (int) (10.0f * this.roll / Math.max(cyclicRange(), 1e-6f));
    }

    @Override
    public final Vector3f getDirection() {
        // The live vector is returned, so callers see it change each step.
        return this.inflow;
    }

    @Override
    public final void copyVelocity(Vector3f out) {
        out.set(this.inflow);
    }

    @Override
    public final Vector3f getOrigin() {
        return this.windVelocity;
    }

    @Override
    public final int getCount2() {
        return this.slip;
    }

    @Override
    public final Vector3f getPoint(int n) {
        Vector3f v = new Vector3f();
        copyUpAxis(v);
        return v;
    }

    @Override
    public final Vector3f getNormal(int n) {
        Vector3f v = new Vector3f();
        copyRightAxis(v);
        return v;
    }

    @Override
    public final Vector3f getTangent(int n) {
        return this.bodyVelocity;
    }

    /**
     * zero is also passed to accumulateForces each step, so callers must never write into it.
     */
    @Override
    public Vector3f getTailPosition() {
        return this.zero;
    }

    @Override
    public Vector3f getTailVelocity() {
        return this.zero;
    }

    @Override
    public Vector3f getTailAngularVelocity() {
        return this.zero;
    }

    @Override
    public float getTailSaturation() {
        return 0.0f;
    }

    @Override
    public float getPropellerRate() {
        return 0.0f;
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

    @Override
    public final float getTorque() {
        return 57.295776f * this.maxCollective;
    }

    /** The rotor speed (rad/s): what a saved start state spins the rotors back up to. */
    @Override
    public final float getSpeed() {
        return this.omega;
    }

    /** The air speed through a point of the body, in body axes (wind minus the point's motion). */
    protected final void airAt(Vector3f out, Vector3f localPoint) {
        computePointVelocity(out, localPoint);
        toLocalDirection(this.windLocal, this.windVelocity);
        out.sub(this.windLocal);
        // A body at rest in a 5 m/s wind along x gives 5 m/s along x.
        out.negate();
    }

    /** Keeps a value in min..max. */
    protected static float clamp(float value, float min, float max) {
        return value < min ? min : (value > max ? max : value);
    }

    /**
     * Thrust (N) of a blade-element rotor with uniform inflow: nb blades of chord c from radius
     * r0 to r, lift slope a (1/rad), collective theta (rad), speed w (rad/s), air down through
     * the disc u (m/s). The mean angle of attack is held to the stall angle (rad; 0.3 where the
     * model gives none).
     */
    protected static float bladeThrust(float nb, float c, float r, float r0, float a, float theta, float w, float u, float stall) {
        // The integral of r² dr from r0 to r. A blade with r at or inside r0, or a rotor not
        // turning, gives no thrust.
        float r3 = (r * r * r - r0 * r0 * r0) / 3.0f;
        if (w <= 0.0f || r3 <= 0.0f) {
            return 0.0f;
        }
        // Collective less the thrust-weighted mean inflow angle u/(w r). With r 1, r0 0.1, u 5 and
        // w 100, r3 is 0.333, so 0.074 rad is taken off.
        float alpha = theta - u * 0.5f * (r * r - r0 * r0) / (w * r3);
        float limit = stall > 0.0f ? stall : 0.3f;
        alpha = clamp(alpha, -limit, limit);
        // A negative alpha gives negative thrust.
        return 0.5f * Sky.airDensity * nb * c * a * w * w * r3 * alpha;
    }

    /**
     * One step of the momentum-theory inflow (m/s, down through the disc) towards
     * T / (2 rho A |V|), where V joins the edgewise speed and the total flow through the disc;
     * it follows with a 50 ms lag. V is kept to at least half the hover inflow, where momentum
     * theory fails (vortex ring); how far it is kept up there is the slip.
     */
    protected final float inducedVelocity(float vi, float thrust, float r, float axial, float edgewise) {
        float area = 3.1415927f * r * r;
        float through = vi + axial;
        // The inflow of a hovering rotor with this thrust.
        float hover = FastMath.sqrt(Math.abs(thrust) / (2.0f * Sky.airDensity * area));
        float flow = FastMath.sqrt(edgewise * edgewise + through * through);
        // Kept to at least 0.5 m/s as well, so zero thrust does not divide by zero.
        float speed = Math.max(flow, Math.max(0.5f * hover, 0.5f));
        // Flow 1 against a kept speed of 4 gives a slip of 75. Every call overwrites slip, so the
        // last rotor computed is what is stored.
        this.slip = (int) (100.0f * (1.0f - flow / speed));
        float target = thrust / (2.0f * Sky.airDensity * area * speed);
        // At a 0.01 s step this closes 20% of the gap per step. Steps longer than 50 ms overshoot
        // the target.
        return vi + this.timeStep / 0.05f * (target - vi);
    }

    /**
     * Ground effect after Cheeseman: near the ground a rotor of radius r at hub (body axes) gives
     * 1 / (1 - intensity (r / 4z)^(2 exponent)) times its thrust, z the hub's height over ground.
     */
    protected final float groundEffect(Vector3f hub, float r, float intensity, float exponent) {
        toWorld(this.hubWorld, hub);
        float z = ConstraintSolver.getInstance().getMinClearance(this.hubWorld);
        // Height is floored at 1 mm and the ratio capped at 0.7. With r 1 m and z 1 m the ratio is
        // 0.25.
        float ratio = Math.min(r / (4.0f * Math.max(z, 1e-3f)), 0.7f);
        // The correction term is capped at 0.5, so thrust at most doubles. Intensity 1 with
        // exponent 1 at z 1 m gives 1.067.
        return 1.0f / (1.0f - Math.min(intensity * FastMath.pow(ratio, 2.0f * exponent), 0.5f));
    }

    /** Engine with governor: holds the rotor at target through a one-way clutch; tau is its lag (s). */
    protected final float governedSpeed(float w, float target, float load, float friction, float rotorInertia, float tau) {
        // Drive is chosen so that, without clamping, w moves by step/tau of the gap to target: at
        // a 0.01 s step and tau 0.5 s, that is 2% per step.
        float drive = rotorInertia * (target - w) / tau + load + friction * w;
        // The clutch only drives, never brakes, and a crashed body gets no drive.
        if (drive < 0.0f || this.crashed) {
            drive = 0.0f;
        }
        // Load and friction can slow the rotor, but never below zero.
        return Math.max(0.0f, w + this.timeStep * (drive - load - friction * w) / rotorInertia);
    }
}
