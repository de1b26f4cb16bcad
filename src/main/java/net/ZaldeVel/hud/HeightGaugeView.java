/*
 * Draws a vertical-speed gauge: a textured 250 by 250 dial and one needle pivoting about its
 * center. The constructor loads both textures while the images locator is registered, then removes
 * it and clears the asset cache. setVario converts meters per second to feet per minute, maps that
 * to a needle angle in degrees on a two-slope scale, and rotates the needle only when the angle
 * moves by more than 2 degrees.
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

import net.ZaldeVel.control.HeightGauge;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.hud2.HudLayout;

public class HeightGaugeView extends Gauge {

    /**
     * Angle in degrees last applied to the needle, which setVario compares against.
     */
    private float currentAngle = 0.0f;
    private Quaternion rotation = new Quaternion();
    private Geometry needle;   
    private AssetManager assetManager;
    private HudLayout app5;
        
    public HeightGaugeView(HudLayout app, HeightGauge updater)
    {                
        super(app.getCamera2(), 250, 250, app.getScreenWidth(), updater, true);
        this.app5 = app;
        this.minScale = 0.25f;
        this.assetManager = this.app5.getCamera2().getAssetManager();
        Material tempMat = new Material(this.assetManager, "Common/MatDefs/Misc/Unshaded.j3md");   
        
        this.app.getAssetManager().registerLocator(Paths.getImagesPath(), FileLocator.class);   
        tempMat.setTexture("ColorMap", this.assetManager.loadTexture("vario2.png"));
        tempMat.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
        Geometry anzeiger = new Geometry("aldDisplay",new Quad(250.0f, 250.0f));
        anzeiger.setMaterial(tempMat);
        this.rootNode.attachChild(anzeiger);
        
        tempMat = new Material(this.assetManager, "Common/MatDefs/Misc/Unshaded.j3md");   
	tempMat.setTexture("ColorMap", this.assetManager.loadTexture("varioZeiger2.png"));
	tempMat.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
        
        // Long and thin, 250 by 25, and centered on the dial through its middle.
        this.needle = new Geometry("zeiger",new ArrowMesh(250.0f, 25.0f));
        this.needle.setMaterial(tempMat);
        this.needle.setLocalTranslation(125.0f, 125.0f, 0.0f);
        this.app.getAssetManager().unregisterLocator(Paths.getImagesPath(), FileLocator.class);
        ((DesktopAssetManager)this.app.getAssetManager()).clearCache();
        
        this.rootNode.attachChild(this.needle);
        updateLayout();
    }

    public final void setVario(float vario)
    {
        float angle;
        // 196.85039 is 60 / 0.3048, turning meters per second into feet per minute; 5 m/s gives
        // about 984 ft/min.
        float varioFeet = vario * 196.85039f;//feet per minute
        
        if(varioFeet >= 0.0f)
        {
            // Up to 2000 ft/min, every 20 ft/min is one degree; beyond that the scale compresses
            // to 50 degrees per further 8000 ft/min, so 6000 ft/min gives 100 + 25 = 125 degrees,
            // and descent mirrors this.
            if (varioFeet >= 2000.0f)
            {
                angle = 100.0f + (((varioFeet - 2000.0f) / 8000.0f) * 50.0f);

            }
            else
            {
                angle = (varioFeet / 2000.0f) * 100.0f;
            }

        }
        else
        {
            if (varioFeet <= -2000.0f)
            {
                angle = -100.0f + (((varioFeet + 2000.0f) / 8000.0f) * 50.0f);

            }
            else
            {
                angle = (varioFeet / 2000.0f) * 100.0f;

            }

        }
        if (Math.abs(angle - currentAngle) > 2.0f)
        {
            currentAngle = angle;
            // Degrees to radians, negated so that a climb turns the needle clockwise.
            rotation.fromAngleNormalAxis(-angle * (float)Math.PI / 180.0f, Vector3f.UNIT_Z);
            this.needle.setLocalTranslation(125.0f, 125.0f, 0.0f);
            this.needle.setLocalRotation(rotation);            
        }
        
    }
}
