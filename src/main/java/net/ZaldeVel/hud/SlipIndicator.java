/*
 * Draws a 250 by 50 slip strip and a ball that updateBall moves horizontally across it. The
 * constructor loads both textures through a temporarily registered images locator, then
 * unregisters it, clears the asset cache and calls updateLayout. updateBall turns the two input
 * components into an angle with atan2. It limits or folds that angle into ±π/2 and maps it onto
 * the strip width.
 */
package net.ZaldeVel.hud;

import com.jme3.asset.AssetManager;
import com.jme3.asset.DesktopAssetManager;
import com.jme3.asset.plugins.FileLocator;
import com.jme3.material.Material;
import com.jme3.material.RenderState.BlendMode;
import com.jme3.scene.Geometry;
import com.jme3.scene.shape.Quad;
import com.jme3.texture.Texture;

import org.openmali.FastMath;

import net.ZaldeVel.control.SpeedFeeder;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.hud2.HudLayout;

public class SlipIndicator extends Gauge {
    private AssetManager assetManager;
    private Geometry slipBall;
    private HudLayout app3;

    public SlipIndicator(HudLayout layout, SpeedFeeder feeder) {
        super(layout.getCamera2(), 250, 50, layout.resetHelicopter(), feeder, true);
        this.app3 = layout;
        this.minScale = 0.3f;
        this.assetManager = layout.getCamera2().getAssetManager();

        Material mat2 = new Material(assetManager, "Common/MatDefs/Misc/Unshaded.j3md");
        app.getAssetManager().registerLocator(Paths.getImagesPath(), FileLocator.class);
        Texture tex = assetManager.loadTexture("slipindicator2.png");
        mat2.setTexture("ColorMap", tex);
        mat2.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);

        Geometry streifen = new Geometry("stalldisplay", new Quad(250, 50));
        streifen.setMaterial(mat2);
        rootNode.attachChild(streifen);

        Material mat = new Material(assetManager, "Common/MatDefs/Misc/Unshaded.j3md");
        tex = assetManager.loadTexture("slipindicatorkugel2.png");
        mat.setTexture("ColorMap", tex);
        mat.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);

        this.slipBall = new Geometry("bar", new CenteredQuad(50, 50));
        slipBall.setMaterial(mat);
        // The ball starts at x 25, the left end of the range that updateBall produces.
        slipBall.setLocalTranslation(25, 25, 0);

        app.getAssetManager().unregisterLocator(Paths.getImagesPath(), FileLocator.class);
        ((DesktopAssetManager) app.getAssetManager()).clearCache();
        rootNode.attachChild(slipBall);

        updateLayout();
    }

    /**
     * A vector with squared length below 0.0001, meaning length below 0.01, gives angle 0 and
     * leaves the ball centered instead of following an unstable direction.
     */
    public final void updateBall(final float lf, final float lr, boolean vari) {
        float winkel;
        if ((lf * lf + lr * lr) < 0.0001) {
            winkel = 0;
        } else {
            winkel = FastMath.atan2(lr, lf);
            // In this mode the angle is amplified five times and clamped to ±π/2: atan2 giving 0.1
            // becomes 0.5, and 0.4 becomes 2.0, clamped to about 1.571.
            if (vari) {
                winkel *= 5;
                if (winkel > 1.5707964f) {
                    winkel = 1.5707964f;
                }
                if (winkel < -1.5707964f) {
                    winkel = -1.5707964f;
                }
            } else {
                // Otherwise, angles beyond ±π/2 are shifted by π, so a reversed vector reads like
                // a forward one: 2.0 becomes about -1.142.
                if (winkel > 1.5707964f) {
                    winkel -= 3.1415927f;
                }
                if (winkel < -1.5707964f) {
                    winkel += 3.1415927f;
                }
            }
        }
        // map the angle range onto the scale, 0.31830987 being 1 / PI
        winkel = 125 + 200 * winkel * 0.31830987f;

        // The range ±π/2 maps to x from 25 to 225, with 125 as the center; an angle of 0.5 gives
        // about 156.8.
        slipBall.setLocalTranslation(winkel, 25, 0);
    }
}
