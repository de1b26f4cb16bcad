/*
 * A HUD gauge, 375 by 250, shows a background image and three needles: a large one centered at
 * 125,125 and two small ones at 312.5,187.5 and 312.5,62.5. The constructor loads the textures
 * from the images path through a temporary file locator, then removes the locator and clears the
 * cache. setValues maps each input to a rotation about the Z axis. It only touches a needle when
 * that needle's value has moved more than 0.02 from the last value drawn.
 */
package net.ZaldeVel.hud;

import com.jme3.asset.AssetManager;
import com.jme3.asset.DesktopAssetManager;
import com.jme3.asset.plugins.FileLocator;
import com.jme3.material.Material;
import com.jme3.material.RenderState.BlendMode;
import com.jme3.math.Quaternion;
import com.jme3.math.Vector3f;
import com.jme3.scene.Geometry;
import com.jme3.scene.shape.Quad;

import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.control.PositionFeeder;
import net.ZaldeVel.g.Paths;

public class StallIndicator extends Gauge
{
	private float mainValue;
	private float stallValue;
	private float tailValue;
	/**
	 * These start far outside any input range, so the first setValues call always passes every
	 * change check.
	 */
	private float lastMain = -1000;
	private float lastStall = -1000;
	private float lastTail = -1000;
	private float lastStall2 = -1000;
	
	private AssetManager assetManager;
	private Geometry mainNeedle;
	private Geometry stallNeedle;
	private Geometry tailNeedle;
	private HudLayout app;
	private Quaternion mainRotation = new Quaternion();
	private Quaternion stallRotation = new Quaternion();
	private Quaternion tailRotation = new Quaternion();

	public StallIndicator(HudLayout app, PositionFeeder p)
	{
		super(app.getCamera2(), 375, 250, app.pauseHelicopter(), p, true);

		this.app = app;
		assetManager = app.getCamera2().getAssetManager();
		minScale = 0.25f;

		// Basic display
		Material mat_1;

		mat_1 = new Material(assetManager, "Common/MatDefs/Misc/Unshaded.j3md");
		app.getCamera2().getAssetManager().registerLocator(Paths.getImagesPath(),
				 FileLocator.class);
		mat_1.setTexture("ColorMap", assetManager.loadTexture("stall2.png"));
		mat_1.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
		Geometry skyplane = new Geometry("stalldisplay", new Quad(375, 250));
		skyplane.setMaterial(mat_1);
		rootNode.attachChild(skyplane);
		
		// Large needle
		Material mat_2;
		mat_2 = new Material(assetManager, "Common/MatDefs/Misc/Unshaded.j3md");
		mat_2.setTexture("ColorMap", assetManager.loadTexture("zeigergross2.png"));
		mat_2.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
		stallNeedle =  new Geometry("stallzeigergross2", new ArrowMesh(25, 250));
		stallNeedle.setMaterial(mat_2);
		stallNeedle.setLocalTranslation(125, 125, 0);
		rootNode.attachChild(stallNeedle);
		
		// Small needles
		Material mat_3;
		mat_3 = new Material(assetManager, "Common/MatDefs/Misc/Unshaded.j3md");
		mat_3.setTexture("ColorMap", assetManager.loadTexture("zeigerklein2.png"));
		mat_3.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
		mainNeedle =  new Geometry("stallZeiger", new ArrowMesh(25, 125));
		mainNeedle.setMaterial(mat_3);
		mainNeedle.setLocalTranslation(312.5f, 187.5f, 0);
		rootNode.attachChild(mainNeedle);
		
		tailNeedle =  new Geometry("tailZeiger", new ArrowMesh(25, 125));
		// Both small needles share one material and texture.
		tailNeedle.setMaterial(mat_3);
		tailNeedle.setLocalTranslation(312.5f, 62.5f, 0);
		rootNode.attachChild(tailNeedle);
		
		app.getCamera2().getAssetManager().unregisterLocator(Paths.getImagesPath(),
				FileLocator.class);
		((DesktopAssetManager)app.getCamera2().getAssetManager()).clearCache();
		
		updateLayout();
	}
	
	public final void setValues(float main, float stall, float stall2, float tail)
	{		
		// Very low stall input zeroes the main and tail display
		if (stall<-0.9f)
		{
			main = 0.0f;
			tail = 0.0f;
		}
		
		// Main is boosted by 10% and capped at 1 but has no lower bound. For example, 0.95 becomes
		// 1.0 and 0.5 becomes 0.55.
		this.mainValue = main*1.1f;
		if (mainValue>1.0f) mainValue=1.0f;
		
		if (Math.abs(mainValue - lastMain)>0.02)
		{
			lastMain = mainValue;
			// The angle runs from 3π/4 at value 0 to -3π/4 at value 1, a 270 degree sweep. For
			// example, 0.55 gives 3π/4 - 3π/2*0.55, about -0.24 radians.
			final float angle = 2.3561945f - 4.712389f*mainValue;
			// stallRotation is reused as scratch storage for the small main needle, and
			// mainRotation below serves the large needle. Each is fully rewritten before use.
			stallRotation.fromAngleNormalAxis(angle, Vector3f.UNIT_Z);
			mainNeedle.setLocalTranslation(312.5f, 187.5f, 0);
			mainNeedle.setLocalRotation(stallRotation);
		}
		
		this.stallValue = stall;
		if (Math.abs(stallValue - lastStall)>0.02 || Math.abs(stall2 - lastStall2)>0.02)
		{
			lastStall = stallValue;
			lastStall2 = stall2;
			
			// Above 1, stall2 hands the large needle over to stallValue; otherwise stall2 itself
			// drives it. The change check tests both stallValue and stall2.
			if (stall2>1.0f)
			{
				// For stall2 above 1, the angle goes from π/4 at stallValue 0 to -3π/4 at
				// stallValue 1. For example, 0.5 gives -π/4.
				final float angle = 0.7853982f - 3.1415927f*stallValue;
				mainRotation.fromAngleNormalAxis(angle, Vector3f.UNIT_Z);
				stallNeedle.setLocalTranslation(125, 125, 0);
				stallNeedle.setLocalRotation(mainRotation);
			}
			else
			{
				// Otherwise the angle goes from 3π/4 at stall2 0 to π/4 at stall2 1. This meets
				// the other branch's starting angle, so the needle does not jump at the handover.
				final float angle = 2.3561945f - 1.5707964f*stall2;
				mainRotation.fromAngleNormalAxis(angle, Vector3f.UNIT_Z);
				stallNeedle.setLocalTranslation(125, 125, 0);
				stallNeedle.setLocalRotation(mainRotation);						
			}
		}
		
		this.tailValue = tail;
		// Tail is clamped to -1..1, so the needle sweeps ±3π/4. For example, 0.5 gives an angle of
		// -3π/8, and 2 is treated as 1.
		if (tailValue>1.0f) tailValue=1.0f;
		if (tailValue<-1.0f) tailValue=-1.0f;
		
		if (Math.abs(tailValue - lastTail)>0.02)
		{
			lastTail = tailValue;
			final float angle = -2.3561945f*tailValue;
			tailRotation.fromAngleNormalAxis(angle, Vector3f.UNIT_Z);
			tailNeedle.setLocalTranslation(312.5f, 62.5f, 0);
			tailNeedle.setLocalRotation(tailRotation);
		}
	}
}
