/*
 * Shows a see-through cube made of twelve face geometries taken from the cage model, colours those
 * faces from a state held per axis, and moves the cube at a set velocity on each tick. The
 * constructor loads the faces, applies shadow and transparency settings, scales the node and
 * paints every face green. setState stores a new three-axis state and repaints only when something
 * changed. refreshFaces lays a base colour over all faces, then level 1 per axis, then level 2.
 * setPosition places the cube on the ground and reset puts it back there. tick moves it, and
 * setVelocity sets how long the motion runs before updatePhase is called.
 */
package net.ZaldeVel.terrain;

import com.jme3.material.Material;
import com.jme3.material.RenderState.BlendMode;
import com.jme3.math.ColorRGBA;
import com.jme3.renderer.queue.RenderQueue.Bucket;
import com.jme3.renderer.queue.RenderQueue.ShadowMode;
import com.jme3.scene.Geometry;
import com.jme3.scene.Node;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.collision.TriangleDebugRenderer;
import net.ZaldeVel.config.GeometryLoader;
import net.ZaldeVel.lookup.ModelLookup;
import net.ZaldeVel.math.PathSplitter;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.settings.ShadowSettings;
import net.ZaldeVel.training.CageTraining;
import net.ZaldeVel.rope.ConstraintSolver;

import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Vector3f;

/**
 * Ein Cube, mit dem die Spieler mit den Cage trainieren können.
 */
public final class CubeIndicator extends Node implements Tickable
{
	/**
	 * The alpha of 0.5 given here is replaced by the constructor with the value computed from
	 * percent; the fields are static, so every instance uses the values set by the latest
	 * constructor.
	 */
	private final static ColorRGBA darkBlue = new ColorRGBA(0.0f, 0.0f, 0.65f, 0.5f);
	private final static ColorRGBA blue     = new ColorRGBA(0.14f, 0.14f, 0.7f, 0.5f);
	private final static ColorRGBA grey     = new ColorRGBA(0.65f, 0.65f, 0.65f, 0.5f);
	private final static ColorRGBA darkGreen= new ColorRGBA(0.0f, 0.65f, 0.0f, 0.5f);
	private final static ColorRGBA green    = new ColorRGBA(0.14f, 0.7f, 0.14f, 0.5f);
	private final static ColorRGBA olive    = new ColorRGBA(0.65f, 0.65f, 0.0f, 0.5f);
	private final static ColorRGBA yellow   = new ColorRGBA(0.7f, 0.7f, 0.14f, 0.5f);
	private final static ColorRGBA darkRed  = new ColorRGBA(0.65f, 0.0f, 0.0f, 0.5f);
	private final static ColorRGBA red      = new ColorRGBA(0.7f, 0.14f, 0.14f, 0.5f);
	
	// Mapping des Namens des Elements auf die Geometry:
	private HashMap geometries;

	/**
	 * Built from the loaded geometries map and attached as the only child of this node.
	 */
	private ModelLookup faceNode;
	private FlightSimulation app;	

	// Position des Elements auf dem Boden
	private float[] position = new float[3];
	
	// Geschwindigkeit
	private Vector3f velocity = new Vector3f();
	
	// Position des Schwerpunkts
	private Point3f location = new Point3f();
		
	/**
	 * Seconds added up by tick since construction or the last reset.
	 */
	private float elapsed;
	/**
	 * Value of elapsed after which tick calls updatePhase; -1 means it is already passed.
	 */
	private float stopTime;
	/**
	 * Minus half the size, so setPosition raises the centre by half a size, e.g. size 2 gives -1
	 * and a centre one unit above the sampled ground.
	 */
	private float minOffset;
	
	// Zustand je Achse [0] = x, [1] = y, [2] = z:
	// -99 = zurückgesetzt, 0 = neutral, 1/-1 bzw. 2/-2 = Stufe in positiver/negativer Richtung
	private int[] state = new int[3];

	/**
	 * Receives updatePhase and update calls from tick.
	 */
	private CageTraining listener;
	/**
	 * Twelve face names in three groups of four; the loader selects geometries by them, and the
	 * apply methods look them up again in geometries.
	 */
	private ArrayList faceNames;

	/**
	 * percent is the opacity in percent, e.g. 40 gives an alpha of 0.4 for all face colours.
	 */
	public CubeIndicator(FlightSimulation app, float size, int percent, CageTraining listener)
	{
		this.app = app;
		this.listener = listener;
	
		// Offset von der Y-Koordinate des Schwerpunktes zur minimalen Y-Koordinate
		minOffset = -size / 2.0f;
		
		faceNames = new ArrayList();

		faceNames.add("XY");
		faceNames.add("Xy");
		faceNames.add("xY");
		faceNames.add("xy");

		faceNames.add("YZ");
		faceNames.add("Yz");
		faceNames.add("yZ");
		faceNames.add("yz");

		faceNames.add("ZX");
		faceNames.add("Zx");
		faceNames.add("zX");
		faceNames.add("zx");

		// The node is scaled by half of size, e.g. size 3 gives a local scale of 1.5.
		float factor = 0.5f * size;
		float alpha = 0.01f * percent;

		darkBlue.set(0.0f, 0.0f, 0.65f, alpha);
		blue.set(0.14f, 0.14f, 0.7f, alpha);
		grey.set(0.65f, 0.65f, 0.65f, alpha);
		
		darkGreen.set(0.0f, 0.65f, 0.0f, alpha);
		green.set(0.14f, 0.7f, 0.14f, alpha);
		olive.set(0.65f, 0.65f, 0.0f, alpha);
		yellow.set(0.7f, 0.7f, 0.14f, alpha);
		
		darkRed.set(0.65f, 0.0f, 0.0f, alpha);
		red.set(0.7f, 0.14f, 0.14f, alpha);

		GeometryLoader loader = new GeometryLoader();
		
		PathSplitter splitter = new PathSplitter();
	
		// Splits the model path into the directory and file name that the loader takes separately.
		splitter.split(Paths.getCageModelPath());

		try 
		{  
			// If an IOException occurs, only the stack trace is printed and geometries stays null.
			geometries = loader.loadGeometries(app.getAssetManager(), splitter.getDirectory(), "", splitter.getFileName(), faceNames, null, null, false);
		} 
		catch (IOException ex)
		{
			ex.printStackTrace();
		}

		faceNode = new ModelLookup(geometries);
				
		ShadowMode shadowMode;
		
		// Both settings give CastAndReceive, only the cage-casting one gives Cast, only the
		// cage-receiving one gives Receive, and neither gives Off.
		if (ShadowSettings.getInstance().getShadowOfCage() && ShadowSettings.getInstance().getShadowOnCage())
		{
			shadowMode = ShadowMode.CastAndReceive;
		}
		else
		if (ShadowSettings.getInstance().getShadowOfCage())
		{
			shadowMode = ShadowMode.Cast;
		}
		else
		if (ShadowSettings.getInstance().getShadowOnCage())
		{
			shadowMode = ShadowMode.Receive;
		}
		else
		{
			shadowMode = ShadowMode.Off;
		}
		
		Iterator iterator = geometries.values().iterator();
		
		while (iterator.hasNext())
		{
			Geometry geometry = (Geometry) iterator.next();
			
			geometry.setShadowMode(shadowMode);
			// The Transparent bucket plus alpha blending draws the faces see-through;
			// AlphaDiscardThreshold drops fragments with alpha below 0.01.
			geometry.setQueueBucket(Bucket.Transparent);

			Material material = geometry.getMaterial();

			// Needed so the Ambient, Diffuse and Specular colours set here and in setFaceColors
			// are used for lighting.
			material.setBoolean("UseMaterialColors", true);	

			material.setColor("Ambient", darkBlue);	
			material.setColor("Diffuse", blue);	
			material.setColor("Specular", grey);		
			material.setFloat("Shininess", 200.0f);	

			material.setTransparent(true);
			material.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
			material.setFloat("AlphaDiscardThreshold", 0.01f);						
		}

		attachChild(faceNode);
		setLocalScale(factor);
		
		// Zeit zurücksetzen:
		elapsed = 0.0f;
		// With elapsed at 0, a stop time of -1 makes the first tick already pass the stop check.
		stopTime = -1.0f;
	
		state[0] = 0;
		state[1] = 0;
		state[2] = 0;
		
		// State is 0 on all axes here, so every face starts green.
		refreshFaces();
	}
	
	/**
	 * -99 sets blue, 0 green, 1 yellow and 2 red; any other value, a name that is not in the map
	 * or a null material leaves the face unchanged.
	 */
	private void setFaceColors(String name, int state)
	{
		Geometry geometry = (Geometry) geometries.get(name);
		
		if (geometry == null)
		{
			return;
		}
		
		Material material = geometry.getMaterial();
		
		if (material == null)
		{
			return;
		}	
		
		switch (state)
		{
			case -99: material.setColor("Ambient", darkBlue);	
					  material.setColor("Diffuse", blue);	
					  material.setColor("Specular", grey);	
					  break;

			case 0: material.setColor("Ambient", darkGreen);	
					material.setColor("Diffuse", green);	
					material.setColor("Specular", grey);	
					break;
				
			case 1: material.setColor("Ambient", olive);	
					material.setColor("Diffuse", yellow);	
					material.setColor("Specular", grey);	
					break;
					
			case 2: material.setColor("Ambient", darkRed);	
					material.setColor("Diffuse", red);	
					material.setColor("Specular", grey);	
					break;					
		}		
	}
	
	/**
	 * Each face name appears in two of the six direction groups, so a later call for another axis
	 * can overwrite this colour.
	 */
	private void applyPosX(int state)
	{
		setFaceColors("XY", state);
		setFaceColors("Xy", state);
		setFaceColors("ZX", state);
		setFaceColors("zX", state);
	}

	private void applyNegX(int state)
	{
		setFaceColors("xY", state);
		setFaceColors("xy", state);
		setFaceColors("Zx", state);
		setFaceColors("zx", state);
	}

	private void applyPosY(int state)
	{
		setFaceColors("YZ", state);
		setFaceColors("Yz", state);
		setFaceColors("XY", state);
		setFaceColors("xY", state);
	}

	private void applyNegY(int state)
	{
		setFaceColors("yZ", state);
		setFaceColors("yz", state);
		setFaceColors("Xy", state);
		setFaceColors("xy", state);
	}

	private void applyPosZ(int state)
	{
		setFaceColors("yZ", state);
		setFaceColors("YZ", state);
		setFaceColors("Zx", state);
		setFaceColors("ZX", state);
	}

	private void applyNegZ(int state)
	{
		setFaceColors("yz", state);
		setFaceColors("Yz", state);
		setFaceColors("zx", state);
		setFaceColors("zX", state);
	}

	private void applyToAll(int state)
	{
		Set keys = geometries.keySet();

		Iterator iterator = keys.iterator();

		while (iterator.hasNext())
		{
			setFaceColors((String) iterator.next(), state);
		}
	}

	/**
	 * Only state[0] is tested for -99, and then all faces turn blue whatever y and z hold.
	 * Otherwise all faces turn green, then level-1 passes and then level-2 passes run, so red wins
	 * on shared faces. Example {1, 0, -2}: XY, Xy, ZX and zX turn yellow, then yz, Yz, zx and zX
	 * turn red, and zX ends red.
	 */
	private void refreshFaces()
	{
		if (state[0] == -99)
		{
		 	applyToAll(-99);
		 	
		 	return;
		}
		else
		{
		 	applyToAll(0);
		}
		
		// The sign chooses the group of four faces; negative levels use the same colour as
		// positive ones.
		if (state[0] == 1)
		{
			applyPosX(1);
		}
		else
		if (state[0] == -1)
		{
			applyNegX(1);
		}
		
		if (state[1] == 1)
		{
			applyPosY(1);
		}
		else			
		if (state[1] == -1)
		{
			applyNegY(1);
		}
				
		if (state[2] == 1)
		{
			applyPosZ(1);
		}
		else
		if (state[2] == -1)
		{
			applyNegZ(1);
		}
		
		if (state[0] == 2)
		{
			applyPosX(2);
		}
		else
		if (state[0] == -2)
		{
			applyNegX(2);
		}
		
		if (state[1] == 2)
		{
			applyPosY(2);
		}
		else			
		if (state[1] == -2)
		{
			applyNegY(2);
		}
				
		if (state[2] == 2)
		{
			applyPosZ(2);
		}
		else
		if (state[2] == -2)
		{
			applyNegZ(2);
		}
	}

	/**
	 * Reads the first three entries of the given array and copies the values; faces are repainted
	 * only if at least one entry differed.
	 */
	public final void setState(int[] state)
	{
		boolean changed = false;

		for (int i=0; i<3; i++)
		{
			if (this.state[i] != state[i])
			{
				changed = true;
		
				this.state[i] = state[i];
			}
		}

		if (changed)
		{
			refreshFaces();
		}
	}

	public final void setPosition(float x, float z)
	{
		position[0] = x;
		// minOffset is negative, so this adds half a size to the sampled ground height.
		position[1] = TriangleDebugRenderer.sampleHeight(x, z) - minOffset;
		position[2] = z;

		location.set(x, position[1], z);
		
		// Wenn die Box im Terrain liegt, muss sie auf Höhe der Oberfläche gesetzt werden!		
		float penetration = ConstraintSolver.getInstance().getMinClearance(location);
		
		// The clearance that the solver reports for the raised point is subtracted; position keeps
		// the height without this adjustment.
		location.subY(penetration);
		
		setLocalTranslation(location.getX(), location.getY(), location.getZ());
	}

	/**
	 * Restores location from position, so the clearance adjustment made in setPosition is not
	 * reapplied, then stops motion and turns every face blue.
	 */
	public final void reset()
	{
		location.setX(position[0]);
		location.setY(position[1]);
		location.setZ(position[2]);

		elapsed = 0.0f;
		stopTime = -1.0f;
	
		velocity.setZero();

		state[0] = -99;
		state[1] = -99;
		state[2] = -99;
	
		refreshFaces();
	}

	@Override
	public final void tick(long interval)
	{
		// interval is in nanoseconds, e.g. 16,666,667 ns gives about 0.0167 s.
		float intervalInSeconds = 1e-9f * interval;
		
		elapsed += intervalInSeconds;

		// Neue Position berechnen
		location.addX(velocity.getX() * intervalInSeconds);
		location.addY(velocity.getY() * intervalInSeconds);
		location.addZ(velocity.getZ() * intervalInSeconds);
	
		// True on every tick after the stop time, not only on the first.
		if (elapsed > stopTime)
		{
			listener.updatePhase();
		}
	
		setLocalTranslation(location.getX(), location.getY(), location.getZ());
		
		// Called on every tick with the step in seconds, after the node has moved.
		listener.update(intervalInSeconds);		
	}
	
	public final void setVelocity(Vector3f velocity, float timeInSeconds)
	{
		// The stop time is relative to the current elapsed, e.g. elapsed 2.0 and 1.5 s give 3.5.
		stopTime = elapsed + timeInSeconds;
		
		this.velocity.set(velocity);
	}
	
	/**
	 * Returns the internal point itself, so changes made by the caller move the cube on the next
	 * tick.
	 */
	public final Point3f getLocation()
	{
		return location;
	}
}
