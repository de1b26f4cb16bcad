package net.ZaldeVel.control;

import static net.ZaldeVel.BehindTheChecks.boxModel;
import static net.ZaldeVel.BehindTheChecks.frames;
import static net.ZaldeVel.BehindTheChecks.get;
import static net.ZaldeVel.BehindTheChecks.scene;
import static net.ZaldeVel.BehindTheChecks.simulation;
import static net.ZaldeVel.BehindTheChecks.userFiles;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import com.jme3.scene.shape.Box;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.app.ModeToggle;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.physics.Flight;
import net.ZaldeVel.physics.box.Body;
import net.ZaldeVel.settings.SpeedSettings;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The per-frame update of the game loop: a frame of 16 ms runs 16 substeps of 1 ms through the
 * constraint solver and the registered body's step; while paused the body stands still.
 */
class GameLoopTest {

    @Test
    void aFrameStepsTheBodyInMillisecondsAndPauseHoldsIt(@TempDir Path dir) throws Exception {
        userFiles("loop");
        GameLoop loop = frames(simulation());
        scene(1.2f);
        Path file = dir.resolve("ball.xml");
        Files.writeString(file, "<project><mass>2</mass><Viscosity>100</Viscosity>"
                + "<ViscosityTangential>0.1</ViscosityTangential><Stiffness>1000</Stiffness></project>");
        HeliModel model = boxModel("ball", "DynamicBall", new Box(0.5f, 0.5f, 0.5f));
        model.updateGeometricState();
        Body ball = new Body(file.toString(), 1, model, false, false);
        model.setBody(ball); // as ModelFactory joins body and model
        loop.registerBody(ball);
        try {
            float y = ball.getPosition().getY();
            // Both arguments are nanoseconds: a frame ending at 16 ms that lasted 16 ms.
            loop.tick(16_000_000L, 16_000_000L);
            // sixteen 1 ms steps of gravity (drag at these speeds is far below the tolerance)
            assertEquals(-9.81f * 0.016f, ball.getWorldVelocity().getY(), 2e-3f);
            float fallen = y - ball.getPosition().getY();
            // Each step moves with the velocity from before its own gravity, so sixteen steps sum
            // 0+1+...+15 = 120 steps of g·(1 ms)²: 9.81·1e-6·120 ≈ 1.18 mm. Updating velocity
            // first would give 136, about 1.33 mm, outside the 3e-5 tolerance.
            assertEquals(9.81f * 0.001f * 0.001f * (15 * 16 / 2), fallen, 3e-5f);
            // the model in the scene follows the body
            assertEquals(ball.getPosition().getY(), model.getLocalTranslation().getY());

            ModeToggle.getInstance().pause();
            y = ball.getPosition().getY();
            // The clock still advances 16 ms, but the paused body must not move.
            loop.tick(32_000_000L, 16_000_000L);
            assertEquals(y, ball.getPosition().getY());
            ModeToggle.getInstance().releasePending();
            loop.tick(48_000_000L, 16_000_000L);
            // Two stepped frames give 9.81·0.032 ≈ 0.314 m/s, so the paused frame added no speed.
            assertEquals(-9.81f * 0.032f, ball.getWorldVelocity().getY(), 4e-3f);
        } finally {
            // The model is taken out of the loop even when an assertion fails.
            loop.removeNode(model);
        }
    }

    @Test
    void theMovingSticksRowLeavesAFlyingHelicopterWhereItIs() throws Exception {
        Flight heli = Flight.load("single.xml", "heli.obj", "Helicopter");
        Flight.shipped("miscellaneous/Sticks"); // the moving sticks' pictures
        Flight.idleUp(true);
        Flight.sticks(1.0f, 1.0f, 0.0f, 0.0f, 0.0f);
        heli.run(1.0f);
        float height = heli.height();
        float climb = heli.body.getWorldVelocity().getY();
        // The helicopter must be airborne and climbing, or the checks below that it keeps height
        // and speed prove nothing.
        assertTrue(height > 0.5f && climb > 0.5f, "it climbs: " + height + " m, " + climb + " m/s");
        try {
            // Switching fast mode on mid-flight must not reset the body's position or velocity.
            SpeedSettings.getInstance().setFastMode(true); // HUD -> Sticks (moving), as the HUD menu's row does
            assertEquals(height, heli.height(), 1e-6f, "the helicopter stays where it flies");
            assertEquals(climb, heli.body.getWorldVelocity().getY(), 1e-6f, "and keeps its speed");
            // stickDisplay is a private field of VehicleBase, read by reflection.
            assertTrue(get(VehicleBase.class, heli.body, "stickDisplay") != null,
                    "the moving sticks are shown");
        } finally {
            // SpeedSettings is a shared singleton, so fast mode is turned back off for the tests
            // that follow.
            SpeedSettings.getInstance().setFastMode(false);
            heli.lands();
        }
    }

    /** Every registered body gets the half-second refresh, so the moving sticks appear on each helicopter. */
    @Test
    void theMovingSticksShowOnAHelicopterFlownBesideASceneObject() throws Exception {
        // The box is loaded first so that the helicopter is the body registered after another one.
        Flight box = Flight.object("dynbox.xml", "dynbox.obj", "dynbox", 3.0f, 3.0f);
        Flight heli = null;
        try {
            // Fast mode is on before the helicopter exists, so only the periodic refresh can give
            // it the sticks.
            SpeedSettings.getInstance().setFastMode(true); // HUD -> Sticks (moving), then a helicopter is loaded
            heli = Flight.load("single.xml", "heli.obj", "Helicopter");
            heli.run(1.0f); // past the half-second refresh of every body
            assertTrue(get(VehicleBase.class, heli.body, "stickDisplay") != null,
                    "the moving sticks are shown on the helicopter registered after the box");
        } finally {
            SpeedSettings.getInstance().setFastMode(false);
            // heli stays null if the load threw.
            if (heli != null) {
                heli.unload();
            }
            box.unload();
        }
    }
}
