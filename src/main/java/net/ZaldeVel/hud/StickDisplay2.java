/*
 * A 3D overlay shows the four control axes as two moving indicators over a stick panel texture,
 * floating above a given position and turned toward the camera. The constructor reads from
 * StickSettings which slot of values each axis fills and with which sign. It loads the panel
 * texture through a temporary locator and builds root, then panel, then a background quad plus
 * left and right indicators. update writes the scaled axes into values and moves the left
 * indicator by slots 0 and 1 and the right by slots 2 and 3. It then scales, turns and places the
 * panel from the camera-to-position distance and angles.
 */
package net.ZaldeVel.hud;

import com.jme3.asset.AssetManager;
import com.jme3.asset.DesktopAssetManager;
import com.jme3.asset.plugins.FileLocator;
import com.jme3.material.Material;
import com.jme3.material.RenderState.BlendMode;
import com.jme3.math.Quaternion;
import com.jme3.renderer.queue.RenderQueue.Bucket;
import com.jme3.scene.Geometry;
import com.jme3.scene.Node;

import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.g.Paths;

import org.openmali.FastMath;
import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Vector3f;

public final class StickDisplay2
{
	private Quaternion rotation;
	private AssetManager assetManager;
	private Node root;
	private Node panel;

	
	private boolean dirty = false;
	
	/**
	 * Each index is the slot in values, 0 to 3, that its axis writes. The settings must give each
	 * axis its own slot, or one slot is overwritten and another stays at its initial zero.
	 */
	private int pIndex, sIndex, rIndex, qIndex;
	/**
	 * Each sign is 1 or -1, taken from the invert settings and multiplied into its axis value.
	 */
	private int pSign, sSign, rSign, qSign;
	
	private int[] values = new int[4];
	
	// ??? Clean unused
	private float minOffset = -50;
	private float offset = 0;
	private float maxOffset = 50;
	
	private float angle = 0;
	private int extraA = 0;
	private int extraB = 0;
	private int extraC = 0;
	private int extraD = 0;
		
	private float scale = 0.01f;
	
	private CueSkin leftButton;
	private CueSkin rightButton;
	
	private int countA, countB;
	private Material material;
	
	public StickDisplay2() 
	{
		assetManager = ((HudLayout)MainApp.getUtilities()).getCamera2().getAssetManager();
		
		
		// Read out controller display settings
		sIndex = net.ZaldeVel.settings.StickSettings.getInstance().getDisplayNumberNick();
		sSign = net.ZaldeVel.settings.StickSettings.getInstance().isInvertNick() ? -1 : 1;

		rIndex = net.ZaldeVel.settings.StickSettings.getInstance().getDisplayNumberRoll();
		rSign = net.ZaldeVel.settings.StickSettings.getInstance().isInvertRoll() ? -1 : 1;
		
		qIndex = net.ZaldeVel.settings.StickSettings.getInstance().getDisplayNumberYaw();
		qSign = net.ZaldeVel.settings.StickSettings.getInstance().isInvertYaw() ? -1 : 1;
		
		pIndex = net.ZaldeVel.settings.StickSettings.getInstance().getDisplayNumberPitch();
		pSign = net.ZaldeVel.settings.StickSettings.getInstance().isInvertPitch() ? -1 : 1;
		
		
		countA = net.ZaldeVel.settings.StickSettings.getInstance().getIndexColorSticks();
		countB = net.ZaldeVel.settings.StickSettings.getInstance().getIndexColorController();
		
		
		root = new Node();
		panel = new Node();
		// update turns the panel only through this object: it calls fromAngles on it and
		// forceRefresh on root, with no setLocalRotation.
		rotation = panel.getLocalRotation();
		
		material = new Material(((HudLayout)MainApp.getUtilities()).getCamera2().getAssetManager(), "Common/MatDefs/Misc/Unshaded.j3md");
		assetManager.registerLocator(Paths.getSticksPath(),
				 FileLocator.class);
		material.setTexture("ColorMap", assetManager.
                loadTexture("SticksDisplayTransparent.png"));
		material.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
		
		assetManager.unregisterLocator(Paths.getSticksPath(),
				 FileLocator.class);
		((DesktopAssetManager)assetManager).clearCache();
		
		Geometry g;
		g =  new Geometry("buttons", new ArrowMesh(200, 100));
		g.setMaterial(material);
		panel.attachChild(g);
		
		leftButton = IndicatorFactory.getInstance().createUpIndicator(false, 6, assetManager);
		leftButton.setLocalTranslation(-50.0f, 0, 0);
		panel.attachChild(leftButton);	
		
		rightButton = IndicatorFactory.getInstance().createUpIndicator(false, 6, assetManager);
		rightButton.setLocalTranslation(50.0f, 0, 0);
		panel.attachChild(rightButton);
		
		
		// Initial scale only; update replaces it on every call with a distance-based scale.
		panel.setLocalScale(scale);
		
		root.attachChild(panel);
		
		// The transparent bucket lets the alpha-blended panel and indicators be sorted with other
		// transparent geometry.
		root.setQueueBucket(Bucket.Transparent);

		dirty = false;										
	}
	
	public final Node getRoot()	{return root;}
	

	public final void update(Vector3f position, net.ZaldeVel.events.ControlAxes controlAxes) 
	{				
		// Axes are multiplied by 100 and truncated toward zero; for example, 0.456 becomes 45.
		final int p = (int)(100 * controlAxes.getPitch());
		final int q = (int)(100 * controlAxes.getYaw());
		final int s = (int)(100 * controlAxes.getNick());
		final int r = (int)(100 * controlAxes.getRoll());
				
		values[pIndex] = p * pSign;
		values[sIndex] = s * sSign;
		values[rIndex] = r * rSign;
		values[qIndex] = q * qSign;
			
		
		// A fresh identity rotation keeps both indicators unrotated.
		Quaternion q1 = new Quaternion();
		
		// Each unit in values moves an indicator 0.43 from its rest spot. Slot 1 moves the left
		// one horizontally, and slot 0 moves it vertically, upward for negative values. For
		// example, slot 1 at 100 and slot 0 at -100 place it at -7, 43.
		leftButton.setLocalTranslation(-50.0f+0.43f*values[1],0-0.43f*values[0],0);
		leftButton.setLocalRotation(q1);
		
		rightButton.setLocalTranslation(50.0f+0.43f*values[3],0-0.43f*values[2],0);
		rightButton.setLocalRotation(q1);
		
		
		
		// Bind notification 3D display to positions in helicopter coordinate system!			
		float heliX = position.getX();
		float heliY = position.getY();
		float heliZ = position.getZ();
		
		Point3f cameraPos = net.ZaldeVel.control.CameraController.getInstance(1).getPosition();
		// The vector from the camera of CameraController 1 to the position drives the size, facing
		// and lift below.
		float dx = heliX - cameraPos.getX(), dz = heliZ - cameraPos.getZ(), dy = heliY - cameraPos.getY();
		final float distance = FastMath.sqrt(dx*dx + dz*dz + dy*dy);
		// atan2(dx, dz) is the heading around Y measured from +Z; asin(dy/distance) is the
		// elevation above the horizontal.
		final float horizontalAngle = FastMath.atan2(dx, dz);
		final float verticalAngle = FastMath.asin(dy/distance);
		
		// Update scale according to distance and user specific re-scaling
		float factor = net.ZaldeVel.settings.SpeedSettings.getInstance().getSpeedFactor();
		// Scale grows linearly with distance, so the panel keeps a similar size on screen. For
		// example, distance 100 and factor 1 give 0.01*100*0.07 = 0.07.
		panel.setLocalScale(scale*distance*0.07f*factor);
		// Adding π to the heading turns the panel around so its face points back along the line
		// toward the camera.
		rotation.fromAngles(verticalAngle, horizontalAngle+3.1415927f, 0);
		// Lifts the panel above the position by the same 0.07*distance*factor used in the scale,
		// so the gap stays proportional on screen.
		root.setLocalTranslation(heliX, heliY+0.07f*distance*factor, heliZ);				
											
		// Refreshes transforms and bounds after the panel's rotation object was changed in place.
		root.forceRefresh(true, true, false);
	}
}
