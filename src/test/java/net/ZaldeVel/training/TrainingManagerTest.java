package net.ZaldeVel.training;

import static net.ZaldeVel.BehindTheChecks.simulation;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.ZaldeVel.settings.TrainingSettings;

/** Starts training modes through TrainingManager, as the training dialogs' OK does, and runs its per-frame update. */
class TrainingManagerTest {

    /** The state behind the licence and jar checks: an application and a simulation with no helicopter loaded. */
    @BeforeAll
    static void behindTheChecks() {
        // Runs once for all tests, because TrainingManager and TrainingSettings are singletons
        // that keep their state between tests.
        simulation();
    }

    @Test
    void hoverModeStartedThroughManagerRunsItsUpdate() {
        TrainingSettings settings = TrainingSettings.getInstance();
        settings.setHoverSwing(true);
        settings.setHoverReverse(false);
        settings.setHoverSpeed(3);
        TrainingManager manager = TrainingManager.getInstance();
        // The walk is reset, so the swing phase starts from zero and 1000 updates reach a phase of
        // exactly 1.0.
        manager.resetWalk();
        // The hover swing runs under MODE_NONE here.
        manager.setMode(TrainingManager.MODE_NONE, true);
        assertTrue(manager.isModeActive(TrainingManager.MODE_NONE));
        assertTrue(manager.isActive());

        for (int i = 0; i < 1000; i++) {
            manager.update();
        }
        // each update advances the swing phase by 0.001; speed index 3 is an amplitude of pi/10
        float amplitude = 0.31415927f;
        // About 0.3132: the cosine of 0.0785 is 0.99692, times 0.31416.
        float expected = (float) Math.cos(amplitude * 1.0f * 0.25f) * amplitude;
        // The tolerance covers the float error from adding 0.001 a thousand times.
        assertEquals(expected, manager.getYawAssist(), 1e-4f);

        // Switching off sets the assist back to zero and records the mode as the last training.
        manager.setMode(TrainingManager.MODE_NONE, false);
        assertFalse(manager.isModeActive(TrainingManager.MODE_NONE));
        assertEquals(0.0f, manager.getYawAssist());
        assertEquals(TrainingManager.MODE_NONE, settings.getLastTraining());
    }
}
