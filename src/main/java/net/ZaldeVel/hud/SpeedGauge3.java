/*
 * Draws a 250x250 airspeed dial with a current-speed needle and a peak-speed needle. Both needles
 * are pivoted at the dial centre (125, 125). updateSpeed() turns speed into an angle of 120 - 3.6
 * * ias degrees about Z. The peak needle follows each new maximum. After 4,000,000,000
 * simulationTime units with no new peak, the peak drops by 0.3 on every call. The constructor
 * loads the three textures through a temporarily registered images locator, then lays the gauge
 * out.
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

import net.ZaldeVel.control.YawStabilizer;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.hud2.HudLayout;

public class SpeedGauge3 extends Gauge {
    private HudLayout game;
    private AssetManager assets;
    private Geometry needle;
    private Geometry maxNeedle;
    private float maxSpeed;
    private long maxSpeedTime;
    private float needleAngle = 0.0f;
    private Quaternion rotation;

    public SpeedGauge3(HudLayout game, YawStabilizer sm) {
        super(game.getCamera2(), 250, 250, game.isFullscreen(), sm, true);
        this.rotation = new Quaternion();
        this.game = game;
        this.assets = game.getCamera2().getAssetManager();
        // Lets this dial shrink below the base minimum of 0.4. maxScale stays at 0.7.
        minScale = 0.25f;

        maxSpeed = 0.0f;
        maxSpeedTime = 0;

        Material mBgPic = new Material(assets, "Common/MatDefs/Misc/Unshaded.j3md");
        // Relative texture names resolve against the images path only while this locator is
        // registered, which lasts until all three textures are loaded.
        app.getAssetManager().registerLocator(Paths.getImagesPath(), FileLocator.class);
        mBgPic.setTexture("ColorMap", assets.loadTexture("speedmesser2.png"));
        mBgPic.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);

        Geometry iasDisplay = new Geometry("iasDisplay", new Quad(250, 250));
        iasDisplay.setMaterial(mBgPic);

        rootNode.attachChild(iasDisplay);

        Material mNeedle = new Material(assets, "Common/MatDefs/Misc/Unshaded.j3md");
        mNeedle.setTexture("ColorMap", assets.loadTexture("zeigergross2.png"));
        mNeedle.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);

        // Translating to the centre makes every rotation pivot about the middle of the dial.
        needle = new Geometry("zeiger", new ArrowMesh(25, 250));
        needle.setMaterial(mNeedle);
        needle.setLocalTranslation(125, 125, 0);

        Material mMaxNeedle = new Material(assets, "Common/MatDefs/Misc/Unshaded.j3md");
        mMaxNeedle.setTexture("ColorMap", assets.loadTexture("zeigermax2.png"));
        mMaxNeedle.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);

        maxNeedle = new Geometry("maxZeiger", new ArrowMesh(25, 250));
        maxNeedle.setMaterial(mMaxNeedle);
        maxNeedle.setLocalTranslation(125, 125, 0);

        // The locator is removed once loading is done, and the cache of the asset manager is then
        // cleared. The cast requires a DesktopAssetManager.
        app.getAssetManager().unregisterLocator(Paths.getImagesPath(), FileLocator.class);

        ((DesktopAssetManager) app.getAssetManager()).clearCache();

        rootNode.attachChild(needle);
        rootNode.attachChild(maxNeedle);

        // Runs after all geometry is attached, so position and scale apply to the finished dial.
        updateLayout();
    }

    /**
     * For example, ias 0 gives 120 degrees, ias 50 gives -60, and ias 100 gives -240. Degrees are
     * converted to radians just before rotating.
     */
    public final void updateSpeed(float ias, long simulationTime) {
        float angle = 120.0f - 3.6f * ias;
        boolean needleModified = false;

        // Equal speeds also count as a new peak, which restarts the hold time.
        if (ias >= maxSpeed) {
            needleModified = true;
            maxSpeed = ias;
            maxSpeedTime = simulationTime;
        } else if (simulationTime > maxSpeedTime + 4000000000L) {
            maxSpeed -= 0.3f;
            needleModified = true;
        }
        // A 1-degree dead band, about 0.28 of speed, skips rotation updates for tiny changes.
        if (Math.abs(angle - needleAngle) > 1.0f) {
            needleAngle = angle;
            rotation.fromAngleNormalAxis(needleAngle * 3.1415927f / 180.0f, Vector3f.UNIT_Z);
            needle.setLocalTranslation(125, 125, 0);
            needle.setLocalRotation(rotation);
        }
        if (needleModified) {
            // The single rotation quaternion is reused for both needles.
            angle = 120.0f - 3.6f * maxSpeed;
            rotation.fromAngleNormalAxis(angle * 3.1415927f / 180.0f, Vector3f.UNIT_Z);
            maxNeedle.setLocalTranslation(125, 125, 0);
            maxNeedle.setLocalRotation(rotation);
        }
    }
}
