package net.ZaldeVel.audio;

/**
 * Engine / rescue state cue identifiers used by {@link EngineSoundPlayer}.
 *
 */
public enum EngineState {
    /**
     * The order must match EngineSoundPlayer's name and delay arrays, which are indexed by
     * ordinal.
     */
    MOTOR_ON,
    MOTOR_OFF,
    BANK_1,
    BANK_2,
    BANK_3,
    RESCUE_ON,
    RESCUE_OFF,
}
