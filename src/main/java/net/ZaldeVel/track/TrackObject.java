package net.ZaldeVel.track;

import com.jme3.asset.DesktopAssetManager;
import com.jme3.material.Material;
import com.jme3.material.RenderState.BlendMode;
import com.jme3.math.Quaternion;
import com.jme3.renderer.queue.RenderQueue.Bucket;
import com.jme3.renderer.queue.RenderQueue.ShadowMode;
import com.jme3.scene.Geometry;
import com.jme3.scene.Node;
import com.jme3.texture.Texture;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.hud.ArrowMesh;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.model.NodeBinding;

import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;

/**
 * Base of all track objects: tracks the helicopter position between checks and owns the arrow
 * shown in the scene.
 */
public abstract class TrackObject {
	
	/* current state of the point */
	protected TrackState state;
	private boolean loaded, ready;
	
	/* start and end of pylon */
	protected Tuple3f start, end;
	/* angle of the pylon, radians */
	protected float angle;
	/* last recorded point */
	protected Tuple3f previous;
	/* current position and offset of the helicopter */
	protected Vector3f current, offset;
	/* indicates, if this is the very first check of the pylon after the race has been started */
	boolean started = false;
	
	/* simulation providing helicopter, assets and scene */
	protected FlightSimulation simulation;
	
	/* arrow to indicate passing direction to player */
	private Node arrowNode;
	Texture redTexture;
	Texture greenTexture;
	Texture yellowTexture;
	private Material material;
	
	/**
	 * Create a new 3D point. Check if the helicopter passed it.
	 */
	public TrackObject(float[] start) {
		// Starts inactive; the arrow material is created red to match this state.
		state = TrackState.NOT_ACTIVE;
		
		this.start = new Tuple3f(start);
		
		previous = new Tuple3f();
		offset = new Vector3f();
		started = false;
		
		// Every track object takes its simulation from the global HUD layout, so that layout must
		// already exist.
		simulation = ((HudLayout) MainApp.getUtilities()).getCamera2();
		
		loaded = false;
		ready = false;
	}
	
	/**
	 * Refresh objects current position
	 * @return true if went right. If returned false, position should never be used further. 
	 */
	protected final boolean refresh() {
		return refreshPosition(false);
	}
	
	/**
	 * Refresh objects current position
	 * @return true if went right. If returned false, position should never be used further. 
	 */
	protected final boolean refreshPosition(final boolean shouldGetOffset) {
		
		HeliModel helicopter = simulation.getHelicopter();
		
		if (helicopter == null) {
			
			// Without a helicopter the next successful call starts over from a fresh previous
			// point.
			started = false;
			return false;
			
		}
		
		current = helicopter.getBody().getPosition();
		
		if (shouldGetOffset) {
			
			// The offset is only filled when asked, so it stays at its last value otherwise.
			offset.set(helicopter.getBody().getForward());
			
		}
		
		
		if (!started) {
			
			previous.set(current);
			started = true;
			return false;
			
		}
		
		return true;
		
	}
	
	/**
	 * The texture only changes when the state really changes; material must exist, so buildArrow
	 * has to run first.
	 */
	public final void setState(TrackState state) {
		
		boolean notify = state != this.state;
		this.state = state;
		
		if (notify) {
			
			switch(this.state) {
			
			case ACTIVE: material.setTexture("ColorMap", greenTexture); break;
			case HOLD: material.setTexture("ColorMap", yellowTexture); break;
			case NOT_ACTIVE: material.setTexture("ColorMap", redTexture); break;
			
			}
			
		}
		
	}
	
	public final Node getSpatial() {
		
		return arrowNode;
		
	}
	
	/** Asset manager of the simulation, for the subclasses' textures. */
	protected final com.jme3.asset.AssetManager getAssetManager() {
		return simulation.getAssetManager();
	}

	abstract boolean checkCrossed();
	
	abstract void loadTextures();
		
	/**
	 * Default arrow size: 1.5 by 0.75.
	 */
	void updateSize() {
		
		buildArrow(1.5f, 0.75f);
		
	}
	
	public void setLanded(boolean selected) {
		
	}
	
	/**
	 * Build arrow, add it to scene.
	 */
	final void buildArrow(float x, float y) {
		
		// textures
		loadTextures();
		
		// shared material
		material = new Material(simulation.getAssetManager(), "Common/MatDefs/Misc/Unshaded.j3md");
		
		material.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
		// Transparent arrows do not write depth, so geometry behind them still draws.
		material.getAdditionalRenderState().setDepthWrite(false);
		material.setFloat("AlphaDiscardThreshold", 0.01f);
		material.setTexture("ColorMap", redTexture);
		((DesktopAssetManager) simulation.getAssetManager()).clearCache();
		
		final ArrowMesh arrow = new ArrowMesh(x, y);
		Geometry geometry = new Geometry("arrow", arrow);
		geometry.setMaterial(material);
		
		// Tilts the flat arrow by -pi/2 about X, then turns it by -angle about Y.
		geometry.setLocalRotation(new Quaternion(new float[] {	-1.5707964f, -angle, 0f } ));
		
		arrowNode = new Node();		
		arrowNode.attachChild(geometry);
		arrowNode.setQueueBucket(Bucket.Transparent);
		geometry.setShadowMode(ShadowMode.Cast);
		
		// arrow floats slightly above the end point
		arrowNode.setLocalTranslation(end.getX(), end.getY() + 0.003f, end.getZ());
		
		simulation.addSceneEntry(new NodeBinding(arrowNode, simulation.getHudNode()));
		
	}
	
	/**
	 * The given angle adds to the base angle; 0 puts the arrow back to its first heading.
	 */
	public void rotateArrow(float angle) {
		
		arrowNode.getChild(0).setLocalRotation( new Quaternion( new float[] {	-1.5707964f, -this.angle - angle, 0f }));
		
	}
	
}
