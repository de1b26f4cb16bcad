package net.ZaldeVel.model;

import java.util.Vector;

import com.jme3.bounding.BoundingBox;
import com.jme3.bounding.BoundingVolume;
import com.jme3.material.MaterialList;
import com.jme3.math.Vector3f;
import com.jme3.scene.Node;
import com.jme3.scene.Spatial;

import org.openmali.vecmath2.Point3f;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.collision.Waypoint;
import net.ZaldeVel.control.AnimationSequencer;
import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.control.UpdateTask;
import net.ZaldeVel.events.ControlAxes;
import net.ZaldeVel.control.VehicleSoundSet;
import net.ZaldeVel.lookup.ModelLookup;
import net.ZaldeVel.paths.RecordingPaths;
import net.ZaldeVel.rotor.SmokeSource;
import net.ZaldeVel.aero.smoke.SmokeEmitter2;
import net.ZaldeVel.smoke.SmokeEmitter;

/**
 * Abstract visual model of a vehicle or scene object: a scene node holding the loaded geometry,
 * its colour, texture and material variants, its per-frame tasks and the physics body that moves
 * it.
 */
public abstract class HeliModel extends Node {
	protected FlightSimulation simulation; // application the model lives in
	protected String filePath; // model (.obj) file
	protected String kind; // type string set from the physical model name
	protected boolean isStatic; // static scene objects never move
	protected ModelLookup model; // named geometry groups shown by this node
	protected VehicleBase body; // physics body driving this model
	protected boolean castsShadow, receivesShadow;
	ColorShapes colors;
	TextureShapes textures;
	MaterialShapes materials;
	public int gridX, gridY; // start slot of the model on the airport grid

	private final Vector controls = new Vector(); // per-frame tasks of this model
	private final Vector effects = new Vector(); // smoke emitters of this model
	private AnimationSequencer animation, landingGear, foldOutEngine;
	private VehicleSoundSet engineSound; // engine sound task of the model
	private float scale = 1f;
	private float smokeLevel; // 0 = no smoke, 1 = full smoke
	private float gain = 1f; // sound gain of this model
	private final Point3f startPosition = new Point3f();
	private float startAngle;
	private final float[] origin = new float[3];

	public HeliModel(String filePath, String kind, boolean isStatic, FlightSimulation simulation) {
		super(filePath);
		this.filePath = filePath;
		this.kind = kind;
		this.isStatic = isStatic;
		this.simulation = simulation;
	}

	/** Reads the colour, texture and material variants of the model from its config file. */
	protected void initParts(String filePath, String configPath) {
		IntMultiMap hierarchy = new IntMultiMap();
		String folder = RecordingPaths.getFolder(filePath);
		configPath = RecordingPaths.resolve(configPath);
		this.colors = new ColorShapes(hierarchy, folder, configPath, this);
		this.textures = new TextureShapes(hierarchy, folder, configPath, this);
		this.materials = new MaterialShapes(hierarchy, folder, configPath, this);
	}

	/** Shows the passed geometry groups in place of the current ones. */
	protected void replaceModel(ModelLookup lookup) {
		if (this.model != null)
			detachChild(this.model.getNode());
		this.model = lookup;
		if (lookup != null)
			attachChild(lookup.getNode());
	}

	public final void setModel(ModelLookup lookup) { replaceModel(lookup); }

	public final ModelLookup getModel() { return this.model; }

	public abstract AbstractModel createSpec();

	/** Per-frame update: moves the node with its body; subclasses add their rotors. */
	public void loop(long now, long delta) {
		updateAll(false);
	}

	/** Runs the model's per-frame update (loop) from the game loop. */
	public final void update(long now, long delta) {
		loop(now, delta);
	}

	/** Moves the node to the body's current position and orientation. */
	public void updateAll(boolean forceUpdate) {
		if (this.body == null || (this.isStatic && !forceUpdate))
			return;
		Vector3f position = new Vector3f();
		com.jme3.math.Matrix3f rotation = new com.jme3.math.Matrix3f();
		this.body.copyPositionToJme(position);
		this.body.copyOrientationToJme(rotation);
		setLocalTranslation(position);
		setLocalRotation(rotation);
	}

	// The methods below provide the rotor animation values; models without rotors have none.
	public float getLoad(int part) { return 0f; }
	public int getStep(int part) { return 0; }
	public int getRollStep() { return 0; }
	public int getPitchStep() { return 0; }
	public void setExtent(int index, float x, float y) { }
	public Vector getParts() { return new Vector(); }

	public final String getModelPath() { return this.filePath; }

	public final String getType() { return this.kind; }
	public final void setType(String kind) { this.kind = kind; }

	public final VehicleBase getBody() { return this.body; }
	public final VehicleBase getVehicle() { return this.body; }
	public final VehicleBase getVehicleBase() { return this.body; }
	public final VehicleBase getView() { return this.body; }

	public final void setBody(VehicleBase body) {
		this.body = body;
		if (body != null)
			body.setVisualNode(this);
	}

	public final FlightSimulation getSimulation() { return this.simulation; }
	public final FlightSimulation getApp() { return this.simulation; }
	public final FlightSimulation getWorld() { return this.simulation; }

	/** Hands the simulation's driver (the sticks) to the body. */
	public final void setDriver(ControlAxes driver) { this.body.applyControls(driver); }

	public final ColorShapes getColors() { return this.colors; }
	public final TextureShapes getTextures() { return this.textures; }
	public final MaterialShapes getMaterials() { return this.materials; }

	/** Hands the materials read with the OBJ file to the material variants. */
	public final void applyMaterials(MaterialList materialList) {
		if (this.materials != null && materialList != null)
			this.materials.applyMaterialList(materialList);
	}

	/**
	 * Applies a variant selection string: comma separated "c", "t" or "m" followed by slot and
	 * variant index, e.g. "c0:2,t1:0".
	 */
	public final void applyTextureColorString(String selection) {
		if (selection == null)
			return;
		for (String item : selection.split(",")) {
			item = item.trim();
			int colon = item.indexOf(':');
			if (item.length() < 2 || colon < 2)
				continue;
			try {
				int slot = Integer.parseInt(item.substring(1, colon));
				int variant = Integer.parseInt(item.substring(colon + 1));
				ShapeSet set = item.charAt(0) == 'c' ? this.colors : item.charAt(0) == 't' ? this.textures : item.charAt(0) == 'm' ? this.materials : null;
				if (set != null)
					set.selectVariant(slot, variant, false, false);
			} catch (NumberFormatException e) {
				// a malformed entry leaves that slot as it is
			}
		}
	}

	/**
	 * Adds a per-frame task of this model to the game loop; the flags mark it as the model's
	 * animation, landing gear or fold-out engine sequencer.
	 */
	public final void addControl(UpdateTask task, boolean isAnimation, boolean isLandingGear, boolean isFoldOutEngine) {
		this.controls.add(task);
		if (isAnimation)
			this.animation = (AnimationSequencer) task;
		if (isLandingGear)
			this.landingGear = (AnimationSequencer) task;
		if (isFoldOutEngine)
			this.foldOutEngine = (AnimationSequencer) task;
		if (task instanceof VehicleSoundSet)
			this.engineSound = (VehicleSoundSet) task;
		GameLoop.getInstance().addUpdateTask(task);
	}

	public final Vector getControls() { return this.controls; }

	public final AnimationSequencer getAnimation() { return this.animation; }
	public final AnimationSequencer getLandingGear() { return this.landingGear; }
	public final AnimationSequencer getFoldOutEngine() { return this.foldOutEngine; }
	public final VehicleSoundSet getEngineSound() { return this.engineSound; }

	/**
	 * Builds the model's smoke emitters from the smoke settings of its body's configuration; they
	 * emit while the smoke level is above zero.
	 */
	public final void buildEffects() {
		if (!(this.body instanceof SmokeSource))
			return;
		Vector settings = ((SmokeSource) this.body).getEmitterSet().getEmitters();
		for (int i = 0; i < settings.size(); i++) {
			SmokeEmitter2 smoke = (SmokeEmitter2) settings.get(i);
			if (!smoke.active)
				continue;
			float[] color = component(smoke.colorRgb, new float[] { 1f, 1f, 1f });
			float[] position = component(smoke.sourcePosition, new float[] { 0f, 0f, 0f });
			float[] direction = component(smoke.direction, new float[] { 0f, -1f, 0f });
			this.effects.add(new SmokeEmitter(this.simulation, this.body, smoke.intensity, smoke.duration, smoke.blendMode,
					smoke.emissionVelocity, smoke.timeConstant, smoke.diffusionConstant, smoke.emissionSpread,
					color[0], color[1], color[2], position[0], position[1], position[2],
					direction[0], direction[1], direction[2], smoke.textureNumber, 0.5f, false, null));
		}
	}

	private static float[] component(float[] values, float[] fallback) {
		return values != null && values.length >= 3 ? values : fallback;
	}

	/** The model's smoke emitters. */
	public final Vector getEffects() { return this.effects; }

	public final float getScale() { return this.scale; }

	public final void setScale(float scale) {
		this.scale = scale;
		if (this.model != null)
			this.model.setScale(scale);
	}

	/** Returns the model's bounds as min/max pairs per axis: x0, x1, y0, y1, z0, z1. */
	public final float[] getBounds() {
		BoundingVolume volume = this.model != null ? this.model.getNode().getWorldBound() : null;
		if (!(volume instanceof BoundingBox))
			return new float[6];
		BoundingBox box = (BoundingBox) volume;
		Vector3f min = box.getMin(null), max = box.getMax(null);
		return new float[] { min.x, max.x, min.y, max.y, min.z, max.z };
	}

	/** Writes the node's world position into xyz. */
	public final void getPosition(float[] xyz) {
		Vector3f p = getWorldTranslation();
		xyz[0] = p.x;
		xyz[1] = p.y;
		xyz[2] = p.z;
	}

	/** Writes the node's world position into xyz (the altimeter and height text show y). */
	public final void getTransform(float[] xyz) {
		getPosition(xyz);
	}

	/** Writes the node's angles (x, y, z) into angles. */
	public final void setTransformValues(float[] angles) {
		getWorldRotation().toAngles(angles);
	}

	/** Stores the start position and moves the body there. */
	public final void setPosition(Point3f position) {
		this.startPosition.set(position);
		if (this.body != null)
			this.body.setStartPosition(position.getX(), position.getY(), position.getZ());
		setLocalTranslation(position.getX(), position.getY(), position.getZ());
	}

	/** Sets the point the body is placed around (its origin, e.g. the pilot's start point). */
	public final void setOffset(Point3f origin) {
		this.origin[0] = origin.getX();
		this.origin[1] = origin.getY();
		this.origin[2] = origin.getZ();
		if (this.body != null)
			this.body.setOrigin(origin.getX(), origin.getY(), origin.getZ());
	}

	public final void setHeight(Point3f origin) { setOffset(origin); }

	/** The origin set by setOffset (x, y, z). */
	public final float[] getOffset() { return this.origin; }

	/** Sets the start heading, radians. */
	public final void setOffset(float angle) {
		this.startAngle = angle;
		if (this.body != null)
			this.body.setHeadingOffset(angle);
	}

	public final void setHeight(float angle) { setOffset(angle); }

	/** Start heading of the model, radians. */
	public final float getRadius() { return this.startAngle; }

	public final float getStartX() { return this.startPosition.getX(); }
	public final float getStartY() { return this.startPosition.getY(); }
	public final float getStartZ() { return this.startPosition.getZ(); }

	/** Places the model at start position key of the airport (list 1: the plane positions). */
	public final void selectWaypoint(int list, short key) {
		Waypoint waypoint = (Waypoint) this.simulation.getAirport().getWaypoints(list == 1).get(key);
		if (waypoint == null)
			return;
		setPosition(new Point3f(waypoint.position));
		setOffset(waypoint.weight);
		updateAll(true);
	}

	/** Resets the model's tasks after a load: animations and landing gear back at 0, so their first toggle runs them forward. */
	public final void resetControls(boolean visible) {
		for (int i = 0; i < this.controls.size(); i++)
			((UpdateTask) this.controls.get(i)).onStop();
	}

	/** Starts or stops the model's animation (the toggle-animation key). */
	public final void pause() {
		if (this.animation != null)
			this.animation.togglePlayback();
	}

	/** Runs the model's animation forwards (1) or backwards (-1). */
	public final void setPrimary(float load) {
		if (this.animation != null)
			this.animation.setSpeed(load);
	}

	/** Puts the body back at its start (the reset key). */
	public final void resetPrimary() { this.body.reset(); }

	/** Runs the landing gear out (1) or in (-1). */
	public final void setSecondary(float gain) {
		if (this.landingGear != null)
			this.landingGear.setSpeed(gain);
	}

	public final void setControlValue(float gain) { this.gain = gain; }

	/** Speed of the body, 0 without one. */
	public final float getSpeed() { return this.body != null ? this.body.getSpeed() : 0f; }

	// Smoke level of the model, 0 to 1.
	public final float getSmokeLevel() { return this.smokeLevel; }
	public final float getState() { return this.smokeLevel; }
	public final float getSmoke() { return this.smokeLevel; }
	public final void setSmokeLevel(float level) { this.smokeLevel = level; }
	public final void setSmoke(float level) { this.smokeLevel = level; }
	public final void setState(float level) { this.smokeLevel = level; }

	/** Sets the smoke level rounded to on/off and returns 1 when on. */
	public final int setStateRounded(float level) {
		this.smokeLevel = Math.round(level);
		return (int) this.smokeLevel;
	}

	/** Switches smoke on or off and returns 1 when on. */
	public final int toggleState() { return setStateRounded(this.smokeLevel > 0f ? 0f : 1f); }
}
