/*
 * Builds a red text line padded with one space on each side inside its own node; the caller
 * attaches that node through getNode.
 */
package net.ZaldeVel.hud;

import com.jme3.font.BitmapFont;
import com.jme3.font.BitmapText;
import com.jme3.math.ColorRGBA;
import com.jme3.scene.Node;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.nifty.FontManager;

public class TextLabel {
    private FlightSimulation screen;
    private BitmapFont font;
    private Node labelNode;
    BitmapText text;

    public TextLabel(final FlightSimulation s, final String text) {
        this.screen = s;

        font = FontManager.getInstance().getArialFont();

        this.text = new BitmapText(font);
        this.text.setSize(font.getPreferredSize());
        this.text.setColor(new ColorRGBA(1, 0, 0, 1));
        this.text.setText(" " + text + " ");

        labelNode = new Node();
        labelNode.attachChild(this.text);

        updatePosition();
    }

    public final void updatePosition() {
        // The label sits 5 units from the left and from the top: with a camera height of 720 and
        // text height 20, y is 695. It must be called again if the camera height changes.
        labelNode.setLocalTranslation(5, -text.getHeight() + screen.getCamera().getHeight() - 5, -1);
    }

    public final Node getNode() {
        return labelNode;
    }
}
