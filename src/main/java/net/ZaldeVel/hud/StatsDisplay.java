/*
 * Shows three fractions as whole percentages in one text row over a tinted background bar, for
 * example 000% 046% 100%. Fourteen labels are placed half a font size apart: slots 0-2, 5-7 and
 * 10-12 hold digits, slots 3, 8 and 13 hold percent signs, and slots 4 and 9 hold spaces. The
 * constructor writes those symbols once through setDigits, and setValues afterwards rewrites only
 * the nine digit labels. captureLayout stores the bar's position as fractions of the free window
 * space, and setHighlighted switches the bar's color.
 */
package net.ZaldeVel.hud;

import com.jme3.asset.AssetManager;
import com.jme3.font.BitmapFont;
import com.jme3.font.BitmapText;
import com.jme3.material.Material;
import com.jme3.math.ColorRGBA;
import com.jme3.scene.Geometry;
import com.jme3.scene.shape.Quad;

import net.ZaldeVel.control.TrackingCamera;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

public final class StatsDisplay extends Gauge {

    private ColorRGBA normalColor;
    private ColorRGBA textColor;
    private Geometry darkenBackground = null;
    private ColorRGBA darkenColor = new ColorRGBA(0.3f, 0.3f, 1.0f, 0.8f);
    private Material darkenMaterial;
    private BitmapText[] digits;
    /**
     * Scratch space for the rounded percentages; setDigits divides these in place while splitting
     * them.
     */
    private int[] values;
    private int[] digitValues;
    private BitmapFont font;
    private int[] charOffsets;
    private AssetManager assetManager;
    private float backgroundWidth;
    private float backgroundHeight;
    private HudLayout app6;

    public StatsDisplay(HudLayout app, TrackingCamera camera)
    {
        super(app.getCamera2(), (int)(600.0f * MainApp.resolutionScale), (int)(50.0f * MainApp.resolutionScale), app.getNiftyDisplay(), camera, true, true);
        this.app6 = app;
        this.assetManager = app.getCamera2().getAssetManager();
        this.darkenMaterial = MessageStyle.getInstance().backgroundMaterial.clone();
        this.normalColor = MessageStyle.getInstance().backgroundColor.clone();
        this.textColor = MessageStyle.getInstance().darkenColor;
        font = FontManager.getInstance().getArialFont();
        // Holds the hundreds, tens and units of each value in groups of three; setDigits fills
        // entries 0 to 8.
        this.digitValues = new int[12];
        this.digits = new BitmapText[14];
        this.charOffsets = new int[this.digits.length];
        this.charOffsets[0] = 0;
        for(int i = 1; i < this.digits.length; i++)
        {
            // Offsets add up truncated half-sizes; with a preferred size of 20 they are 0, 10, 20,
            // up to 130.
            this.charOffsets[i] = this.charOffsets[i - 1] + (int)(0.5f * font.getPreferredSize());
        }
        
        for(int i = 0; i < this.digits.length; i++)
        {
            this.digits[i] = new BitmapText(this.font);
            this.digits[i].setColor(this.textColor);
            this.digits[i].setLocalTranslation((float)this.charOffsets[i] * 1.0f, this.font.getPreferredSize(), 0.0f);
        }
        
        this.minScale = 1.0f;
        this.maxScale = 2.0f;
        this.values = new int[3];
        // Sized for sixteen half-size cells and one line of text: a preferred size of 20 gives a
        // 160 by 20 bar.
        this.backgroundWidth = (int)this.font.getPreferredSize() * 16 * 0.5f;
        this.backgroundHeight = this.font.getPreferredSize();
        this.darkenBackground = new Geometry("StatsDarken", new Quad(this.backgroundWidth, this.backgroundHeight));
        this.darkenBackground.setMaterial(darkenMaterial);
        // z = -1 keeps the bar behind the text labels.
        this.darkenBackground.setLocalTranslation(0.0f, 0.0f, -1.0f);
        this.rootNode.attachChild(this.darkenBackground);
        
        for(int i = 0; i < this.digits.length; i++)
        {
            this.rootNode.attachChild(this.digits[i]);
        }
        setDigits(0.0f, 0.0f, 0.0f, true);
        updateLayout();
        
    }
    
    private void setDigits(float vor, float mi, float hi, boolean symbols)
    {
        if(symbols)
        {
            this.digits[3].setText("%");
            this.digits[4].setText(" ");
            this.digits[8].setText("%");
            this.digits[9].setText(" ");
            this.digits[13].setText("%");
        }
        // Fractions become whole percents: 0.456 rounds to 46, and 1.0 to 100.
        this.values[0] = Math.round(vor * 100.0f);
        this.values[1] = Math.round(mi * 100.0f);
        this.values[2] = Math.round(hi * 100.0f);
        for(int i = 0; i < 3; i++){
            int pos = i * 3;
            // Splits from the units digit upward, so 46 fills 0, 4, 6; only 0 to 999 fits, and a
            // larger number keeps its last three digits.
            for(int j = 2; j >= 0; j--){
                this.digitValues[pos + j] = this.values[i] % 10;
                this.values[i] /= 10;
            }
        }
        this.digits[0].setText(String.valueOf(this.digitValues[0]));
        this.digits[1].setText(String.valueOf(this.digitValues[1]));
        this.digits[2].setText(String.valueOf(this.digitValues[2]));
        this.digits[5].setText(String.valueOf(this.digitValues[3]));
        this.digits[6].setText(String.valueOf(this.digitValues[4]));
        this.digits[7].setText(String.valueOf(this.digitValues[5]));
        this.digits[10].setText(String.valueOf(this.digitValues[6]));
        this.digits[11].setText(String.valueOf(this.digitValues[7]));
        this.digits[12].setText(String.valueOf(this.digitValues[8]));
    }
    
    public final void setValues(float vor, float mi, float hi)
    {
        setDigits(vor, mi, hi, false);        
    }
    
    @Override
    protected final void captureLayout()
    {
        float windowWidth = this.app.getCamera().getWidth();
        float windowHeight = this.app.getCamera().getHeight();
        // With no free space, the ratio is pinned to 0 instead of dividing by zero or a negative
        // span.
        if(windowHeight - this.backgroundHeight  <= 0.0f)
        {
            yRatio = 0.0f;
        }
        else
        {
            yRatio = posY / (windowHeight - this.backgroundHeight);
        }
        if(windowWidth - this.backgroundWidth  <= 0.0f)
        {
            xRatio = 0.0f;
        }
        else
        {
            // posX is divided by the room left beside the bar: in a 1280-wide window with a
            // 160-wide bar, posX 560 gives 0.5.
            xRatio = posX / (windowWidth - this.backgroundWidth);
        }
        positionModel.setRoll(xRatio);
        positionModel.setPitch(yRatio);
    }   
    
    @Override
    public final void setHighlighted(boolean enable)
    {
        if(enable)
        {
            // darkenColor is a translucent blue; switching off restores the copy of the style's
            // background color taken in the constructor.
            this.darkenBackground.getMaterial().setColor("Color", darkenColor);
        }
        else
        {
            this.darkenBackground.getMaterial().setColor("Color", normalColor);
        }
    }
}
