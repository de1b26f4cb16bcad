package net.ZaldeVel.aero.wing;

/**
 * Float shift value with save, get and set calls.
 */
public interface Trimmable
{
    void saveCgShift(final float value);

    float getCgShift();

    void setCgShift(final float value);
}
