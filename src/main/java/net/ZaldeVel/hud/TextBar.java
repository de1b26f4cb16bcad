/*
 * A text strip for the HUD: a BitmapText in front of a background quad, placed vertically by the
 * gauge's yRatio and pinned to the left edge. setText replaces the line, and setHighlighted
 * switches the background between highlightColor and the normal background colour.
 */
package net.ZaldeVel.hud;

import com.jme3.asset.AssetManager;
import com.jme3.font.BitmapFont;
import com.jme3.font.BitmapText;
import com.jme3.material.Material;
import com.jme3.math.ColorRGBA;
import com.jme3.scene.Geometry;
import com.jme3.scene.shape.Quad;

import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.control.HudOverlayController;

public class TextBar extends Gauge {
	// context
	private HudLayout context;
	// system stuff
	private AssetManager assetManager;
	// visuals
	private BitmapText text = null;
	private Geometry background = null;
    private ColorRGBA highlightColor = new ColorRGBA(0.3f, 0.3f, 1f, 0.8f);
    private ColorRGBA textColor;
    private ColorRGBA normalColor;
    private Material backMaterial;

	public TextBar(HudLayout inContext, HudOverlayController inHudState) {
		super(inContext.getCamera2(), 0, (int) (20*MainApp.resolutionScale), inContext.getScreen(), inHudState, false);

		//set up objects
        backMaterial = MessageStyle.getInstance().backgroundMaterial.clone();
		
		// save the reference to the context
		context = inContext;
		// get asset manager reference
		assetManager = inContext.getCamera2().getAssetManager();
		   
        // extra background behind texts
        backMaterial = MessageStyle.getInstance().backgroundMaterial.clone();
        // The cloned material and colour keep setColor in setHighlighted from changing the shared
        // MessageStyle objects.
        normalColor = MessageStyle.getInstance().backgroundColor.clone();
        textColor = MessageStyle.getInstance().darkenColor;
        
        // text
        BitmapFont guiFont = FontManager.getInstance().getFont();
        text = new BitmapText(guiFont);
        text.setSize(guiFont.getPreferredSize());
        text.setColor(textColor);
        text.setText("");
        // BitmapText draws downward from its translation, so raising it by its own height sets the
        // text on the bottom of the bar.
        text.setLocalTranslation(0, text.getHeight(), 0);
        
        // the background geometry
        background = new Geometry("back", new Quad(2*(float)app.getCamera().getWidth(), (float) baseHeight));
        background.setMaterial(backMaterial);
        // A z of -1 keeps the background behind the text. Its width is twice the camera width.
        background.setLocalTranslation(0, 0, -1);
        rootNode.attachChild(text);
        rootNode.attachChild(background);
        
        rootNode.setLocalTranslation(0,  0, 0);
        
        updateLayout();
    }
	
	@Override
    protected final void updateLayout() {
        int screenheight = app.getCamera().getHeight();
        // Example: a screen height of 1080 and a yRatio of 0.5 give y 530. The int cast below
        // snaps the position to whole pixels.
        float offsetYAbs = yRatio * (screenheight - 20);

        posX = 0;
        posY = offsetYAbs;

        rootNode.setLocalTranslation(this.posX, (int) this.posY, 0);
    }

    @Override
    public final float getValue() {
    	return (float)app.getCamera().getWidth();
    }
 
    @Override
    public final float getTarget() {
    	return baseHeight;
    }
  
    @Override
    public final void setLimits(float newX, float newY) {
        // x is forced to 0, so the bar cannot be moved sideways.
        super.setLimits(0, newY);
    }

    public final void setText(String value) {
    	// A leading space pads the text away from the left edge.
    	text.setText(" " + value);
    }
    
	@Override
	public final void update(long timeElapsed, long timeTotal) {
	}
    
    @Override
    public final void setHighlighted(boolean toggle) {
    	if (toggle) {
    		background.getMaterial().setColor("Color", highlightColor);
    	} else {
    		background.getMaterial().setColor("Color", normalColor);
    	}
    };
    
}
