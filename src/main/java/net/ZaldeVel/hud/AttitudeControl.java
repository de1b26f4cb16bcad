package net.ZaldeVel.hud;

/**
 * Roll and pitch accessors for an attitude indicator.
 */
public interface AttitudeControl {
    void setRoll(float roll);
    void setPitch(float pitch);

    float getRoll();
    float getPitch();
}
