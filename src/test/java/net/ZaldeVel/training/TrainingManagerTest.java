package net.ZaldeVel.training;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.settings.TrainingSettings;

/** Starts training modes through TrainingManager, as the training dialogs' OK does, and runs its per-frame update. */
class TrainingManagerTest {

    private static FlightSimulation game;

    /** The state behind the licence and jar checks: an application and a simulation with no helicopter loaded. */
    @BeforeAll
    static void behindTheChecks() throws ReflectiveOperationException {
        Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        f.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) f.get(null);
        game = (FlightSimulation) unsafe.allocateInstance(FlightSimulation.class);
        MainApp app = (MainApp) unsafe.allocateInstance(MainApp.class);
        Field gameField = MainApp.class.getDeclaredField("game");
        gameField.setAccessible(true);
        gameField.set(app, game);
        Field instance = MainApp.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, app);
        TrainingManager.getInstance().setOwner(game);
    }

    @Test
    void hoverModeStartedThroughManagerRunsItsUpdate() {
        TrainingSettings settings = TrainingSettings.getInstance();
        settings.setHoverSwing(true);
        settings.setHoverReverse(false);
        settings.setHoverSpeed(3);
        TrainingManager manager = TrainingManager.getInstance();
        manager.resetWalk();
        manager.setMode(TrainingManager.MODE_NONE, true);
        assertTrue(manager.isModeActive(TrainingManager.MODE_NONE));
        assertTrue(manager.isActive());

        for (int i = 0; i < 1000; i++) {
            manager.update();
        }
        // each update advances the swing phase by 0.001; speed index 3 is an amplitude of pi/10
        float amplitude = 0.31415927f;
        float expected = (float) Math.cos(amplitude * 1.0f * 0.25f) * amplitude;
        assertEquals(expected, manager.getYawAssist(), 1e-4f);

        manager.setMode(TrainingManager.MODE_NONE, false);
        assertFalse(manager.isModeActive(TrainingManager.MODE_NONE));
        assertEquals(0.0f, manager.getYawAssist());
        assertEquals(TrainingManager.MODE_NONE, settings.getLastTraining());
    }
}
