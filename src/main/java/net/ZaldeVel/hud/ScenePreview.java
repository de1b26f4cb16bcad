/*
 * Renders the helicopter model from a second camera into a 400 by 300 texture and shows that
 * texture on a quad inside the gauge. The constructor connects a pre-view viewport to an
 * off-screen frame buffer whose color target is that texture, and attaches the model if the app
 * already has one. setScene swaps the model later. updateCamera aims the camera, either trailing
 * the body at a fixed horizontal offset or looking from a fixed overview point, and enable and
 * disable switch the off-screen rendering.
 */
package net.ZaldeVel.hud;

import com.jme3.asset.AssetManager;
import com.jme3.material.Material;
import com.jme3.math.ColorRGBA;
import com.jme3.math.Vector3f;
import com.jme3.renderer.Camera;
import com.jme3.renderer.ViewPort;
import com.jme3.scene.Geometry;
import com.jme3.scene.shape.Quad;
import com.jme3.texture.FrameBuffer;
import com.jme3.texture.FrameBuffer.FrameBufferTarget;
import com.jme3.texture.Image.Format;
import com.jme3.texture.Texture.MagFilter;
import com.jme3.texture.Texture.MinFilter;
import com.jme3.texture.Texture2D;

import net.ZaldeVel.collision.TriangleDebugRenderer;
import net.ZaldeVel.control.CameraController;
import net.ZaldeVel.control.SceneController;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.settings.ViewSettings;

import org.openmali.FastMath;
import org.openmali.vecmath2.Matrix3f;

/**
 * Mini-scene preview, rendering the main scene from a secondary camera into
 * a texture.
 */
public class ScenePreview extends Gauge {

	private HudLayout owner;
	private AssetManager assetManager;
	
	private Camera camera;
	private ViewPort viewPort;
	private Texture2D sceneTexture;
	private HeliModel scene = null;
	private float sceneScale = 0.5f;

	private Vector3f targetPosition = new Vector3f();
	private Vector3f tempVector = new Vector3f();
	
	private Geometry background;

	public ScenePreview(HudLayout owner, SceneController sceneController) {
		super(owner.getCamera2(), 400, 300, owner.toggleSecondCamera(), sceneController, true);
		this.maxScale = 0.5f;
		this.minScale = 0.25f;
		this.owner = owner;
		this.assetManager = owner.getCamera2().getAssetManager();
		
		final ScenePreview panel = this;
		
		//Main material
		Material bmat = new Material(panel.assetManager,"Common/MatDefs/Misc/Unshaded.j3md");
		// White leaves the rendered texture unchanged; setHighlighted swaps it for gray to dim the
		// preview.
		bmat.setColor("Color", ColorRGBA.White);
		
		//Mini-scene camera
		panel.camera = new Camera(400, 300);
		// A pre-view is rendered before the main views, so the texture is already filled when the
		// quad showing it is drawn.
		panel.viewPort = panel.app.getRenderManager().createPreView("2ndCam", panel.camera);
		panel.viewPort.setClearFlags(true, true, true);
		panel.viewPort.setBackgroundColor(ColorRGBA.Blue);
		// The frame buffer, camera and texture all use 400 by 300, so the image fills the texture
		// one to one.
		FrameBuffer predesign = new FrameBuffer(400, 300, 1);

		// These starting frustum and position values last only until updateCamera runs with a
		// scene attached.
		panel.camera.setFrustumPerspective(20,1,1,1500);
		panel.camera.setLocation(new Vector3f(0, 0, -5));
		panel.camera.lookAt(new Vector3f(0, 0, 0), Vector3f.UNIT_Y);

		panel.sceneTexture = new Texture2D(400, 300,Format.ABGR8);
		panel.sceneTexture.setMinFilter(MinFilter.Trilinear);
		panel.sceneTexture.setMagFilter(MagFilter.Bilinear);
		
		predesign.setDepthTarget(FrameBufferTarget.newTarget(Format.Depth));
		predesign.addColorTarget(FrameBufferTarget.newTarget(panel.sceneTexture));
		panel.viewPort.setOutputFrameBuffer(predesign);
		// The model may be null here; then nothing is rendered until setScene supplies one.
		panel.scene = panel.app.getHelicopter();
		if(panel.scene != null) {
			panel.sceneScale = panel.scene.getBody().getModelScale();
			panel.viewPort.attachScene(panel.scene);
		}

		bmat.setTexture("ColorMap", panel.sceneTexture);

		panel.background = new Geometry("buttons", new Quad(400, 300));
		panel.background.setMaterial(bmat);
		
		panel.rootNode.attachChild(panel.background);

		panel.updateLayout();
	}
	
	/**
	 * Sets the scene node to be displayed in this sub-scene.
	 */
	public final void setScene(HeliModel newScene) {
		// Clearing first keeps the previous model out of the preview, and a null argument leaves
		// the viewport empty.
		this.viewPort.clearScenes();
		this.scene = newScene;
		if(this.scene != null) {
			this.sceneScale = this.scene.getBody().getModelScale();
			this.viewPort.attachScene(this.scene);
		}
	}
	
	/**
	 * Enables rendering the main scene from this perspective.
	 */
	public final void enable() {
		this.viewPort.setEnabled(true);
	}
	
	/**
	 * Disables rendering the main scene from this perspective.
	 */
	public final void disable() {
		this.viewPort.setEnabled(false);
	}
	
	/**
	 * Adjusts the preview camera according to the position of the scene's body.
	 */
	public final void updateCamera() {
		if(this.scene != null) {
			this.scene.getBody().copyPositionToJme(targetPosition);
			if(CameraController.getInstance(1).isFollowing()) {
					final Matrix3f rot = scene.getBody().getOrientation();
					// Horizontal length of the body's first orientation column (m00, m20). It is
					// zero when that axis points straight up or down, and then the camera stays
					// where it was.
					final float xxzz = FastMath.sqrt(rot.m00() * rot.m00() + rot.m20() * rot.m20());
					if(xxzz > 0) {
						// Dividing by that length keeps the horizontal offset at 6 units. With m00
						// 0.6 and m20 0, backDistance is 10, so the camera sits 6 units behind the
						// target at the same height.
						final float backDistance = 6.0f / xxzz;

						camera.getLocation().set(targetPosition.getX() - backDistance * rot.m00(), targetPosition.getY(), targetPosition.getZ() - backDistance * rot.m20());
						tempVector.set(rot.m00(), 0, rot.m20());
						camera.lookAtDirection(tempVector, Vector3f.UNIT_Y);
						// Field of view is 80 times the model scale over the 6-unit distance, in
						// degrees, so a scale of 0.5 gives about 6.7 degrees.
						camera.setFrustumPerspective(80.0f * sceneScale / 6.0f, (float)camera.getWidth() / camera.getHeight(), ViewSettings.getInstance().getVerticalDeadband(), 2.0f * ViewSettings.getInstance().getMaxSpeed());
					}	
			} else {
				//Overview camera
				camera.getLocation().set(0, TriangleDebugRenderer.getTriangleThickness(), 0);
				// With the camera at x 0 and z 0, this vector is the direction from the camera to
				// the target, and its length is the distance used below.
				tempVector.set(targetPosition.getX(), targetPosition.getY() - TriangleDebugRenderer.getTriangleThickness(), targetPosition.getZ());
				camera.lookAtDirection(tempVector, Vector3f.UNIT_Y);
				final float xxzz = tempVector.length();
				// The view narrows as the model moves away: scale 0.5 at distance 20 gives 2
				// degrees.
				camera.setFrustumPerspective(80.0f * sceneScale / xxzz, (float)camera.getWidth() / camera.getHeight(), ViewSettings.getInstance().getVerticalDeadband(), 2.0f * ViewSettings.getInstance().getMaxSpeed());					
			}
		}
	}

	@Override
	public final void setHighlighted(boolean flag) {
		if(flag)
			this.background.getMaterial().setColor("Color", ColorRGBA.Gray);
		else
			this.background.getMaterial().setColor("Color", ColorRGBA.White);
	}

}
