/*
 * Draws a 250 by 120 scrolling graph of the last 50 samples as points over a background with three
 * horizontal guide lines. The constructor lays the points out at fixed x positions and sets
 * needsReset. Each pushSample first applies any pending reset, shifts every stored height one slot
 * right, writes the scaled and clamped new sample into slot cursor and then moves all points to
 * their heights. reset only sets the flag, so the zeroing waits for the next sample.
 */
package net.ZaldeVel.hud;

import com.jme3.asset.AssetManager;
import com.jme3.material.Material;
import com.jme3.math.Quaternion;
import com.jme3.scene.Geometry;
import com.jme3.scene.shape.Quad;

import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.settings.ViewSettings;
import net.ZaldeVel.control.SpeedGauge;

public class PositionGraph extends Gauge {
	private int pointCount = 50;

	// context
	private HudLayout context;
	
	// system stuff
	private AssetManager assets;

	// indicator lines
	private Geometry[] points;

	// backgrounds
	private Material  backgroundMaterial, pointMaterial;
	private float[] pointX;
	private float[] pointY;
	private int cursor;
	private float scale = 6;
	private boolean needsReset = false;
	
	private Quaternion rotation = new Quaternion();
	
	public PositionGraph(HudLayout inContext, SpeedGauge inHudState) {
		super(inContext.getCamera2(), 250, 120, inContext.isFullscreen(), inHudState, true);
		// save the reference to the context
		this.context = inContext;

		// get asset manager reference
		assets = inContext.getCamera2().getAssetManager();
		
		minScale = 0.25f;
		
		// vertical scale of the samples depends on the resolution
		scale = 600 / ViewSettings.getInstance().getHeightZoomPercentage();
		
		// load textures and materials
		backgroundMaterial = MessageStyle.getInstance().backgroundMaterial.clone() ;
		pointMaterial = MessageStyle.getInstance().darkenMaterial.clone();
		
		// main background
		Geometry background = new Geometry("absPosDisplay", new Quad(250, 120));
		background.setMaterial(backgroundMaterial);
		rootNode.attachChild(background);
		
		// some lines
		Geometry horiz1 = new Geometry("horiz5", new ArrowMesh(250, 2));
		horiz1.setMaterial(pointMaterial);
		horiz1.setLocalTranslation(125, 30, 0);
		rootNode.attachChild(horiz1);

		Geometry horiz2 = new Geometry("horiz10", new ArrowMesh(250, 2));
		horiz2.setMaterial(pointMaterial);
		horiz2.setLocalTranslation(125, 60, 0);
		rootNode.attachChild(horiz2);		

		Geometry horiz3 = new Geometry("horiz15", new ArrowMesh(250, 2));
		horiz3.setMaterial(pointMaterial);
		horiz3.setLocalTranslation(125, 90, 0);
		rootNode.attachChild(horiz3);		

		// indicator stuff
		pointX = new float[pointCount]; // container to restore positions on reset
		pointY = new float[pointCount];
		// Slot p is centred at 2.5 + 5p, so the 50 slots of width 5 run from 2.5 to 247.5 and
		// exactly fill the 250 wide background.
		for (int p=0; p<pointCount; p++) {
			pointX[p] = 2.5f + p*5;
			pointY[p] = 0;
		}
		points = new Geometry[pointCount];
		for (int l=0; l<pointCount;l++) {
			points[l] = new Geometry("point"+l, new ArrowMesh(5f,5f));
			points[l].setMaterial(pointMaterial);
			points[l].setLocalTranslation(pointX[l], pointY[l], 0);
			rootNode.attachChild(points[l]);
		}
		Geometry heli2 = new Geometry("heli", new ArrowMesh(16,16));
		heli2.setMaterial(pointMaterial);
		Geometry heli1 = new Geometry("heli1", new ArrowMesh(16,4));
		heli1.setMaterial(pointMaterial);
		heli1.setLocalTranslation(-16, 0, 0);

		needsReset = true;

		updateLayout();
	}

	public final void pushSample(float sampleSize) {
		//render points
		if (needsReset) {
			// reset points to 0
			for (int i=0; i<pointCount; i++) {
				pointY[i] = 0;
				points[i].setLocalTranslation(pointX[i], pointY[i], 0);
			}
			needsReset = false;
		}

		// shift the samples
		for (int t=pointCount-1; t>0; t--) {
			pointY[t] = pointY[t-1];
		}
		pointY[cursor] = sampleSize*scale;
		
		// limit the graph to the upper bound
		if (pointY[cursor] > 120) {
			pointY[cursor] = 120;
		}
		if (pointY[cursor] < 0) {
			pointY[cursor] = 0;
		}

		//move to new position
		for (int t=0; t<pointCount;t++) {
			points[t].setLocalTranslation(pointX[t], pointY[t], 0);
		}
	}

	public final void reset() {
		needsReset = true;
	}
}
