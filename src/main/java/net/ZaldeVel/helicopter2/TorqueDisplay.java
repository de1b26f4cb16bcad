package net.ZaldeVel.helicopter2;

/**
 * Receives the rotor system's brake torque on every step of the fixed-pitch coax.
 */
public interface TorqueDisplay {
    /**
     * Torque arrives as computed; nothing here limits its sign or range.
     */
    void update(float torque);
}
