package net.ZaldeVel.rotor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class FaultInjectorTest {

    /** A broken servo holds its blade where it was until the fault is cleared. */
    @Test
    void brokenServoHoldsItsBladeUntilCleared() {
        BladeHarmonics servos = new BladeHarmonics(1.0f, 0.0f, 1.0f);
        FaultInjector faults = new FaultInjector(servos, null, null, null, null, 0.001f);

        faults.injectFault(0);
        servos.update(0.9f, 0.0f, 0.0f);
        // two blades follow the collective, the held one stays at 0
        assertEquals(0.6f, servos.getCollective(), 1e-5f);

        faults.clearFault(0);
        servos.update(0.9f, 0.0f, 0.0f);
        assertEquals(0.9f, servos.getCollective(), 1e-5f);
    }
}
