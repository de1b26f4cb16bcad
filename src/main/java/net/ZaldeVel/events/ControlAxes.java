/*
 * Exposes pitch, yaw, roll, throttle and nick as readable and writable float values, plus
 * parameterless update and reset operations.
 */
package net.ZaldeVel.events;

public interface ControlAxes {
	
	public float getPitch();
	public float getYaw();
	public float getRoll();
	public float getThrottle();
	
	public void setPitch(float value);
	public void setYaw(float value);
	public void setRoll(float value);
	public void setThrottle(float value);
	
	public float getNick();
	public void setNick(float value);
	
	public void update();
	
	public void reset();
	
}
