package net.ZaldeVel.physics;

import static net.ZaldeVel.BehindTheChecks.frames;
import static net.ZaldeVel.BehindTheChecks.scene;
import static net.ZaldeVel.BehindTheChecks.set;
import static net.ZaldeVel.BehindTheChecks.simulation;
import static net.ZaldeVel.BehindTheChecks.userFiles;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import com.jme3.app.LegacyApplication;
import com.jme3.audio.Listener;

import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Vector3f;

import net.ZaldeVel.actions.ResetHelicopterAction;
import net.ZaldeVel.aero.FlightModeFlags;
import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.collision.TriangleDebugRenderer;
import net.ZaldeVel.config.ModelFactory;
import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.g.SceneSelector;
import net.ZaldeVel.input.CameraSettings;
import net.ZaldeVel.model.HeliBody;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.model.NodeBinding;
import net.ZaldeVel.rope.ConstraintSolver;
import net.ZaldeVel.settings.StatisticsSettings;

/**
 * A flight behind the licence and jar checks, going the way the program goes: the model's files where the
 * jar check extracts them (test resources: a model XML, its OBJ and the "col_" collision hull), the model built
 * by ModelFactory.createModel and added with addSceneEntry (the attach queue hands its body to the solver and
 * the game loop), the scene's fallback ground plane at height 0, the sticks on the simulation's driver and
 * the game loop ticked in 16 ms frames.
 */
public final class Flight {

    /**
     * Static and built once: every Flight in the JVM shares the simulation, sticks, loop and
     * clock.
     */
    public static FlightSimulation game;
    /** The simulation's driver: the sticks the pilot moves. */
    public static CameraSettings sticks;
    private static GameLoop loop;
    private static long time;

    public final HeliModel model;
    public final VehicleBase body;

    private Flight(HeliModel model) {
        this.model = model;
        this.body = model.getBody();
    }

    /** The simulation, its driver, and the ground plane as renderPlanes adds it for a scene without topography. */
    private static void start() throws IOException {
        // Later loads reuse the running simulation and ground plane.
        if (game != null) {
            return;
        }
        // Set before the simulation is built and before any file is copied under it.
        Paths.setResourcesPath(userFiles("flight").getPath() + "/resources/");
        game = simulation();
        loop = frames(game);
        scene(1.2f);
        // Only available once simulation() has built the game.
        Paths.setAssetManager(game.getAssetManager());
        set(LegacyApplication.class, game, "listener", new Listener()); // the sounds' ear
        sticks = new CameraSettings(game);
        set(CameraSettings.class, sticks, "updating", true); // no device: the sticks keep what the test holds, as while the driver rescans
        set(FlightSimulation.class, game, "simulationDriver", sticks);
        // Ground plane through y 0 with its normal along +y.
        ConstraintSolver.getInstance().addPlane(0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f);
        // Rebuilt after the plane is added, so it includes the plane.
        TriangleDebugRenderer.updateHeightMap();
    }

    /**
     * The flown model of the given type ("Helicopter" or "Plane") from the resources xml and obj (or shipped files, given by their path), as
     * loadHelicopter builds it after its jar check, started at the origin and one frame run.
     */
    public static Flight load(String xml, String obj, String type) throws IOException {
        start();
        String name = SceneSelector.getModelFileName();
        File file = new File(Paths.getUserFilesPath() + SceneSelector.getTempPath() + name);
        // The model XML sits beside the OBJ under the same name.
        copy(xml, new File(file.getPath().replace(".obj", ".xml")));
        copy(obj, file);
        // The hull takes "col_" before the resource's last path segment, for example "multi.obj"
        // becomes "col_multi.obj".
        copy(obj.replaceFirst("[^/]*$", "col_$0"), new File(file.getParentFile(), "col_" + file.getName()));
        HeliModel model = ModelFactory.createModel(name, name.replace(".obj", ".xml"), type, false, game, false, false);
        set(FlightSimulation.class, game, "helicopter", model);
        model.setPosition(new Point3f(0.0f, 0.0f, 0.0f));
        model.setOffset(0.0f);
        model.updateAll(false);
        game.addSceneEntry(new NodeBinding(model, game.getHudNode()));
        Flight flight = new Flight(model);
        // Reset at the origin, then one frame, so the attach queue hands the body on before the
        // caller moves the sticks.
        flight.body.reset();
        flight.run(0.016f);
        return flight;
    }

    /** A scene object (the box family) from the utilities folder, placed at x, z as loadObject places it. */
    public static Flight object(String xml, String obj, String type, float x, float z) throws IOException {
        start();
        copy(xml, new File(Paths.getUtilsPath() + obj.replace(".obj", ".xml")));
        copy(obj, new File(Paths.getUtilsPath() + obj));
        HeliModel model = ModelFactory.createModel(obj, obj.replace(".obj", ".xml"), type, true, game, false, false);
        game.addSceneEntry(new NodeBinding(model, game.getHudNode()));
        float[] position = {x, 0.0f, z};
        float height = model.getBody().getHeightOffset();
        // Raises the object so its bottom is not below the plane. With the plane at 0 and a height
        // offset of -0.5, y becomes 0.5.
        if (position[1] + height < TriangleDebugRenderer.getPlaneOffset()) {
            position[1] = TriangleDebugRenderer.getPlaneOffset() - height;
        }
        ((HeliBody) model).setDimensions(position);
        model.setPosition(new Point3f(position[0], position[1], position[2]));
        TriangleDebugRenderer.addBoxes((HeliBody) model, position);
        Flight flight = new Flight(model);
        flight.run(0.016f);
        return flight;
    }

    /** Shipped files of the data folder (a file or folder under data/resources) where the program finds them. */
    public static void shipped(String path) throws IOException {
        Path from = Path.of("data/resources", path);
        Path to = Path.of(Paths.getResourcesPath(), path);
        try (Stream<Path> files = Files.walk(from)) {
            // Files.walk also lists folders. Only regular files are copied, each creating its own
            // target folders.
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Keeps subfolders: with path "a", data/resources/a/b/c.xml lands at
                // <resources>/a/b/c.xml.
                Path target = to.resolve(from.relativize(file).toString());
                Files.createDirectories(target.getParent());
                Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    private static void copy(String resource, File target) throws IOException {
        target.getParentFile().mkdirs();
        // A name with "/" is a file path (shipped files). Otherwise it is a resource next to this
        // class.
        try (InputStream in = resource.contains("/") ? Files.newInputStream(Path.of(resource)) : Flight.class.getResourceAsStream(resource)) {
            Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Holds the sticks: collective (pitch), throttle, nick, roll, yaw. */
    public static void sticks(float pitch, float throttle, float nick, float roll, float yaw) {
        sticks.setPitch(pitch);
        sticks.setThrottle(throttle);
        sticks.setNick(nick);
        sticks.setRoll(roll);
        sticks.setYaw(yaw);
    }

    /** Switches idle-up 1 (the flight mode with the motor running) on or off, as its key function does. */
    public static void idleUp(boolean on) {
        // Initialised from the sticks before the mode is read. Toggles only on a mismatch, so
        // repeating a call changes nothing.
        FlightModeFlags.init(sticks);
        if ((FlightModeFlags.getActiveIdleUp() == 1) != on) {
            FlightModeFlags.toggleIdleUp1();
        }
    }

    /** Crashes counted so far (the statistics). */
    public static long crashes() {
        return StatisticsSettings.getInstance().getCrashNumber();
    }

    /** Runs the game loop for the given seconds in 16 ms frames. */
    public void run(float seconds) {
        // Seconds are rounded to whole frames: 0.3 s is 19 frames, 1.25 s is 78, 2 s is 125.
        for (int i = 0; i < Math.round(seconds / 0.016f); i++) {
            // Nanoseconds. Static, so the clock keeps rising across flights.
            time += 16_000_000L;
            loop.tick(time, 16_000_000L);
        }
    }

    public float height() {
        return body.getPosition().getY();
    }

    /** Rests on the ground for the given seconds: then low, still, upright and without a crash. */
    public void rests(float seconds) {
        long crashes = crashes();
        run(seconds);
        assertEquals(0.0f, height(), 0.1f, "rests on the ground");
        assertEquals(0.0f, body.getWorldVelocity().length(), 0.1f, "rests still");
        assertTrue(body.getUpAxisY() > 0.99f, "rests upright");
        assertEquals(crashes, crashes(), "rests without a crash");
    }

    /**
     * Lowers the collective (both sticks) to sink at about 1.5 m/s, slower near the ground, until it
     * stands on the ground again, switches the motor off and stays there upright without a crash (it may
     * still slide with the speed it came down with).
     */
    public void lands() {
        long crashes = crashes();
        float stick = sticks.getPitch();
        // At most 1000 frames (16 s), while above 5 cm or moving vertically faster than 0.05 m/s.
        for (int i = 0; i < 1000 && (height() > 0.05f || Math.abs(body.getWorldVelocity().getY()) > 0.05f); i++) {
            // Target sink is the height clamped to 0.3..1.5 m/s: 3 m gives -1.5 m/s, 0.5 m gives
            // -0.5, 0.1 m gives -0.3.
            float sink = -Math.max(0.3f, Math.min(1.5f, height()));
            float error = sink - body.getWorldVelocity().getY();
            // The slowly accumulated stick finds the hover setting. The held value adds a
            // proportional term on top.
            stick = Math.max(-1.0f, Math.min(1.0f, stick + 0.01f * error));
            float held = Math.max(-1.0f, Math.min(1.0f, stick + 0.3f * error)); // damps the sink rate
            sticks(held, held, 0.0f, 0.0f, 0.0f);
            run(0.016f);
        }
        // Throttle fully down with the motor off, then 1 s to settle before the checks.
        idleUp(false); // motor off
        sticks(0.0f, -1.0f, 0.0f, 0.0f, 0.0f);
        run(1.0f);
        assertEquals(0.0f, height(), 0.1f, "lands on the ground");
        assertEquals(0.0f, body.getWorldVelocity().getY(), 0.05f, "stays on the ground");
        assertTrue(body.getUpAxisY() > 0.99f, "lands upright");
        assertEquals(crashes, crashes(), "lands without a crash");
    }

    /** Takes off from the ground with idle-up 1 and full collective and throttle for the given seconds. */
    void takesOff(float seconds) {
        idleUp(true);
        sticks(1.0f, 1.0f, 0.0f, 0.0f, 0.0f);
        run(seconds);
    }

    /**
     * Holds nick and roll for 0.3 s at half collective and returns how far gravity moved across the body
     * meanwhile (along its x and z axes): the way the body tilted.
     */
    float[] tilt(float nick, float roll) {
        Vector3f down = new Vector3f(0.0f, -1.0f, 0.0f);
        Vector3f before = new Vector3f();
        Vector3f after = new Vector3f();
        // Gravity in body coordinates, before and after. Its change along x and z gives the tilt's
        // direction.
        body.toLocalDirection(before, down);
        sticks(0.5f, 0.5f, nick, roll, 0.0f);
        run(0.3f);
        body.toLocalDirection(after, down);
        return new float[] {after.getX() - before.getX(), after.getZ() - before.getZ()};
    }

    /** Presses the reset key (the function the key is bound to) and checks the body stands at its start again. */
    public void resets() {
        ResetHelicopterAction key = new ResetHelicopterAction();
        key.setController(game);
        key.execute(0);
        assertEquals(0.0f, body.getPosition().getX(), 1e-3f, "reset puts it back at its start");
        assertEquals(0.0f, body.getPosition().getZ(), 1e-3f, "reset puts it back at its start");
        assertEquals(0.0f, body.getWorldVelocity().length(), 1e-6f, "reset stops it");
        assertTrue(height() < 0.3f && body.getUpAxisY() > 0.999f, "reset stands it on the ground");
        run(0.5f); // the bodies' restart delay
    }

    /** A rotorcraft rests on the ground, climbs at full collective and throttle and turns with the yaw stick. */
    public static Flight rotorcraftClimbsAndTurns(String xml, String obj) throws IOException {
        Flight flight = load(xml, obj, "Helicopter");
        idleUp(false);
        // Collective and throttle fully down with idle-up off, so it stays on the ground.
        sticks(-1.0f, -1.0f, 0.0f, 0.0f, 0.0f);
        flight.rests(2.0f); // after the 0.2 m drop of the start
        flight.takesOff(1.25f);
        assertTrue(flight.height() > 1.0f, "climbs to " + flight.height());
        sticks(0.5f, 0.5f, 0.0f, 0.0f, 0.0f);
        flight.run(0.5f);
        assertEquals(0.0f, flight.body.getAngularVelocity().getY(), 0.5f, "holds its heading");
        sticks(0.5f, 0.5f, 0.0f, 0.0f, 1.0f);
        flight.run(0.5f);
        assertTrue(Math.abs(flight.body.getAngularVelocity().getY()) > 0.5f, "turns " + flight.body.getAngularVelocity());
        return flight;
    }

    /**
     * The flying job of a rotorcraft: it rests, climbs, turns and lands; then, each time after the reset key
     * put it back and it took off again, it tilts with nick and with roll, two different ways.
     */
    public static void rotorcraftFlies(String xml, String obj) throws IOException {
        Flight flight = rotorcraftClimbsAndTurns(xml, obj);
        flight.lands();
        flight.resets();
        flight.takesOff(0.75f);
        float[] nick = flight.tilt(0.5f, 0.0f);
        flight.resets();
        flight.takesOff(0.75f);
        float[] roll = flight.tilt(0.0f, 0.5f);
        // Each tilt must move gravity by more than about 0.0175 across the body. |cos| < 0.7 keeps
        // the nick and roll directions more than about 45.6 degrees apart.
        float sine = (float) Math.sin(0.0175f); // 1 degree
        float cos = (nick[0] * roll[0] + nick[1] * roll[1]) / (float) (Math.hypot(nick[0], nick[1]) * Math.hypot(roll[0], roll[1]));
        assertTrue(Math.hypot(nick[0], nick[1]) > sine && Math.hypot(roll[0], roll[1]) > sine && Math.abs(cos) < 0.7f,
                "nick and roll tilt it two ways: " + nick[0] + "," + nick[1] + " / " + roll[0] + "," + roll[1]);
        flight.unload();
    }

    /**
     * A multirotor with self-levelling (tricopter, hexacopter), climbed and turned, takes full roll steps at half collective, the
     * stick 2 s to one side and 2 s to the other, then both sticks fully down for 2 s: its yaw rate stays within
     * the data's YawRateMax (6 rad/s) all along, and it comes down.
     */
    public static void rollStepsThenDown(String xml) throws IOException {
        Flight flight = rotorcraftClimbsAndTurns(xml, "multi.obj");
        float yaw = 0.0f;
        // 125 frames of 16 ms make 2 s per phase.
        for (float[] phase : new float[][] {{0.5f, 1.0f}, {0.5f, -1.0f}, {-1.0f, 0.0f}}) { // collective and roll, 2 s each
            sticks(phase[0], phase[0], 0.0f, phase[1], 0.0f);
            for (int i = 0; i < 125; i++) {
                flight.run(0.016f);
                // Largest absolute yaw rate seen in any frame of the three phases.
                yaw = Math.max(yaw, Math.abs(flight.body.getAngularVelocity().getY()));
            }
        }
        assertTrue(yaw < 6.0f, "yaw rate stays bounded: " + yaw);
        assertTrue(flight.body.getWorldVelocity().getY() < -1.0f, "comes down with the sticks down: " + flight.body.getWorldVelocity());
        flight.unload();
    }

    /** The body's turn rates about its own x, y and z axes. */
    float[] turnRates() {
        return new float[] {Math.abs(body.getAngularVelocity().getX()), Math.abs(body.getAngularVelocity().getY()), Math.abs(body.getAngularVelocity().getZ())};
    }

    /** Takes the model out of the scene again. */
    public void unload() {
        game.removeSceneEntry(new NodeBinding(model, game.getHudNode()));
        // Leaves the shared sticks and flight mode neutral, then runs one frame with the model
        // removed.
        sticks(0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        idleUp(false);
        run(0.016f);
    }
}
