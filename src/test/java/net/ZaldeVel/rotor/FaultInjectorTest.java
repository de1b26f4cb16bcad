package net.ZaldeVel.rotor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.ZaldeVel.settings.FailureSettings;

import org.junit.jupiter.api.Test;

class FaultInjectorTest {

    /** A broken servo holds its blade where it was until the fault is cleared. */
    @Test
    void brokenServoHoldsItsBladeUntilCleared() {
        BladeHarmonics servos = new BladeHarmonics(1.0f, 0.0f, 1.0f);
        FaultInjector faults = new FaultInjector(servos, null, null, null, null, 0.001f);

        faults.injectFault(0);
        // Averaged over three servos: (0.9 + 0.9 + 0) / 3 = 0.6.
        servos.update(0.9f, 0.0f, 0.0f);
        // two blades follow the collective, the held one stays at 0
        assertEquals(0.6f, servos.getCollective(), 1e-5f);

        faults.clearFault(0);
        servos.update(0.9f, 0.0f, 0.0f);
        assertEquals(0.9f, servos.getCollective(), 1e-5f);
    }

    /** A repeating servo failure lasts its configured duration (20 s) before it clears. */
    @Test
    void repeatingServoFailureLastsItsDuration() {
        FailureSettings settings = FailureSettings.getInstance();
        // The settings are one shared instance; the values are kept here and restored in finally,
        // so later tests see them unchanged.
        boolean enabled = settings.isFailureEnabled(0);
        boolean alarm = settings.isFailureAlarm(0);
        int level = settings.getFailureLevel(0);
        boolean pending = settings.isReportPending();
        boolean autoSave = settings.isAutoSave();
        try {
            // enabled, no alarm (so it repeats), level 4: first failure after 5 s with no spread
            settings.setFailure(0, true, false, 4);
            settings.setReportPending(true);
            settings.setAutoSave(true);
            BladeHarmonics servos = new BladeHarmonics(1.0f, 0.0f, 1.0f);
            // With 1.0 as the last argument the ticks below are counted as seconds, as the loop
            // counters show.
            FaultInjector faults = new FaultInjector(servos, null, null, null, null, 1.0f);

            // Six ticks take it past the 5 s before the first failure.
            for (int second = 1; second <= 6; second++) {
                faults.tick();
            }
            servos.update(0.9f, 0.0f, 0.0f);
            assertEquals(0.6f, servos.getCollective(), 1e-5f);

            // ten seconds into the failure the servo is still broken
            for (int second = 7; second <= 16; second++) {
                faults.tick();
            }
            servos.update(0.9f, 0.0f, 0.0f);
            assertEquals(0.6f, servos.getCollective(), 1e-5f);

            // past its 20 s the failure clears
            for (int second = 17; second <= 27; second++) {
                faults.tick();
            }
            servos.update(0.9f, 0.0f, 0.0f);
            assertEquals(0.9f, servos.getCollective(), 1e-5f);
        } finally {
            settings.setFailure(0, enabled, alarm, level);
            settings.setReportPending(pending);
            settings.setAutoSave(autoSave);
        }
    }
}
