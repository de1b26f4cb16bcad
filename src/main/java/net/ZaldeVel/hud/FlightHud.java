/*
 * Draws a 900 by 550 flight HUD into the rootNode inherited from Gauge. It is built from a
 * background image, scrolling tape textures for height, speed and flight mode, four digit
 * displays, and an artificial horizon. The constructor loads all textures through a temporarily
 * registered images locator. It then unregisters that locator, clears the asset cache and calls
 * updateLayout. updateInstruments takes the current readings and does four things: it moves each
 * scroll material through its shiftY parameter, sets the digit values, rotates the horizon node by
 * the bank angle, and shifts the horizon line by the pitch.
 */
package net.ZaldeVel.hud;

import com.jme3.asset.AssetManager;
import com.jme3.asset.DesktopAssetManager;
import com.jme3.asset.plugins.FileLocator;
import com.jme3.material.Material;
import com.jme3.material.RenderState.BlendMode;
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

import net.ZaldeVel.control.AttitudeFeeder;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.settings.ViewSettings;

public class FlightHud extends Gauge {
    private AssetManager assetManager;

    private HudLayout app2;

    /**
     * Initial shiftY value given to all three scroll materials.
     */
    private float tempOffset = 0;
    /**
     * Scratch value, reused in updateInstruments for each shiftY it sets.
     */
    private float scrollPos = 0;
    private int unusedSizeA = 137;
    private int unusedSizeB = 480;
    private Material heightMaterial;
    private Material speedMaterial;
    private Material modeMaterial;
    private int tick = 0;

    private DigitDisplay rightTape;
    private DigitDisplay leftTape;
    private DigitDisplay headingTape;
    private DigitDisplay altitudeTape;
    private Node horizonNode;
    private Geometry horizon;
    /**
     * Reused on every update to hold the roll rotation, instead of allocating a new one.
     */
    private Quaternion rollRotation = new Quaternion();
    private Geometry horizonLine;

    public FlightHud(HudLayout layout, AttitudeFeeder feeder) {
        super(layout.getCamera2(), 900, 550, layout.refreshRenderEffects(), feeder, true);
        this.app2 = layout;
        this.assetManager = layout.getCamera2().getAssetManager();
        this.minScale = 0.08f;
        this.maxScale = 1.3f;
        // Create the background
        app.getAssetManager().registerLocator(Paths.getImagesPath(), FileLocator.class);
        Material mat2 = new Material(assetManager, "Common/MatDefs/Misc/Unshaded.j3md");
        app.getAssetManager().registerLocator(Paths.getImagesPath(), FileLocator.class);
        Texture tex = assetManager.loadTexture("simplehud.png");
        mat2.setTexture("ColorMap", tex);
        mat2.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);

        Geometry streifen = new Geometry("huddisplay", new Quad(900, 550));
        streifen.setMaterial(mat2);
        // The background sits at z 100, while the tapes, digits and horizon are placed at z 0.
        streifen.setLocalTranslation(0, 0, 100);
        rootNode.attachChild(streifen);

        // flight mode
        modeMaterial = new Material(assetManager, "UnshadedScroll.j3md");
        modeMaterial.setFloat("shiftX", 0);
        modeMaterial.setFloat("shiftY", tempOffset);
        tex = assetManager.loadTexture("flightmode.png");
        modeMaterial.setTexture("ColorMap", tex);
        modeMaterial.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
        modeMaterial.getAdditionalRenderState().setDepthTest(true);
        Geometry modeg = new Geometry("mode", new Quad(200, 50));
        // These texture coordinates cover the full width but only the bottom eighth of
        // flightmode.png, so the quad shows one strip and shiftY picks which one.
        FloatBuffer tcb = BufferUtils.createFloatBuffer(
                new float[]{
                    0, 0,
                    1, 0,
                    1, 0.125f,
                    0, 0.125f
                });
        modeg.getMesh().getBuffer(Type.TexCoord).updateData(tcb);

        modeg.setMaterial(modeMaterial);
        modeg.setLocalTranslation(700, 0, 0);
        rootNode.attachChild(modeg);

        // height
        heightMaterial = new Material(assetManager, "UnshadedScroll.j3md");
        heightMaterial.setFloat("shiftX", 0);
        heightMaterial.setFloat("shiftY", tempOffset);
        tex = assetManager.loadTexture("right200.png");
        heightMaterial.setTexture("ColorMap", tex);
        heightMaterial.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
        heightMaterial.getAdditionalRenderState().setDepthTest(true);
        Geometry hg = new Geometry("height", new Quad(100, 400));
        // The height tape shows a quarter of the texture height at a time, and shiftY slides that
        // window.
        FloatBuffer tcb2 = BufferUtils.createFloatBuffer(
                new float[]{
                    0, 0,
                    1, 0,
                    1, 0.25f,
                    0, 0.25f
                });
        hg.getMesh().getBuffer(Type.TexCoord).updateData(tcb2);

        hg.setMaterial(heightMaterial);
        hg.setLocalTranslation(800, 75, 0);
        rootNode.attachChild(hg);

        // Speed
        speedMaterial = new Material(assetManager, "UnshadedScroll.j3md");
        speedMaterial.setFloat("shiftX", 0);
        speedMaterial.setFloat("shiftY", tempOffset);
        tex = assetManager.loadTexture("left200.png");
        speedMaterial.setTexture("ColorMap", tex);
        speedMaterial.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
        Geometry spg = new Geometry("speed", new Quad(100, 400));
        FloatBuffer tcb3 = BufferUtils.createFloatBuffer(
                new float[] {
                    0, 0,
                    1, 0,
                    1, 0.25f,
                    0, 0.25f
                });
        spg.getMesh().getBuffer(Type.TexCoord).updateData(tcb3);

        spg.setMaterial(speedMaterial);
        spg.setLocalTranslation(0, 75, 0);
        rootNode.attachChild(spg);

        // Four-digit readout that updateInstruments sets to the rounded height.
        rightTape = new DigitDisplay(120, 4, false, true, assetManager);
        Node hdNode = rightTape.getNode();
        hdNode.setLocalTranslation(780, 250, 0);
        rootNode.attachChild(hdNode);

        leftTape = new DigitDisplay(120, 4, false, true, assetManager);
        Node leftNode = leftTape.getNode();
        leftNode.setLocalTranslation(0, 250, 0);
        rootNode.attachChild(leftNode);

        // Three-digit readout that updateInstruments sets to the heading in whole degrees.
        headingTape = new DigitDisplay(100, 3, true, true, assetManager);
        Node hd2Node = headingTape.getNode();
        hd2Node.setLocalTranslation(400, 500, 0);
        rootNode.attachChild(hd2Node);

        altitudeTape = new DigitDisplay(120, 4, false, true, assetManager);
        Node altiNodeS = altitudeTape.getNode();
        altiNodeS.setLocalTranslation(0, 0, 0);
        rootNode.attachChild(altiNodeS);

        Material horizonMaterial = new Material(assetManager, "Common/MatDefs/Misc/Unshaded.j3md");
        // The file name includes the HUD lightness label from ViewSettings, so the horizon image
        // matches the chosen lightness.
        tex = assetManager.loadTexture("horiz" + ViewSettings.getInstance().getHudLightnessLabel() + ".png");
        horizonMaterial.setTexture("ColorMap", tex);
        horizonMaterial.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
        horizon = new Geometry("horiz", new CenteredQuad(150, 420));
        horizon.setMaterial(horizonMaterial);

        // The node sits at the panel center (450, 275), so rotating it turns both the horizon and
        // the horizon line about that point.
        horizonNode = new Node();
        horizonNode.attachChild(horizon);
        horizonNode.setLocalTranslation(450, 275, 0);
        rootNode.attachChild(horizonNode);

        Material horizonLineMaterial = new Material(assetManager, "Common/MatDefs/Misc/Unshaded.j3md");
        tex = assetManager.loadTexture("horizLine" + ViewSettings.getInstance().getHudLightnessLabel() + ".png");
        horizonLineMaterial.setTexture("ColorMap", tex);
        horizonLineMaterial.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
        horizonLine = new Geometry("horizLine", new CenteredQuad(500, 10));
        horizonLine.setMaterial(horizonLineMaterial);
        horizonNode.attachChild(horizonLine);

        // All textures are loaded by now; the locator is removed and the cache cleared only after
        // the last loadTexture call.
        app.getAssetManager().unregisterLocator(Paths.getImagesPath(), FileLocator.class);
        ((DesktopAssetManager) app.getAssetManager()).clearCache();

        updateLayout();
    }

    /**
     * Heading, bank and pitch are treated as radians here: heading is converted to degrees, and
     * bank is used directly as a rotation angle.
     */
    public final void updateInstruments(final float heading, final float height, final float currentSpeed, final float bankAngle, final float pitchAngle, final float currentAltitude, final int flightMode) {
        // heading
        float headingd = heading;
        // A negative heading is wrapped by adding 2π: -0.5 rad becomes about 5.783 rad, which is
        // shown as 331.
        if (headingd < 0) {
            headingd += FastMath.TWO_PI;
        }
        headingTape.setValue(Math.round(headingd * FastMath.RAD_TO_DEG));

        // height
        scrollPos = height / 320 + 0.203125f;
        // The tape offset is height / 320 + 0.203125; a height of 64 gives 0.2 + 0.203125 =
        // 0.403125.
        heightMaterial.setFloat("shiftY", scrollPos);
        rightTape.setValue(Math.round(height));

        // speed
        scrollPos = currentSpeed / 320 + 0.203125f;
        // Same mapping as the height tape: a speed of 32 gives 0.1 + 0.203125 = 0.303125.
        speedMaterial.setFloat("shiftY", scrollPos);
        leftTape.setValue(Math.round(currentSpeed));

        // altitude
        altitudeTape.setValue(Math.round(currentAltitude));

        //horizon
        rollRotation.fromAngleNormalAxis(bankAngle, Vector3f.UNIT_Z);
        // Bank rolls the whole horizon node around the screen Z axis.
        horizonNode.setLocalRotation(rollRotation);
        // pitch as a vertical offset of the horizon line, limited to the display
        float tempPitch = 286.47916f * pitchAngle;
        // For example, a pitch of 0.5 rad moves the line by about 143.2 units. The ±300 limit is
        // reached at about 1.047 rad.
        if (tempPitch > 300) {
            tempPitch = 300;
        }
        if (tempPitch < -300) {
            tempPitch = -300;
        }
        horizonLine.setLocalTranslation(0, tempPitch, 0);

        // Each mode step moves the strip down by 0.11111: mode 0 gives 0.333333, mode 1 gives
        // 0.222223, and mode 3 gives about 0.000003.
        scrollPos = 0.333333f - flightMode * 0.11111f;

        modeMaterial.setFloat("shiftY", scrollPos);
    }
}
