/*
 * Shows one hint line at a time in the GUI node: a BitmapText over a background quad of the same
 * size, grouped in a Node near the top left of the camera. The singleton reads the hint setting
 * once; when hints are off, showWithDuration returns at once. Calls from a thread other than the
 * game thread are handed to a HideMessageTask. A positive duration creates a DurationTimer that
 * later detaches the node, and hide removes the node through the display and the timer through the
 * game loop.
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
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.model.NodeBinding;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.settings.ViewSettings;

public final class MessageOverlay {

  /**
   * Returns the singleton instance of the message overlay.
   */
  public static MessageOverlay getInstance() {
    if (instance == null) {
      instance = new MessageOverlay(40);
    }
    return instance;
  }

  private static MessageOverlay instance;

  private Geometry background;
  /**
   * node and timer are package-visible because DurationTimer clears them when a message expires.
   */
  DurationTimer timer;
  private FlightSimulation display;
  Node node;
  private BitmapFont font;
  private BitmapText textLabel;

  /**
   * Offset relative to recommended position (above center).
   */
  private float yOffset;

  /**
   * Whether the message overlay is enabled. 
   */
  private boolean enabled;

  /**
   * Line counter.
   */
  private int lineCount = 0;

  private String text;
  private int duration;
  private Material darkenMaterial;
  private ColorRGBA textColor; 
  
  /**
   * display and font are set only when hints are enabled; that is enough because showWithDuration
   * returns early otherwise, and hide touches display only when a node exists.
   */
  private MessageOverlay(float initialOffset) {
    this.node = null;
    this.timer = null;
    this.yOffset = 40;
    this.enabled = ViewSettings.getInstance().isShowHints();
    // Cloned so this overlay's background material is separate from the shared style instance.
    darkenMaterial = MessageStyle.getInstance().backgroundMaterial.clone();
    textColor = MessageStyle.getInstance().darkenColor;
    if (this.enabled) {
      this.display = ((HudLayout) MainApp.getUtilities()).getCamera2();
      this.font = FontManager.getInstance().getArialFont();
    }
  }

  /**
   * Displays a message for a certain time.
   *
   * @param text the message text
   */  
  public void show(String text, boolean ignoreIfSame) {
    showWithDuration(text, 4, ignoreIfSame);
  }
  
  /**
   * Displays a message without a time limit.
   *
   * @param text the message text
   */  
  public void showBriefly(String text, boolean ignoreIfSame) {
    showWithDuration(text, -1, false);
  }

  /**
   * Removes the message.
   */  
  public void hide() {
    if (node != null) {
      display.removeSceneEntry(new NodeBinding(node, ((BaseApplication) display).getGuiNode()));
    }
    if (timer != null) {
      GameLoop.getInstance().removeUpdateTask(timer);
    }
    node = null;
    background = null;
    textLabel = null;
    timer = null;
  }

  /**
   * Requires textLabel and background to be non-null, which holds only while a message node is
   * shown.
   */
  private void removeNodes() {
    textLabel.removeFromParent();
    background.removeFromParent();
    textLabel = null;
    background = null;
  }

  private void buildText() {
    textLabel = new BitmapText(font);
    textLabel.setColor(textColor);
    textLabel.setSize(font.getPreferredSize());
    textLabel.setText(text);
    background = new Geometry("Darken", new Quad(textLabel.getLineWidth(), textLabel.getLineHeight()));
    background.setMaterial(darkenMaterial);
    // BitmapText grows downward from its origin, so the quad is shifted down by the text height to
    // sit behind it, one unit further back.
    background.setLocalTranslation(0, -textLabel.getHeight(), -1);
  }

  /**
   * Displays a message for a certain time.
   *
   * @param text     the message text
   * @param duration display duration in seconds, negative for no time limit
   */
  public void showWithDuration(String text, int duration, boolean ignoreIfSame) {
    if (!enabled) {
      return;
    }
    if (ignoreIfSame && text.equalsIgnoreCase(this.text)) {
      return;
    }
    Thread current = Thread.currentThread();
    if (MainApp.gameThread != current) {
      new HideMessageTask(this, text, duration);
      return;
    }
    // A message is already shown: an untimed one (duration below zero) blocks the new text;
    // otherwise the countdown is reset, and a different text is rebuilt inside the existing node.
    if (this.node != null) {
      if (this.duration < 0) {
        return;
      }
      timer.setRemaining(duration); 
      this.duration = duration;
      // The same text only gets a new time and keeps its nodes.
      if (text.equalsIgnoreCase(this.text)) {
        return;
      }
      this.text = text;
      removeNodes();
      buildText();
      node.attachChild(textLabel);
      node.attachChild(background);
      this.duration = duration;
      return;
    } else {
      this.text = text;    
      buildText();
      this.node = new Node();
      node.attachChild(textLabel);
      node.attachChild(background);
  
      // Example with a 1280×720 camera: x = 128, and y = half the text height + 600 + 40.
      node.setLocalTranslation(display.getCamera().getWidth() / 10, textLabel.getHeight() / 2 + (float) display.getCamera().getHeight() / 1.2f + this.yOffset, 0f);
      display.addSceneEntry(new NodeBinding(node, ((BaseApplication) display).getGuiNode()));
      this.duration = duration;
      // A duration of zero or less creates no timer, so the message stays until hide is called.
      if (duration > 0) {
        timer = new DurationTimer(this, duration);
      } 
    }
  }
}
