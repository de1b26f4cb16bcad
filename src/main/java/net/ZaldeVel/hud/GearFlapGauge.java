/*
 * Draws a 350 by 250 gear and flap indicator: a textured background quad plus two needles, one
 * pivoting at x 25 and one at x 225, both at half height. The constructor builds the scene under
 * the inherited root node and sets the starting angles. After that, only setPositions turns the
 * needles. Each call moves each needle one step toward the requested value, so repeated per-frame
 * calls animate the change.
 */
package net.ZaldeVel.hud;

import com.jme3.asset.AssetManager;
import com.jme3.asset.DesktopAssetManager;
import com.jme3.asset.plugins.FileLocator;
import com.jme3.material.Material;
import com.jme3.material.RenderState.BlendMode;
import com.jme3.math.FastMath;
import com.jme3.math.Quaternion;
import com.jme3.math.Vector3f;
import com.jme3.scene.Geometry;
import com.jme3.scene.shape.Quad;

import net.ZaldeVel.control.RotorEffect;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.hud2.HudLayout;

public class GearFlapGauge extends Gauge {

	private HudLayout owner;
	private AssetManager assetManager;
	
	private int gearPosition;
	private int flapPosition;
	private Geometry gearNeedle;
	private Geometry flapNeedle;
	private Quaternion gearRotation = new Quaternion();
	private Quaternion flapRotation = new Quaternion();
	
	public GearFlapGauge(HudLayout owner, RotorEffect rotorEffect) {
		super(owner.getCamera2(), 350, 250, owner.getRootElement(), rotorEffect, true);
		this.owner = owner;
		this.assetManager = owner.getCamera2().getAssetManager();

		final GearFlapGauge panel = this;

		this.minScale = 0.1f;
		this.maxScale = 0.5f;

		Material bmat = new Material(panel.assetManager, "Common/MatDefs/Misc/Unshaded.j3md");
		// The images path locator is registered only around the texture loads below and is removed
		// afterwards. The cache clear that follows relies on the asset manager being a
		// DesktopAssetManager.
		this.app.getAssetManager().registerLocator(Paths.getImagesPath(), FileLocator.class);
		bmat.setTexture("ColorMap", panel.assetManager.loadTexture("gearflaps.png"));
		bmat.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);

		Geometry display = new Geometry("gearflapdisplay", new Quad(350, 250));
		display.setMaterial(bmat);
		display.setLocalTranslation(0, 0, 100);

		panel.rootNode.attachChild(display);

		bmat = new Material(panel.assetManager, "Common/MatDefs/Misc/Unshaded.j3md");
		bmat.setTexture("ColorMap", panel.assetManager.loadTexture("zeigerklein2.png"));
		bmat.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);

		panel.gearNeedle = new Geometry("gearZeiger", new ArrowMesh(25, 250));
		panel.gearNeedle.setMaterial(bmat);
		panel.gearNeedle.setLocalTranslation(25, 125, 0);
		// Angle -PI matches the setPositions formula for a gear position of 90: -90 degrees minus
		// 90 degrees is -180 degrees.
		panel.gearRotation.fromAngleNormalAxis(-FastMath.PI, Vector3f.UNIT_Z);
		panel.gearNeedle.setLocalRotation(panel.gearRotation);

		panel.rootNode.attachChild(panel.gearNeedle);
		panel.gearPosition = 90;

		panel.flapNeedle = new Geometry("flapZeiger", new ArrowMesh(25, 250));
		// The flap needle reuses the gear needle's material, so a change to that material shows on
		// both needles.
		panel.flapNeedle.setMaterial(bmat);
		panel.flapNeedle.setLocalTranslation(225, 125, 0);
		panel.flapRotation.fromAngleNormalAxis(-FastMath.HALF_PI, Vector3f.UNIT_Z);
		panel.flapNeedle.setLocalRotation(panel.flapRotation);
		panel.rootNode.attachChild(panel.flapNeedle);
		panel.flapPosition = 0;

		this.app.getAssetManager().unregisterLocator(Paths.getImagesPath(), FileLocator.class);
		((DesktopAssetManager)this.app.getAssetManager()).clearCache();

		this.updateLayout();
	}

	public final void setPositions(int gear, int flap) {
		if(gear != this.gearPosition) {
			// The position moves by exactly one toward the target, and each unit is one degree of
			// needle swing, so going from 90 to 0 takes 90 calls. Flap 0 gives -90 degrees and
			// flap 30 gives -120 degrees.
			this.gearPosition += (int)Math.signum(gear - this.gearPosition);
			this.gearRotation.fromAngleNormalAxis(-FastMath.HALF_PI - FastMath.DEG_TO_RAD * this.gearPosition, Vector3f.UNIT_Z);
			this.gearNeedle.setLocalTranslation(25, 125, 0);
			this.gearNeedle.setLocalRotation(this.gearRotation);
		}
		if(flap != this.flapPosition) {
			this.flapPosition += (int)Math.signum(flap - this.flapPosition);
			this.flapRotation.fromAngleNormalAxis(-FastMath.HALF_PI - FastMath.DEG_TO_RAD * this.flapPosition, Vector3f.UNIT_Z);
			this.flapNeedle.setLocalTranslation(225, 125, 0);
			this.flapNeedle.setLocalRotation(this.flapRotation);
		}
	}

}
