/*
 * Draws a 180 by 140 gauge with a textured background and four vertical bars, one per control
 * surface, that grow with deflection and turn green, yellow or red. The constructor builds the
 * background and the bars once, and keeps each bar's color object, color band and last height in
 * fields. setSurfaces turns each input into a percentage from 0 to 100 and rescales only the bars
 * whose percentage changed. It then hands each new percentage to updateColor, which recolors a bar
 * only when its band changes.
 */
package net.ZaldeVel.hud;

import com.jme3.asset.AssetManager;
import com.jme3.asset.DesktopAssetManager;
import com.jme3.asset.plugins.FileLocator;
import com.jme3.material.Material;
import com.jme3.material.RenderState;
import com.jme3.math.ColorRGBA;
import com.jme3.scene.Geometry;
import com.jme3.scene.shape.Quad;

import net.ZaldeVel.control.ModelTracker;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.g.Paths;

/**
 * Displays usage of control surfaces (left wing, right wing, elevator, rudder)
 */
public class ControlSurfaceDisplay extends Gauge {
    private Geometry leftWing;
    private Geometry rightWing;
    private Geometry elevator;
    private Geometry rudder;
    private ColorRGBA leftColor;
    private ColorRGBA rightColor;
    private ColorRGBA elevatorColor;
    private ColorRGBA rudderColor;
    /**
     * Color band last applied to each bar: 0 is green, 1 yellow and 2 red, as returned by
     * updateColor; all start at 0 to match the initial green.
     */
    private int leftState;
    private int rightState;
    private int elevatorState;
    private int rudderState;
    /**
     * Last percentage (0..100) shown by each bar. It starts at 100 to match the unscaled 100-pixel
     * quads, and setSurfaces skips any bar whose new percentage equals it.
     */
    private int leftHeight;
    private int rightHeight;
    private int elevatorHeight;
    private int rudderHeight;
    private AssetManager assets;
    private HudLayout game;

    /**
     * Adjust color based on new value
     *
     * @param color output color
     * @param value the input value
     * @param state previously determined state
     * @return adjusted state
     */
    private static int updateColor(final ColorRGBA color, final int value, final int state) {
	// Bands: 0..80 gives 0, 81..90 gives 1 and anything above 90 gives 2; for example 85 yields 1
	// and 95 yields 2.
	int s = 0;

	if (value > 80) {
            s = 1;
        }

	if (value > 90) {
            s = 2;
        }

        // When the band is unchanged the color object is left untouched, so colors are only
        // written when a bar crosses a band boundary.
        if (s == state) {
            return s;
        }

	switch (s) {
	    case 0:
		color.set(0.0f, 1.0f, 0.0f, 0.5f);
		break;
	    case 1:
		color.set(1.0f, 1.0f, 0.0f, 0.5f);
		break;
	    default:
		color.set(1.0f, 0.0f, 0.0f, 0.5f);
	}

	return s;
    }

    /**
     * @param context the application context
     * @param model model tracker passed on to the panel
     */
    public ControlSurfaceDisplay(final HudLayout context, final ModelTracker model) {
	// The gauge size of 180 by 140 matches the background quad built below.
	super(context.getCamera2(), 180, 140, context.refreshRenderEffects(), model, true);

	this.game = context;
	this.assets = context.getCamera2().getAssetManager();

        minScale = 0.2f;
        maxScale = 2.0f;

	final Material mat = new Material(assets, "Common/MatDefs/Misc/Unshaded.j3md");
	// The image locator is added only while textures are loaded; the end of the constructor
	// removes it again and clears the asset cache.
	app.getAssetManager().registerLocator(Paths.getImagesPath(), FileLocator.class);
	mat.setTexture("ColorMap", assets.loadTexture("planehud.png"));
	mat.getAdditionalRenderState().setBlendMode(RenderState.BlendMode.Alpha);
	final Geometry hud = new Geometry("huddisplay", new Quad(180.0f, 140.0f));
	hud.setMaterial(mat);
	hud.setLocalTranslation(0.0f, 0.0f, 100.0f);
	rootNode.attachChild(hud);

        {
            final Material leftMat = new Material(assets, "Common/MatDefs/Misc/Unshaded.j3md");
            // This ColorRGBA object is kept in a field and later changed in place by updateColor
            // instead of being replaced; its green at alpha 0.5 matches band 0.
            leftColor = new ColorRGBA(0.0f, 1.0f, 0.0f, 0.5f);
            leftMat.setColor("Color", leftColor);
            leftMat.getAdditionalRenderState().setBlendMode(RenderState.BlendMode.Alpha);
            leftWing = new Geometry("leftWingGeometry", new Quad(20.0f, 100.0f));
            leftWing.setMaterial(leftMat);
            // Bars are 20 pixels wide and placed at x 20, 60, 100 and 140 with their bottoms at y
            // 30, leaving 20 pixels between neighbors.
            leftWing.setLocalTranslation(20.0f, 30.0f, 0.0f);
            leftHeight = 100;
            rootNode.attachChild(leftWing);
            leftState = 0;
        }

        {
            final Material rightMat = new Material(assets, "Common/MatDefs/Misc/Unshaded.j3md");
            rightColor = new ColorRGBA(0.0f, 1.0f, 0.0f, 0.5f);
            rightMat.setColor("Color", rightColor);
            rightMat.getAdditionalRenderState().setBlendMode(RenderState.BlendMode.Alpha);
            rightWing = new Geometry("rightWingGeometry", new Quad(20.0f, 100.0f));
            rightWing.setMaterial(rightMat);
            rightWing.setLocalTranslation(60.0f, 30.0f, 0.0f);
            rightHeight = 100;
            rootNode.attachChild(rightWing);
            rightState = 0;
        }

        {
            final Material elevatorMat = new Material(assets, "Common/MatDefs/Misc/Unshaded.j3md");
            elevatorColor = new ColorRGBA(0.0f, 1.0f, 0.0f, 0.5f);
            elevatorMat.setColor("Color", elevatorColor);
            elevatorMat.getAdditionalRenderState().setBlendMode(RenderState.BlendMode.Alpha);
            elevator = new Geometry("elevatorGeometry", new Quad(20.0f, 100.0f));
            elevator.setMaterial(elevatorMat);
            elevator.setLocalTranslation(100.0f, 30.0f, 0.0f);
            elevatorHeight = 100;
            rootNode.attachChild(elevator);
            elevatorState = 0;
        }

        {
            final Material rudderMat = new Material(assets, "Common/MatDefs/Misc/Unshaded.j3md");
            rudderColor = new ColorRGBA(0.0f, 1.0f, 0.0f, 0.5f);
            rudderMat.setColor("Color", rudderColor);
            rudderMat.getAdditionalRenderState().setBlendMode(RenderState.BlendMode.Alpha);
            rudder = new Geometry("rudderGeometry", new Quad(20.0f, 100.0f));
            rudder.setMaterial(rudderMat);
            rudder.setLocalTranslation(140.0f, 30.0f, 0.0f);
            rudderHeight = 100;
            rootNode.attachChild(rudder);
            rudderState = 0;
        }

	app.getAssetManager().unregisterLocator(Paths.getImagesPath(), FileLocator.class);
	((DesktopAssetManager) app.getAssetManager()).clearCache();

        // Called last, after the background and all four bars are attached.
        updateLayout();
    }

    /**
     * Set current control positions
     */
    public final void setSurfaces(final float leftAlleronNumber, final float rightAileronNumber, final float elevatorNumber, final float rudderNumber) {
	// Each input becomes a percentage of its magnitude: 0.5 gives (int) 50.5 = 50, and 1.0 gives
	// 101, which is clamped to 100. The sign is dropped, so -0.5 also gives 50.
	int leftAleron = (int) (101.0f * Math.abs(leftAlleronNumber));

        if (leftAleron > 100) {
            leftAleron = 100;
        }

	int rightAleron = (int) (101.0f * Math.abs(rightAileronNumber));

	if (rightAleron > 100) {
            rightAleron = 100;
        }

	int elevator = (int) (101.0f * Math.abs(elevatorNumber));

        if (elevator > 100) {
            elevator = 100;
        }

	int rudder = (int) (101.0f * Math.abs(rudderNumber));

        if (rudder > 100) {
            rudder = 100;
        }

        if (leftAleron != leftHeight) {
	    leftHeight = leftAleron;
	    // Scaling the 100-pixel quad's height by percent * 0.01 makes the bar as many pixels tall
	    // as its percentage, growing up from its bottom edge.
	    leftWing.setLocalScale(1.0f, leftAleron * 0.01f, 0.0f);
	    leftState = updateColor(leftColor, leftAleron, leftState);
	}

	if (rightAleron != rightHeight) {
	    rightHeight = rightAleron;
	    rightWing.setLocalScale(1.0f, rightAleron * 0.01f, 0.0f);
	    rightState = updateColor(rightColor, rightAleron, rightState);
	}

	if (elevator != elevatorHeight) {
	    elevatorHeight = elevator;
	    // The prefix this. is required here because the local int elevator shadows the field with
	    // the same name; the same holds for rudder below.
	    this.elevator.setLocalScale(1.0f, elevator * 0.01f, 0.0f);
	    elevatorState = updateColor(elevatorColor, elevator, elevatorState);
	}

	if (rudder != rudderHeight) {
	    rudderHeight = rudder;
	    this.rudder.setLocalScale(1.0f, rudder * 0.01f, 0.0f);
	    rudderState = updateColor(rudderColor, rudder, rudderState);
	}
    }
}
