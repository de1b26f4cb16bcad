/*
 * Drives a 250 by 250 speedometer with two needles pivoting at its center. The main needle follows
 * the mean of the last six speed samples, and the max needle shows a peak that is held and then
 * decays. After construction, updateSpeed is the only entry point. Each call pushes one sample
 * into a ring buffer, updates the peak and turns a needle only when its angle has changed.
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

import net.ZaldeVel.control.SpeedEffect;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.hud2.HudLayout;

public class SpeedGauge2 extends Gauge {

	private HudLayout owner;
	private AssetManager assetManager;
	
	private Geometry needle;
	private Geometry maxNeedle;
	private float needleAngle = 0; //alte Winkel des Zeigers
	
	private float maxSpeed; //maximal erreichte Geschwindigkeit innerhalb bestimmter Zeit
	/**
	 * Time of the latest peak, in the same units as the time argument of updateSpeed.
	 */
	private long maxSpeedTime;
	private int sampleCount = 6;
	private float[] samples;
	private float sampleSum;
	private int sampleIndex;

	private Quaternion rotation = new Quaternion();
	
	public SpeedGauge2(HudLayout owner, SpeedEffect speedEffect) {
		super(owner.getCamera2(), 250, 250, owner.isRestartPending(), speedEffect, true);
		this.owner = owner;
		this.assetManager = owner.getCamera2().getAssetManager();
		
		this.minScale = 0.25f;
		
		final SpeedGauge2 panel = this;
	
		// The ring buffer starts with six samples of 1.0 and sampleSum starts at 6, so the sum
		// always equals the total of the array.
		this.samples = new float[this.sampleCount];
		for(int i = 0; i < this.sampleCount; i++)
			this.samples[i] = 1.0f;
		this.maxSpeed = 1.0f;
		this.sampleSum = this.sampleCount;
		this.sampleIndex = 0;
		
		Material bmat = new Material(panel.assetManager,"Common/MatDefs/Misc/Unshaded.j3md");
		this.app.getAssetManager().registerLocator(Paths.getImagesPath(), FileLocator.class);
		bmat.setTexture("ColorMap", panel.assetManager.loadTexture("gmesser2.png"));
		bmat.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
		
		Geometry display = new Geometry("aldDisplay", new Quad(250, 250));
		display.setMaterial(bmat);

		panel.rootNode.attachChild(display);

		bmat = new Material(panel.assetManager,"Common/MatDefs/Misc/Unshaded.j3md");
		bmat.setTexture("ColorMap", panel.assetManager.loadTexture("zeigergross2.png"));
		bmat.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
		
		panel.needle = new Geometry("zeiger", new ArrowMesh(25, 250));
		panel.needle.setMaterial(bmat);
		panel.needle.setLocalTranslation(125, 125, 0);

		bmat = new Material(panel.assetManager,"Common/MatDefs/Misc/Unshaded.j3md");
		bmat.setTexture("ColorMap", panel.assetManager.loadTexture("zeigermax2.png"));
		bmat.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
		
		panel.maxNeedle = new Geometry("maxZeiger", new ArrowMesh(25, 250));
		panel.maxNeedle.setMaterial(bmat);
		panel.maxNeedle.setLocalTranslation(125, 125, 0);
		
		this.app.getAssetManager().unregisterLocator(Paths.getImagesPath(), FileLocator.class);
		((DesktopAssetManager)this.app.getAssetManager()).clearCache();

		panel.rootNode.attachChild(panel.needle);
		panel.rootNode.attachChild(panel.maxNeedle);

		this.updateLayout();
	}

	/**
	 * Updates the speedometer with new data.
	 */
	public final void updateSpeed(float speed, long time) {
		float angleNorm;
		boolean changed = false;
		// Rolling sum: the oldest sample leaves, the new one enters, and the index wraps to 0
		// after 5.
		this.sampleSum -= this.samples[this.sampleIndex];
		this.samples[this.sampleIndex] = speed;
		this.sampleSum += speed;
		this.sampleIndex++;
		if(this.sampleIndex >= this.sampleCount)
			this.sampleIndex = 0;

		if(speed >= this.maxSpeed) {
			this.maxSpeed = speed;
			this.maxSpeedTime = time;
			if(this.maxSpeed > 15) {
				this.maxSpeed = 15;
				// With this shift, decay starts once time passes the peak time plus 2000000000
				// instead of plus 4000000000.
				this.maxSpeedTime -= 2000000000L; //hold the clamped maximum longer before it decays
			}
			changed = true;
		} else if(time > (this.maxSpeedTime + 4000000000L)) {
			// The peak keeps dropping by 0.05 per call until a sample reaches it, and that sample
			// becomes the new peak.
			this.maxSpeed -= 0.05f;
			changed = true;
		}
		
		//Winkel für die aktuelle Geschwindigkeit ausrechnen
		angleNorm = 120.0f - (this.sampleSum / this.sampleCount) * 20.0f; //Grad
		
		// The mean maps to 120 degrees minus 20 per unit: a mean of 1 gives 100 degrees, 6 gives 0
		// and 15 gives -180. The needle turns only when that angle differs from the last applied
		// one by more than 1 degree.
		if(Math.abs(angleNorm - this.needleAngle) > 1.0f) {
			this.needleAngle = angleNorm;
			rotation.fromAngleNormalAxis(angleNorm * FastMath.PI / 180.0f, Vector3f.UNIT_Z);
			needle.setLocalTranslation(125, 125, 0);
			needle.setLocalRotation(rotation);
		}
		if(changed) {
			// The max needle uses the same mapping on the clamped peak, so it never goes past -180
			// degrees.
			angleNorm = 120.0f - this.maxSpeed * 20.0f;
			rotation.fromAngleNormalAxis(angleNorm * FastMath.PI / 180.0f, Vector3f.UNIT_Z);
			maxNeedle.setLocalTranslation(125, 125, 0);
			maxNeedle.setLocalRotation(rotation);
		}
	}

}
