/*
 * Shows a 256 by 128 panel with two colored dots over a darkened background. The dot colors come
 * from training settings through colorFor, both when the dots are built and when refreshColors is
 * called. setIndicators shows or hides each dot through the switch node. It touches the node only
 * when the requested state differs from the stored one.
 */
package net.ZaldeVel.hud;

import com.jme3.asset.AssetManager;
import com.jme3.asset.DesktopAssetManager;
import com.jme3.asset.plugins.FileLocator;
import com.jme3.material.Material;
import com.jme3.material.RenderState.BlendMode;
import com.jme3.math.ColorRGBA;
import com.jme3.scene.Geometry;
import com.jme3.scene.shape.Quad;

import net.ZaldeVel.control.TrailEffect;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.model.SwitchNode;
import net.ZaldeVel.settings.TrainingSettings;

/**
 * Panel showing two colored indicator dots over a darkened background.
 */
public class StatsPanel extends Gauge {

	private HudLayout owner;
	private AssetManager assetManager;
	
	private Material darkenMaterial;
	private ColorRGBA baseColor;
	private Geometry darkenPanel;
	private Material[] dotMaterials = new Material[2];
	private SwitchNode indicatorGroup = null;
	
	private boolean[] indicatorStates = new boolean[2];
	private boolean[] indicatorFlags = new boolean[2];
	
	public StatsPanel(HudLayout owner, TrailEffect effect) {
		super(owner.getCamera2(), 256, 128, owner.getRootElement(), effect, true);
		this.owner = owner;
		this.assetManager = owner.getCamera2().getAssetManager();

		MessageStyle style = MessageStyle.getInstance();
		this.minScale = 0.1f;
		this.maxScale = 0.5f;
		
		//Copies of the default background material and color
		darkenMaterial = style.backgroundMaterial.clone();
		baseColor = style.backgroundColor.clone();

		//Darkened background
		darkenPanel = new Geometry("StatsDarken", new Quad(256, 128));
		darkenPanel.setMaterial(darkenMaterial);
		// z -1 places the background behind the dots at z 0.
		darkenPanel.setLocalTranslation(0, 0, -1);
		rootNode.attachChild(darkenPanel);

		//Color indicator dots
		indicatorGroup = new SwitchNode();
		for(int i = 0; i < 2; ++i) {
			this.dotMaterials[i] = new Material(this.assetManager, "Common/MatDefs/Misc/Unshaded.j3md");
			this.assetManager.registerLocator(Paths.getImagesPath(), FileLocator.class);
			this.dotMaterials[i].setTexture("ColorMap", this.assetManager.loadTexture("dot.png"));
			this.dotMaterials[i].getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
			this.dotMaterials[i].setColor("Color", colorFor(i));
			this.assetManager.unregisterLocator(Paths.getImagesPath(), FileLocator.class);

			Geometry dot = new Geometry("dot" + i, new ArrowMesh(128, 128));
			dot.setMaterial(this.dotMaterials[i]);
			// x is 64 for dot 0 and 192 for dot 1, the centers of the two halves; y 64 is half the
			// height.
			dot.setLocalTranslation(64 * (1 + (i << 1)), 64, 0);
			// Children are added in index order, so switch child 0 is the first dot and child 1
			// the second, as setIndicators expects.
			indicatorGroup.addChild(dot);
			rootNode.attachChild(indicatorGroup);
		}
		this.rootNode.attachChild(indicatorGroup);
		((DesktopAssetManager)this.app.getAssetManager()).clearCache();
		
		this.updateLayout();
	}
	
	
	/**
	 * Maps the saved color code for a dot to an opaque color: 0 red, 1 blue, 2 green, 3 magenta, 4
	 * white, and any other code black.
	 */
	private static ColorRGBA colorFor(int dotIndex) {
		final int c = TrainingSettings.getInstance().getDotColor(dotIndex);
		
		switch(c) {
			case 0:
				return new ColorRGBA(1, 0, 0, 1);
			case 1:
				return new ColorRGBA(0, 0, 1, 1);
			case 2:
				return new ColorRGBA(0, 1, 0, 1);
			case 3:
				return new ColorRGBA(1, 0, 1, 1);
			case 4:
				return new ColorRGBA(1, 1, 1, 1);
			default:
				return new ColorRGBA(0, 0, 0, 1);
		}
	}
	
	/**
	 * Updates the set of highlighted colored indicator dots.
	 */
	public final void setIndicators(boolean firstVisible, boolean secondVisible) {
		// Stored states start false, so a first call with false does nothing to the switch node.
		if(firstVisible != indicatorStates[0]) {
			indicatorStates[0] = firstVisible;
			indicatorGroup.setChildVisible(0, firstVisible);
		}
		if(secondVisible != indicatorStates[1]) {
			indicatorStates[1] = secondVisible;
			indicatorGroup.setChildVisible(1, secondVisible);
		}
	}
	
	/**
	 * Updates the indicator colors based on saved settings.
	 */
	public final void refreshColors() {
		// Only the material colors change; the dot texture is not reloaded.
		this.dotMaterials[0].setColor("Color", colorFor(0));
		this.dotMaterials[1].setColor("Color", colorFor(1));
	}
}
