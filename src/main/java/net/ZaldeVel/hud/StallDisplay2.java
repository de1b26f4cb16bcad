/*
 * Draws a 250 by 250 textured dial with a white triangle on top, whose rotation and stretch are
 * driven by update. The triangle mesh has its base centered on its origin and its apex along +y,
 * so placing it near the dial center makes it turn about its base like a pointer. Its scale makes
 * it larger and much longer as the given value rises.
 */
package net.ZaldeVel.hud;

import com.jme3.asset.AssetManager;
import com.jme3.asset.DesktopAssetManager;
import com.jme3.asset.plugins.FileLocator;
import com.jme3.material.Material;
import com.jme3.material.RenderState.BlendMode;
import com.jme3.math.ColorRGBA;
import com.jme3.math.Quaternion;
import com.jme3.math.Vector3f;
import com.jme3.scene.Geometry;
import com.jme3.scene.shape.Quad;

import net.ZaldeVel.control.TargetTracker;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.hud2.HudLayout;

public class StallDisplay2 extends Gauge {

    private float angle = 0.0f;
    private float scale2 = 0.0f;
    private Quaternion rotation = new Quaternion();
    private Geometry triangle;   
    private AssetManager assetManager;
    private HudLayout app7;
        
    public StallDisplay2(HudLayout app, TargetTracker tracker)
    {        
        super(app.getCamera2(), 250, 250, app.isUiBusy(), tracker, true);
        this.app7 = app;
        this.assetManager = this.app7.getCamera2().getAssetManager();
        this.minScale = 0.25f;
	Material tempMat = new Material(this.assetManager, "Common/MatDefs/Misc/Unshaded.j3md");   
        
        this.app.getAssetManager().registerLocator(Paths.getImagesPath(), FileLocator.class);   
        tempMat.setTexture("ColorMap", this.assetManager.loadTexture("wind2.png"));
        
        tempMat.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
        Geometry anzeiger = new Geometry("stalldisplay",new Quad(250.0f, 250.0f));
        anzeiger.setMaterial(tempMat);
        this.rootNode.attachChild(anzeiger);
        
        tempMat = new Material(this.assetManager, "Common/MatDefs/Misc/Unshaded.j3md");     
        //create triangle
        tempMat.setColor("Color", new ColorRGBA(1.0f, 1.0f, 1.0f, 1.0f));
	tempMat.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
        
        this.triangle = new Geometry("tri",new TriangleMesh(20.0f, 40.0f));
        this.triangle.setMaterial(tempMat);
        // z = 1 keeps the triangle in front of the dial at z = 0.
        this.triangle.setLocalTranslation(125.0f, 125.0f, 1.0f);
        this.app.getAssetManager().unregisterLocator(Paths.getImagesPath(), FileLocator.class);
        ((DesktopAssetManager)this.app.getAssetManager()).clearCache();
        
        this.rootNode.attachChild(this.triangle);
        updateLayout();
    }

    public final void update(float scale, float angle)
    {
        // angle and scale2 start at 0, so a first call with both near 0 leaves the triangle in its
        // unscaled constructor pose.
        if(Math.abs(angle - this.angle) > 0.05 || Math.abs(scale - this.scale2) > 0.1)
        {
            this.angle = angle;
            this.scale2 = scale;
            // The width factor is scale + 0.5 and the height factor 0.5 + 2.5 scale: scale 0 gives
            // a 10 by 20 triangle, and scale 1 gives 30 by 120.
            triangle.setLocalScale(scale + 0.5f, 0.5f + 2.5f * scale, 1.0f);
            // angle is in radians and turns the triangle counter-clockwise about Z.
            rotation.fromAngleNormalAxis(angle, Vector3f.UNIT_Z);
            triangle.setLocalTranslation(128.0f, 128.0f, 1.0f);
            triangle.setLocalRotation(rotation);
        }
    }
}
