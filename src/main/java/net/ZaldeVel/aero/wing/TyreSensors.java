/*
 * Exposes four float tyre readings, with no setters.
 */
package net.ZaldeVel.aero.wing;

public interface TyreSensors {
    float getTemperature();

    float getSlipRatio();

    float getSlipAngle();

    float getLoad();
}
