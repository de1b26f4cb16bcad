package net.ZaldeVel.physics.helicopter;

import static net.ZaldeVel.BehindTheChecks.boxModel;
import static net.ZaldeVel.BehindTheChecks.heightGained;
import static net.ZaldeVel.BehindTheChecks.scene;
import static net.ZaldeVel.BehindTheChecks.simulation;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.jme3.scene.shape.Box;

import net.ZaldeVel.input.AxisState;
import net.ZaldeVel.model.HeliModel;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Every body here reads its parameters from a file path, so each test writes the replay test's
 * model into a temporary folder first.
 */
class HelicopterBodyTest {

    /** The single-rotor model the replay test flies. */
    private static final String MODEL = net.ZaldeVel.playback.RecordReplayTest.MODEL;

    @TempDir
    Path dir;

    /** The state behind the licence and jar checks: an application and a simulation, no scene. */
    @BeforeAll
    static void behindTheChecks() {
        simulation();
    }

    /** The body as ModelFactory builds it for "Helicopter_V1_1", flown by plain stick axes. */
    static HelicopterBody body(Path file) {
        HeliModel model = boxModel("heli", "Helicopter", new Box(0.5f, 0.2f, 0.8f));
        scene(1.2f);
        return new HelicopterBody(file.toString(), 1, model, false, false, false);
    }

    /** Flies two seconds with the collective stick (and throttle) held; returns the height gained. */
    static float fly(HelicopterBody heli, float stick) {
        AxisState axes = new AxisState();
        axes.setPitch(stick);
        axes.setThrottle(stick);
        return heightGained(heli, axes, 2000);
    }

    /** Without throttle the governor gives no drive: the loaded rotor runs down. */
    @Test
    void rotorRunsDownWithoutThrottle() throws IOException {
        Path file = dir.resolve("heli.xml");
        Files.writeString(file, MODEL);
        HelicopterBody heli = body(file);
        // Spins the rotor up with full collective and throttle, so the run-down below starts from
        // a turning, loaded rotor.
        fly(heli, 1.0f);
        float spinning = heli.getHeight5();
        AxisState axes = new AxisState();
        axes.setPitch(1.0f);
        // Collective stays full so the rotor stays loaded while the throttle is at its lowest.
        axes.setThrottle(-1.0f);
        heightGained(heli, axes, 1000);
        assertTrue(heli.getHeight5() < spinning, spinning + " -> " + heli.getHeight5());
    }
}
