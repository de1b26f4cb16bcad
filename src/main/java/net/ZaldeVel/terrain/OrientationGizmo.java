/*
 * Shows the selected vehicle's coordinate frame as a singleton overlay of up to four transparent
 * models that follow the body every tick. One model turns only by heading, one by the full
 * orientation, one points along world velocity, and one points along a smoothed change in
 * velocity. attach loads the models once and registers with view selector 1. Each time the overlay
 * is not already attached, attach adds the node to the scene, adds the object to the GameLoop and
 * enables the VR controller, and detach reverses those three steps. onSceneChanged picks the
 * tracked body, and tick copies its orientation, velocity and position into reused objects.
 */
package net.ZaldeVel.terrain;

import com.jme3.material.RenderState.BlendMode;
import com.jme3.math.Matrix3f;
import com.jme3.math.Quaternion;
import com.jme3.renderer.queue.RenderQueue.Bucket;
import com.jme3.scene.Geometry;
import com.jme3.scene.Node;

import java.util.HashMap;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.app.SceneChangeListener;
import net.ZaldeVel.app.ViewSelector;
import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.config.GeometryLoader;
import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.math.PathSplitter;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.model.NodeBinding;
import net.ZaldeVel.nifty.ConsoleLog;

import org.openmali.FastMath;
import org.openmali.vecmath2.Vector3f;

public final class OrientationGizmo implements Tickable, SceneChangeListener // Draw entity coordinate system 
{

	/**
	 * Created lazily by getInstance; the private constructor keeps it the only instance.
	 */
	private static OrientationGizmo instance = null;
	private Node node = null;
	/**
	 * True between attach and detach; it stops double registration and makes tick ignore calls
	 * after detach.
	 */
	private boolean attached;
	private FlightSimulation grandpa;
	private Geometry child_geom_yaw;
	private Geometry child_geom_rot;
	private Geometry child_geom_lookat;
	private Geometry child_geom_lookat_smo;
	private VehicleBase state;
	private boolean active;

	// ------------------------------------------------------------------------------------
	// Inertially smoothed axis
	private Vector3f scratch;
	private com.jme3.math.Vector3f targetPos;
	private com.jme3.math.Vector3f lastPos;
	private com.jme3.math.Vector3f smoothPos;
	private com.jme3.math.Vector3f smomPos;
	private com.jme3.math.Vector3f upVec;
	private Matrix3f rot;
	private Quaternion smoRot;
	private Quaternion lookRot;
	private float sinGamma;
	private float smoFactor = 0.12f;
	// ------------------------------------------------------------------------------------

	public static OrientationGizmo getInstance()
	{
		if (instance == null)
		{	instance = new OrientationGizmo();
		}
		return instance;
	}

	private OrientationGizmo()
	{	node = null;
		attached = false;
	}

	public final void attach(FlightSimulation grandpa)
	{	this.grandpa      = grandpa;
		// node doubles as a loaded-once flag. Geometry loading, listener registration and
		// allocation of the work objects happen only on the first attach; later attaches only
		// re-register.
		if (node == null)
		{	ViewSelector.getInstance(1).addListener(this);
			HeliModel model  = ViewSelector.getInstance(1).getSelected();
			// ------------------------------------------------------------------------------------
			scratch              = new Vector3f();
			rot                  = new Matrix3f();			
			// ------------------------------------------------------------------------------------
			GeometryLoader loader    = new GeometryLoader();
			PathSplitter   splitter  = new PathSplitter();
			splitter     .split(Paths.getCageStaticPath());
			try
			{	HashMap map;
				// Takes the first geometry in the loader's map. If loading fails or the map is
				// empty, the exception is logged to the console and this model stays null, so the
				// gizmo runs with fewer parts. The three loads below follow the same pattern.
				child_geom_yaw       = (Geometry) (map=loader.loadGeometries(this.grandpa.getAssetManager(), splitter.getDirectory(), "", splitter.getFileName(), null, null, null, false)).values().iterator().next();
				child_geom_yaw.getMaterial().getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
				// Only the heading model is moved into the Transparent bucket; the other three get
				// alpha blending but keep their default bucket.
				child_geom_yaw.setQueueBucket( Bucket.Transparent);
			}
			catch(Exception exc)
			{	ConsoleLog.getInstance().addLine(exc.toString());
				child_geom_yaw       = null;
			}
			splitter     .split(Paths.getCageDynamicPath());
			try
			{	HashMap map;
				child_geom_rot       = (Geometry) (map=loader.loadGeometries(this.grandpa.getAssetManager(), splitter.getDirectory(), "", splitter.getFileName(), null, null, null, false)).values().iterator().next();
				child_geom_rot       .getMaterial().getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
			}
			catch(Exception exc)
			{	ConsoleLog.getInstance().addLine(exc.toString());
				child_geom_rot       = null;
			}
			splitter     .split(Paths.getCagePointerPath());
			try
			{	HashMap map;
				child_geom_lookat    = (Geometry) (map=loader.loadGeometries(this.grandpa.getAssetManager(), splitter.getDirectory(), "", splitter.getFileName(), null, null, null, false)).values().iterator().next();
				child_geom_lookat    .getMaterial().getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
			}
			catch(Exception exc)
			{	ConsoleLog.getInstance().addLine(exc.toString());
				child_geom_lookat    = null;
			}
			splitter     .split(Paths.getCageAccPointerPath());
			try
			{	HashMap map;
				child_geom_lookat_smo = (Geometry) (map=loader.loadGeometries(this.grandpa.getAssetManager(), splitter.getDirectory(), "", splitter.getFileName(), null, null, null, false)).values().iterator().next();
				child_geom_lookat_smo.getMaterial().getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
			}
			catch(Exception exc)
			{	ConsoleLog.getInstance().addLine(exc.toString());
				child_geom_lookat_smo = null;
			}
			// ------------------------------------------------------------------------------------
			smoRot               = new Quaternion();
			lookRot              = new Quaternion();
			targetPos            = new com.jme3.math.Vector3f();
			lastPos              = new com.jme3.math.Vector3f();			
			smoothPos            = new com.jme3.math.Vector3f();
			smomPos              = new com.jme3.math.Vector3f();
			upVec                = new com.jme3.math.Vector3f();
			// ------------------------------------------------------------------------------------
			node                 = new Node();
			if (child_geom_yaw       != null){node.attachChild(child_geom_yaw      );}
			if (child_geom_rot       != null){node.attachChild(child_geom_rot      );}
			if (child_geom_lookat    != null){node.attachChild(child_geom_lookat   );}
			if (child_geom_lookat_smo!= null){node.attachChild(child_geom_lookat_smo);}
			// ------------------------------------------------------------------------------------
			onSceneChanged(model, 1);
		}
		if (!attached)
		{	attached = true;
			this.grandpa.addSceneEntry(new NodeBinding(node, this.grandpa.getSceneNode()));
			// While attached, the gizmo ticks in the GameLoop; detach takes it out again.
			// tick itself returns early whenever the gizmo is not attached.
			GameLoop.getInstance().addTickable(this);
			this.grandpa.vrController.setEnabled(true);
		}
	}

	/**
	 * Does nothing before the first attach or when already detached. Loaded models and the
	 * selector listener are kept, so a later attach reuses them.
	 */
	public final void detach()
	{	if (node != null && attached)
		{	attached = false;
			this.grandpa.removeSceneEntry(new NodeBinding(node, this.grandpa.getSceneNode()));
			GameLoop.getInstance().removeTickable(this);
			this.grandpa.vrController.setEnabled(false);
		}
	}

	@Override
	public final void onSceneChanged(HeliModel current, int type)
	{	if (type == 1)
		{	if (current != null)
			{	state  = current.getBody();
				if (!state.isSimulated())
				{	active = false;
					return;
				}
				else
				{	active = true;
				}
			}
			else
			{	state  = null;
			}
		}
	}

	@Override
	public final void tick(long time)
	{	if (!attached)
		{	return;
		}
		if (node != null && state           != null)
		{	// Rotation matrix
			rot                  = new Matrix3f();
			state.copyOrientationToJme(rot);
			// r00 and r20 are the x and z parts of column 0 of rot, which is the body's local x
			// axis in world coordinates.
			float r00 = rot.get(0, 0);
			float r20 = rot.get(2, 0); 
			float y11 = rot.get(1, 1);
			if (child_geom_yaw           != null)
			{	sinGamma             = -FastMath.atan2(r20, r00);
				smoRot               .fromAngles(0.0f, sinGamma, 0.0f);
				child_geom_yaw       .setLocalRotation(smoRot);
			}
			if (child_geom_rot           != null)
			{	child_geom_rot       .setLocalRotation(rot);
			}
			if (child_geom_lookat        != null)
			{	scratch.set(state.getWorldVelocity());
				targetPos            .set(scratch.getX(), scratch.getY(), scratch.getZ());
				// Column 1 of rot is the body's local up axis; passing it as the up hint makes the
				// pointer roll with the vehicle.
				upVec                .set(rot.get(0, 1), rot.get(1, 1), rot.get(2, 1));
				lookRot              .lookAt(targetPos, upVec);
				child_geom_lookat    .setLocalRotation(lookRot);
			}
			if (child_geom_lookat_smo        != null)
			{	smomPos              .set(	0.02f * (targetPos.getX()-lastPos.getX()) + 0.98f*smoothPos.getX(),
												0.02f * (targetPos.getY()-lastPos.getY()) + 0.98f*smoothPos.getY(),
												0.02f * (targetPos.getZ()-lastPos.getZ()) + 0.98f*smoothPos.getZ());
				// Updated after the difference is taken; updating it first would make every
				// difference zero.
				lastPos              .set(targetPos);
				smoothPos            .set(smomPos);
				
				upVec                .set(rot.get(0, 1), rot.get(1, 1), rot.get(2, 1));
				lookRot              .lookAt(smoothPos, upVec);
				child_geom_lookat_smo.setLocalRotation(lookRot);
			}
			// The node is placed at the body's position, and the child rotations set above are
			// relative to it.
			state.copyPositionTo(scratch);
			node.setLocalTranslation(scratch.getX(), scratch.getY(), scratch.getZ());
		}
	}
}
