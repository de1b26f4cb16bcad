/*
 * Draws a 250 by 250 dial with a needle for the current speed and a second needle that holds the
 * recent peak. updateNeedles turns speed into an angle of 120 - 3.6 × speed degrees. It rotates
 * the current needle only when that angle moves by more than one degree. The peak needle jumps up
 * whenever speed reaches or passes the stored maximum. Once more than 4,000,000,000 time units
 * pass without a new peak, it sinks by 0.3 on every call.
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
import com.jme3.texture.Texture;

import net.ZaldeVel.control.AirspeedFeeder;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.hud2.HudLayout;

public class SpeedGauge extends Gauge {
    private AssetManager assetManager;
    private Geometry needle;
    private Geometry maxNeedle;
    /**
     * The last angle, in degrees, actually applied to the current needle.
     */
    private float needleAngle = 0;
    private float maxSpeed;
    /**
     * The time value passed with the most recent new peak.
     */
    private long maxTime;
    private HudLayout app4;
    private Quaternion rotation = new Quaternion();

    public SpeedGauge(HudLayout layout, AirspeedFeeder feeder) {
        super(layout.getCamera2(), 250, 250, layout.isFullscreen(), feeder, true);
        this.app4 = layout;
        this.assetManager = layout.getCamera2().getAssetManager();
        this.minScale = 0.25f;
        maxSpeed = 0;
        maxTime = 0;

        // Create the background
        Material mat2 = new Material(assetManager, "Common/MatDefs/Misc/Unshaded.j3md");
        app.getAssetManager().registerLocator(Paths.getImagesPath(), FileLocator.class);
        Texture tex = assetManager.loadTexture("speedmesser2.png");
        mat2.setTexture("ColorMap", tex);
        mat2.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);

        Geometry streifen = new Geometry("aldDisplay", new Quad(250, 250));
        streifen.setMaterial(mat2);
        rootNode.attachChild(streifen);

        // create the needle.
        Material mat = new Material(assetManager, "Common/MatDefs/Misc/Unshaded.j3md");
        tex = assetManager.loadTexture("zeigergross2.png");
        mat.setTexture("ColorMap", tex);
        mat.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);

        needle = new Geometry("zeiger", new CenteredQuad(25, 250));
        needle.setMaterial(mat);
        // Both needles are placed at the dial center (125, 125), so their rotations turn them
        // about that point.
        needle.setLocalTranslation(125, 125, 0);

        Material mat3 = new Material(assetManager, "Common/MatDefs/Misc/Unshaded.j3md");
        tex = assetManager.loadTexture("zeigermax2.png");
        mat3.setTexture("ColorMap", tex);
        mat3.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);

        maxNeedle = new Geometry("maxZeiger", new CenteredQuad(25, 250));
        maxNeedle.setMaterial(mat3);
        maxNeedle.setLocalTranslation(125, 125, 0);

        app.getAssetManager().unregisterLocator(Paths.getImagesPath(), FileLocator.class);
        ((DesktopAssetManager) app.getAssetManager()).clearCache();
        rootNode.attachChild(needle);
        rootNode.attachChild(maxNeedle);

        updateLayout();
    }

    /**
     * For example, speed 20 gives 120 - 72 = 48 degrees, and speed 0 gives 120.
     */
    public final void updateNeedles(final float speed, final long time) {
        boolean changed = false;
        // Set the current speed needle.
        final float winkel = 120 - speed * 3.6f;
        // Update the max needle if necessary.
        if (speed >= maxSpeed) {
            maxSpeed = speed;
            maxTime = time;
            changed = true;
        } else {
            // maxTime is not updated here, so after the delay the peak drops by 0.3 on every call
            // until speed catches up again: a peak of 50 falls to 47 after ten calls.
            if (time > maxTime + 4000000000L) {
                maxSpeed -= 0.3f;
                changed = true;
            }
        }
        // update needle positions
        if (Math.abs(winkel - needleAngle) > 1f) {
            // At 3.6 degrees per unit, speed changes below about 0.28 leave the needle where it
            // is.
            needleAngle = winkel;
            // The angle is converted from degrees to radians for the Z-axis rotation.
            rotation.fromAngleNormalAxis((winkel * FastMath.PI / 180), Vector3f.UNIT_Z);
            needle.setLocalTranslation(125, 125, 0);
            needle.setLocalRotation(rotation);
        }
        if (changed) {
            final float winkel2 = 120 - maxSpeed * 3.6f;
            // Same mapping as the current needle, applied to the held maximum.
            rotation.fromAngleNormalAxis((winkel2 * FastMath.PI / 180), Vector3f.UNIT_Z);
            maxNeedle.setLocalTranslation(125, 125, 0);
            maxNeedle.setLocalRotation(rotation);
        }
    }
}
