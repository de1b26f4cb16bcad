package net.ZaldeVel.aero.wing;

/**
 * Seven named surface configurations; declaration order fixes each constant's ordinal.
 */
public enum FlapType
{
    NONE,
    FLAP,
    LANDING_FLAP,
    FLAPERON,
    ELEVON,
    AIRBRAKE,
    BUTTERFLY
}
