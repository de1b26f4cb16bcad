package net.ZaldeVel.aero.wing;

/**
 * Source of a single level value.
 */
public interface Reader {
    float getLevelF();
}
