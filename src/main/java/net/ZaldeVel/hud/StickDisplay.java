/*
 * Shows two cue indicators over a textured stick panel and moves them from pitch, yaw, nick and
 * roll input. loadSettings reads from StickSettings which values slot each input fills, its sign,
 * the cue texture index and the panel style index. updateValues and updateTransparentValues then
 * turn the four slots into positions or rotations for the opaque or the transparent pair of cues.
 * nextTexture and nextStyle cycle the indices, restyle the cues or background, save the choice and
 * keep texture 6 paired with style 10.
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

import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.settings.StickSettings;
import net.ZaldeVel.control.RecordingController;
import net.ZaldeVel.g.Paths;

public class StickDisplay extends Gauge {
    private int primaryAxisMap;
    private int secondaryAxisMap;
    private int tertiaryAxisMap;
    private int quaternaryAxisMap;
    
    private int primarySign;
    private int secondarySign;
    private int tertiarySign;
    private int quaternarySign;
    
    /**
     * Slots 0 and 1 drive the left cue, vertical and then horizontal, and slots 2 and 3 drive the
     * right cue in the same order.
     */
    private int[] values = new int[4];

	// context	
    private HudLayout context;

    // system stuff
    private AssetManager assets;

    // rest state visuals
    private CueSkin leftCue;
    private CueSkin rightCue;
    private CueSkin leftTransparentCue;
    private CueSkin rightTransparentCue;    
    private int textureIndex;
    private int styleIndex;
    private Material displayMaterial;
    
    private float topLeftY = 50;
    private float topLeftX = 50;
    private float topRightX = 150;
    private float topRightY = 50;
    
    /**
     * Indexed by styleIndex, so valid styles are 0 to 10. Index 10 is the transparent display that
     * nextStyle pairs with texture 6.
     */
    private static String[] texturePaths = {"SticksDisplayBlue.png", "SticksDisplayGold.png", "SticksDisplayGreen.png", "SticksDisplayRed.png", "SticksDisplaySilver.png", "SticksDisplayBlue2.png", "SticksDisplayGold2.png", "SticksDisplayGreen2.png", "SticksDisplayRed2.png", "SticksDisplaySilver2.png", "SticksDisplayTransparent.png"};
    
    private int stateA = 0; 
    private int stateB = 0; 
    private int stateC = 0;
    private int stateD = 0;
    
    private boolean visible;
        

    public StickDisplay(HudLayout inContext, RecordingController inHudState) {
        super(inContext.getCamera2(), 200, 100, inContext.updateInputState(), inHudState, true);
        
        this.context = inContext;
        maxScale = 1.3f;
               
        // get asset manager
        assets = inContext.getCamera2().getAssetManager();
        
        // Must run before applyTexture, which reads styleIndex, and before the cues are built from
        // textureIndex.
        loadSettings();
        
        visible = false;
        // load textures and materials
        displayMaterial = new Material(assets, "Common/MatDefs/Misc/Unshaded.j3md");
        applyTexture();

        // display background
        Geometry background = new Geometry("buttons", new Quad(200,100));
        background.setMaterial(displayMaterial);
        rootNode.attachChild(background);

        // get the texture index from the settings
        leftCue = IndicatorFactory.getInstance().createStick(false, textureIndex, assets);
        leftCue.setLocalTranslation(topLeftX, topLeftY, 0);
        rootNode.attachChild(leftCue);
     
        // get the texture index from the settings
        rightCue = IndicatorFactory.getInstance().createStick(false, textureIndex, assets);
        rightCue.setLocalTranslation(topRightX, topRightY, 0);
        rootNode.attachChild(rightCue);
        
        // get the texture index from the settings
        leftTransparentCue = IndicatorFactory.getInstance().createStick(true, textureIndex, assets);
        leftTransparentCue.setLocalTranslation(topLeftX, topLeftY, 0);

        // get the texture index from the settings
        rightTransparentCue = IndicatorFactory.getInstance().createStick(true, textureIndex, assets);
        rightTransparentCue.setLocalTranslation(topRightX, topRightY, 0);
        
        updateLayout();
    }
    
    /**
     * Each axis map from the settings is used as an index into the four-slot values array, so it
     * must lie in 0 to 3. A sign is -1 when its axis is inverted and 1 otherwise.
     */
    private final void loadSettings() {
    	secondaryAxisMap = StickSettings.getInstance().getDisplayNumberNick(); 
    	if (StickSettings.getInstance().isInvertNick()) {
    		secondarySign = -1;
    	} else {
    		secondarySign = 1;
    	}
    	tertiaryAxisMap = StickSettings.getInstance().getDisplayNumberRoll(); 
    	if (StickSettings.getInstance().isInvertRoll()) {
    		tertiarySign = -1;
    	} else {
    		tertiarySign = 1;
    	}
    	quaternaryAxisMap = StickSettings.getInstance().getDisplayNumberYaw();
    	if (StickSettings.getInstance().isInvertYaw()) {
    		quaternarySign = -1;
    	} else {
    		quaternarySign = 1;
    	}
    	primaryAxisMap = StickSettings.getInstance().getDisplayNumberPitch(); 
    	if (StickSettings.getInstance().isInvertPitch()) {
    		primarySign = -1;
    	} else {
    		primarySign = 1;
    	}
    	// get the texture index from the settings
    	textureIndex = StickSettings.getInstance().getIndexColorSticks();
    	// get the style index from the settings
    	styleIndex = StickSettings.getInstance().getIndexColorController();
    }
    
    /**
     * Only the fields are refreshed. The background and cue textures keep their current images
     * until nextTexture or nextStyle applies new ones.
     */
    public final void reloadSettings() {
    	loadSettings();
    }
    
    /**
     * Writes go in the order pitch, nick, roll, yaw, so if two inputs map to the same slot the
     * later one wins and another slot keeps its old value. Example: pitch 100 with map 0 and an
     * inverted sign stores -100 in slot 0.
     */
    public final void updateValues(int pitch, int yaw, int nick, int roll) {
    	values[primaryAxisMap] = primarySign * pitch; 
    	values[secondaryAxisMap] = secondarySign * nick; 
    	values[tertiaryAxisMap] = tertiarySign * roll; 
    	values[quaternaryAxisMap] = quaternarySign * yaw; 

    	// draw the arrows
    	if (styleIndex == 10) {
	    	Quaternion rotation = new Quaternion();
    		leftCue.setLocalTranslation(topLeftX + 0.43f*values[1], topLeftY - 0.43f*values[0], 0);
    		leftCue.setLocalRotation(rotation);
    		rightCue.setLocalTranslation(topRightX + 0.43f*values[3], topRightY - 0.43f*values[2], 0);
    		rightCue.setLocalRotation(rotation);
    	} else {
    		Quaternion quaternionX = new Quaternion();
    		Quaternion quaternionY = new Quaternion();
    		// Each unit tilts by 0.3 degrees, converted to radians, so 100 gives 30 degrees, about
    		// 0.52 rad. The product Y times X applies the X tilt first and then the Y tilt.
    		quaternionX.fromAngleNormalAxis(0.01f*values[0]*30f/180f*3.1415f, Vector3f.UNIT_X);
    		quaternionY.fromAngleNormalAxis(0.01f*values[1]*30f/180f*3.1415f, Vector3f.UNIT_Y);
	    	leftCue.setLocalTranslation(topLeftX, topLeftY, 0);
	    	leftCue.setLocalRotation(quaternionY.mult(quaternionX));
	    	
	    	// quaternionX and quaternionY can be overwritten here because mult built a new
	    	// quaternion for the left cue's rotation.
	    	quaternionX.fromAngleNormalAxis(0.01f*values[2]*30f/180f*3.1415f, Vector3f.UNIT_X);
    		quaternionY.fromAngleNormalAxis(0.01f*values[3]*30f/180f*3.1415f, Vector3f.UNIT_Y);
	    	rightCue.setLocalTranslation(topRightX, topRightY, 0);
	    	rightCue.setLocalRotation(quaternionY.mult(quaternionX));
    	}
    }
    
    /**
     * Uses the same mapping and motion as updateValues, but moves the transparent cues, which are
     * on screen only while toggled visible.
     */
    public final void updateTransparentValues(int pitch, int yaw, int nick, int roll) {
    	values[primaryAxisMap] = primarySign * pitch; 
    	values[secondaryAxisMap] = secondarySign * nick; 
    	values[tertiaryAxisMap] = tertiarySign * roll; 
    	values[quaternaryAxisMap] = quaternarySign * yaw; 

    	// draw the arrows
    	if (styleIndex == 10) {
    		Quaternion rotation = new Quaternion();
    		leftTransparentCue.setLocalTranslation(topLeftX + 0.43f*values[1], topLeftY - 0.43f*values[0], 0);
    		leftTransparentCue.setLocalRotation(rotation);
    		rightTransparentCue.setLocalTranslation(topRightX + 0.43f*values[3], topRightY - 0.43f*values[2], 0);
    		rightTransparentCue.setLocalRotation(rotation);
    	} else {
    		Quaternion quaternionX = new Quaternion();
    		Quaternion quaternionY = new Quaternion();
    		quaternionX.fromAngleNormalAxis(0.01f*values[0]*30f/180f*3.1415f, Vector3f.UNIT_X);
    		quaternionY.fromAngleNormalAxis(0.01f*values[1]*30f/180f*3.1415f, Vector3f.UNIT_Y);
	    	leftTransparentCue.setLocalTranslation(topLeftX, topLeftY, 0);
	    	leftTransparentCue.setLocalRotation(quaternionY.mult(quaternionX));
	    	
	    	quaternionX.fromAngleNormalAxis(0.01f*values[2]*30f/180f*3.1415f, Vector3f.UNIT_X);
    		quaternionY.fromAngleNormalAxis(0.01f*values[3]*30f/180f*3.1415f, Vector3f.UNIT_Y);
	    	rightTransparentCue.setLocalTranslation(topRightX, topRightY, 0);
	    	rightTransparentCue.setLocalRotation(quaternionY.mult(quaternionX));
    	}
    }
    
    
    /**
     * Loads texturePaths[styleIndex] while the sticks path is registered, then unregisters it and
     * clears the cache. The material keeps the loaded texture.
     */
    private void applyTexture() {
    	// apply textures and styles
    	app.getAssetManager().registerLocator(Paths.getSticksPath(), FileLocator.class);
    	displayMaterial.setTexture("ColorMap", assets.loadTexture(texturePaths[styleIndex]));
    	displayMaterial.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
    	app.getAssetManager().unregisterLocator(Paths.getSticksPath(), FileLocator.class);
    	((DesktopAssetManager) app.getAssetManager()).clearCache();
    }
    
    public final void toggleVisible() {
    	visible = !visible;
    	if (visible) {
    		rootNode.attachChild(leftTransparentCue);
    		rootNode.attachChild(rightTransparentCue);
    	}
    	else {
    		// hasChild guards each detach, so hiding also works when the cues were never attached.
    		if (rootNode.hasChild(leftTransparentCue)) {
    			rootNode.detachChild(leftTransparentCue);
    		}
    		if (rootNode.hasChild(rightTransparentCue)) {
    			rootNode.detachChild(rightTransparentCue);
    		}
    	}
    }
    
    /**
     * Applies textureIndex to every cue that exists, then persists it.
     */
    private void saveTexture() {
    	// apply textures to sticks
    	if (rightCue != null)
    		rightCue.selectStyle(textureIndex);
    	if (leftCue != null)
    		leftCue.selectStyle(textureIndex);
    	if (rightTransparentCue != null)
    		rightTransparentCue.selectStyle(textureIndex);
    	if (leftTransparentCue != null)
    		leftTransparentCue.selectStyle(textureIndex);
    	
    	// store the texture index in the settings
    	StickSettings.getInstance().setIndexColorSticks(textureIndex);
    	StickSettings.getInstance().saveSettings();
    }
    
    /**
     * Cycles 0 to 5 and wraps, so texture 6 is never reached here. If the transparent style 10 is
     * active, the style switches to 0, because the new texture is not the transparent one.
     */
    public final void nextTexture() {
    	// increment texture index
    	textureIndex++;
    	if (textureIndex >= 6) {
    		textureIndex = 0;
    	}
    	// save and load the new texture
    	saveTexture();    	
    	
    	if (styleIndex == 10) {
    		// leave the transparent style
    		styleIndex = 0;
    		saveStyle();
    	}
    }

    private void saveStyle() {
    	// apply textures to background
    	applyTexture();

    	// store the style index in the settings
    	StickSettings.getInstance().setIndexColorController(styleIndex);
    	StickSettings.getInstance().saveSettings();
    }
    
    /**
     * Cycles 0 to 10. Reaching 10 forces texture 6, and leaving 10 while the texture is 6 resets
     * it to 0. Example: style 9 to 10 sets texture 6, and the later wrap from 10 to 0 sets texture
     * 0.
     */
    public final void nextStyle() {
    	// increment style index
    	styleIndex++;
    	if (styleIndex >= 11) {
    		styleIndex = 0;
    	}
    	saveStyle();

    	if (styleIndex == 10) {
        	textureIndex = 6;
        	saveTexture();
        } else if (textureIndex == 6) {
        	// transparent sticks only go with the transparent style
    		textureIndex = 0;
    		saveTexture();
    	}    	
    }


    public final boolean isVisible() {
    	return visible;
    }
    
}
