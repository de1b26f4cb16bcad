/*
 * Draws a 250 by 50 gauge made of a textured strip and a 50 by 50 ball geometry on top of it.
 * setAngle takes the direction of the vector (x, y) with atan2 and folds it into -π/2..π/2. It
 * then maps that angle linearly to the ball's x position around the strip's center at 125, leaving
 * y fixed.
 */
package net.ZaldeVel.hud;

import com.jme3.asset.AssetManager;
import com.jme3.asset.DesktopAssetManager;
import com.jme3.asset.plugins.FileLocator;
import com.jme3.material.Material;
import com.jme3.material.RenderState;
import com.jme3.scene.Geometry;
import com.jme3.scene.shape.Quad;

import net.ZaldeVel.control.HeadingFeeder;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.g.Paths;

import org.openmali.FastMath;

public class StallDisplay extends Gauge {
    private Geometry bar;
    private AssetManager assets;
    private HudLayout game;

    public StallDisplay(final HudLayout context, final HeadingFeeder model) {
	super(context.getCamera2(), 250, 50, context.toggleSmoke(), model, true);

	this.game = context;
        this.minScale = 0.3f;
	this.assets = context.getCamera2().getAssetManager();

	final Material mat = new Material(assets, "Common/MatDefs/Misc/Unshaded.j3md");
	// The image locator is added only for the two texture loads and removed afterwards, and the
	// asset cache is then cleared.
	app.getAssetManager().registerLocator(Paths.getImagesPath(), FileLocator.class);
	mat.setTexture("ColorMap", assets.loadTexture("slipindicator2.png"));
	mat.getAdditionalRenderState().setBlendMode(RenderState.BlendMode.Alpha);
	final Geometry display = new Geometry("stalldisplay", new Quad(250.0f, 50.0f));
	display.setMaterial(mat);
	rootNode.attachChild(display);

	final Material barMat = new Material(assets, "Common/MatDefs/Misc/Unshaded.j3md");
	barMat.setTexture("ColorMap", assets.loadTexture("slipindicatorkugel2.png"));
	barMat.getAdditionalRenderState().setBlendMode(RenderState.BlendMode.Alpha);
	bar = new Geometry("bar", new ArrowMesh(50.0f, 50.0f));
	bar.setMaterial(barMat);
	// Starts at (25, 25); setAngle keeps y at 25 (half of the 50 radius) and only changes x.
	bar.setLocalTranslation(25.0f, 25.0f, 0.0f);
	app.getAssetManager().unregisterLocator(Paths.getImagesPath(), FileLocator.class);
	((DesktopAssetManager) app.getAssetManager()).clearCache();

        rootNode.attachChild(bar);

        updateLayout();
    }

    /**
     * Moves the ball sideways by the angle of (x, y), folded into -90 to 90 degrees.
     */
    public final void setAngle(final float x, final float y) {
	float a;

	// Near-zero vectors, with a squared length below 0.0001, give angle 0 because their direction
	// is undefined.
	if (x * x + y * y < 0.0001) {
	    a = 0.0f;
	} else {
	    a = FastMath.atan2(x, y);

            // Folding by π gives opposite vectors the same position; for example an angle of 2.0
            // rad becomes 2.0 - π ≈ -1.14.
            if (a > 1.5707964f) {
                a -= 3.1415927f;
            }

	    if (a < -1.5707964f) {
                a += 3.1415927f;
            }
	}

	final float range = 200.0f;
	final float radius = 50.0f;
	final float hd = radius / 2.0f;
	// 0.31830987 is 1/π, so x = 125 - 200·a/π. An angle of 0 centers the ball at 125, π/2 moves it
	// to 25 and -π/2 moves it to 225.
	bar.setLocalTranslation(125.0f - range * a * 0.31830987f, hd, 0.0f);
    }
}
