/*
 * Places a text label in the 3D scene above a given point, facing the camera and growing with
 * distance. The constructor centers a BitmapText inside textNode under root, scales it from the
 * view setting and shows it if asked. setVisible and hide add or remove root under the game's HUD
 * node. Each call to followPoint moves, turns and rescales the label.
 */
package net.ZaldeVel.hud;

import com.jme3.asset.AssetManager;
import com.jme3.font.BitmapFont;
import com.jme3.font.BitmapText;
import com.jme3.math.ColorRGBA;
import com.jme3.math.Quaternion;
import com.jme3.renderer.queue.RenderQueue;
import com.jme3.scene.Node;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.control.CameraController;
import net.ZaldeVel.model.NodeBinding;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.settings.ViewSettings;

import org.openmali.FastMath;
import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Vector3f;

/**
 * A text label that can be attached to (positioned at) a 3D point in the world
 */
public final class WorldLabel {
    private BitmapFont font;
    private Node root;
    private Node textNode;
    private FlightSimulation game;
    private String text;
    private ColorRGBA color;
    private boolean visible = false;
    private Quaternion rotation;
    private AssetManager assets;
    private float scale;

    public WorldLabel(final FlightSimulation app, final String text, final boolean visible) {
	this.game = app;
	this.text = text;
	assets = app.getAssetManager();
	color = MessageStyle.getInstance().darkenColor;
	font = FontManager.getInstance().getArialFont();
	font = FontManager.getInstance().getArialFont();

	BitmapText t = new BitmapText(font);
	t.setSize(font.getPreferredSize());
	t.setColor(color);
        t.setText(this.text);
	// Shifting by half the line width and half the line height centers the text on its node's
	// origin.
	t.setLocalTranslation(-0.5f * t.getLineWidth(), 0.5f * t.getLineHeight(), 0.0f);

	root = new Node();
	textNode = new Node();
	rotation = textNode.getLocalRotation();
	textNode.attachChild(t);
	root.attachChild(textNode);

	scale = 0.3f / t.getLineHeight() * ViewSettings.getInstance().getPlayerNameZoomPercentage() * 0.01f;
	textNode.setLocalScale(scale);

	root.setQueueBucket(RenderQueue.Bucket.Transparent);
        // visible is forced false before setVisible, so a true argument adds the label, while a
        // false argument returns early and adds nothing.
        this.visible = false;

	setVisible(visible);
    }

    public final void setVisible(final boolean visible) {
	if (this.visible == visible) {
	    return;
	}

	this.visible = visible;

	if (this.visible) {
            game.addSceneEntry(new NodeBinding(root, game.getHudNode()));
        } else {
            game.removeSceneEntry(new NodeBinding(root, game.getHudNode()));
        }
    }

    /**
     * Hide if it was visible, do nothing otherwise
     */
    public final void hide() {
	// This has the same effect as setVisible(false).
	if (visible) {
            game.removeSceneEntry(new NodeBinding(root, game.getHudNode()));
            visible = false;
        }
    }

    /**
     * Places the label one unit above the point, turned towards the camera
     * and scaled by the distance to it.
     */
    public final void followPoint(final Vector3f point) {
	final float w = point.getX();
	final float h = point.getY();
	final float d = point.getZ();
	final Point3f cam = CameraController.getInstance(1).getPosition();
	// The y and z differences are swapped: y holds the horizontal depth offset and z the height
	// above the camera, measured one unit above the point.
	final float x = w - cam.getX();
	final float y = d - cam.getZ();
	final float z = h + 1.0f - cam.getY();
	final float dist = FastMath.sqrt(x * x + y * y + z * z);
	// hang is the horizontal bearing from the camera, found with atan2 of the x and depth offsets;
	// vang is the elevation, found from the height over the straight-line distance.
	final float hang = FastMath.atan2(x, y);
	final float vang = FastMath.atan(z / dist);

	// The distance factor sqrt(dist / 10) is clamped to 0.1..2.0. It is 1 at 10 units and 2 at 40
	// units, and it stays at 2 beyond that.
	textNode.setLocalScale(scale * Math.max(0.1f, Math.min(2.0f, FastMath.sqrt(dist * 0.1f))));
	// The yaw is the bearing from the camera plus half a turn; the pitch is the elevation angle.
	rotation.fromAngles(vang, hang + 3.1415927f, 0.0f);

	root.setLocalTranslation(w, h + 1.0f, d);
	root.forceRefresh(true, true, false);
    }
}
