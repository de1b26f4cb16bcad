/*
 * Holds the latest values of six float control axes, four of them through the ControlAxes
 * interface, so one part of the program can write them with the setters and another can read them
 * back. Every axis starts at zero, and nothing here clamps, scales or checks a value.
 */
package net.ZaldeVel.input;

import net.ZaldeVel.events.ControlAxes;

public final class AxisState implements ControlAxes
{
    /**
     * Each axis is a plain last-written value, and a setter call overwrites it with no range
     * check.
     */
    private float throttle = 0.0F;
    private float pitch = 0.0F;
    private float roll = 0.0F;
    private float yaw = 0.0F;
    private float nick = 0.0F;
    private float trim = 0.0F;

    @Override
	public final float getPitch() {
        return pitch;
    }

    public final float getTrim() {
        return trim;
    }

    @Override
	public final float getYaw() {
        return yaw;
    }

    @Override
	public final float getRoll() {
        return roll;
    }

    @Override
	public final float getThrottle() {
        return throttle;
    }

    @Override
	public final void setPitch(float newValue) {
        pitch = newValue;
    }

    @Override
	public final void setThrottle(float newValue) {
        throttle = newValue;
    }

    @Override
	public final void setRoll(float newValue) {
        roll = newValue;
    }

    @Override
	public final void setYaw(float newValue) {
        yaw = newValue;
    }

    public final float getNick() {
        return nick;
    }

    public final void setNick(float newValue) {
        nick = newValue;
    }

    /** Nothing to poll: the values are set from outside. */
    public final void update() {
    }

    public final void setTrim(float newValue) {
        trim = newValue;
    }

	/**
	 * The body is empty, so reset keeps every axis at its current value.
	 */
	@Override
	public final void reset()
	{
	}
}
