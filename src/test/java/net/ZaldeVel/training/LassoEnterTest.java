package net.ZaldeVel.training;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

import net.ZaldeVel.BehindTheChecks;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.config.ModelFactory;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.rope.Rope2;

/**
 * A training mode with objects (the lasso) started as its dialog's OK and the next frame start it, with the default
 * helicopter loaded: entering clears the scene's objects but keeps the helicopter and hangs the rope from it.
 */
class LassoEnterTest {

    @Test
    void enteringKeepsTheHelicopterAndHangsTheRope() throws Exception {
        Path home = BehindTheChecks.userFiles("lasso").toPath();
        // the data folder, its default helicopter with a hook under the body (the shipped one has none)
        Path data = Path.of("data/resources"), resources = home.resolve("resources");
        // Files.walk gives each folder before its contents, and Files.copy creates a folder
        // without copying its contents. The folders therefore exist before their files are copied.
        // Files.copy fails on an existing target, so resources must not exist beforehand.
        try (Stream<Path> files = Files.walk(data)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, resources.resolve(data.relativize(file).toString()));
            }
        }
        Path xml = resources.resolve("models/helicopter/Goblin_Kraken/Goblin_Kraken.xml");
        // Every closing </Helicopter> gets the hook, so the file is expected to hold exactly one.
        Files.writeString(xml, Files.readString(xml).replace("</Helicopter>", "<HookPosition name=\"Skid\">0,-0.2,0</HookPosition></Helicopter>"));
        // the rope's texture, which the data folder lacks
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "jpg", resources.resolve("miscellaneous/redwhite.jpg").toFile());
        Paths.setResourcesPath(resources + "/");
        FlightSimulation game = BehindTheChecks.simulation();
        BehindTheChecks.frames(game);
        BehindTheChecks.set(FlightSimulation.class, game, "launcher", MainApp.getInstance());
        // Set only after the simulation exists, since the asset manager is the game's own.
        Paths.setAssetManager(game.getAssetManager());
        // what loadHelicopter does behind the jar check
        String obj = "helicopter/Goblin_Kraken/Goblin_Kraken.obj";
        HeliModel heli = ModelFactory.createModel(obj, obj.replace(".obj", ".xml"), "helicopter", false, game, false, false);
        // Registered as a loaded model and as the current helicopter, so the check below can see
        // that entering keeps this very object.
        game.getLoadedModels().add(heli);
        BehindTheChecks.set(FlightSimulation.class, game, "helicopter", heli);

        TrainingManager manager = TrainingManager.getInstance();
        LassoTraining lasso = (LassoTraining) BehindTheChecks.get(TrainingManager.class, manager, "lassoTraining");
        lasso.onStart(); // the lasso dialog's OK
        manager.toggleMode(); // what the next frame does on the pause request the OK made

        // Entering the lasso leaves MODE_TURN active.
        assertTrue(manager.isModeActive(TrainingManager.MODE_TURN));
        assertSame(heli, game.getHelicopter());
        Rope2 rope = ((Rope2[]) BehindTheChecks.get(LassoTraining.class, lasso, "ropes"))[0];
        assertNotNull(rope);
        // The field rope holds the body the rope hangs from.
        assertSame(heli.getBody(), BehindTheChecks.get(LassoTraining.class, lasso, "rope"), "the rope hangs from the helicopter's body");
    }
}
