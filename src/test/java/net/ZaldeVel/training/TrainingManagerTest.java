/*
 * Tests TrainingManager's mode switching and per-frame update through the same calls the training
 * dialogs make. BeforeAll sets up an application and a simulation without a helicopter. The hover
 * test stores the hover swing settings, starts MODE_NONE, calls update a thousand times and checks
 * the yaw assist against a closed-form value. The balloon test copies the data resources into a
 * temporary folder, loads a helicopter into a simulation and starts balloon training, then checks
 * each rope's end height against its balloon. TrainingManager and TrainingSettings are singletons,
 * so each test switches its mode off at the end.
 */
package net.ZaldeVel.training;

import static net.ZaldeVel.BehindTheChecks.simulation;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Vector;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.ZaldeVel.BehindTheChecks;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.config.ModelFactory;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.rope.PointSource;
import net.ZaldeVel.rope.Rope;
import net.ZaldeVel.settings.TrainingSettings;

/** Starts training modes through TrainingManager, as the training dialogs' OK does, and runs its per-frame update. */
class TrainingManagerTest {

    /** The state behind the licence and jar checks: an application and a simulation with no helicopter loaded. */
    @BeforeAll
    static void behindTheChecks() {
        simulation();
    }

    @Test
    void hoverModeStartedThroughManagerRunsItsUpdate() {
        TrainingSettings settings = TrainingSettings.getInstance();
        settings.setHoverSwing(true);
        settings.setHoverReverse(false);
        settings.setHoverSpeed(3);
        TrainingManager manager = TrainingManager.getInstance();
        // The walk is reset and the mode started; both isModeActive and isActive must then report
        // it.
        manager.resetWalk();
        manager.setMode(TrainingManager.MODE_NONE, true);
        assertTrue(manager.isModeActive(TrainingManager.MODE_NONE));
        assertTrue(manager.isActive());

        for (int i = 0; i < 1000; i++) {
            manager.update();
        }
        // each update advances the swing phase by 0.001; speed index 3 is an amplitude of pi/10
        float amplitude = 0.31415927f;
        // After 1000 updates of 0.001 the phase is 1.0, so expected is cos(0.31415927 * 0.25) *
        // 0.31415927, roughly 0.99692 * 0.31416 = 0.31319, checked within 1e-4.
        float expected = (float) Math.cos(amplitude * 1.0f * 0.25f) * amplitude;
        assertEquals(expected, manager.getYawAssist(), 1e-4f);

        // Switching the mode off must zero the yaw assist and record MODE_NONE as the last
        // training in the settings.
        manager.setMode(TrainingManager.MODE_NONE, false);
        assertFalse(manager.isModeActive(TrainingManager.MODE_NONE));
        assertEquals(0.0f, manager.getYawAssist());
        assertEquals(TrainingManager.MODE_NONE, settings.getLastTraining());
    }

    @Test
    void balloonTrainingStartedThroughManagerTiesEachRopeUnderItsBalloon() throws Exception {
        // the default helicopter loaded behind the jar check, in a copy of the data folder
        Path resources = BehindTheChecks.userFiles("balloons").toPath().resolve("resources"), data = Path.of("data/resources");
        // Files.walk visits each directory before its contents, so every target folder is copied
        // before the files that go into it; try-with-resources closes the stream.
        try (Stream<Path> files = Files.walk(data)) {
            // Iterating files::iterator in a for-each lets the checked IOException of Files.copy
            // leave the test, which a forEach lambda could not do.
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, resources.resolve(data.relativize(file).toString()));
            }
        }
        Paths.setResourcesPath(resources + "/");
        // The simulation is created after the resources path is switched; frames, the launcher and
        // the asset manager are then set on it before the model is created.
        FlightSimulation game = simulation();
        BehindTheChecks.frames(game);
        BehindTheChecks.set(FlightSimulation.class, game, "launcher", MainApp.getInstance());
        Paths.setAssetManager(game.getAssetManager());
        String obj = "helicopter/Goblin_Kraken/Goblin_Kraken.obj";
        // The XML path comes from the OBJ path by replacing the extension, giving
        // helicopter/Goblin_Kraken/Goblin_Kraken.xml.
        HeliModel heli = ModelFactory.createModel(obj, obj.replace(".obj", ".xml"), "helicopter", false, game, false, false);
        // Puts the model into the simulation's private helicopter field, so the simulation holds a
        // helicopter when training starts.
        BehindTheChecks.set(FlightSimulation.class, game, "helicopter", heli);

        TrainingManager manager = TrainingManager.getInstance();
        // The manager's own BalloonTraining instance is taken, so onStart and the mode check after
        // toggleMode act on the same object.
        BalloonTraining training = (BalloonTraining) BehindTheChecks.get(TrainingManager.class, manager, "balloonTraining");
        training.onStart(); // the balloon dialog's OK
        manager.toggleMode(); // what the next frame does on the pause request the OK made
        assertTrue(manager.isModeActive(TrainingManager.MODE_FLIGHT));
        Vector ropes = (Vector) BehindTheChecks.get(BalloonTraining.class, training, "connectors");
        Vector balloons = (Vector) BehindTheChecks.get(BalloonTraining.class, training, "balloons");
        // Ropes and balloons are paired by index; only the Y of each rope's end target is compared
        // with point 1 of its balloon's body.
        for (int i = 0; i < ropes.size(); i++) {
            PointSource balloon = (PointSource) ((HeliModel) balloons.get(i)).getBody();
            Object end = BehindTheChecks.get(Rope.class, ropes.get(i), "endTarget");
            assertEquals(balloon.getPoint2(1).getY(), ((org.openmali.vecmath2.Tuple3f) end).getY(), "the rope ends at the balloon's bottom");
        }
        // Switches flight mode off so the singleton manager does not carry it into other tests.
        manager.setMode(TrainingManager.MODE_FLIGHT, false);
    }
}
