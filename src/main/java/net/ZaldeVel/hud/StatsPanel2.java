/*
 * Builds a panel that lists each key binding: the key name, then the translated function name.
 * Rows are sorted by function index, and the panel is sized from the widest texts. Layout and
 * capture are replaced so the panel never scales. Position depends only on the camera size and the
 * panel size. update() does nothing, so a scale requested through scaleBy() is never applied.
 * Highlighting recolours the background rather than showing the base highlight node.
 */
package net.ZaldeVel.hud;

import com.jme3.asset.AssetManager;
import com.jme3.font.BitmapText;
import com.jme3.material.Material;
import com.jme3.math.ColorRGBA;
import com.jme3.scene.Geometry;
import com.jme3.scene.shape.Quad;

import java.util.HashMap;

import net.ZaldeVel.actions.FunctionRegistry;
import net.ZaldeVel.control.NoOpStabilizer;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.input.KeyMapper;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.nifty.FontManager;

public class StatsPanel2 extends Gauge {
    
    private HudLayout game;
    private AssetManager assets;
    
    private float panelWidth;
    private float panelHeight;
    private BitmapText[] nameLabels;
    private BitmapText[] valueLabels;
    private Geometry background = null;
    
    private Material backgroundMaterial;
    private ColorRGBA normalColor;
    private ColorRGBA highlightColor = new ColorRGBA(0.3f, 0.3f, 1.0f, 0.8f);
    private ColorRGBA textColor;
    
    public StatsPanel2(HudLayout game, NoOpStabilizer scm) {
        // Registered without a corner scale handle, so the resize manager only offers a move drag.
        super(game.getCamera2(), 200, 200, game.getNifty(), scm, false);
        // Both values are cloned, so recolouring on highlight leaves the shared style material and
        // colour unchanged.
        backgroundMaterial = MessageStyle.getInstance().backgroundMaterial.clone();
        normalColor = MessageStyle.getInstance().backgroundColor.clone();
        textColor = MessageStyle.getInstance().darkenColor;
        this.game = game;
        this.assets = game.getCamera2().getAssetManager();
        int activeModelCount;
        HashMap<Integer, Integer> bindings;
        // If the driver throws, bindings stays null. This gives zero rows and a panel 30 wide and
        // 0 high.
        try {
            bindings = app.getSimulationDriver().getFunctionIndices();
        } catch (Exception e) {
            bindings = null;
        }
        
        {
            activeModelCount = 0;
            if (bindings != null) {
                activeModelCount += bindings.size();
            }
        }
        
        // The widest key name sets where the second column starts. The widest function name sets
        // the panel width.
        float maxKeyWidth = 0;
        float maxActionWidth = 0;
        if (bindings != null) {
            for (int key : bindings.keySet()) {
                int action = bindings.get(key);                
                float w = FontManager.getInstance().getTextWidth(KeyMapper.getInstance().getKeyName(key));
                
                if(w > maxKeyWidth) {
                    maxKeyWidth = w;
                }
                
                float sw = FontManager.getInstance().getTextWidth(LocalizationManager.getInstance().getTranslator().translate(FunctionRegistry.getInstance().getFunctionNames()[action]));
                
                if(sw > maxActionWidth) {
                    maxActionWidth = sw;
                }
            }
        }
        
        // Gives a 10 px margin on each side plus a 10 px gap. Key 40 and action 120 give width
        // 190, with values starting at x 60.
        panelWidth = 30+maxKeyWidth+maxActionWidth;
        // 20 px per row, times the resolution scale. Five rows at scale 1 make the panel 100 high.
        panelHeight = 20*activeModelCount*MainApp.resolutionScale;
        int i = 0;
        
        nameLabels = new BitmapText[activeModelCount];
        valueLabels = new BitmapText[activeModelCount];
        
        int[] nodeMap = new int[activeModelCount];
        
        for(i = 0; i < activeModelCount; i++) {
            nameLabels[i] = new BitmapText(FontManager.getInstance().getFont());
            valueLabels[i] = new BitmapText(FontManager.getInstance().getFont());
            
            nameLabels[i].setColor(textColor);
            valueLabels[i].setColor(textColor);
        }
        
        i = 0;
        
        if(bindings != null) {
            // Iterates the same unchanged map as before, so rows are filled in the same order.
            // nodeMap records each row's function index for the sort below.
            for(int key : bindings.keySet()) {
                int action = bindings.get(key);
                 
                nameLabels[i].setText(" "+KeyMapper.getInstance().getKeyName(key));
                nodeMap[i] = action;
                
                valueLabels[i].setText(LocalizationManager.getInstance().getTranslator().translate(FunctionRegistry.getInstance().getFunctionNames()[action]));
                i++;
            }
        }
        
        // ka is a permutation of row indices. Bubble-sorting it by function index leaves the
        // original rows in place, and the strict > keeps equal indices in their fill order.
        int[] ka = new int[activeModelCount];
        
        for(int n=0; n < ka.length; n++) {
            ka[n] = n;
        }

        /* bubble-sort */
        for(int m=0; m < ka.length; m++) {
            for(int n=0; n < ka.length-1; n++) {
                if(nodeMap[ka[n]] > nodeMap[ka[n+1]]) {
                    int t = ka[n];
                    ka[n] = ka[n+1];
                    ka[n+1] = t; 
                }
            }
        }
        
        // The background spans the whole panel at z -1, behind the labels.
        background = new Geometry("StatsDarken", new Quad(panelWidth, panelHeight));                
        background.setMaterial(backgroundMaterial);        
        background.setLocalTranslation(0, 0, -1.0f);        
        rootNode.attachChild(background);
        
        for(i=0; i < activeModelCount; i++) {
            // The lowest function index sits at the top. With 3 rows at scale 1, the rows are
            // placed at y 60, 40 and 20.
            nameLabels[ka[i]].setLocalTranslation(10, 20*(activeModelCount-i)*MainApp.resolutionScale, 0);
            valueLabels[ka[i]].setLocalTranslation(20+maxKeyWidth, 20*(activeModelCount-i)*MainApp.resolutionScale, 0);

            rootNode.attachChild(nameLabels[ka[i]]);
            rootNode.attachChild(valueLabels[ka[i]]);
        }

        updateLayout();
    }
    
    @Override
    protected final void updateLayout() {
        // Uses the camera size instead of window settings. No scale is applied to the root node.
        int hh = app.getCamera().getHeight();
        int ww = app.getCamera().getWidth();
        // For example, yRatio 0.5, a height of 720 and a panel height of 100 give posY 310.
        posY = (int)(yRatio*(hh-panelHeight));
        posX = (int)(xRatio*(ww-panelWidth));
        rootNode.setLocalTranslation(posX, posY, -1);
    }
    
    @Override
    public final float getValue()
    {
        // Unscaled width and height are used by the resize manager's hit tests, which match the
        // unscaled panel.
        return panelWidth;
    }
    
    @Override
    public final float getTarget()
    {
       return panelHeight;
    }

    /**
     * Left empty, so pendingScale from scaleBy() never takes effect.
     */
    @Override
    public final void update(long now, long tpf) {        
    }
    
    @Override
    protected final void captureLayout() {
        int ww = app.getCamera().getWidth();
        int hh = app.getCamera().getHeight();
        if(hh-panelHeight <= 0) {
            yRatio = 0;
        } else {
            yRatio = posY/(hh-panelHeight);
        }
        if(ww-panelWidth <= 0) {
            xRatio = 0;
        } else {
            xRatio = posX/(ww-panelWidth);
        }
        positionModel.setRoll(xRatio);
        positionModel.setPitch(yRatio);
    }
    
    @Override
    public final void setHighlighted(boolean active) {
        // Recolours the cloned background material. The base highlight child stays hidden because
        // the base setHighlighted is never called.
        if(active) {
            background.getMaterial().setColor("Color", highlightColor);
        } else {
            background.getMaterial().setColor("Color", normalColor);            
        }
    }
}
