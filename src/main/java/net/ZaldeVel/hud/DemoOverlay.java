/*
 * Builds a centered, textured panel with a title and a subtitle in the GUI node, then schedules a
 * DemoExpiryTimer to take it down again. showDemoScreen loads the font and material and creates
 * the panel node only on its first call. Every call then adds two text lines and registers the
 * node as a scene entry. It also adds a new timer to the game loop. That timer works directly on
 * the package-visible screen and pointerNode fields: it removes the scene entry and sets
 * pointerNode to null.
 */
package net.ZaldeVel.hud;

import com.jme3.asset.plugins.FileLocator;
import com.jme3.font.BitmapFont;
import com.jme3.font.BitmapText;
import com.jme3.material.Material;
import com.jme3.scene.Geometry;
import com.jme3.scene.Node;
import com.jme3.texture.Texture;

import net.ZaldeVel.app.BaseApplication;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.control.UpdateTask;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.license.LicenseGuard;
import net.ZaldeVel.model.NodeBinding;
import net.ZaldeVel.nifty.FontManager;

/**
 * Showing the demo "window".
 */
public final class DemoOverlay {
    FlightSimulation screen;
    /**
     * Null until the first showDemoScreen call; DemoExpiryTimer sets it back to null when it
     * removes the panel.
     */
    Node pointerNode;
    private String titleText;
    private String subtitleText;
    private BitmapFont font;
    private Material pointerMaterial;

    public DemoOverlay(final FlightSimulation s) {
        this.screen = s;
        titleText = "Demo Version";
        subtitleText = "";
    }

    public final void showDemoScreen() {
        // The font is assigned inside this block, so the material, quad and node are built only on
        // the first call.
        if (font == null) {
            font = FontManager.getInstance().getArialFont();

            pointerMaterial = new Material(screen.getAssetManager(), "Common/MatDefs/Misc/Unshaded.j3md");
            screen.getAssetManager().registerLocator(Paths.getImagesPath(), FileLocator.class);
            // The texture is looked up through the asset manager after the images directory was
            // registered as a file locator on the line above.
            Texture ld = screen.getAssetManager().loadTexture(LicenseGuard.getDataPath());
            pointerMaterial.setTexture("ColorMap", ld);
            // The quad size follows the resolution scale; a scale of 1.5 gives 720 by 741.
            final CenteredQuad m = new CenteredQuad(480 * MainApp.resolutionScale, 494 * MainApp.resolutionScale);
            Geometry g = new Geometry("pointer", m);
            g.setMaterial(pointerMaterial);

            pointerNode = new Node();
            // Placing the node at half the camera width and height centers the panel, because
            // CenteredQuad and the text offsets below are relative to this point.
            pointerNode.setLocalTranslation(screen.getCamera().getWidth() * 0.5f, screen.getCamera().getHeight() * 0.5f, 0);
            pointerNode.attachChild(g);
        }

        // Add the texts to the screen
        BitmapText ch = new BitmapText(font);
        ch.setSize(font.getPreferredSize());
        ch.setText(titleText);
        // Offsets are relative to the panel center, so the title sits left of and above it; z 1
        // puts the text in front of the quad at z 0.
        ch.setLocalTranslation(-220 * MainApp.resolutionScale, 130 * MainApp.resolutionScale, 1);
        pointerNode.attachChild(ch);

        ch = new BitmapText(font);
        ch.setSize(font.getPreferredSize());
        ch.setText(subtitleText);
        ch.setLocalTranslation(-220 * MainApp.resolutionScale, 95 * MainApp.resolutionScale, 1);
        pointerNode.attachChild(ch);

        screen.addSceneEntry(new NodeBinding(pointerNode, ((BaseApplication) screen).getGuiNode()));

        screen.getLauncher();
        // The timer is built with 120 in the demo build and with 60 otherwise.
        final int factor = MainApp.isDemoBuild() ? 2 : 1;

        // Attach the timer.
        GameLoop.getInstance().addUpdateTask(new DemoExpiryTimer(this, 60L * factor));
    }
}
