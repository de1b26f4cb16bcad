package net.ZaldeVel.aero.wing;

/**
 * Read access to two float levels, G and H.
 */
public interface Meter {
    float getLevelG();

    float getLevelH();
}
