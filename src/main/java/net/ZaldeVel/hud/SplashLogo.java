/*
 * Shows a 256x100 logo that can be dragged and scaled between 0.5 and 1.25. The texture loads
 * through a URL locator rooted at the classpath resource of splashscreen.png, and that locator is
 * removed straight after loading.
 */
package net.ZaldeVel.hud;

import com.jme3.asset.AssetManager;
import com.jme3.asset.plugins.UrlLocator;
import com.jme3.material.Material;
import com.jme3.material.RenderState.BlendMode;
import com.jme3.scene.Geometry;
import com.jme3.scene.shape.Quad;
import com.jme3.texture.Texture;

import net.ZaldeVel.control.LoadScheduler;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud2.MainApp;

public final class SplashLogo extends Gauge {
    
    private HudLayout game;
    private AssetManager assets;
    
    public SplashLogo(HudLayout game, LoadScheduler scm) {
        super(game.getCamera2(), 256, 100, game.getScreenHeight(), scm, true);
        this.game = game;
        this.minScale = 0.5f;
        this.maxScale = 1.25f;
        this.assets = game.getCamera2().getAssetManager();
        
        Material mBgPic = new Material(assets, "Common/MatDefs/Misc/Unshaded.j3md");
        // "Media/lfv.png" is resolved relative to this URL. getResource must find the resource,
        // because toString() is called on its result.
        app.getAssetManager().registerLocator(MainApp.class.getResource("/splashscreen.png").toString(),
                                    UrlLocator.class);
        Texture logoTexture = app.getAssetManager().loadTexture("Media/lfv.png");
        app.getAssetManager().unregisterLocator(MainApp.class.getResource("/splashscreen.png").toString(),
                                    UrlLocator.class);
        
        mBgPic.setTexture("ColorMap", logoTexture);
        mBgPic.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
        Geometry airplane = new Geometry("logo", new Quad(256, 100));
        airplane.setMaterial(mBgPic);
        rootNode.attachChild(airplane);
        // Places and scales the logo from the stored ratios once the quad is attached.
        updateLayout();
    }
}
