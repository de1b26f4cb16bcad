/*
 * Shows a red " Pause " text on the GUI node while paused. The text is built on the first
 * activation and then added or removed through the game's scene entries on each state change.
 */
package net.ZaldeVel.hud;

import com.jme3.font.BitmapFont;
import com.jme3.font.BitmapText;
import com.jme3.math.ColorRGBA;
import com.jme3.scene.Node;

import net.ZaldeVel.app.BaseApplication;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.model.NodeBinding;
import net.ZaldeVel.nifty.FontManager;

public final class PauseLabel {
    private FlightSimulation game;
    private BitmapFont font;
    private Node node;
    private BitmapText text;
    private boolean paused = false;

    public PauseLabel(final FlightSimulation game) {
        this.game = game;
    }

    // The font needs the asset manager, which exists only once the game has started.
    private void build() {
	font = FontManager.getInstance().getArialFont();
	text = new BitmapText(font);
	text.setSize(font.getPreferredSize());
	text.setColor(new ColorRGBA(1.0f, 0.0f, 0.0f, 1.0f));
	text.setText(" Pause ");
	node = new Node();
	node.attachChild(text);
	node.setLocalTranslation(5.0f, 70.0f, -1000000.0f);
	paused = false;
    }

    public final void setPaused(final boolean active) {
        // Repeating the current state does nothing, so the node is added or removed only once per
        // change.
        if (paused == active) {
            return;
        }

        // Building happens only on the first activation. A deactivation before any activation
        // never gets this far, because paused starts false and the early return catches it.
        if (active && node == null) {
            build();
        }
        paused = active;

        if (paused) {
            node.setLocalTranslation(5.0f, 70.0f, -1000000.0f);
            // Adding and removing both build a binding of the same node to the GUI node.
            game.addSceneEntry(new NodeBinding(node, ((BaseApplication) game).getGuiNode()));
        } else {
            game.removeSceneEntry(new NodeBinding(node, ((BaseApplication) game).getGuiNode()));
        }
    }
}
