/*
 * Draws a round altimeter as a 250 by 250 overlay: a textured dial quad with two textured needles
 * that rotate about the dial center. The constructor builds the scene once, loading textures while
 * the images folder is registered as a locator, then removing that locator and clearing the asset
 * cache. Callers feed altitudes in meters to setAltitude, which ignores changes of 0.05 m or less
 * and otherwise turns the long needle once per 100 feet and the short needle once per 1000 feet.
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

import net.ZaldeVel.control.RotationUpdater;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.hud2.HudLayout;

public class AltimeterDisplay extends Gauge {

    private Quaternion bigRotation = new Quaternion(), smallRotation = new Quaternion();
    private Geometry bigNeedle, smallNeedle;
    private AssetManager assetManager;
    /**
     * Last altitude, in meters, that moved the needles; it starts at 0, so a first call acts only
     * if it differs from 0 by more than 0.05.
     */
    private float lastValue = 0.0f;    
    private HudLayout app9;
    
    public AltimeterDisplay(HudLayout app, RotationUpdater helicopter)    
    {        
        super(app.getCamera2(), 250, 250, app.updateViewports(), helicopter, true);
        this.app9 = app;
        this.minScale = 0.25f;
        this.assetManager = this.app9.getCamera2().getAssetManager();
        Material tempMat = new Material(this.assetManager, "Common/MatDefs/Misc/Unshaded.j3md");   
        
        // Textures can only be found while the images path is registered; it is removed again
        // after the last texture is loaded.
        this.app.getAssetManager().registerLocator(Paths.getImagesPath(), FileLocator.class);   
        tempMat.setTexture("ColorMap", this.assetManager.loadTexture("hoehenmesser2.png"));
        tempMat.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
        Geometry anzeiger = new Geometry("aldDisplay",new Quad(250.0f, 250.0f));
        anzeiger.setMaterial(tempMat);
        this.rootNode.attachChild(anzeiger);
        
        tempMat = new Material(this.assetManager, "Common/MatDefs/Misc/Unshaded.j3md");   
	tempMat.setTexture("ColorMap", this.assetManager.loadTexture("zeigergross2.png"));
	tempMat.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
        
        this.bigNeedle = new Geometry("zeigerGross",new ArrowMesh(25.0f, 250.0f));
        this.bigNeedle.setMaterial(tempMat);
        // ArrowMesh is centered on its origin, so placing it at (125, 125) puts its pivot at the
        // middle of the 250-unit dial and rotations spin it about that point.
        this.bigNeedle.setLocalTranslation(125.0f, 125.0f, 0.0f);
        tempMat = new Material(this.assetManager, "Common/MatDefs/Misc/Unshaded.j3md");   
	tempMat.setTexture("ColorMap", this.assetManager.loadTexture("zeigerklein2.png"));
	tempMat.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
        this.smallNeedle = new Geometry("zeigerKlein",new ArrowMesh(25.0f, 250.0f));
        this.smallNeedle.setMaterial(tempMat);
        this.smallNeedle.setLocalTranslation(125.0f, 125.0f, 0.0f);
        this.app.getAssetManager().unregisterLocator(Paths.getImagesPath(), FileLocator.class);
        ((DesktopAssetManager)this.app.getAssetManager()).clearCache();
        
        this.rootNode.attachChild(this.bigNeedle);
        this.rootNode.attachChild(this.smallNeedle);
        updateLayout();
    }


    public final void setAltitude(float altitude)
    {
        if (Math.abs(altitude - lastValue) > 0.05)
        {      
            lastValue = altitude;
            // meters to feet
            altitude /= 0.3048f;
            
            float value1 = altitude * 0.1f;
            // One full turn (2 pi) per 100 feet, negative so the needle turns clockwise as height
            // rises; 30.48 m gives 100 ft and angle1 = -2 pi, so the long needle is back at its
            // start.
            float angle1 = -altitude * (float)Math.PI * 0.02f;
            // value1 is a tenth of the height, so the short needle turns once per 1000 feet; 100
            // ft gives -0.2 pi, a tenth of a turn.
            float angle2 = -value1 * (float)Math.PI * 0.02f;

            bigRotation.fromAngleNormalAxis(angle1, Vector3f.UNIT_Z);
            this.bigNeedle.setLocalTranslation(125.0f, 125.0f, 0.0f);
            this.bigNeedle.setLocalRotation(bigRotation);
            smallRotation.fromAngleNormalAxis(angle2, Vector3f.UNIT_Z);
            this.smallNeedle.setLocalTranslation(125.0f, 125.0f, 0.0f);
            this.smallNeedle.setLocalRotation(smallRotation);
                
            
        }
    }
}
