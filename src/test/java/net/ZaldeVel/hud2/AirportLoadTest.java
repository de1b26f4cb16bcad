package net.ZaldeVel.hud2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.ZaldeVel.BehindTheChecks;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.collision.TriangleDebugRenderer;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.input.CameraSettings;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Simulation -> Airport selection -> OK and the airport history row: the airport load step that the game loop runs
 * (MainApp.loadAirport, step 1) with the scene file's full path, as the dialog and the history row give it; on the
 * menu bar's headless host (MenuBarTest).
 */
class AirportLoadTest {

    @BeforeAll
    static void start() throws Exception {
        // Shares MenuBarTest's headless host, and with it the simulation and bar that the load
        // reads.
        MenuBarTest.start();
    }

    @AfterAll
    static void stop() {
        MenuBarTest.stop();
    }

    @Test
    void theAirportChosenByItsFileLoads() throws Exception {
        String scene = "SkyBox/MVA-Almere/MVA-Almere";
        assertEquals(scene, MenuBarTest.onRenderThread(() -> {
            FlightSimulation game = MenuBarTest.host.game;
            // as the constructors set them before the licence's checksum: an empty check string, the launch argument
            BehindTheChecks.set(FlightSimulation.class, game, "checkString", "");
            game.setProfileName(MainApp.launchArgument);
            // what the constructors and the start set that the load reads
            Paths.setAssetManager(game.getAssetManager());
            TriangleDebugRenderer.setScene(game);
            BehindTheChecks.set(FlightSimulation.class, game, "uiController", MenuBarTest.host.bar);
            // An empty utilities list; the load reads the field, and null would not do.
            BehindTheChecks.set(FlightSimulation.class, game, "utilities", new java.util.Vector());
            BehindTheChecks.set(FlightSimulation.class, game, "simulationDriver", new CameraSettings(game));
            // The full path is the environments folder + scene + ".xml", as the dialog and the
            // history row hand it on.
            MainApp.getUtilities().loadAirport(Paths.getEnvironmentsPath() + scene + ".xml", "SkyBox", false, false, 1, false);
            // String.valueOf turns a missing airport into the text "null". The job then never
            // answers null, which onRenderThread reads as a timeout, and a failed load shows as a
            // mismatch.
            return String.valueOf(game.getAirport() == null ? null : game.getAirport().getSkyName());
        }));
    }
}
