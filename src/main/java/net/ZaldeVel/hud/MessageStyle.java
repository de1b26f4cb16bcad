/*
 * Builds, once per run, the hint background material and the text colour from two view-setting
 * indices. MessageOverlay clones backgroundMaterial and uses darkenColor as its text colour.
 */
package net.ZaldeVel.hud;

import com.jme3.material.Material;
import com.jme3.material.RenderState.BlendMode;
import com.jme3.math.ColorRGBA;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.settings.ViewSettings;

public final class MessageStyle {

  Material backgroundMaterial = null;
  Material darkenMaterial = null;
  ColorRGBA backgroundColor = null;
  ColorRGBA darkenColor = null; 
 
  private MessageStyle() {
    FlightSimulation app = ((HudLayout) MainApp.getUtilities()).getCamera2();
    backgroundMaterial = new Material(app.getAssetManager(), "Common/MatDefs/Misc/Unshaded.j3md");
    int backgroundStyle = ViewSettings.getInstance().getHintBackgroundIndex();
    int darkenStyle = ViewSettings.getInstance().getHintFontColorIndex(); 
    // Index 0 gives a fully transparent background with alpha blending, 2 opaque black, 3 opaque
    // white, and any other value, 1 included, half-transparent black; only the cases with alpha
    // below 1 enable blending.
    switch(backgroundStyle) {
    case 0:
      backgroundColor = new ColorRGBA(0, 0, 0, 0); 
      backgroundMaterial.setColor("Color", backgroundColor);
      backgroundMaterial.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
      break;
    case 2:
      backgroundColor = new ColorRGBA(0, 0, 0, 1); 
      backgroundMaterial.setColor("Color", backgroundColor);
      break;
    case 3:
      backgroundColor = new ColorRGBA(1, 1, 1, 1); 
      backgroundMaterial.setColor("Color", backgroundColor);      
      break;
    default:
      backgroundColor = new ColorRGBA(0, 0, 0, 0.5F); 
      backgroundMaterial.setColor("Color", backgroundColor);
      backgroundMaterial.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
      break;
    }
    // Index 1 selects black text, and every other value white; darkenMaterial is given the
    // matching colour.
    switch(darkenStyle) {
    case 1:
      darkenColor = new ColorRGBA(0, 0, 0, 1);
      darkenMaterial = new Material(((HudLayout) MainApp.getUtilities()).getCamera2().getAssetManager(), "Common/MatDefs/Misc/Unshaded.j3md");
      darkenMaterial.setColor("Color", ColorRGBA.Black);
      darkenMaterial.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
      break;
    default:
      darkenColor = new ColorRGBA(1, 1, 1, 1);
      darkenMaterial = new Material(((HudLayout) MainApp.getUtilities()).getCamera2().getAssetManager(), "Common/MatDefs/Misc/Unshaded.j3md");
      darkenMaterial.setColor("Color", ColorRGBA.White);
      darkenMaterial.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
      break;
    }
  }

  /**
   * Returns the singleton instance of the message style.
   */
  public static MessageStyle getInstance() {
    // Built on first use, which requires MainApp's utilities to be a HudLayout whose camera
    // provides an asset manager.
    if (instance == null) {
      instance = new MessageStyle();
    }
    return instance;
  }
  
  private static MessageStyle instance = null;  
}
