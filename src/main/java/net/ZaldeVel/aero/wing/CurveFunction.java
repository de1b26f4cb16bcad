/*
 * Maps a gain and an input to a float, as QuadraticCurve and FilteredCurve do.
 */
package net.ZaldeVel.aero.wing;

public interface CurveFunction {
    float evaluate(float gain, float x);
}
