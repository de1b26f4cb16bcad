package net.ZaldeVel.hud;

/**
 * Roll and pitch accessors for an attitude indicator.
 */
public interface AttitudeControl {
    void setRoll(float roll);
    void setPitch(float pitch);

    float getRoll();
    float getPitch();

    /** The stored horizontal screen position (0..1) of a HUD element's controller. */
    default float getCenterX() {
        return getRoll();
    }

    /** The stored vertical screen position (0..1) of a HUD element's controller. */
    default float getCenterY() {
        return getPitch();
    }
}
