package net.ZaldeVel.aero.wing;

/**
 * Read access to two float levels, B and C.
 */
public interface Gauge {
    float getLevelB();

    float getLevelC();
}
