/*
 * Base class for the numeric HUD panels. It sizes a Gauge as getArialFont's preferred size times a
 * digit count, copies the shared MessageStyle colours, and draws a quad behind the subclass's
 * labels. Subclasses must fill labels before they call buildBackground, which attaches the quad
 * and each label to rootNode. captureLayout turns the pixel position into screen-relative ratios
 * kept in positionModel. setHighlighted recolours the quad.
 */
package net.ZaldeVel.hud;

import com.jme3.asset.AssetManager;
import com.jme3.font.BitmapFont;
import com.jme3.font.BitmapText;
import com.jme3.material.Material;
import com.jme3.math.ColorRGBA;
import com.jme3.scene.Geometry;
import com.jme3.scene.shape.Quad;

import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.nifty.FontManager;

public abstract class HudElement extends Gauge {
	HudLayout context;
	ColorRGBA normalColor;
	ColorRGBA textColor;

	Material backgroundMaterial;
	BitmapFont font;

	private ColorRGBA highlightColor = new ColorRGBA(0.3f, 0.3f, 1f, 0.8f);

	AssetManager assetManager;

	private Geometry background = null;
	private float backgroundWidth, backgroundHeight;
	BitmapText[] labels;
	private int digitCount;

	public HudElement(HudLayout app, AttitudeControl m, int digitCount) {
		super(app.getCamera2(),
				(int) FontManager.getInstance().getArialFont().getPreferredSize()
						* digitCount, (int) FontManager.getInstance()
						.getArialFont().getPreferredSize(), app
						.getUiController(), m, true, true);
		this.context = app;
		this.digitCount = digitCount;

		assetManager = app.getCamera2().getAssetManager();
		MessageStyle messageStyle = MessageStyle.getInstance();
		// Cloning gives each panel its own material, so setHighlighted recolours only this panel
		// and leaves the shared style alone.
		backgroundMaterial = messageStyle.backgroundMaterial.clone();
		normalColor = messageStyle.backgroundColor.clone();
		textColor = messageStyle.darkenColor;

		font = FontManager.getInstance().getArialFont();

		minScale = 0.5f;
		maxScale = 2.0f;
	}

	public HudElement(HudLayout app, AttitudeControl m) {
		this(app, m, 5);
	}

	/**
	 * Must run after the subclass has filled labels, and before setHighlighted, because background
	 * is only created here.
	 */
	protected final void buildBackground() {
		backgroundWidth = font.getPreferredSize() * digitCount;
		backgroundHeight = font.getPreferredSize();
		Quad q = new Quad(backgroundWidth, backgroundHeight);
		background = new Geometry("StatsDarken", q);
		background.setMaterial(backgroundMaterial);
		// The quad sits at z -1, behind the labels at z 0.
		background.setLocalTranslation(0, 0, -1);
		rootNode.attachChild(background);

		for (int i = 0; i < labels.length; i++) {
			rootNode.attachChild(labels[i]);
		}
	}

	@Override
	protected final void captureLayout() {
		int w = app.getCamera().getWidth();
		int h = app.getCamera().getHeight();

		// Position divided by the free space: screen height 600, background 30 and posY 285 give
		// yRatio 0.5. When there is no free space the ratio is 0.
		float lastScale = h - backgroundHeight;
		if (lastScale <= 0) {
			yRatio = 0;
		} else {
			yRatio = posY / lastScale;
		}

		lastScale = w - backgroundWidth;
		if (lastScale <= 0) {
			xRatio = 0;
		} else {
			xRatio = posX / lastScale;
		}

		positionModel.setRoll(xRatio);
		positionModel.setPitch(yRatio);
	}

	@Override
	public final void setHighlighted(boolean selected) {
		if (selected)
			background.getMaterial().setColor("Color", highlightColor);
		else
			background.getMaterial().setColor("Color", normalColor);
	}
}
