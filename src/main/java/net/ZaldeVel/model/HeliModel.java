package net.ZaldeVel.model;

import java.util.Vector;

import com.jme3.scene.Node;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.lookup.ModelLookup;

/** Abstract visual model of a vehicle or object: a scene node holding the loaded geometry. */
public abstract class HeliModel extends Node {
	protected FlightSimulation simulation;
	protected String kind;
	protected ModelLookup model;
	protected boolean castsShadow, receivesShadow;

	public HeliModel(String filePath, String kind, boolean isStatic, FlightSimulation simulation) {
		super(filePath);
		this.kind = kind;
		this.simulation = simulation;
	}

	protected void initParts(String filePath, String configPath) {
	}

	protected void replaceModel(ModelLookup lookup) {
		this.model = lookup;
	}

	public abstract AbstractModel createSpec();

	public void loop(long now, long delta) {
	}

	public void updateAll(boolean forceUpdate) {
	}

	public float getLoad(int part) { return 0f; }
	public int getStep(int part) { return 0; }
	public int getRollStep() { return 0; }
	public int getPitchStep() { return 0; }
	public void setExtent(int index, float x, float y) { }
	public Vector getParts() { return null; }
}
