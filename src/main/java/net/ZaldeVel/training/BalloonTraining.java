/*
 * Runs balloon training: reads options from the training settings, places a ring of tethered
 * balloons around the helicopter, and tears them down or rebuilds them. onEnter calls
 * startTraining, which fills parallel lists of sizes, anchor points and hook points, then creates
 * one balloon and one rope per index and registers them with the solver, game loop and HUD node;
 * onExit removes them through the same lists. tick counts balloons down, and once none remain
 * applyForces waits a fixed number of calls before exiting and starting again. setHelicopter must
 * run before entering.
 */
package net.ZaldeVel.training;

import java.util.Vector;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.physics.bead.Bead;
import net.ZaldeVel.aero.helicopter.Helicopter;
import net.ZaldeVel.rope.ConstraintSolver;
import net.ZaldeVel.rope.ContactHandler;
import net.ZaldeVel.rope.ConvexMesh;
import net.ZaldeVel.rope.Listener;
import net.ZaldeVel.rope.PointSource;
import net.ZaldeVel.rope.Primitive;
import net.ZaldeVel.rope.Rope;
import net.ZaldeVel.rope.RopeSegment;
import net.ZaldeVel.rope.Vehicle;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.app.ModeToggle;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.audio.LoopingSource;
import net.ZaldeVel.chat.MultiplayerManager;
import net.ZaldeVel.collision.TriangleDebugRenderer;
import net.ZaldeVel.config.ModelFactory;
import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.dialog.PopupManager;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.model.NodeBinding;
import net.ZaldeVel.mode.AppMode;
import net.ZaldeVel.mode.FlightMode;
import net.ZaldeVel.mode.FlightModeManager;
import net.ZaldeVel.mode.ModeManager;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.ab.balloon.BalloonPopup;
import net.ZaldeVel.ui.training.TrainingCallback;

import org.openmali.FastMath;
import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;

/**
 * Balloon training mode.
 *
 * Manages deployment, connection, and removal of balloon training objects.
 */
public final class BalloonTraining implements TrainingCallback, net.ZaldeVel.training.FlightMode, ContactHandler {

    /**
     * Rope length mode, an index into RADII; 0 makes each rope draw its own length.
     */
    private int loadMode;
    private boolean active;
    /**
     * Balloon count, parsed from labels, so 1 to 10.
     */
    private int balloonCount;
    /**
     * Size mode; the switch in startTraining maps it to a size index per balloon.
     */
    private int heightMode;
    /**
     * Added to a base of 2 to give the ring radius.
     */
    private int radius;
    /**
     * Chooses how many points each rope gets, from 0 (one point) to 2 (finest spacing).
     */
    private int spacingMode;
    private FlightSimulation helicopter;
    /**
     * balloons, connectors, positions, offsets and sizes are parallel: entry i of each belongs to
     * balloon i, and resetState relies on that pairing.
     */
    private Vector balloons = new Vector();
    private Vector connectors = new Vector();
    private Vector positions = new Vector();
    private Vector offsets = new Vector();
    private Vector sizes = new Vector();

    // Rope length options
    private static float[] RADII = {0.0f, 0.5f, 0.75f, 1.0f, 1.25f, 1.5f};

    // Physics parameters for each size mode
    public static float[] MASS_FACTORS = {0.0f, 0.001f, 0.001f, 0.004f, 0.02f, 0.025f};
    /**
     * Every size table is indexed 0..5 and is also read by BalloonManager; entry 0 is all zeros,
     * and the size picks in startTraining start at 1.
     */
    public static float[] DAMPINGS = {0.0f, 5.0f, 5.0f, 10.0f, 10.0f, 15.0f};
    public static float[] THRESHOLDS = {0.0f, 0.0005f, 0.0005f, 0.0005f, 0.0008f, 0.001f};
    public static float[] SPRING_CONSTANTS = {0.0f, 0.34f, 0.4f, 1.33f, 3.15f, 6.16f};
    public static float[] SCALES = {0.0f, 0.03f, 0.03f, 0.1f, 0.24f, 0.47f};
    public static float[] BODY_SIZES = {0.0f, 0.13f, 0.13f, 0.282f, 0.5f, 0.785f};
    public static float[] HEIGHTS = {0.0f, 0.2f, 0.2f, 0.3f, 0.4f, 0.5f};
    public static float[] DAMP_LIMITS = {0.0f, 0.00048f, 0.00048f, 0.00367f, 0.01544f, 0.04712f};

    // Object count options
    private String[] labels = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};

    private Point3f tmpPoint;
    private float[] tmpCoords;
    private LoopingSource physics;

    // Restart tracking
    private int pendingCount;
    /**
     * Counts applyForces calls until the automatic restart; 0 means no restart is pending.
     */
    private int timeoutTicks;
    private final int TIMEOUT = 10000;

    /**
     * Settings are read at once; the sound source is built lazily in startTraining.
     */
    public BalloonTraining() {
        loadSettings();
        active = false;
        tmpPoint = new Point3f();
        tmpCoords = new float[3];
        physics = null;
    }

    public final void setHelicopter(FlightSimulation aircraft) {
        helicopter = aircraft;
    }

    @Override
    public final void showPopup(FlightSimulation helicopter) {
        if (helicopter.getHelicopter() == null) {
            PopupManager.getInstance().showError("No helicopter selected");
            return;
        }

        ModeToggle.getInstance().applyMode();

        new BalloonPopup(
            helicopter,
            TrainingManager.getInstance().isModeActive(TrainingManager.MODE_FLIGHT),
            this,
            labels
        );
    }

    // Counts down the remaining balloons and starts the restart timer when none are left
    public final void tick() {
        // Only the decrement that lands exactly on zero starts the timer; e.g. with 3 balloons the
        // third tick sets it, and further ticks drive the count negative without setting it again.
        if (--pendingCount == 0) {
            timeoutTicks = TIMEOUT;
        }
    }

    /**
     * Plays the bang at the bead's position; skipped before the first start created a sound source
     * or when audio is unavailable.
     */
    public final void render(Bead obj) {
        // Play the sound at the balloon's position
        if (physics != null && helicopter.isAudioAvailable()) {
            obj.copyPositionTo(tmpPoint);
            tmpCoords[0] = tmpPoint.getX();
            tmpCoords[1] = tmpPoint.getY();
            tmpCoords[2] = tmpPoint.getZ();
            physics.setPosition(tmpCoords);
            physics.play();
        }
    }

    /**
     * Re-read in onStart as well, so changed settings apply to the next start; the balloon number
     * setting must index labels, so it must lie in 0..9.
     */
    private void loadSettings() {
        // Load rope length mode
        loadMode = TrainingSettings.getInstance().getBalloonLength();

        // Load object count
        balloonCount = Integer.parseInt(labels[TrainingSettings.getInstance().getBalloonNumber()]);

        // Load size mode (-2 or 7=big, -1 or 6=small, 0=mixed, otherwise fixed size)
        heightMode = TrainingSettings.getInstance().getBalloonSize();

        // Load spawn area range
        radius = TrainingSettings.getInstance().getBalloonArea();

        // Load rope details setting
        spacingMode = TrainingSettings.getInstance().getBalloonDetails();
    }

    /**
     * Undoes startTraining: ropes leave the game loop and solver cloth, balloons leave the HUD
     * node and solver, both lists are emptied, self-collision comes back on, the training modes
     * are cleared and the helicopter returns to normal control and is reset. positions, offsets
     * and sizes stay until the next start clears them.
     */
    @Override
    public final void onExit() {
        active = false;

        // Disconnect all tethers
        for (int i = 0; i < connectors.size(); i++) {
            GameLoop.getInstance().removeVehicle((Vehicle)connectors.get(i));
            ((RopeSegment)connectors.get(i)).addHull(helicopter);
            ConstraintSolver.getInstance().removeCloth((ConvexMesh)connectors.get(i));
        }

        // Remove all objects
        for (int i = 0; i < balloons.size(); i++) {
            helicopter.removeSceneEntry(new NodeBinding((HeliModel)balloons.get(i), helicopter.getHudNode()));
            VehicleBase obj = ((HeliModel)balloons.get(i)).getBody();
            if (obj instanceof Primitive) {
                // Uses removeObject to match the addObject call in startTraining.
                ConstraintSolver.getInstance().removeObject((Primitive)obj);
            }
        }

        connectors.clear();
        balloons.clear();

        // Re-enable self-collision
        ConstraintSolver.getInstance().setSelfCollision(true);

        ModeManager.getInstance().clearMode(AppMode.TRAINING_WITH_OBJECTS);

        FlightModeManager.getInstance().refreshMode(FlightMode.BALLON);

        if (helicopter.getHelicopter() != null) {
            VehicleBase ac = helicopter.getHelicopter().getBody();
            if (ac instanceof Helicopter) {
                ((Helicopter)ac).setExternalControl(false);
            }
            ac.reset();
        }
    }

    /**
     * reset only controls the extra helicopter reset at the end, since the body is reset at the
     * top either way. Returns false after tearing down when multiplayer is active or no helicopter
     * model exists.
     */
    private boolean startTraining(boolean reset) {
        // Enable helicopter rotor control
        if (helicopter.getHelicopter() != null) {
            VehicleBase ac = helicopter.getHelicopter().getBody();
            if (ac instanceof Helicopter) {
                ((Helicopter)ac).setExternalControl(true);
            }
            ac.getPosition();
            ac.reset();
        }

        // Disable in multiplayer mode
        if (MultiplayerManager.getInstance().isActive()) {
            // This check comes after the helicopter was switched to external control; onExit
            // switches it back.
            onExit();
            return false;
        }

        // Create the sound source once
        if (physics == null) {
            // The sound source survives onExit, so restarts reuse it; when audio is unavailable it
            // stays null and is tried again on the next start.
            if (helicopter.isAudioAvailable()) {
                physics = new LoopingSource(helicopter, Paths.getBangSoundPath(), false, 1.0f, 1.0f, 0.5f, 1.5f);
            } else {
                physics = null;
            }
        }

        helicopter.deleteFlightModels();
        active = true;

        ModeManager.getInstance().setMode(AppMode.TRAINING_WITH_OBJECTS);

        FlightModeManager.getInstance().setMode(FlightMode.BALLON);

        boolean success = true;
        Vector3f pos;

        HeliModel helos = helicopter.getHelicopter();

        if (helos != null) {
            pos = helos.getBody().getPosition();
        } else {
            success = false;
            pos = null;
        }

        if (success) {
            positions.clear();
            offsets.clear();
            sizes.clear();
            float heightBias = 2;
            // Ring radius; e.g. an area setting of 1 gives r = 3.
            float r = heightBias + radius;
            float frontX = pos.getX();
            float frontZ = pos.getZ();
            // When the helicopter sits exactly over the origin on X and Z, this is zero and the
            // centre stays at the helicopter's position.
            float azimuth = FastMath.sqrt(frontX * frontX + frontZ * frontZ);
            // The ring centre is pushed away from the origin along the helicopter's horizontal
            // direction by r - 1; e.g. a helicopter at X 3, Z 4 has azimuth 5, and with r = 3 both
            // are scaled by 7/5 to 4.2 and 5.6.
            if (azimuth > 0.0f) {
                frontX = frontX * (azimuth + r - 1.0f) / azimuth;
                frontZ = frontZ * (azimuth + r - 1.0f) / azimuth;
            }

            // Spawn objects in circular formation around the helicopter
            for (int i = 0; i < balloonCount; i++) {
                int obsIndex;
                // Mixed mode draws a random size from 1 upward, small modes also start at 1 and
                // big modes at 3; any other value is taken as the size index itself and must fit
                // the six-entry tables.
                switch (heightMode) {
                    case 0:
                        obsIndex = 1 + FastMath.randomInt(5);
                        break;
                    case -1:
                    case 6:
                        obsIndex = 1 + FastMath.randomInt(3);
                        break;
                    case -2:
                    case 7:
                        obsIndex = 3 + FastMath.randomInt(3);
                        break;
                    default:
                        obsIndex = heightMode;
                        break;
                }

                sizes.add(obsIndex);

                // e.g. size 3 puts the hook 0.30 plus 0.01 above the anchor.
                float heightOffset = 0.10f * obsIndex;
                // Balloon i sits at angle 2π·i/n on the ring; with 4 balloons the angles are 0,
                // 90, 180 and 270 degrees.
                float spawnX = frontX + r * FastMath.cos(6.2831855f * i / balloonCount);
                float spawnZ = frontZ + r * FastMath.sin(6.2831855f * i / balloonCount);

                // Position connector at calculated altitude above terrain
                Point3f connectorPos = new Point3f(
                    spawnX,
                    TriangleDebugRenderer.sampleHeight(spawnX, spawnZ),
                    spawnZ
                );

                // The anchor starts at the sampled terrain height and is lowered by the solver's
                // minimum clearance at that point.
                float bottomDistance = ConstraintSolver.getInstance().getMinClearance(connectorPos);
                connectorPos.subY(bottomDistance);

                positions.add(connectorPos);

                // Hook point (in scene coordinates)
                Point3f hookPos = new Point3f(connectorPos);
                // The hook keeps the anchor's X and is shifted in Z by half the angle's sine, so
                // balloon 0 (sine 0) sits directly above its anchor.
                hookPos.setZ(spawnZ + 0.5f * FastMath.sin(6.2831855f * i / balloonCount));
                hookPos.addY(heightOffset + 0.01f);
                offsets.add(hookPos);
            }

            ConstraintSolver.getInstance().setSelfCollision(false);

            // The restart countdown starts at the number of balloons about to be created.
            pendingCount = balloonCount;

            // Create the balloons at the hook points
            for (int i = 0; i < balloonCount; i++) {
                // e.g. size 3 loads Balloon3.obj.
                String balloonPath = "Balloon" + sizes.get(i) + ".obj";
                int idx = ((Integer)sizes.get(i)).intValue();

                HeliModel balloon = ModelFactory.createBalloon(
                    balloonPath,
                    helicopter,
                    SCALES[idx],
                    SPRING_CONSTANTS[idx],
                    BODY_SIZES[idx],
                    DAMP_LIMITS[idx],
                    0.0f,
                    70.0f
                );

                balloon.getBody().setStartPosition(
                    ((Point3f)offsets.get(i)).getX(),
                    ((Point3f)offsets.get(i)).getY(),
                    ((Point3f)offsets.get(i)).getZ()
                );

                balloons.add(balloon);

                Primitive obstacle = (Primitive)balloon.getBody();

                // Create tether rope
                int segments;
                // Rope length mode, random when set to 0
                int lengthMode = loadMode;
                // A random length mode is floor(random·5) + 1, so 1 to 5, drawn for each rope
                // separately and not stored.
                if (lengthMode == 0) {
                    lengthMode = (int)Math.floor(Math.random() * 5.0) + 1;
                }

                float length = RADII[lengthMode];
                segments = 1;

                // Other spacing values keep one segment; with length 1.0, mode 1 gives 1 + 5 = 6
                // and mode 2 gives 1 + 10 = 11.
                switch (spacingMode) {
                    case 0: segments = 1; break;
                    case 1: segments = 1 + (int)(length / 0.2); break;
                    case 2: segments = 1 + (int)(length / 0.1); break;
                }

                // Rope mass is the size's factor times length, e.g. size 3 with length 1.0 gives
                // 0.004.
                Rope connector = new Rope(
                    MASS_FACTORS[idx] * length,
                    length,
                    DAMPINGS[idx],
                    THRESHOLDS[idx],
                    segments,
                    1,
                    1,
                    0.005f,
                    true
                );

                connector.addObserver(this);
                connectors.add(connector);

                // Attach connector from positioned location
                connector.bindListener(null, (Tuple3f)positions.get(i));
                // The anchor end was bound to the stored anchor point, the same object resetState
                // rebinds to later; this end is fastened at the balloon's point 1 and the balloon
                // is given the rope.
                connector.attachEnd((Listener)obstacle, ((PointSource)obstacle).getPoint2(1));
                ((Listener)obstacle).attachVehicle(connector, false);

                // Add to physics engine
                ConstraintSolver.getInstance().addObject(obstacle);
                GameLoop.getInstance().addVehicle(connector);
                ConstraintSolver.getInstance().addCloth((ConvexMesh)connector);
                connector.attachMesh(helicopter, helicopter.getHudNode());

                // Add to scene
                helicopter.addSceneEntry(new NodeBinding(balloon, helicopter.getHudNode()));
            }

            // Update helicopter physics if requested
            HeliModel helos2 = helicopter.getHelicopter();
            // Skipped on the automatic restart, which passes false.
            if (helos2 != null && reset) {
                helos2.getBody().reset();
            }
        } else {
            onExit();
            TrainingManager.getInstance().setMode(TrainingManager.MODE_FLIGHT, false);
            return false;
        }

        return true;
    }

    @Override
    public final boolean onEnter() {
        return startTraining(true);
    }

    /**
     * Resets every balloon body, then rewires each rope to its balloon and its stored anchor;
     * finish is called on the ropes only after all of them are attached.
     */
    @Override
    public final void resetState() {
        // Reset all object physics
        for (int i = 0; i < balloons.size(); i++) {
            ((HeliModel)balloons.get(i)).getBody().reset();
        }

        // Re-attach tethers from spawn positions
        for (int i = 0; i < connectors.size(); i++) {
            // Reattaches the balloon end at point index 1, the bottom point the creation code used,
            // before re-pinning the anchor end.
            RopeSegment connector = (RopeSegment)connectors.get(i);
            if (connector != null) {
                HeliModel obs = (HeliModel)balloons.get(i);
                if (obs != null) {
                    connector.attachEnd((Listener)obs.getBody(), ((PointSource)obs.getBody()).getPoint2(1));
                }
                ((Listener)((HeliModel)balloons.get(i)).getBody()).attachVehicle(connector, false);
                connector.bindListener(null, (Tuple3f)positions.get(i));
            }
        }

        for (int i = 0; i < connectors.size(); i++) {
            ((RopeSegment)connectors.get(i)).finish();
        }
    }

    /**
     * Drives the restart delay: once tick has set timeoutTicks, the call that brings it to zero
     * rebuilds everything with onExit and then startTraining(false), so the restart comes on the
     * ten-thousandth call.
     */
    @Override
    public final void applyForces() {
        if (timeoutTicks > 0) {
            if (--timeoutTicks == 0) {
                onExit();
                startTraining(false);
            }
        }
    }

    /**
     * Static, so training can be switched off without an instance; it only sets the flight mode
     * inactive.
     */
    public static void deactivate() {
        TrainingManager.getInstance().setMode(TrainingManager.MODE_FLIGHT, false);
    }

    // Attach the tether end to the touched item
    @Override
    public final void handleContact(Rope tether, Listener item) {
        // Reattaches the rope's free end at the item's point nearest to where the end is now, then
        // registers the rope with the item.
        Point3f hitPos = new Point3f();
        tether.getEndPosition(hitPos);
        tether.attachEnd(item, ((PointSource)item).getNearest(hitPos));
        item.attachVehicle(tether, false);
    }

    // Release the tether end from the item
    @Override
    public final void handleCollision(RopeSegment tether, Listener item) {
        // Null listener and point free the rope end; a null item is tolerated.
        tether.attachEnd((Listener)null, (Point3f)null);
        if (item != null) {
            item.detachVehicle(tether);
        }
    }

    /**
     * Prepares the helicopter for training and re-reads settings, then forces flight mode and asks
     * the game loop to pause; balloons are not created here but in onEnter.
     */
    @Override
    public final void onStart() {
        // Update helicopter systems
        if (helicopter.getHelicopter() != null) {
            helicopter.getHelicopter().getBody().reset();
        }

        // Enable helicopter rotor control
        if (helicopter.getHelicopter() != null) {
            VehicleBase aeroplane = helicopter.getHelicopter().getBody();
            if (aeroplane instanceof Helicopter) {
                ((Helicopter)aeroplane).setExternalControl(true);
            }
            aeroplane.getPosition();
            aeroplane.reset();
        }

        active = false;
        loadSettings();
        TrainingManager.getInstance().forceMode(TrainingManager.MODE_FLIGHT);
        GameLoop.getInstance().requestPause();
    }

    @Override
    public final void onClose() {
        active = false;
        // setMode always receives false here because active was just cleared.
        TrainingManager.getInstance().setMode(TrainingManager.MODE_FLIGHT, active);
        if (helicopter.getHelicopter() != null) {
            helicopter.getHelicopter().getBody().reset();
        }
    }
}
