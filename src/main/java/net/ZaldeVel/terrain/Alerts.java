package net.ZaldeVel.terrain;

import com.jme3.asset.DesktopAssetManager;
import com.jme3.asset.plugins.FileLocator;
import com.jme3.material.Material;
import com.jme3.material.RenderState.BlendMode;
import com.jme3.math.FastMath;
import com.jme3.math.Quaternion;
import com.jme3.renderer.queue.RenderQueue.Bucket;
import com.jme3.renderer.queue.RenderQueue.ShadowMode;
import com.jme3.scene.Geometry;
import com.jme3.scene.Node;
import com.jme3.texture.Texture;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.collision.TriangleDebugRenderer;
import net.ZaldeVel.hud.ArrowMesh;
import net.ZaldeVel.model.NodeBinding;

/**
 * Single shared pointer marking a spot on the terrain. The geometry and textures are built on the
 * first show() and reused after that.
 */
public final class Alerts {

	private Material material;
	private Node pointerNode;
	private FlightSimulation host;
	private Texture yellowTexture;
	private Texture redTexture;
	private Texture greenTexture;
	private static Alerts instance = null;
	private float height = 0;
	private float offset = 0.0005f;
	private boolean visible;
	/**
	 * 0 is red, 1 is yellow and 2 is green. The show methods use it to skip setting a texture that
	 * is already in place.
	 */
	private int colorState;

	public static Alerts getInstance() {
		if (Alerts.instance == null) {
			Alerts.instance = new Alerts();
		}
		return Alerts.instance;
	}

	private Alerts() {
		this.pointerNode = null;
	}

	public final void show(final FlightSimulation host, final float x,
			final float z, final float size) {
		this.host = host;
		// The pointer is built only once. Later calls only move, rescale and reattach it.
		if (this.pointerNode == null) {
			this.material = new Material(this.host.getAssetManager(),
					"Common/MatDefs/Misc/Unshaded.j3md"); // create a basic
															// material
			this.material.getAdditionalRenderState().setBlendMode(
					BlendMode.Alpha);
			// Without depth writes, the transparent pointer does not hide things drawn behind it.
			this.material.getAdditionalRenderState().setDepthWrite(false);
			// The images locator is registered only for the three texture loads below and removed
			// again afterwards.
			this.host.getAssetManager().registerLocator(Paths.getImagesPath(),
					FileLocator.class);
			this.greenTexture = this.host.getAssetManager().loadTexture(
					"/startpointergreen.png"); // load a texture
			this.yellowTexture = this.host.getAssetManager().loadTexture(
					"/startpointeryellow.png"); // load a texture
			this.redTexture = this.host.getAssetManager().loadTexture(
					"/startpointerred.png"); // load a texture
			this.material.setTexture("ColorMap", this.greenTexture); // set as
																		// color
																		// map
																		// texture
			this.host.getAssetManager().unregisterLocator(
					Paths.getImagesPath(), FileLocator.class);
			((DesktopAssetManager) this.host.getAssetManager()).clearCache();
			final ArrowMesh mesh = new ArrowMesh(2f, 2f); // create the pointer
															// mesh
			final Geometry geometry = new Geometry("pointer", mesh); // create
																		// a
																		// geometry
																		// from
																		// the
																		// mesh
			geometry.setMaterial(this.material); // set the material
			// Turns the arrow mesh by -90 degrees about X.
			geometry.setLocalRotation(new Quaternion(new float[] {
					-FastMath.HALF_PI, 0.0f, 0.0f }));
			this.pointerNode = new Node();
			this.pointerNode.attachChild(geometry); // link geomerty and node
			this.pointerNode.setQueueBucket(Bucket.Transparent); // set its
																	// bucket to
																	// transparent
			geometry.setShadowMode(ShadowMode.Off); // set the shadow mode
			this.visible = false; // this node is not yet visible
			// Matches the green texture set as ColorMap above.
			this.colorState = 2;
		} // if
		// Lifted by offset (0.0005) above the sampled ground height so the pointer is not drawn
		// flush with the surface.
		this.height = TriangleDebugRenderer.sampleHeightFallback(x, z)
				+ this.offset;
		this.pointerNode.setLocalScale(size);
		this.pointerNode.setLocalTranslation(x, this.height, z);
		// The visible flag stops repeated show() calls from adding the node to the scene twice.
		if (!this.visible) { // if this node is currently not visible
			this.visible = true; // it will become
			host.addSceneEntry(new NodeBinding(this.pointerNode, host
					.getSceneNode()));
		} // if
	}

	public final void hide() {
		// Does nothing while the pointer is not shown.
		if (this.visible) { // if the node is currently visible
			this.visible = false; // then it will be invisible
			this.host.removeSceneEntry(new NodeBinding(this.pointerNode,
					this.host.getSceneNode()));
		}
	}

	public final void showRed() {
		// Test if currently showing
		if (this.colorState == 0) {
			return;
		}
		// Swapping the shared material's texture recolours the pointer without rebuilding it.
		this.material.setTexture("ColorMap", this.redTexture);
		this.colorState = 0;
	}

	public final void showGreen() {
		// Test if currently showing
		if (this.colorState == 2) {
			return;
		}
		this.material.setTexture("ColorMap", this.greenTexture);
		this.colorState = 2;
	}

	public final void showYellow() {
		// Test if currently showing
		if (this.colorState == 1) {
			return;
		}
		this.material.setTexture("ColorMap", this.yellowTexture);
		this.colorState = 1;
	}

} // Alerts
