/*
 * One of four stick panels: a 200 by 100 transparent background with a left and a right cue. Its
 * index selects a column of the static axis tables. StickPanelSet reads those tables, writes
 * values and positions the cues, while this class builds the visuals and relays layout and scale
 * changes.
 */
package net.ZaldeVel.hud;

import com.jme3.asset.AssetManager;
import com.jme3.asset.DesktopAssetManager;
import com.jme3.asset.plugins.FileLocator;
import com.jme3.material.Material;
import com.jme3.material.RenderState.BlendMode;
import com.jme3.scene.Geometry;
import com.jme3.scene.shape.Quad;

import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.control.FlightEffectController;
import net.ZaldeVel.g.Paths;

public final class StickPanel extends Gauge {
    /**
     * Column i belongs to the panel with index i and gives the values slot for pitch, nick, roll
     * and yaw in that order. Every column is a permutation of 0 to 3, so each update fills all
     * four slots. Example: panel 1 puts pitch in slot 0, nick in 2, roll in 3 and yaw in 1.
     */
    static int[] primaryAxisMap   = {2,0,2,0};
    static int[] secondaryAxisMap =	{0,2,0,2};
    static int[] tertiaryAxisMap  =	{3,3,1,1};
    static int[] quaternaryAxisMap =	{1,1,3,3};
    
    /**
     * On every panel, pitch, nick and yaw are negated and roll is kept as it is.
     */
    static int[] primarySign   = {-1,-1,-1,-1};
    static int[] secondarySign =	{-1,-1,-1,-1};
    static int[] tertiarySign  =	{1,1,1,1};
    static int[] quaternarySign =	{-1,-1,-1,-1};
    
    int[] values = new int[4];
    
    // context
    private HudLayout context;

    // system stuff
    private AssetManager assets;

    // rest state visuals
    private Material buttonMaterial;
    /**
     * This panel's position in StickPanelSet and the table column it reads; it must be 0 to 3.
     */
    int index;

    CueSkin leftCueSkin;
    CueSkin rightCueSkin;
    
    private float topLeftY = 50;
    private float topLeftX = 50;
    private float topRightX = 150;
    private float topRightY = 50;
    
    private static String texturePath = "SticksDisplayTransparent.png";
    
    private int stateA = 0; 
    private int stateB = 0; 
    private int stateC = 0;
    private int stateD = 0;
    
  
    public StickPanel(HudLayout inContext, AttitudeControl frontend, int index) {
        super(inContext.getCamera2(), 200, 100, inContext.restoreDisplayMode(), frontend, true);
        
        this.context = inContext;
        this.index = index;
        maxScale = 1.3f;
               
        // get asset manager
        assets = inContext.getCamera2().getAssetManager();

        // load textures and materials
        buttonMaterial = new Material(assets, "Common/MatDefs/Misc/Unshaded.j3md");
        app.getAssetManager().registerLocator(Paths.getSticksPath(), FileLocator.class);
        // The texture is loaded while the sticks locator is registered; the unregister that
        // follows is called with the sticks path.
        buttonMaterial.setTexture("ColorMap", assets.loadTexture(texturePath));
        buttonMaterial.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
        app.getAssetManager().unregisterLocator(Paths.getSticksPath(), FileLocator.class);
        ((DesktopAssetManager) app.getAssetManager()).clearCache();
        
        // display background
        Geometry buttons = new Geometry("buttons", new Quad(200,100));
        buttons.setMaterial(buttonMaterial);
        rootNode.attachChild(buttons);
        
        // Both cues use texture index 6, whatever the settings hold.
        leftCueSkin = IndicatorFactory.getInstance().createUpIndicator(false, 6, assets);
        leftCueSkin.setLocalTranslation(topLeftX, topLeftY, 0);
        rootNode.attachChild(leftCueSkin);
        
        rightCueSkin = IndicatorFactory.getInstance().createUpIndicator(false, 6, assets);
        rightCueSkin.setLocalTranslation(topRightX, topRightY, 0);
        rootNode.attachChild(rightCueSkin);
        
        updateLayout();
    }
    
	/**
	 * Pushes the gauge's current scale into scaleModel so that model follows scale changes.
	 */
	@Override
	public final void notifyScaleChanged() {
    	{
        	scaleModel.setValue(scale);
        }
    }
	
	@Override
	public final void setLimits(float x, float y) {
		super.setLimits(x, y);
		// Moving one panel broadcasts its position so the other panels follow; setAngle moves this
		// panel alone and avoids repeating the broadcast.
		FlightEffectController.getInstance().broadcastExcept(index, x, y);
	}
	
	public final void setAngle(float x, float y) {
		super.setLimits(x, y);
	}
 
}
