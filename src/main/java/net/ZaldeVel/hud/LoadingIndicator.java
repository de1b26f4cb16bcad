/*
 * Shows a "... loading name ..." text over a translucent black box on the GUI node, and removes it
 * again on request. The constructor reduces the given path to a bare name. show() builds a fresh
 * node on each call and replaces any node already shown. hide() detaches the node and clears it.
 * The font and the darkening material are created on the first show() and reused afterwards.
 */
package net.ZaldeVel.hud;

import com.jme3.font.BitmapFont;
import com.jme3.font.BitmapText;
import com.jme3.material.Material;
import com.jme3.material.RenderState.BlendMode;
import com.jme3.math.ColorRGBA;
import com.jme3.scene.Geometry;
import com.jme3.scene.Node;
import com.jme3.scene.shape.Quad;

import net.ZaldeVel.app.BaseApplication;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.model.NodeBinding;
import net.ZaldeVel.nifty.FontManager;

/*
 * Class signaling a loading activity to users.
 */
public final class LoadingIndicator {
    
    private FlightSimulation app;
    private BitmapFont font;

    private Node node = null;
    private String fileName;
    private Material darkenMaterial;
    
    public LoadingIndicator(FlightSimulation app, String fileName) {
        this.app = app;
        // Strips an extension only if the last dot comes after the last slash. For example,
        // "maps/alpine.v2.scene" becomes "alpine.v2", while "dir.v1/file" keeps its full tail and
        // becomes "file".
        int extensionStrip = fileName.length();
        // Only strip an extension that belongs to the file name itself
        if(fileName.lastIndexOf('.') > fileName.lastIndexOf('/')) {
            extensionStrip = fileName.lastIndexOf('.');
        }
        // With no slash, lastIndexOf returns -1, so the name starts at index 0.
        this.fileName = fileName.substring(fileName.lastIndexOf('/')+1, extensionStrip);
    }
    
    /**
     * Safe to call repeatedly or before show(), since node is null in those cases.
     */
    public final void hide() {
        if(node != null) {
            node.removeFromParent();
        }
        node = null;
    }
    
    public final void show() {
        // A null font marks first use, and the material is created in the same branch, so both are
        // set together.
        if(font == null) {
            font = FontManager.getInstance().getArialFont();
            darkenMaterial = new Material(app.getAssetManager(), "Common/MatDefs/Misc/Unshaded.j3md");
            darkenMaterial.setColor("Color", new ColorRGBA(0, 0, 0, 0.8f));
            darkenMaterial.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
        }

        BitmapText loadingLabel = new BitmapText(font);
        loadingLabel.setSize(font.getPreferredSize());
        loadingLabel.setText("... loading "+fileName+" ...");
        
        // The box is sized to one line of text. It is shifted down by the label height to cover
        // the text, and z -1 keeps it behind the label.
        Geometry darken = new Geometry("Darken", new Quad(loadingLabel.getLineWidth(), loadingLabel.getLineHeight()));
        darken.setMaterial(darkenMaterial);
        darken.setLocalTranslation(0, -loadingLabel.getHeight(), -1);
        
        // Calling show() twice swaps the old node out rather than stacking two labels.
        if(node != null) {
            node.removeFromParent();
        }
        node = new Node();
        node.attachChild(loadingLabel);
        node.attachChild(darken);
        // On a 1280x720 camera this places the label at x 128 and y about 554 plus half the label
        // height.
        node.setLocalTranslation(app.getCamera().getWidth()/10,
                                 loadingLabel.getHeight()/2.0f+
                                 app.getCamera().getHeight()/1.3f,
                                 0.0f);
        // The cast requires the application to also be a BaseApplication.
        app.addSceneEntry(new NodeBinding(node, ((BaseApplication)app).getGuiNode()));
    }
}
