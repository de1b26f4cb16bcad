/*
 * Draws a 1200×750 cockpit overlay of textured quads under the inherited rootNode and moves its
 * parts from flight values on each update call. The constructor loads every texture by bare file
 * name while the images folder is registered as a locator, most of them picking a variant by the
 * HUD lightness label. It builds scrolling compass, altitude and speed strips, four DigitDisplay
 * readouts, a horizon that rolls and pitches, a climb marker and two RPM bars. rangeIndex and the
 * cached bar scales carry over from one update call to the next.
 */
package net.ZaldeVel.hud;

import com.jme3.asset.AssetManager;
import com.jme3.asset.DesktopAssetManager;
import com.jme3.asset.plugins.FileLocator;
import com.jme3.material.Material;
import com.jme3.material.RenderState.BlendMode;
import com.jme3.math.ColorRGBA;
import com.jme3.math.FastMath;
import com.jme3.math.Quaternion;
import com.jme3.math.Vector3f;
import com.jme3.scene.Geometry;
import com.jme3.scene.Node;
import com.jme3.scene.VertexBuffer.Type;
import com.jme3.scene.shape.Quad;
import com.jme3.texture.Texture;
import com.jme3.util.BufferUtils;

import java.nio.FloatBuffer;

import net.ZaldeVel.control.OrientationEffect;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.settings.ViewSettings;

public class CockpitHud extends Gauge {
  private AssetManager assetManager;
  private HudLayout app; 
  /**
   * Scratch values that update reuses for the texture shifts; their values between calls carry no
   * meaning.
   */
  private float scrollPos = 0;
  private float scrollY = 0;
  private Material compassMaterial;
  private Material heightMaterial;
  private Material speedMaterial;
  /**
   * Index into rangeLimits for the altitude strip's current scale; it is kept across update calls,
   * so the range only changes when the altitude crosses a threshold.
   */
  private int rangeIndex = 0;
  /**
   * Range ceilings in feet; update never moves rangeIndex past 2, and shiftX = rangeIndex/3
   * selects the matching third of the altitude texture.
   */
  private float[] rangeLimits = new float[] { 20, 100, 1000 };
  private DigitDisplay climbTape;
  private DigitDisplay speedTape;
  private DigitDisplay headingTape;
  private DigitDisplay altitudeTape;
  private Geometry horizonBar;
  private Node horizonNode;
  private Quaternion rollRotation = new Quaternion();
  
  private Geometry horizonLine; 
  private Geometry verticalSpeedMarker; 
  private int markerX = 137; 
  private int markerBaseY = 480; 
  
  private Geometry rpmRedBar;
  private Geometry rpmGreenBar;
  /**
   * Last percentages applied to the bar scales, both starting at 100, so update calls
   * setLocalScale only when a value changes.
   */
  private int rpmRedScale;
  private int rpmGreenScale;
 
  public CockpitHud(HudLayout app, OrientationEffect orientation) {
    super(app.getCamera2(), 1200, 750, app.refreshRenderEffects(), orientation, true);
    this.app = app;
    assetManager = app.getCamera2().getAssetManager();
    minScale = 0.2F;
    maxScale = 1;
    
    Material m = new Material(assetManager, "Common/MatDefs/Misc/Unshaded.j3md");
    // The texture names below are bare file names, so every loadTexture call must come after this
    // registration and before the locator is unregistered at the end of the constructor.
    app.getCamera2().getAssetManager().registerLocator(Paths.getImagesPath(), FileLocator.class);
    Texture tex = assetManager.loadTexture("hud.png");
    m.setTexture("ColorMap", tex);
    m.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
    
    Geometry hud = new Geometry("huddisplay", new Quad(1200, 750));
    hud.setMaterial(m);
    hud.setLocalTranslation(0, 0, 100);
    rootNode.attachChild(hud);
 
    Material feetBox = new Material(assetManager, "Common/MatDefs/Misc/Unshaded.j3md");
    feetBox.setTexture("ColorMap", assetManager.loadTexture("feet" + ViewSettings.getInstance().getHudLightnessLabel() + ".png"));
    feetBox.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
    Geometry feetGeom = new Geometry("feetPanel", new Quad(100, 300));
    feetGeom.setMaterial(feetBox);
    feetGeom.setLocalTranslation(153, 341, 0); 
    rootNode.attachChild(feetGeom);
    
    compassMaterial = new Material(assetManager, "UnshadedScroll.j3md"); 
    compassMaterial.setFloat("shiftX", 0);
    compassMaterial.setFloat("shiftY", 0);
    Texture compassTex = assetManager.loadTexture("kompass" + ViewSettings.getInstance().getHudLightnessLabel() + ".png"); 
    // Repeat wrapping makes texture coordinates beyond 0..1 wrap around, which the compass needs
    // because its shiftX is never reduced into that range.
    compassTex.setWrap(Texture.WrapMode.Repeat);
    compassMaterial.setTexture("ColorMap", compassTex);
    compassMaterial.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
    Geometry compassGeom = new Geometry("kompass", new Quad(600, 50));
    FloatBuffer compassFb = BufferUtils.createFloatBuffer(new float[] { 0,0, 1,0, 1,1, 0,1 });
    compassGeom.getMesh().getBuffer(Type.TexCoord).updateData(compassFb);
    compassGeom.setMaterial(compassMaterial);
    compassGeom.setLocalTranslation(300, 700, 0); 
    rootNode.attachChild(compassGeom);
    
    heightMaterial = new Material(assetManager, "UnshadedScroll.j3md"); 
    heightMaterial.setFloat("shiftX", 0);
    heightMaterial.setFloat("shiftY", 0);
    Texture heightTex = assetManager.loadTexture("vertikal3000" + ViewSettings.getInstance().getHudLightnessLabel() + ".png"); 
    heightMaterial.setTexture("ColorMap", heightTex);
    heightMaterial.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
    heightMaterial.getAdditionalRenderState().setDepthTest(true);
    Geometry heightGeom = new Geometry("height", new Quad(100, 500));
    // The altitude quad samples one third of the texture's width; update chooses which third with
    // shiftX = rangeIndex/3.
    FloatBuffer heightFb = BufferUtils.createFloatBuffer(new float[] { 0,0, 0.3333333F,0, 0.3333333F,0.48828125F, 0,0.48828125F });
    heightGeom.getMesh().getBuffer(Type.TexCoord).updateData(heightFb);
    heightGeom.setMaterial(heightMaterial);
    heightGeom.setLocalTranslation(1100, 125, 0); 
    rootNode.attachChild(heightGeom);
        
    speedMaterial = new Material(assetManager, "UnshadedScroll.j3md"); 
    speedMaterial.setFloat("shiftX", 0);
    speedMaterial.setFloat("shiftY", 0);
    Texture speedTex = assetManager.loadTexture("speed" + ViewSettings.getInstance().getHudLightnessLabel() + ".png"); 
    speedMaterial.setTexture("ColorMap", speedTex);
    speedMaterial.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
    Geometry speedGeom = new Geometry("speed", new Quad(100, 500));
    // The speed quad shows 0.625 of the texture height; update subtracts half of that, 0.3125,
    // from its shiftY.
    FloatBuffer speedFb = BufferUtils.createFloatBuffer(new float[] { 0,0, 1,0, 1,0.625F, 0,0.625F });
    speedGeom.getMesh().getBuffer(Type.TexCoord).updateData(speedFb);
    speedGeom.setMaterial(speedMaterial);
    speedGeom.setLocalTranslation(0, 125, 0); 
    rootNode.attachChild(speedGeom);
        
    climbTape = new DigitDisplay(100, 5, assetManager);
    Node climbNode = climbTape.getNode();
    climbNode.setLocalTranslation(1100, 363, 0);
    rootNode.attachChild(climbNode);
 
    speedTape = new DigitDisplay(100, 3, assetManager);
    Node speedNode = speedTape.getNode();
    speedNode.setLocalTranslation(0, 363, 0);
    rootNode.attachChild(speedNode);
 
    headingTape = new DigitDisplay(100, 3, false, false, assetManager);
    Node headingNode = headingTape.getNode();
    headingNode.setLocalTranslation(550, 675, 0);
    rootNode.attachChild(headingNode);
 
    altitudeTape = new DigitDisplay(100, 5, assetManager);
    Node altitudeNode = altitudeTape.getNode();
    altitudeNode.setLocalTranslation(995, 675, 0);
    rootNode.attachChild(altitudeNode);
 
    Material horizBar = new Material(assetManager, "Common/MatDefs/Misc/Unshaded.j3md");
    horizBar.setTexture("ColorMap", assetManager.loadTexture("horiz" + ViewSettings.getInstance().getHudLightnessLabel() + ".png"));
    horizBar.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
    horizonBar = new Geometry("horiz", new ArrowMesh(150, 420));
    horizonBar.setMaterial(horizBar);
        
    horizonNode = new Node();
    horizonNode.attachChild(horizonBar);
    // The horizon node sits at the middle of the 1200×750 area, so the roll rotation in update
    // turns the bar and the line about the screen centre, and the line's pitch offset follows the
    // rolled axis.
    horizonNode.setLocalTranslation(600, 375, 0);
    rootNode.attachChild(horizonNode);

    Material horizLine = new Material(assetManager, "Common/MatDefs/Misc/Unshaded.j3md");
    horizLine.setTexture("ColorMap", assetManager.loadTexture("horizLine" + ViewSettings.getInstance().getHudLightnessLabel() + ".png"));
    horizLine.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
    horizonLine = new Geometry("horizLine", new ArrowMesh(500, 10));
    horizonLine.setMaterial(horizLine);
    horizonNode.attachChild(horizonLine);
    
    Material vspeedMarker = new Material(assetManager, "Common/MatDefs/Misc/Unshaded.j3md");
    vspeedMarker.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
    vspeedMarker.setTexture("ColorMap", assetManager.loadTexture("redArrow.png"));
    verticalSpeedMarker = new Geometry("verticalSpeed", new Quad(22, 21));
    verticalSpeedMarker.setMaterial(vspeedMarker);
    verticalSpeedMarker.setLocalTranslation(markerX, markerBaseY, 0);
    rootNode.attachChild(verticalSpeedMarker);
    
    Material rpmMaterial = new Material(assetManager, "Common/MatDefs/Misc/Unshaded.j3md");
    rpmMaterial.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
    rpmMaterial.setTexture("ColorMap", assetManager.loadTexture("rpm" + ViewSettings.getInstance().getHudLightnessLabel() + ".png"));
    Geometry rpmGeom = new Geometry("rpmGeom", new Quad(100, 250));
    rpmGeom.setMaterial(rpmMaterial);
    rpmGeom.setLocalTranslation(995, 353, 0);
    rootNode.attachChild(rpmGeom);
    
    Material redBar = new Material(assetManager, "Common/MatDefs/Misc/Unshaded.j3md");
    redBar.setColor("Color", new ColorRGBA(1, 0, 0, 0.5F)); 
    redBar.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
    rpmRedBar = new Geometry("rpmRedGeometry", new Quad(15, 50));
    rpmRedBar.setMaterial(redBar);
    rpmRedBar.setLocalTranslation(1030, 375, 0);
    rpmRedScale = 100;
    rootNode.attachChild(rpmRedBar);
    
    Material greenBar = new Material(assetManager, "Common/MatDefs/Misc/Unshaded.j3md");
    greenBar.setColor("Color", new ColorRGBA(0, 1, 0, 0.5F)); 
    greenBar.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
    rpmGreenBar = new Geometry("rpmGreenGeometry", new Quad(15, 150));
    rpmGreenBar.setMaterial(greenBar);
    rpmGreenBar.setLocalTranslation(1030, 425, 0);
    rootNode.attachChild(rpmGreenBar);
    rpmGreenScale = 100;
    
    // The locator is unregistered and the cache cleared only after the last texture load;
    // updateLayout then runs with every geometry attached.
    app.getCamera2().getAssetManager().unregisterLocator(Paths.getImagesPath(), FileLocator.class);
    ((DesktopAssetManager) app.getCamera2().getAssetManager()).clearCache();
    updateLayout();
  }
 
  public final void update(float orientation, float altitude, float airspeed, float roll, float pitch, float climbRate, float throttle, float pressure) {
    // Heading as a fraction of a full turn (π/2 gives 0.25), plus a fixed 3/36 for the compass
    // strip; the raw angle, which may be negative, is used here.
    scrollPos = orientation / FastMath.TWO_PI; 
    compassMaterial.setFloat("shiftX", 3.f/36.f + scrollPos);
    // Only the readout needs a positive angle: −π/2 becomes 3π/2, which rounds to 270.
    if (orientation < 0) {
      orientation += FastMath.TWO_PI;
    }
    int currentValue = Math.round(orientation * FastMath.RAD_TO_DEG);
    headingTape.setValue(currentValue);
    // The readout named altitudeTape shows the pressure argument scaled by 30/π, so a pressure of
    // π gives 30.
    currentValue = Math.round(pressure / FastMath.PI * 30);
    altitudeTape.setValue(currentValue); 
        
    // meters to feet
    altitude /= 0.3048F;
    // switch the scale range of the height tape
    if (Math.abs(altitude) > rangeLimits[rangeIndex] && rangeIndex < 2) {
      // Climbs past each smaller limit; && short-circuits right after the increment, so the index
      // stops at 2. Example from index 0 with 150 ft: index 1 because 150 > 100, then index 2,
      // where 150 < 1000 ends the loop.
      while (Math.abs(altitude) > rangeLimits[++rangeIndex] && rangeIndex < 2) {}
    } else if (rangeIndex > 0 && Math.abs(altitude) < rangeLimits[rangeIndex - 1] * 0.8f) {
      // Steps down only while the altitude is below 80% of the next lower limit. Example at index
      // 2: 70 ft is under 80, so the index becomes 1, and it stays there because 70 is not under
      // 16; 90 ft keeps index 2.
      do {
        rangeIndex--;
      } while (rangeIndex > 0 && Math.abs(altitude) < rangeLimits[rangeIndex - 1] * 0.8f);
    }
    
    float dist = altitude / (2 * rangeLimits[rangeIndex] * 1024 / 1000);
    // Example: 100 ft at index 1 gives dist = 100 / 204.8 ≈ 0.488, and adding 0.5 and subtracting
    // 1000/4096 ≈ 0.244 gives shiftY ≈ 0.744.
    scrollY = dist + 0.5F - (1000.f / 4096);
    heightMaterial.setFloat("shiftY", scrollY); 
    scrollPos = (float) rangeIndex / 3.0f;
    heightMaterial.setFloat("shiftX", scrollPos);
    currentValue = Math.round(altitude);
    climbTape.setValue(currentValue);
 
    // m/s to km/h
    airspeed *= 3.6F;
    float gap = 32.F / 1024;
    // Speed in km/h mapped to shiftY: 360 km/h gives 0.9 − 0.3125 + 0.03125 = 0.61875.
    scrollY = airspeed * 2 / 800 - 0.3125f + gap;
    speedMaterial.setFloat("shiftY", scrollY); 
    currentValue = Math.round(airspeed);
    speedTape.setValue(currentValue); 
        
    rollRotation.fromAngleNormalAxis(roll, Vector3f.UNIT_Z);
    horizonNode.setLocalRotation(rollRotation);
    float maxPitch = 300;
    // pitch angle to screen offset
    pitch *= 286.47916F;
    // The scaled pitch is clamped to ±300: 0.5 rad gives about 143.2, while 1.2 rad gives about
    // 343.8 and is cut to 300.
    if (pitch > maxPitch) {
      pitch = maxPitch; 
    }
    if (pitch < -maxPitch) {
      pitch = -maxPitch; 
    }
    horizonLine.setLocalTranslation(0, pitch, 0);
    
    // The climb rate is converted to feet, clamped to ±50 and drawn at 3 pixels per unit: 5 m/s
    // gives about 16.4, which puts the marker 49.2 pixels above 480.
    climbRate /= 0.3048F;
    float maxClimb = 50;
    if (climbRate > maxClimb) {
      climbRate = maxClimb; 
    }
    if (climbRate < -maxClimb) {
      climbRate = -maxClimb; 
    }
    verticalSpeedMarker.setLocalTranslation(markerX, markerBaseY + climbRate * 3.f, 0);
   
    int rpmRed = 0;
    int rpmGreen = 0;
    // Zero or negative throttle varies only the red bar: 0 gives 100, and −0.4 gives round(0.4 ×
    // 100) = 40. Positive throttle keeps red at 100 and sets green to 80 × throttle, capped at
    // 120, so 1.0 gives 80 and 2.0 gives 120.
    if (throttle <= 0) {
      rpmRed = Math.round((1.f + (throttle * 1.5f)) * 100.f);
      if (rpmRed > 100) {
        rpmRed = 100; 
      }
    } else {
      rpmRed = 100;
      rpmGreen = Math.round(throttle * 80.f);
      if (rpmGreen > 120) {
        rpmGreen = 120; 
      }
    }

    // Scale is the percentage divided by 100, on Y only, so green at 120 stretches the 150-unit
    // quad to 180; because the caches start at 100, the first update with green at 0 still shrinks
    // the green bar.
    if (rpmRed != rpmRedScale) {
      rpmRedScale = rpmRed;
      rpmRedBar.setLocalScale(1, rpmRed * 0.01f, 0);
    } 
    if (rpmGreen  != rpmGreenScale) {
      rpmGreenScale = rpmGreen;
      rpmGreenBar.setLocalScale(1, rpmGreen * 0.01f, 0);
    }
  }  
}
