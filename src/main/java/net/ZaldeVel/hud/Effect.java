/*
 * Shows one short-lived line of text, either the descent rate or the time, over a dark background
 * quad in the GUI node. Each show call first initializes the font and style on first use. It then
 * detaches the previous text node and removes the previous FadeTimer from the game loop. Only
 * after that does it build a new node, register it as a scene entry and create a new FadeTimer.
 * FadeTimer shares textNode with this class and sets it to null once it removes the text.
 */
package net.ZaldeVel.hud;

import com.jme3.font.BitmapFont;
import com.jme3.font.BitmapText;
import com.jme3.material.Material;
import com.jme3.math.ColorRGBA;
import com.jme3.scene.Geometry;
import com.jme3.scene.Node;
import com.jme3.scene.shape.Quad;

import net.ZaldeVel.app.BaseApplication;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.model.NodeBinding;
import net.ZaldeVel.nifty.FontManager;

/**
 * micro animations for the hud.
 */
public final class Effect {
    /**
     * node to attach the text to. May be null after fadetimer finished.
     */
    Node textNode = null;
    /**
     * Added to the vertical position of every text node this instance creates.
     */
    private float yOffset;
    private FlightSimulation screen;
    private BitmapFont font;
    private Material darkenMaterial;
    private ColorRGBA textColor;
    /**
     * a task to remove the textNode after it has faded in the guiNode.
     */
    private FadeTimer fadeTimer = null;

    public Effect(final float offset) {
        this.yOffset = offset;
    }

    /**
     * Guarded by the font check, so the screen, the background material clone and the text color
     * are captured only once. showTime reuses this clone, while showDescentRate clones a fresh
     * material on each call.
     */
    private void initFonts(final FlightSimulation s) {
        if (font == null) {
            this.screen = s;
            font = FontManager.getInstance().getArialFont();
            darkenMaterial = MessageStyle.getInstance().backgroundMaterial.clone();
            textColor = MessageStyle.getInstance().darkenColor;
        }
    }

    public final void showDescentRate(final float currentSink, final FlightSimulation s) {
        initFonts(s);
        float currentV = currentSink;
        // A negative sink value is clamped to zero, so the display never shows a negative rate.
        if (currentV <= 0) {
            currentV = 0;
        }

        BitmapText textImage = new BitmapText(font);
        textImage.setSize(font.getPreferredSize());
        // Multiplying by 10, flooring and dividing by 10 truncates to one decimal: 3.47 becomes
        // 34.7, then 34, then 3.4.
        textImage.setText("Rate of Descent: " + Math.floor(currentV * 10) / 10 + " m/s");
        textImage.setColor(MessageStyle.getInstance().darkenColor);
        Geometry darkenRect = new Geometry("Darken", new Quad(textImage.getLineWidth(), textImage.getLineHeight()));
        darkenRect.setMaterial(MessageStyle.getInstance().backgroundMaterial.clone());
        // BitmapText grows downward from its origin, so moving the quad down by the text height
        // and to z -1 puts it behind the text.
        darkenRect.setLocalTranslation(0, -textImage.getHeight(), -1);

        if (textNode != null) {
            // remove the old text before attaching the new one.
            textNode.removeFromParent();
        }

        // Without this, the old task would keep counting and later remove the node created below.
        if (fadeTimer != null) {
            GameLoop.getInstance().removeUpdateTask(fadeTimer);
        }

        // Create a new text node and fadetimer task for the text.
        textNode = new Node();
        textNode.attachChild(textImage);
        textNode.attachChild(darkenRect);
        // With a 1280 by 720 camera, a text height of 20 and an offset of 0, this gives x = 128
        // and y = 720 / 1.3 + 10 ≈ 563.8.
        textNode.setLocalTranslation(s.getCamera().getWidth() / 10, textImage.getHeight() / 2 + s.getCamera().getHeight() / 1.3f + yOffset, 0);
        final NodeBinding ent = new NodeBinding(textNode, ((BaseApplication) s).getGuiNode());
        s.addSceneEntry(ent);

        fadeTimer = new FadeTimer(this, 4);
    }

    public final void showTime(final int h, final int m1, final int m2, final int s, final FlightSimulation sim) {
        initFonts(sim);

        BitmapText textImage = new BitmapText(font);
        textImage.setSize(font.getPreferredSize());
        // Minutes arrive as two separate digits, so h=1, m1=0, m2=5, s=3 prints "Time: 1:05.3".
        textImage.setText("Time: " + h + ":" + m1 + m2 + "." + s);
        textImage.setColor(textColor);
        Geometry darkenRect = new Geometry("Darken", new Quad(textImage.getLineWidth(), textImage.getLineHeight()));
        darkenRect.setMaterial(darkenMaterial);
        darkenRect.setLocalTranslation(0, -textImage.getHeight(), -1);

        if (textNode != null) {
            // remove the old text before attaching the new one.
            textNode.removeFromParent();
        }

        if (fadeTimer != null) {
            GameLoop.getInstance().removeUpdateTask(fadeTimer);
        }

        // Create a new text node and fadetimer task for the text.
        textNode = new Node();
        textNode.attachChild(textImage);
        textNode.attachChild(darkenRect);
        textNode.setLocalTranslation(sim.getCamera().getWidth() / 10, textImage.getHeight() / 2 + sim.getCamera().getHeight() / 1.3f + yOffset, 0);
        final NodeBinding ent = new NodeBinding(textNode, ((BaseApplication) sim).getGuiNode());
        sim.addSceneEntry(ent);

        fadeTimer = new FadeTimer(this, 4);
    }
}
