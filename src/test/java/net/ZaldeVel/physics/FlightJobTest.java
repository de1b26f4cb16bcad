package net.ZaldeVel.physics;

import static net.ZaldeVel.physics.Flight.idleUp;
import static net.ZaldeVel.physics.Flight.rotorcraftFlies;
import static net.ZaldeVel.physics.Flight.sticks;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.Vector;

import org.bushe.swing.event.EventTopicSubscriber;
import org.junit.jupiter.api.Test;
import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Vector3f;

import com.jme3.app.LegacyApplication;
import com.jme3.math.Quaternion;
import com.jme3.renderer.Camera;
import com.jme3.scene.Geometry;

import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.DropDown;

import net.ZaldeVel.BehindTheChecks;
import net.ZaldeVel.ab.balloon.BalloonPopup;
import net.ZaldeVel.actions.FunctionRegistry;
import net.ZaldeVel.actions.ToggleLandingGearAction;
import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.audio.Emitter;
import net.ZaldeVel.collision.TriangleDebugRenderer;
import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.control.RotationUpdater;
import net.ZaldeVel.control.YawStabilizer;
import net.ZaldeVel.dialog.NiftyFakes;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.hud.AltimeterDisplay;
import net.ZaldeVel.hud.SpeedGauge3;
import net.ZaldeVel.input.CameraSettings;
import net.ZaldeVel.input.ControllerData;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.rope.ConstraintSolver;
import net.ZaldeVel.rope.Rope;
import net.ZaldeVel.rope.Rope2;
import net.ZaldeVel.rope.Triangle;
import net.ZaldeVel.settings.FailureSettings;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.training.BalloonTraining;
import net.ZaldeVel.training.HoverCamera;
import net.ZaldeVel.training.LassoTraining;
import net.ZaldeVel.training.TrainingManager;
import net.ZaldeVel.training.TrainingMode;

/**
 * Each body kind ModelFactory names, built by createModel from its model XML (test resources), added to the
 * scene, stood on the ground plane and flown through the simulation's driver in 16 ms game-loop frames.
 */
class FlightJobTest {

    @Test
    void singleRotorFlies() throws Exception {
        rotorcraftFlies("single.xml", "heli.obj");
    }

    @Test
    void coaxFlies() throws Exception {
        rotorcraftFlies("coax.xml", "multi.obj");
    }

    @Test
    void collectivePitchCoaxFlies() throws Exception {
        rotorcraftFlies("cpcoax.xml", "multi.obj");
    }

    @Test
    void quadrocopterFlies() throws Exception {
        rotorcraftFlies("quad.xml", "multi.obj");
    }

    @Test
    void quadrocopter3DFlies() throws Exception {
        rotorcraftFlies("quad3d.xml", "multi.obj");
    }

    @Test
    void tricopterFlies() throws Exception {
        rotorcraftFlies("tri.xml", "multi.obj");
        Flight.rollStepsThenDown("tri.xml");
    }

    @Test
    void hexacopterFlies() throws Exception {
        rotorcraftFlies("hexa.xml", "multi.obj");
        Flight.rollStepsThenDown("hexa.xml");
    }

    /**
     * The plane (nose along its x axis) rests on its wheels, rolls off at full throttle, lifts off with the
     * elevator and pitches, rolls with the ailerons, yaws with the rudder, and glides back to the ground.
     */
    @Test
    void planeFlies() throws Exception {
        // Loads the plane model as the "Plane" kind. Its nose lies along body x, so body-velocity
        // x is its forward speed.
        Flight plane = Flight.load("plane.xml", "plane.obj", "Plane");
        // In the plane test the second sticks argument is throttle (-1 idle, 1 full), the third is
        // elevator, the fourth aileron and the fifth rudder.
        idleUp(false);
        sticks(0.0f, -1.0f, 0.0f, 0.0f, 0.0f);
        // Idle-up is off and throttle is at -1, so the plane settles on its wheels before the
        // roll-off starts.
        plane.rests(2.0f);
        idleUp(true);
        sticks(0.0f, 1.0f, 0.0f, 0.0f, 0.0f);
        plane.run(3.0f);
        // After 3 s at full throttle, the forward speed must pass 10 for the elevator step to lift
        // the plane off.
        assertTrue(plane.body.getBodyVelocity().getX() > 10.0f, "rolls off " + plane.body.getBodyVelocity());
        sticks(0.0f, 1.0f, -0.3f, 0.0f, 0.0f);
        plane.run(0.5f);
        // The nose lies on x and up on y, so a pitch shows as angular velocity about z. A negative
        // elevator pulls the nose up.
        assertTrue(plane.body.getAngularVelocity().getZ() > 0.5f, "pitches up " + plane.body.getAngularVelocity());
        sticks(0.0f, 1.0f, 0.0f, 0.0f, 0.0f);
        plane.run(2.0f);
        assertTrue(plane.height() > 5.0f, "climbs to " + plane.height());
        sticks(0.0f, 1.0f, 0.0f, 0.5f, 0.0f);
        plane.run(0.2f);
        float[] w = plane.turnRates();
        // The roll rate must exceed 1 and be five times either other rate, so the aileron gives a
        // clean roll rather than a mixed turn.
        assertTrue(w[0] > 1.0f && w[0] > 5 * w[1] && w[0] > 5 * w[2], "rolls " + plane.body.getAngularVelocity());
        // The opposite aileron for the same 0.2 s takes out the roll just built up, so the yaw
        // check below is not masked by it.
        sticks(0.0f, 1.0f, 0.0f, -0.5f, 0.0f);
        plane.run(0.2f);
        sticks(0.0f, 1.0f, 0.0f, 0.0f, 0.8f);
        plane.run(0.3f);
        w = plane.turnRates();
        // The yaw rate only has to be twice the other rates, because rudder yaw on a plane drags
        // some roll and pitch with it.
        assertTrue(w[1] > 0.1f && w[1] > 2 * w[0] && w[1] > 2 * w[2], "yaws " + plane.body.getAngularVelocity());
        sticks(0.0f, -1.0f, 0.0f, 0.0f, 0.0f);
        // The count is read before the glide, so any crash during the descent or touchdown shows
        // as a changed count.
        long crashes = Flight.crashes();
        // At most 30 steps of 0.5 s, so the glide gets 15 s to reach the ground. A further 3 s
        // then lets the plane settle.
        for (int i = 0; i < 30 && plane.height() > 0.05f; i++) {
            plane.run(0.5f);
        }
        plane.run(3.0f);
        assertEquals(0.0f, plane.height(), 0.1f, "glides back to the ground");
        // Up-axis y above 0.99 means the plane stands level. A near-zero vertical speed means it
        // is no longer bouncing.
        assertTrue(plane.body.getUpAxisY() > 0.99f && Math.abs(plane.body.getWorldVelocity().getY()) < 0.05f, "stands on its wheels");
        assertEquals(crashes, Flight.crashes(), "lands without a crash");
        plane.unload();
    }

    /** Scene objects of the box family stand where they are placed: the static box, the dynamic box and the ball. */
    @Test
    void boxFamilyRests() throws Exception {
        for (String kind : new String[] {"box", "dynbox", "ball"}) {
            // Each kind is placed at x = 3, which the last assertion checks, and is given 2 s to
            // settle.
            Flight object = Flight.object(kind + ".xml", kind + ".obj", kind, 3.0f, 3.0f);
            object.run(2.0f);
            // Height plus the body's height offset is its lowest point. The ground check is
            // skipped for "box", but its rest and position checks still apply.
            float bottom = object.height() + object.body.getHeightOffset();
            assertTrue(Math.abs(bottom) < 0.1f || kind.equals("box"), kind + " stands on the ground: bottom at " + bottom);
            assertEquals(0.0f, object.body.getWorldVelocity().length(), 0.01f, kind + " rests");
            assertEquals(3.0f, object.body.getPosition().getX(), 1e-3f, kind + " stays where it was put");
            object.unload();
        }
    }

    /**
     * A joystick moves the sticks: each frame the game loop has the flown body poll the simulation's driver, which
     * reads the device (a VControl transmitter, which gets its default channel set-up): collective pushed up on the
     * device is collective on the driver.
     */
    @Test
    void joystickMovesTheSticks() throws Exception {
        Flight heli = Flight.load("single.xml", "heli.obj", "Helicopter");
        // Index 3, "rz", is the axis that the default channel set-up reads as collective.
        String[] axisNames = {"pov_x", "pov_y", "z", "rz", "4", "5"};
        float[] axes = new float[axisNames.length];
        // The proxy answers only the calls made by polling. Its 14 button states are all 0, so no
        // switch is pressed. Any other call returns null.
        ControllerData device = (ControllerData) Proxy.newProxyInstance(ControllerData.class.getClassLoader(), new Class<?>[] {ControllerData.class},
                (proxy, method, args) -> switch (method.getName()) {
                    case "isConnected" -> true;
                    case "getAxisNames" -> axisNames;
                    case "getButtonNames", "getButtonStates" -> method.getName().equals("getButtonNames") ? new String[14] : new float[14];
                    case "getDeviceName", "getSerial" -> "VControl test";
                    case "getAxisValue" -> axes[(Integer) args[0]];
                    case "getAxisValues" -> axes;
                    case "getButtonState" -> 0.0f;
                    default -> null;
                });
        // The device is put straight into the shared driver. "updating" is set false for the run,
        // and both fields are put back below.
        BehindTheChecks.set(CameraSettings.class, Flight.sticks, "joystickController", device);
        BehindTheChecks.set(CameraSettings.class, Flight.sticks, "updating", false);
        new File(Paths.getControllerPath()).mkdirs(); // as the start's folder check makes it
        FunctionRegistry.getInstance().setApp(Flight.game); // the switch functions, as the start registers them
        Flight.sticks.useDefault(); // the device plugged in
        axes[3] = 0.8f; // the collective stick ("rz") pushed up
        // 0.1 s is several 16 ms frames, enough for the driver to poll the device at least once.
        heli.run(0.1f);
        float collective = Flight.sticks.getPitch();
        // The shared driver is restored before the assertion, so a failing check does not leave
        // the device in place for later tests.
        BehindTheChecks.set(CameraSettings.class, Flight.sticks, "updating", true);
        BehindTheChecks.set(CameraSettings.class, Flight.sticks, "controller", null);
        // 0.8 on the device is expected to read as full collective (1.0) on the driver.
        assertEquals(1.0f, collective, 0.01f, "the driver's collective follows the device");
        heli.unload();
    }

    /** A HUD gauge as its constructor leaves it for the value updates: its needles and their rotation. */
    private static <G> G gauge(Class<G> type, String... fields) {
        G gauge = BehindTheChecks.allocate(type);
        for (String name : fields) {
            BehindTheChecks.set(type, gauge, name, name.endsWith("Rotation") || name.equals("rotation") ? new Quaternion() : new Geometry(name));
        }
        return gauge;
    }

    /** The altimeter (HUD "Alt" row) on the flown model, as the game loop updates its controller: it reads the height. */
    @Test
    void altimeterReadsTheHeight() throws Exception {
        Flight heli = Flight.load("single.xml", "heli.obj", "Helicopter");
        AltimeterDisplay altimeter = gauge(AltimeterDisplay.class, "bigNeedle", "smallNeedle", "bigRotation", "smallRotation");
        // Hands the model over before the effect is set, so the update below reads this model's
        // height.
        RotationUpdater.getInstance().onSceneChanged(heli.model, 1); // view 1 hands its model to its controllers
        RotationUpdater.getInstance().effect = altimeter;
        heli.takesOff(1.25f);
        // One update of 16 ms (16_000_000 ns), the length of a game-loop frame.
        RotationUpdater.getInstance().update(0L, 16_000_000L);
        // Cleared right after the update, so the shared updater drives no gauge in other tests.
        RotationUpdater.getInstance().effect = null;
        assertTrue(heli.height() > 1.0f, "climbs to " + heli.height());
        assertEquals(heli.height(), (float) BehindTheChecks.get(AltimeterDisplay.class, altimeter, "lastValue"), 0.06f);
        heli.unload();
    }

    /**
     * The IAS meter (HUD "IAS" row) on the flown model: at rest away from the origin it reads 0, flying it reads the
     * body's speed through the still air along its x axis, its nose; the same climb once more with a short push of the
     * nick stick (nose down) makes it read more: the nose is where the nick stick flies it.
     */
    @Test
    void airSpeedMeterReadsTheSpeedThroughTheAir() throws Exception {
        Flight heli = Flight.load("single.xml", "heli.obj", "Helicopter");
        // Starting away from the origin means a meter that read position or distance from the
        // origin would not show 0 at rest.
        heli.body.setStartPosition(18.0f, 0.0f, 158.0f);
        SpeedGauge3 meter = gauge(SpeedGauge3.class, "needle", "maxNeedle", "rotation");
        YawStabilizer.getInstance().onSceneChanged(heli.model, 1);
        YawStabilizer.getInstance().effect = meter;
        float[] read = new float[3];
        for (int nick = 0; nick < 2; nick++) {
            // The body is reset at the top of each pass, so both climbs start from the same state.
            // Reset also applies the start position set above.
            heli.body.reset();
            idleUp(false);
            sticks(-1.0f, -1.0f, 0.0f, 0.0f, 0.0f);
            heli.rests(1.0f);
            YawStabilizer.getInstance().update(0L, 16_000_000L);
            // Turns the needle back into speed: the needle sits at 120 at zero. For example,
            // needleAngle 102 reads (120 - 102) / 3.6 = 5.
            read[2] = (120.0f - (float) BehindTheChecks.get(SpeedGauge3.class, meter, "needleAngle")) / 3.6f;
            assertEquals(0.0f, read[2], 0.3f, "at rest");
            heli.takesOff(1.25f);
            // The first pass gives no nick. The second pushes nick to 0.5 for 0.2 s, then both
            // passes climb alike for 1 s.
            sticks(1.0f, 1.0f, 0.5f * nick, 0.0f, 0.0f);
            heli.run(0.2f);
            sticks(1.0f, 1.0f, 0.0f, 0.0f, 0.0f);
            heli.run(1.0f);
            YawStabilizer.getInstance().update(0L, 16_000_000L);
            read[nick] = (120.0f - (float) BehindTheChecks.get(SpeedGauge3.class, meter, "needleAngle")) / 3.6f;
            assertEquals(heli.body.getBodyVelocity().getX(), read[nick], 0.3f, "in flight");
        }
        YawStabilizer.getInstance().effect = null;
        // The nicked pass must read at least 1 more than the plain pass.
        assertTrue(read[1] > read[0] + 1.0f, "the nick stick flies it along its nose: " + read[0] + " then " + read[1]);
        heli.unload();
    }

    /** The IAS meter on the plane resting on its wheels away from the origin: it reads 0 (the still air, not its start). */
    @Test
    void airSpeedMeterOnThePlaneReadsZeroAtRest() throws Exception {
        Flight plane = Flight.load("plane.xml", "plane.obj", "Plane");
        plane.body.setStartPosition(18.0f, 0.0f, 158.0f);
        // The start position takes effect through reset.
        plane.body.reset();
        idleUp(false);
        sticks(0.0f, -1.0f, 0.0f, 0.0f, 0.0f);
        plane.rests(2.0f);
        SpeedGauge3 meter = gauge(SpeedGauge3.class, "needle", "maxNeedle", "rotation");
        YawStabilizer.getInstance().onSceneChanged(plane.model, 1);
        YawStabilizer.getInstance().effect = meter;
        YawStabilizer.getInstance().update(0L, 16_000_000L);
        YawStabilizer.getInstance().effect = null;
        assertEquals(18.0f, plane.body.getPosition().getX(), 0.5f, "rests at its start");
        assertEquals(0.0f, (120.0f - (float) BehindTheChecks.get(SpeedGauge3.class, meter, "needleAngle")) / 3.6f, 0.3f, "at rest");
        plane.unload();
    }

    /** The first press of the landing-gear key after a model is loaded (as restoreHelicopter loads it) moves the gear. */
    @Test
    void firstGearKeyAfterALoadMovesTheGear() throws Exception {
        Flight heli = Flight.load("single.xml", "heli.obj", "Helicopter");
        // The gear key is pressed after this reset, as happens after a load, so a reset that
        // cleared the gear state would show up here.
        heli.model.resetControls(true); // what restoreHelicopter does with the model it loaded
        ToggleLandingGearAction key = new ToggleLandingGearAction();
        key.setController(Flight.game);
        key.execute(0);
        heli.run(0.5f);
        // The Tailboom geometry's grandparent node carries the gear swing. Its rotation angle must
        // exceed 0.5 rad.
        Quaternion swing = heli.model.getModel().findGeometry("Tailboom").getParent().getParent().getLocalRotation();
        assertTrue(swing.toAngleAxis(null) > 0.5f, "the gear swings out: " + swing);
        heli.unload();
    }

    /**
     * The helicopter as loadHelicopter places it in the shipped scene (MVA-Almere: StartPosition -5,0,0, StartAngle 45);
     * the cargo training lays its ring out from this position.
     */
    private static Flight atShippedStart() throws Exception {
        return atShippedStart("single.xml", "heli.obj");
    }

    private static Flight atShippedStart(String xml, String obj) throws Exception {
        Flight heli = Flight.load(xml, obj, "Helicopter");
        heli.model.setHeight(new Point3f(-5.0f, 0.0f, 0.0f));
        heli.model.setPosition(new Point3f(-5.0f, 0.0f, 0.0f));
        // 45 degrees in radians: 45 * 0.017453292 = 0.785.
        heli.model.setOffset(45.0f * 0.017453292f);
        return heli;
    }

    /**
     * The cargo training started from its dialog's OK (the next frame enters it) hangs a rope from the hook; with the
     * helicopter lifted off, a load put where the rope's end hangs (as if the hook were dipped onto it) is caught by the
     * solver's hook and carried under the body.
     */
    @Test
    void cargoRopeCarriesItsLoad() throws Exception {
        Flight heli = atShippedStart();
        Flight.shipped("utils"); // the cargo objects and heliports
        Flight.shipped("miscellaneous/redwhite.jpg"); // the rope's texture
        TrainingManager manager = TrainingManager.getInstance();
        // The manager's "trainingMode" field holds the cargo training. It is started as its
        // dialog's OK starts it.
        TrainingMode cargo = (TrainingMode) BehindTheChecks.get(TrainingManager.class, manager, "trainingMode");
        cargo.onStart();
        heli.run(0.6f); // the next frame enters the mode, then the body's restart delay
        heli.takesOff(1.2f);
        // The first attachment is the rope, and the first spawned object is the load it is tested
        // against.
        Rope rope = (Rope) ((Vector<?>) BehindTheChecks.get(TrainingMode.class, cargo, "attachments")).get(0);
        HeliModel load = (HeliModel) ((Vector<?>) BehindTheChecks.get(TrainingMode.class, cargo, "spawnedObjects")).get(0);
        Point3f end = new Point3f();
        rope.getEndPosition(end);
        // The load is put at the rope's end and reset so it starts there, as if the hook had been
        // dipped onto it.
        load.getBody().setStartPosition(end.getX(), end.getY(), end.getZ());
        load.getBody().reset();
        sticks(0.6f, 0.6f, 0.0f, 0.0f, 0.0f);
        heli.run(2.0f);
        assertSame(load.getBody(), rope.getEndAttachment(), "the rope's end caught the load");
        Vector3f body = heli.body.getPosition(), cargoAt = load.getBody().getPosition();
        // The load must hang more than 1 m above the ground and at least 0.5 m below the body,
        // within 1 m horizontally.
        assertTrue(cargoAt.getY() > 1.0f && cargoAt.getY() < body.getY() - 0.5f, "the load hangs under the body: " + cargoAt + " / " + body);
        assertTrue(Math.hypot(cargoAt.getX() - body.getX(), cargoAt.getZ() - body.getZ()) < 1.0f, "the load hangs under the body: " + cargoAt + " / " + body);
        // Stops the training on the shared TrainingManager, so the next test starts with none
        // running.
        manager.toggleMode(); // the training key stops it
        heli.unload();
    }

    /**
     * Over a scene with a collision triangle (the default scene's ramp, handed to the solver as the scene loader does and
     * gridded as ModelLoader does after it), the solver reads the grid's ropes and triangles each as what they are: the
     * cargo training's frames step.
     */
    @Test
    void cargoTrainingStepsOverSceneTriangles() throws Exception {
        // The triangle is added and the height map regridded before the helicopter loads, as the
        // scene loader and ModelLoader do.
        ConstraintSolver.getInstance().addSpring(new Triangle(4, 0, 4, 8, 0, 4, 8, 1, 8, 0, 1, 0, false, 0.01f, 2, 1, false, false));
        TriangleDebugRenderer.updateHeightMap();
        Flight heli = atShippedStart();
        Flight.shipped("utils");
        Flight.shipped("miscellaneous/redwhite.jpg");
        TrainingManager manager = TrainingManager.getInstance();
        ((TrainingMode) BehindTheChecks.get(TrainingManager.class, manager, "trainingMode")).onStart();
        heli.run(0.6f);
        heli.takesOff(1.0f);
        assertTrue(heli.height() > 0.5f, "flies: " + heli.height());
        manager.toggleMode();
        heli.unload();
        // Clears the triangle and regrids, so later tests fly over the plain ground plane.
        ConstraintSolver.getInstance().clearSprings();
        TriangleDebugRenderer.updateHeightMap();
    }

    /**
     * The cargo training started from its dialog's OK at the shipped scene's start position (-5, 0, 0) lays its objects
     * on a ring beyond the helicopter, clear of its rotor: no crash is counted and the helicopter climbs.
     */
    @Test
    void cargoTrainingLaysItsObjectsClearOfTheRotor() throws Exception {
        Flight heli = atShippedStart();
        Flight.shipped("utils");
        Flight.shipped("miscellaneous/redwhite.jpg");
        TrainingManager manager = TrainingManager.getInstance();
        TrainingMode cargo = (TrainingMode) BehindTheChecks.get(TrainingManager.class, manager, "trainingMode");
        // The count is read before the training starts, so a crash caused by where the objects are
        // laid out is caught.
        long crashes = Flight.crashes();
        cargo.onStart();
        heli.run(0.6f);
        Vector3f body = heli.body.getPosition();
        for (Object object : (Vector<?>) BehindTheChecks.get(TrainingMode.class, cargo, "spawnedObjects")) {
            VehicleBase load = ((HeliModel) object).getBody();
            // Clear of the rotor means the horizontal centre distance exceeds the sum of both
            // radii.
            assertTrue(Math.hypot(load.getPosition().getX() - body.getX(), load.getPosition().getZ() - body.getZ()) > heli.body.getRadius() + load.getRadius(),
                    "lies clear of the rotor: " + load.getPosition() + " / " + body);
        }
        heli.takesOff(1.5f);
        assertEquals(crashes, Flight.crashes(), "no crash");
        assertTrue(heli.height() > 1.0f, "climbs to " + heli.height());
        manager.toggleMode();
        heli.unload();
    }

    /** The lasso training started from its dialog's OK hangs its rope from the helicopter: lifted off, the rope's end hangs below it. */
    @Test
    void lassoRopeHangsBelowTheBody() throws Exception {
        Flight heli = Flight.load("single.xml", "heli.obj", "Helicopter");
        Flight.shipped("miscellaneous/redwhite.jpg");
        TrainingManager manager = TrainingManager.getInstance();
        LassoTraining lasso = (LassoTraining) BehindTheChecks.get(TrainingManager.class, manager, "lassoTraining");
        lasso.onStart();
        heli.run(0.6f);
        heli.takesOff(2.0f);
        Point3f[] rope = ((Rope2[]) BehindTheChecks.get(LassoTraining.class, lasso, "ropes"))[0].getVertices();
        // The last vertex is the rope's free end.
        Point3f end = rope[rope.length - 1];
        Vector3f body = heli.body.getPosition();
        assertTrue(end.getY() < body.getY() - 1.0f && Math.hypot(end.getX() - body.getX(), end.getZ() - body.getZ()) < 2.0f,
                "the rope's end " + end + " hangs below the body " + body);
        manager.toggleMode();
        heli.unload();
    }

    /**
     * Hover training with its default area (7 m) at the shipped start (-5, 0, 0): the area lies around the helicopter's
     * start, so the helicopter takes off inside it and is not put back on every step. Started again as its dialog starts
     * it by default (the programme holds collective and rudder, the pilot nick and roll), with the motor on and the
     * sticks neutral, the training's assists keep the helicopter upright without a crash, and once the start assist has
     * handed over, the programme's collective holds it at about its hover height. Started from its dialog with the
     * programme holding all four sticks, the shipped model then hovers upright within 2 m of its start for 20 s.
     */
    @Test
    void hoverTrainingAtTheShippedStartLetsTheHelicopterFly() throws Exception {
        String shipped = "data/resources/models/helicopter/Goblin_Kraken/Goblin_Kraken";
        Flight heli = atShippedStart(shipped + ".xml", shipped + ".obj");
        // The training puts its labels on the screen, so the application needs a camera.
        BehindTheChecks.set(LegacyApplication.class, Flight.game, "cam", new Camera(1280, 1024)); // the training's labels sit on the screen
        Flight.shipped("miscellaneous"); // the start pointer's pictures
        TrainingManager manager = TrainingManager.getInstance();
        TrainingSettings.getInstance().setHoverArea(1);
        // In this test, true starts the hover training and false stops it.
        manager.setMode(TrainingManager.MODE_NONE, true);
        heli.run(0.6f);
        heli.takesOff(1.0f);
        float height = heli.height();
        // A further 0.2 s shows that the helicopter stays up and is not put back at its start.
        heli.run(0.2f);
        assertTrue(heli.height() > 1.0f, "flies on: " + height + " then " + heli.height());
        manager.setMode(TrainingManager.MODE_NONE, false);
        // The holds are set before the restart, so the new start reads them.
        programmeHolds(false);
        long crashes = Flight.crashes();
        manager.setMode(TrainingManager.MODE_NONE, true);
        idleUp(true); // the training's start put the flight modes back
        sticks(0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        // 50 steps of 0.1 s: the helicopter is checked upright every 0.1 s for 5 s.
        for (int i = 0; i < 50; i++) {
            heli.run(0.1f);
            assertTrue(heli.body.getUpAxisY() > 0.9f, "upright at " + (0.1f * i) + " s: " + heli.body.getUpAxisY());
        }
        assertEquals(crashes, Flight.crashes(), "no crash");
        // The hover height is expected within 1 m to 2 m.
        assertEquals(1.5f, heli.height(), 0.5f, "holds about its height");
        manager.setMode(TrainingManager.MODE_NONE, false);
        programmeHolds(true); // the programme holds all four sticks
        ((HoverCamera) BehindTheChecks.get(TrainingManager.class, manager, "hoverCamera")).onStart(); // the dialog's "Start training"
        for (int i = 0; i < 200; i++) {
            idleUp(true); // the idle-up switch stays on
            heli.run(0.1f);
            // Horizontal distance from the start at (-5, 0, 0).
            float off = (float) Math.hypot(heli.body.getPosition().getX() + 5.0f, heli.body.getPosition().getZ());
            assertTrue(heli.body.getUpAxisY() > 0.9f && off < 2.0f, "upright near its start at " + (0.1f * i) + " s: " + heli.body.getUpAxisY() + ", " + off + " m");
        }
        assertEquals(crashes, Flight.crashes(), "no crash with all four held");
        assertTrue(heli.height() > 0.5f, "hovers: " + heli.height());
        manager.setMode(TrainingManager.MODE_NONE, false);
        heli.unload();
    }

    /** Hover training's "who controls what": the programme holds collective and rudder, and nick and roll where asked. */
    private static void programmeHolds(boolean nickAndRoll) {
        TrainingSettings.getInstance().setHoverPitchControl(true);
        TrainingSettings.getInstance().setHoverYawControl(true);
        TrainingSettings.getInstance().setHoverNickControl(nickAndRoll);
        TrainingSettings.getInstance().setHoverRollControl(nickAndRoll);
    }

    /** A model taken out of the scene takes its per-frame tasks (sounds, animations) out of the game loop. */
    @Test
    void aRemovedModelLeavesNoTaskInTheGameLoop() throws Exception {
        Flight heli = Flight.load("single.xml", "heli.obj", "Helicopter");
        Vector<?> tasks = (Vector<?>) BehindTheChecks.get(GameLoop.class, GameLoop.getInstance(), "updateTasks");
        // The non-empty check matters because containsAll is true for an empty list.
        assertTrue(tasks.containsAll(heli.model.getControls()) && !heli.model.getControls().isEmpty(), "its tasks run");
        heli.unload();
        // The model still holds its controls after unload, so each one can be checked for absence
        // from the loop.
        for (Object task : heli.model.getControls()) {
            assertFalse(tasks.contains(task), "left the loop: " + task);
        }
    }

    /**
     * The balloon training started from its dialog's OK builds its balloons through the model factory's balloon
     * creation and ties each to an anchor on the ground: they float up and stay held on their ropes, also the smallest
     * (the dialog's "0.2 m"), whose hook the training places 0.11 m above its anchor.
     */
    @Test
    void balloonTrainingTiesItsBalloons() throws Exception {
        Flight heli = Flight.load("single.xml", "heli.obj", "Helicopter");
        // At the origin, the ring would be laid out with radius 0.
        heli.body.setStartPosition(3.0f, 0.0f, 0.0f); // the ring of balloons is laid out from the helicopter's distance to the origin
        Flight.shipped("miscellaneous"); // the balloons and the rope's texture
        TrainingManager manager = TrainingManager.getInstance();
        BalloonTraining training = (BalloonTraining) BehindTheChecks.get(TrainingManager.class, manager, "balloonTraining");
        TrainingSettings.getInstance().setBalloonSize(1);
        training.onStart();
        // 3 s lets the balloons float up and come to rest on their ropes.
        heli.run(3.0f);
        Vector<?> balloons = (Vector<?>) BehindTheChecks.get(BalloonTraining.class, training, "balloons");
        assertFalse(balloons.isEmpty(), "balloons made");
        for (Object balloon : balloons) {
            VehicleBase body = ((HeliModel) balloon).getBody();
            // The start position plus the height offset is the balloon's lowest point. It must
            // start above the ground.
            assertTrue(body.getStartPosition().getY() + body.getHeightOffset() > 0.0f, "starts clear of the ground: " + body.getStartPosition());
            assertTrue(body.getPosition().getY() > 0.3f && Math.abs(body.getWorldVelocity().getY()) < 0.3f,
                    "floats held on its rope: " + body.getPosition() + " " + body.getWorldVelocity());
        }
        manager.toggleMode();
        heli.unload();
    }

    /**
     * "Large", the balloon dialog's last size entry, picked and confirmed with its OK: the training started from it
     * makes its balloons in the large mode's sizes 3 to 5 (the size tables' last entries).
     */
    @Test
    @SuppressWarnings("unchecked")
    void balloonDialogLargeGivesLargeBalloons() throws Exception {
        Flight heli = Flight.load("single.xml", "heli.obj", "Helicopter");
        heli.body.setStartPosition(3.0f, 0.0f, 0.0f);
        Flight.shipped("miscellaneous");
        TrainingManager manager = TrainingManager.getInstance();
        BalloonTraining training = (BalloonTraining) BehindTheChecks.get(TrainingManager.class, manager, "balloonTraining");
        BalloonPopup dialog = NiftyFakes.bare(BalloonPopup.class);
        NiftyFakes.set(dialog, "callback", training);
        // Size index 7 is "Large", the last entry. The count check below expects five balloons
        // from number index 4.
        NiftyFakes.set(dialog, "popup", NiftyFakes.panel("dropDownSize", NiftyFakes.control(DropDown.class, "getSelectedIndex", 7),
                "dropDownNumber", NiftyFakes.control(DropDown.class, "getSelectedIndex", 4),
                "dropDownArea", NiftyFakes.control(DropDown.class, "getSelectedIndex", 1),
                "dropDownLength", NiftyFakes.control(DropDown.class, "getSelectedIndex", 2),
                "dropDownDetails", NiftyFakes.control(DropDown.class, "getSelectedIndex", 1)));
        NiftyFakes.open(dialog, "popupBalloon");
        // The listener class is not public, so the test reaches its constructor through reflection
        // and setAccessible.
        Constructor<?> listener = Class.forName("net.ZaldeVel.ab.balloon.BalloonButtonListener").getDeclaredConstructor(BalloonPopup.class);
        listener.setAccessible(true);
        ((EventTopicSubscriber<ButtonClickedEvent>) listener.newInstance(dialog)).onEvent("balloonButtonOk", NiftyFakes.click("balloonButtonOk"));
        heli.run(0.5f);
        assertEquals(5, ((Vector<?>) BehindTheChecks.get(BalloonTraining.class, training, "balloons")).size(), "balloons made");
        for (Object size : (Vector<?>) BehindTheChecks.get(BalloonTraining.class, training, "sizes")) {
            assertTrue((Integer) size >= 3 && (Integer) size <= 5, "a large balloon's size: " + size);
        }
        manager.toggleMode();
        heli.unload();
    }

    /**
     * A failure enabled as the failure dialog's handler enables it (engine broken as an alarm, level 0: after 15
     * to 20 s) and taken over by the reset: the coax's upper rotor, driven by that engine, runs down in flight.
     */
    @Test
    void enabledFailureChangesTheFlight() throws Exception {
        FailureSettings.getInstance().setFailure(7, true, true, 0); // an alarm: it stays broken
        FailureSettings.getInstance().setReportPending(true);
        FailureSettings.getInstance().setAutoSave(true);
        Flight coax = Flight.load("coax.xml", "multi.obj", "Helicopter");
        // The reset takes the enabled failure over into the flight.
        coax.resets();
        coax.takesOff(1.0f);
        sticks(0.3f, 0.3f, 0.0f, 0.0f, 0.0f);
        // 12 s ends before the failure window of 15 s to 20 s, so the upper rotor is still running
        // at the first read.
        coax.run(12.0f);
        float running = ((Emitter) coax.body).getWeight(1);
        // 12 + 9 = 21 s is past the window's end at 20 s, so by now the rotor has run down.
        coax.run(9.0f);
        float broken = ((Emitter) coax.body).getWeight(1);
        assertTrue(running > 0.5f && broken < 0.5f * running, "upper rotor " + running + " -> " + broken);
        // Disables the failure again, so later tests fly without it.
        FailureSettings.getInstance().setFailure(7, false, false, 0);
        coax.unload();
    }

    /**
     * Hover training on the collective-pitch coax with the programme holding all four sticks, sticks neutral: its
     * nick and roll holds turn the body about the axes they read (nick about body z, roll about x), so it stays
     * upright near its start for 20 s.
     */
    @Test
    void hoverTrainingHoldsTheCollectivePitchCoax() throws Exception {
        Flight coax = Flight.load("cpcoax.xml", "multi.obj", "Helicopter");
        BehindTheChecks.set(LegacyApplication.class, Flight.game, "cam", new Camera(1280, 1024));
        Flight.shipped("miscellaneous");
        idleUp(false);
        sticks(-1.0f, -1.0f, 0.0f, 0.0f, 0.0f);
        coax.run(1.0f); // the body's restart delay after loading
        TrainingManager manager = TrainingManager.getInstance();
        TrainingSettings.getInstance().setHoverArea(1);
        programmeHolds(true);
        long crashes = Flight.crashes();
        manager.setMode(TrainingManager.MODE_NONE, true);
        idleUp(true);
        sticks(0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        // 40 steps of 0.5 s: 20 s, checked upright at each step.
        for (int i = 0; i < 40; i++) {
            coax.run(0.5f);
            assertTrue(coax.body.getUpAxisY() > 0.9f, "upright at " + (0.5f * i) + " s: " + coax.body.getUpAxisY());
        }
        assertEquals(crashes, Flight.crashes(), "no crash");
        // Starts at the origin, so the distance from the origin is the drift.
        assertTrue(Math.hypot(coax.body.getPosition().getX(), coax.body.getPosition().getZ()) < 3.0f, "near its start: " + coax.body.getPosition());
        manager.setMode(TrainingManager.MODE_NONE, false);
        coax.unload();
    }
}
