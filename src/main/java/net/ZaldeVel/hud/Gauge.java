package net.ZaldeVel.hud;

import com.jme3.asset.plugins.FileLocator;
import com.jme3.material.Material;
import com.jme3.material.RenderState.BlendMode;
import com.jme3.math.ColorRGBA;
import com.jme3.scene.Geometry;
import com.jme3.scene.Node;
import com.jme3.scene.shape.Quad;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.control.UpdateTask;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.model.SwitchNode;
import net.ZaldeVel.nifty.NiftyTheme;
import net.ZaldeVel.settings.AppSettings2;

import org.openmali.FastMath;

/**
 * A scalable HUD widget anchored to a position on screen.
 *
 * <p>Extends {@link UpdateTask} so it can be driven by the simulation loop,
 * and implements {@link ResizeObserver} so users can drag to resize
 * or reposition it at runtime.</p>
 *
 * <p>Subclasses populate {@link #rootNode} with geometry; the base
 * class handles scaling, layout, and drag-resize interactions.</p>
 */
public class Gauge extends UpdateTask implements ResizeObserver {

    // ------------------------------------------------------------------
    // Z-layer constants
    // ------------------------------------------------------------------

    /** Z coordinate used when translating the root node. */
    private final float zLayer = -1000.0f;

    /** Z coordinate for all drag-highlight geometries. */
    private final float zOffset = -1000.0f;

    // ------------------------------------------------------------------
    // Core state
    // ------------------------------------------------------------------

    /** Root scene-graph node; subclasses attach their geometry here. */
    protected Node rootNode;

    /** Current uniform scale factor (combined with {@link #screenScale}). */
    protected float scale;

    /** Owning application; supplies the asset manager and camera. */
    protected FlightSimulation app;

    /** Pending scale value; applied in {@link #update}. */
    private float pendingScale = 0.0f;

    // ------------------------------------------------------------------
    // Base (unscaled) dimensions
    // ------------------------------------------------------------------

    /** Unscaled height in pixels at scale 1.0. */
    protected int baseHeight;

    /** Unscaled width in pixels at scale 1.0. */
    protected int baseWidth;

    // ------------------------------------------------------------------
    // Models
    // ------------------------------------------------------------------

    /** Holds the scale value. */
    protected FloatProperty scaleModel;

    /** Holds the screen position (roll = X ratio, pitch = Y ratio). */
    protected AttitudeControl positionModel;

    // ------------------------------------------------------------------
    // Layout
    // ------------------------------------------------------------------

    /** Computed pixel X position of the gauge. */
    protected float posX = 0.0f;

    /** Computed pixel Y position of the gauge. */
    protected float posY = 0.0f;

    /** Resolution-dependent scale factor (larger screens get larger gauges). */
    private float screenScale;

    /** Horizontal position as a ratio [0..1] of available screen width. */
    protected float xRatio;

    /** Vertical position as a ratio [0..1] of available screen height. */
    protected float yRatio;

    /** Maximum allowed scale. */
    protected float maxScale = 0.7f;

    /** Minimum allowed scale. */
    protected float minScale = 0.4f;

    // ------------------------------------------------------------------
    // Drag-highlight
    // ------------------------------------------------------------------

    /** Visual highlight shown when the mouse hovers over the gauge. */
    private SwitchNode highlight;

    /** If true, scale is not adjusted for screen resolution. */
    private boolean fixedScale;

    // ------------------------------------------------------------------
    // Highlight colour components
    // ------------------------------------------------------------------

    private static float colorRed = NiftyTheme.blueAccentColor.getRed();
    private static float colorGreen = NiftyTheme.blueAccentColor.getGreen();
    private static float colorBlue = NiftyTheme.blueAccentColor.getBlue();

    // ------------------------------------------------------------------
    // Constructors
    // ------------------------------------------------------------------

    public Gauge(FlightSimulation app, int baseWidth, int baseHeight, FloatProperty scaleModel,
                 AttitudeControl positionModel, boolean scalable) {
        // Delegates with fixedScale false, so the gauge size follows the window diagonal.
        this(app, baseWidth, baseHeight, scaleModel, positionModel, scalable, false);
    }

    /**
     * scalable adds a 50×50 corner handle and is the flag ResizeManager stores for this gauge;
     * when true, a press in that corner starts a scale drag instead of a move.
     */
    public Gauge(FlightSimulation app, int baseWidth, int baseHeight, FloatProperty scaleModel,
                 AttitudeControl positionModel, boolean scalable, boolean fixedScale) {

        this.app = app;
        this.positionModel = positionModel;
        this.baseWidth = baseWidth;
        this.baseHeight = baseHeight;
        this.scaleModel = scaleModel;
        this.fixedScale = fixedScale;
        // Taken as is from the model; it is not clamped to minScale/maxScale here.
        this.scale = scaleModel.getValue();

        // Duplicate registrations keep the first flag. Hover hit-testing may call
        // getValue/getTarget, which subclasses override.
        ResizeManager.getInstance().register(this, scalable);

        // The position model's roll and pitch are reused as X and Y screen ratios.
        this.xRatio = positionModel.getRoll();
        this.yRatio = positionModel.getPitch();

        rootNode = new Node();

        // Solid-colour highlight quad (semi-transparent)
        Material mBgColor = new Material(app.getAssetManager(), "Common/MatDefs/Misc/Unshaded.j3md");
        app.getAssetManager().registerLocator(Paths.getImagesPath(), FileLocator.class);
        mBgColor.setColor("Color", new ColorRGBA(colorRed, colorGreen, colorBlue, 0.5f));
        mBgColor.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);

        // Sized in base units; the rootNode scale stretches it to the gauge's on-screen size.
        Geometry region = new Geometry("highl", new Quad(baseWidth, baseHeight));
        region.setMaterial(mBgColor);

        Node regionNode = new Node();
        regionNode.attachChild(region);

        if (scalable) {
            Material m = new Material(app.getAssetManager(), "Common/MatDefs/Misc/Unshaded.j3md");
            app.getAssetManager().registerLocator(Paths.getImagesPath(), FileLocator.class);
            m.setColor("Color", new ColorRGBA(0, 0, 0.8f, 0.5f));
            m.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);

            Geometry scaleHandle = new Geometry("highl", new Quad(50, 50));
            scaleHandle.setMaterial(m);
            // jME quads grow from their lower-left origin, so this places the handle in the
            // bottom-right corner of the gauge.
            scaleHandle.setLocalTranslation(baseWidth - 50, 0, zOffset);
            regionNode.attachChild(scaleHandle);
        }

        highlight = new SwitchNode();
        highlight.addChild(regionNode);
        // Child 0 is the only child; setHighlighted toggles it.
        highlight.setChildVisible(0, false);
        rootNode.attachChild(highlight);
    }

    // ------------------------------------------------------------------
    // Scale
    // ------------------------------------------------------------------

    public final void scaleBy(float factor) {
        // Deferred until the next update(). No clamping is applied. If the factor or the scale is
        // zero or negative, the result is not positive and update() drops it.
        pendingScale = scale * factor;
    }

    // ------------------------------------------------------------------
    // UpdateTask
    // ------------------------------------------------------------------

    @Override
    public void update(long currentTime, long elapsed) {
        // A pendingScale of 0 means nothing is pending. Any non-positive request is ignored.
        if (pendingScale > 0) {
            scale = pendingScale;
            pendingScale = 0.0f;
            // The model is written before layout, so listeners see the new scale.
            notifyScaleChanged();
            updateLayout();
        }
    }

    // ------------------------------------------------------------------
    // Layout
    // ------------------------------------------------------------------

    /**
     * Recompute pixel position and scale from model values.
     */
    protected void updateLayout() {
        int wWidth = AppSettings2.getInstance().getWindowWidth();
        int wHeight = AppSettings2.getInstance().getWindowHeight();

        if (fixedScale) {
            screenScale = 1.0f;
        } else {
            // Uses the window diagonal in pixels divided by 1000. Example: 1920×1080 gives
            // sqrt(4852800) ≈ 2203, so screenScale ≈ 2.2. The squares are computed in int.
            screenScale = (FastMath.sqrt(wWidth * wWidth + wHeight * wHeight) / 1000);
        }

        float realWidth = baseWidth * scale * screenScale;
        float realHeight = baseHeight * scale * screenScale;

        // Maps the ratio onto the free space. Ratio 0 puts the gauge flush with the bottom/left
        // and 1 with the top/right. Example: height 1080, realHeight 200, ratio 0.5 → posY 440.
        // Values are truncated to whole pixels.
        posY = (int) (yRatio * (wHeight - realHeight));
        posX = (int) (xRatio * (wWidth - realWidth));

        rootNode.setLocalScale(scale * screenScale);
        rootNode.setLocalTranslation(posX, posY, zLayer);
    }

    /**
     * Store the current on-screen position back into the position model.
     */
    protected void captureLayout() {
        // Inverse of updateLayout. It must use the same screenScale and scale, or the stored
        // ratios drift from the drawn position.
        int wWidth = AppSettings2.getInstance().getWindowWidth();
        int wHeight = AppSettings2.getInstance().getWindowHeight();

        if (fixedScale) {
            screenScale = 1.0f;
        } else {
            screenScale = (FastMath.sqrt(wWidth * wWidth + wHeight * wHeight) / 1000);
        }

        float realWidth = baseWidth * scale * screenScale;
        float realHeight = baseHeight * scale * screenScale;

        // If the gauge fills or exceeds the window there is no free space, so the ratio is forced
        // to 0 instead of dividing by zero or a negative.
        if (wHeight - realHeight <= 0) {
            yRatio = 0;
        } else {
            yRatio = posY / (wHeight - realHeight);
        }

        if (wWidth - realWidth <= 0) {
            xRatio = 0;
        } else {
            xRatio = posX / (wWidth - realWidth);
        }

        // Persists the ratios so the position survives a window resize.
        positionModel.setRoll(xRatio);
        positionModel.setPitch(yRatio);
    }

    public final Node getNode() {
        return rootNode;
    }

    protected void notifyScaleChanged() {
        scaleModel.setValue(scale);
    }

    // ------------------------------------------------------------------
    // ResizeObserver
    // ------------------------------------------------------------------

    @Override
    public final float getMinimum() {
        // ResizeManager reads this as the left edge in screen pixels.
        return posX;
    }

    @Override
    public final float getMaximum() {
        // ResizeManager reads this as the bottom edge in screen pixels.
        return posY;
    }

    @Override
    public void setLimits(float xMin, float yMax) {
        // Receives the new bottom-left corner from a move drag. It is truncated to whole pixels,
        // then the ratios are recomputed.
        posX = (int) xMin;
        posY = (int) yMax;
        rootNode.setLocalTranslation(posX, posY, zLayer);
        captureLayout();
    }

    @Override
    public void setRange(float dx, float dy) {
        // The average of both axes in pixels. ResizeManager passes -dy, so moving right or down
        // both grow the gauge.
        float delta = 0.5f * (dx + dy);

        // Steps under one pixel are ignored, as are growth at maxScale and shrinkage at minScale.
        if ((delta > 1.0f && scale < maxScale) || (delta <= -1.0f && scale > minScale)) {

            int wWidth = AppSettings2.getInstance().getWindowWidth();
            int wHeight = AppSettings2.getInstance().getWindowHeight();

            if (fixedScale) {
                screenScale = 1.0f;
            } else {
                screenScale = (FastMath.sqrt(wWidth * wWidth + wHeight * wHeight) / 1000);
            }

            // Base scale on the larger dimension so non-uniform gauges scale sensibly
            float newScale;
            if (baseHeight > baseWidth) {
                // Chooses the scale at which the larger base side grows by delta screen pixels.
                // Example: baseWidth 250, screenScale 2, scale 0.5 gives a width of 250 px; a
                // delta of 10 gives (10+250)/250/2 = 0.52, a width of 260 px.
                newScale = (delta + baseHeight * screenScale * scale) / baseHeight / screenScale;
            } else {
                newScale = (delta + baseWidth * scale * screenScale) / baseWidth / screenScale;
            }

            // Clamp
            if (newScale > maxScale) {
                newScale = maxScale;
            }
            if (newScale < minScale) {
                newScale = minScale;
            }

            // Keep the top edge in place
            posY = posY - (baseHeight * newScale - baseHeight * scale) * screenScale;
            scale = newScale;

            // Applied immediately here, not through pendingScale.
            rootNode.setLocalScale(scale * screenScale);
            rootNode.setLocalTranslation(posX, posY, zLayer);

            notifyScaleChanged();
            // Must run after scale is updated, because the ratios depend on the new real size.
            captureLayout();
        }
    }

    @Override
    public float getValue() {
        // Width in screen pixels, using the screenScale cached by the last layout or resize.
        return baseWidth * scale * screenScale;
    }

    @Override
    public float getTarget() {
        // Height in screen pixels, using the cached screenScale.
        return baseHeight * scale * screenScale;
    }

    @Override
    public void setHighlighted(boolean on) {
        highlight.setChildVisible(0, on);
    }
}
