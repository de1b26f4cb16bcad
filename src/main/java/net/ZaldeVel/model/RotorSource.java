/*
 * Feeds RotorModel per-rotor load, step values and its model path, and receives blade extents.
 */
package net.ZaldeVel.model;

import java.util.Vector;

public interface RotorSource {
	public float getLoad(int index);
	public int getStep(int index);
	public int getPitchStep();
	public int getRollStep();
	public void setExtent(int index,float diameter, float axis);
	public String getModelPath();
	public Vector getParts();
}
