/*
 * Keeps a pair of translucent training disks centred on the flown vehicle in the jME scene graph.
 * Disk A is a fixed reference plane oriented from the stored pitch and yaw settings; in its
 * slotted modes the slot rolls to follow the vehicle's own Y axis. Disk B is re-aimed on every
 * tick from how the vehicle's orientation changed since the previous tick, and it fades in or out
 * as that change crosses a threshold. loadSettings pulls every tunable from TrainingSettings,
 * after which setEnabled adds or removes the scene entry and the game-loop tick together.
 * onSceneChanged sets which vehicle is followed and how large the disks are drawn.
 */
package net.ZaldeVel.terrain;

import com.jme3.material.Material;
import com.jme3.material.RenderState;
import com.jme3.math.ColorRGBA;
import com.jme3.math.FastMath;
import com.jme3.math.Matrix3f;
import com.jme3.math.Quaternion;
import com.jme3.math.Vector3f;
import com.jme3.renderer.queue.RenderQueue;
import com.jme3.scene.Geometry;
import com.jme3.scene.Node;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.app.SceneChangeListener;
import net.ZaldeVel.app.ViewSelector;
import net.ZaldeVel.config.GeometryLoader;
import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.math.PathSplitter;
import net.ZaldeVel.math.VectorMath;
import net.ZaldeVel.math2.VelocityLimiter;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.model.NodeBinding;
import net.ZaldeVel.model.SwitchNode;
import net.ZaldeVel.nifty.ConsoleLog;
import net.ZaldeVel.settings.TrainingSettings;

/**
 * Only one instance exists, made lazily by getInstance; because the constructor reads the HUD
 * camera, its asset manager and view selector 1, all of these must be ready before the first call.
 */
public final class Gizmo implements Tickable, SceneChangeListener {

	/**
	 * Whole degrees, converted to radians only in updateBaseRotation.
	 */
	private int yaw = 0;
	private int pitch = 0;
	private static Gizmo instance = null;
	/**
	 * Both colour indexes select rows of palette, so they must stay within 0 to 5.
	 */
	private int colorIndexA = 0;
	private int colorIndexB = 0;
	private Material materialA;
	private Material materialB;
	private FlightSimulation host;
	private Node root;
	private Quaternion pitchRotation;
	private Quaternion rollRotation;
	private float[] angles;
	/**
	 * Children of each group keep a fixed order: 0 is the centre disk, 1 the first slotted disk
	 * and 2 the other slotted disk; the group's mode picks which one is shown.
	 */
	private SwitchNode groupA;
	private SwitchNode groupB;
	private int sizeA;
	private int sizeB;

	/**
	 * Rows hold RGB only; the alpha is added separately from alphaA or alphaB.
	 */
	private float[][] palette = {
			{ 0.8f, 0.0f, 0.0f }, // red
			{ 0.0f, 0.8f, 0.0f }, // green
			{ 0.0f, 0.0f, 0.8f }, // blue
			{ 0.506f, 0.875f, 0.859f }, // cyan
			{ 0.2f, 0.2f, 0.2f }, // dark grey
			{ 0.7f, 0.7f, 0.7f } // light grey
	};

	/**
	 * Roll in radians of A's slotted disks about their own Z axis, written by tick or setModeA.
	 */
	private float headingOffset;
	private int counter = 0;
	private boolean visible;
	private Vector3f position = new Vector3f();
	/**
	 * Scratch vector, reused for the extracted axis and for both cross products in tick.
	 */
	private org.openmali.vecmath2.Vector3f planar = new org.openmali.vecmath2.Vector3f();
	private org.openmali.vecmath2.Vector3f target = new org.openmali.vecmath2.Vector3f();
	/**
	 * Previous tick's disk B vector, against which the new vector's sign is checked.
	 */
	private org.openmali.vecmath2.Vector3f lastTarget = new org.openmali.vecmath2.Vector3f();
	private float targetLength;
	/**
	 * Rotation handed to group B, built column by column in tick; it is left unchanged while the
	 * arrow is hidden, so the disk keeps its last orientation while it fades.
	 */
	private Matrix3f axisMatrix = new Matrix3f();
	/**
	 * Vehicle orientation at the previous and at the current tick; their difference drives disk B.
	 */
	private Matrix3f prevFrame = new Matrix3f();
	private Matrix3f currentFrame = new Matrix3f();
	private Matrix3f spinMatrix = new Matrix3f();
	private Matrix3f angularRate = new Matrix3f();
	private Matrix3f scratch = new Matrix3f();
	private boolean activeA;
	private boolean activeB;
	private boolean enabled;
	private Geometry centerA;
	private Geometry slotA;
	private Geometry slotOneA;
	private Geometry centerB;
	private Geometry slotB;
	private Geometry slotOneB;
	private VehicleBase owner;
	private float filterStrength;
	/**
	 * Length of B's vector below which the disk fades out; loadSettings replaces this default.
	 */
	private float threshold = 0.6f;
	/**
	 * Last blend pushed into material B's alpha; blendTarget is 0 or 1 and blendCurrent ramps
	 * toward it.
	 */
	private float appliedBlend;
	private float blendTarget;
	private float blendCurrent;
	private ColorRGBA ambientA;
	private ColorRGBA diffuseA;
	private ColorRGBA specularA;
	private ColorRGBA ambientB;
	private ColorRGBA diffuseB;
	private ColorRGBA specularB;
	private VelocityLimiter limiter;
	private float scaleFactor;
	private int alphaA;
	private int alphaB;
	/**
	 * Seconds for a full ramp up and for a full ramp down of disk B.
	 */
	private float fadeIn = 0.1f;
	private float fadeOut = 1.0f;
	/**
	 * Sign applied to B's vector, flipped whenever the vector is turned to keep it on the same
	 * side as before.
	 */
	private float direction = 1.0f;
	/**
	 * Mode 0 shows the centre disk, 1 or 2 the first slotted disk, 3 the other slotted disk; for
	 * A, mode 1 also adds a half turn to the roll.
	 */
	private int modeB;
	private int modeA;
	/**
	 * Matrix form of the pitch/yaw rotation; tick uses its columns 0 and 1 as the axes of A's
	 * plane.
	 */
	private Matrix3f baseRotation;

	public static Gizmo getInstance() {

		if (instance == null)
			instance = new Gizmo();

		return instance;
	}

	private Gizmo() {

		// Threshold 1 holds only until loadSettings sets the filter strength.
		limiter = new VelocityLimiter();
		limiter.setThreshold(1.0f);
		root = null;
		host = ((HudLayout) MainApp.getUtilities()).getCamera2();
		ViewSelector.getInstance(1).addListener(this);
		HeliModel model = ViewSelector.getInstance(1).getSelected();
		baseRotation = new Matrix3f();

		ambientA = new ColorRGBA(0, 0, 0.8f, 1);
		diffuseA = new ColorRGBA(0.7f, 0.7f, 0.7f, 1);
		specularA = new ColorRGBA(0.7f, 0.7f, 0.7f, 1);

		materialA = createMaterial(ambientA, diffuseA, specularA);

		ambientB = new ColorRGBA(0, 0, 0.8f, 1);
		diffuseB = new ColorRGBA(0.7f, 0.7f, 0.7f, 1);
		specularB = new ColorRGBA(0.7f, 0.7f, 0.7f, 1);

		materialB = createMaterial(ambientB, diffuseB, specularB);

		GeometryLoader loader = new GeometryLoader();
		PathSplitter splitter = new PathSplitter();
		// Each split replaces the splitter's directory and file name, so every load has to follow
		// its own split.
		splitter.split(Paths.getCageDiskPath());

		try {
			// Only the first geometry in the loaded map is kept.
			centerA = loader.loadGeometries(host.getAssetManager(), splitter.getDirectory(), "", splitter.getFileName(), null, null, null, false)
					.values().iterator().next();
		} catch (Exception ex) {
			ConsoleLog.getInstance().addLine(ex.toString());
		}

		splitter.split(Paths.getSlottedDiskOnePath());

		try {
			slotOneA = loader.loadGeometries(host.getAssetManager(), splitter.getDirectory(), "", splitter.getFileName(), null, null, null, false)
					.values().iterator().next();
		} catch (Exception ex) {
			ConsoleLog.getInstance().addLine(ex.toString());
		}

		splitter.split(Paths.getSlottedDiskPath());

		try {
			slotA = loader.loadGeometries(host.getAssetManager(), splitter.getDirectory(), "", splitter.getFileName(), null, null, null, false)
					.values().iterator().next();
		} catch (Exception ex) {
			ConsoleLog.getInstance().addLine(ex.toString());
		}

		pitchRotation = new Quaternion();
		rollRotation = new Quaternion();
		angles = new float[3];

		// B's disks are cloned before any material is set, and each set then gets its own
		// material, so the two disks change colour and alpha independently.
		centerB = centerA.clone();
		slotB = slotA.clone();
		slotOneB = slotOneA.clone();

		centerA.setMaterial(materialA);
		slotA.setMaterial(materialA);
		slotOneA.setMaterial(materialA);

		centerA.setQueueBucket(RenderQueue.Bucket.Transparent);
		slotA.setQueueBucket(RenderQueue.Bucket.Transparent);
		slotOneA.setQueueBucket(RenderQueue.Bucket.Transparent);
		centerA.setShadowMode(RenderQueue.ShadowMode.Off);
		slotA.setShadowMode(RenderQueue.ShadowMode.Off);
		slotOneA.setShadowMode(RenderQueue.ShadowMode.Off);

		slotA.setLocalRotation(rollRotation);
		slotOneA.setLocalRotation(rollRotation);

		centerB.setMaterial(materialB);
		slotB.setMaterial(materialB);
		slotOneB.setMaterial(materialB);

		centerB.setQueueBucket(RenderQueue.Bucket.Transparent);
		slotB.setQueueBucket(RenderQueue.Bucket.Transparent);
		slotOneB.setQueueBucket(RenderQueue.Bucket.Transparent);
		centerB.setShadowMode(RenderQueue.ShadowMode.Off);
		slotB.setShadowMode(RenderQueue.ShadowMode.Off);
		slotOneB.setShadowMode(RenderQueue.ShadowMode.Off);

		// B's slotted disks get a fixed quarter turn about Z in opposite senses; only A's slots
		// are rolled again later.
		slotOneB.setLocalRotation(new Quaternion(new float[] { 0, 0, (float) -Math.PI / 2 }));
		slotB.setLocalRotation(new Quaternion(new float[] { 0, 0, (float) Math.PI / 2 }));

		yaw = TrainingSettings.getInstance().getStaticDiskAzimuth();
		pitch = TrainingSettings.getInstance().getStaticDiskPolar();
		colorIndexA = TrainingSettings.getInstance().getStaticDiskColor();

		root = new Node();
		groupA = new SwitchNode();
		groupB = new SwitchNode();

		groupA.addChild(centerA);
		groupA.addChild(slotOneA);
		groupA.addChild(slotA);
		groupB.addChild(centerB);
		groupB.addChild(slotOneB);
		groupB.addChild(slotB);

		root.attachChild(groupA);
		root.attachChild(groupB);

		// modeA and modeB are still 0 here, so only the centre disks are marked visible;
		// updateVisibility later also applies the active flags.
		groupA.setChildVisible(0, modeA == 0);
		groupA.setChildVisible(1, (modeA == 1) | (modeA == 2));
		groupA.setChildVisible(2, modeA == 3);
		groupB.setChildVisible(0, modeB == 0);
		groupB.setChildVisible(1, (modeB == 1) | (modeB == 2));
		groupB.setChildVisible(2, modeB == 3);

		visible = false;

		updateBaseRotation();
		updateColorA();
		updateColorB();
		// Runs the scene handler with the current selection so owner and scale are set without
		// waiting for a change event.
		onSceneChanged(model, 1);
	}

	/**
	 * On Mac arm64 a separate material definition is loaded, otherwise the stock Lighting one.
	 * Both use material colours and alpha blending, and discard fragments whose alpha is under
	 * 0.01, so a disk at alpha 0 draws nothing.
	 */
	private Material createMaterial(ColorRGBA ambient, ColorRGBA diffuse, ColorRGBA specular) {

		Material material;

		if (MainApp.isMacArm64)
			material = new Material(host.getAssetManager(), "M2Lighting.j3md");
		else
			material = new Material(host.getAssetManager(), "Common/MatDefs/Light/Lighting.j3md");

		material.setBoolean("UseMaterialColors", true);
		material.setColor("Ambient", ambient);
		material.setColor("Diffuse", diffuse);
		material.setColor("Specular", specular);
		material.setFloat("Shininess", 200f);
		material.setTransparent(true);
		material.getAdditionalRenderState().setBlendMode(RenderState.BlendMode.Alpha);
		material.setFloat("AlphaDiscardThreshold", 0.01f);
		return material;
	}

	/**
	 * Keeps group A at the stored pitch and yaw and rolls its slotted disks by headingOffset, plus
	 * π in mode 1; headingOffset −π/2 in mode 1 gives a roll of π/2.
	 */
	private void applyRotation() {

		angles[2] = headingOffset + (modeA == 1 ? (float) Math.PI : 0);
		pitchRotation.fromAngles(angles[0], angles[1], 0);
		groupA.setLocalRotation(pitchRotation);
		rollRotation.fromAngles(0, 0, angles[2]);
		slotA.setLocalRotation(rollRotation);
		slotOneA.setLocalRotation(rollRotation);
	}

	/**
	 * pitch becomes the X angle and yaw the Y angle, so pitch 90 gives 1.5708 rad about X. The
	 * roll is reset to π here and is overwritten on the next applyRotation.
	 */
	private void updateBaseRotation() {

		angles[0] = pitch * FastMath.DEG_TO_RAD;
		angles[1] = yaw * FastMath.DEG_TO_RAD;
		angles[2] = (float) Math.PI;
		pitchRotation.fromAngles(angles[0], angles[1], 0);
		pitchRotation.toRotationMatrix(baseRotation);
		groupA.setLocalRotation(pitchRotation);
		rollRotation.fromAngles(0, 0, angles[2]);
		slotA.setLocalRotation(rollRotation);
		slotOneA.setLocalRotation(rollRotation);
	}

	/**
	 * Sizes are percentages times scaleFactor: size 100 with factor 1.24 gives scale 1.24.
	 */
	private void updateScale() {

		centerA.setLocalScale(0.01f * sizeA * scaleFactor);
		slotA.setLocalScale(0.01f * sizeA * scaleFactor);
		slotOneA.setLocalScale(0.01f * sizeA * scaleFactor);
		centerB.setLocalScale(0.01f * sizeB * scaleFactor);
		slotB.setLocalScale(0.01f * sizeB * scaleFactor);
		slotOneB.setLocalScale(0.01f * sizeB * scaleFactor);
	}

	/**
	 * Alpha is alphaA as a percentage, so 40 gives 0.4. Only the ambient colour takes the palette
	 * entry; diffuse and specular keep their grey and change only alpha.
	 */
	private void updateColorA() {

		ambientA.set(palette[colorIndexA][0], palette[colorIndexA][1], palette[colorIndexA][2], 0.01f * alphaA);
		materialA.setColor("Ambient", ambientA);
		diffuseA.a = 0.01f * alphaA;
		specularA.a = 0.01f * alphaA;
		materialA.setColor("Diffuse", diffuseA);
		materialA.setColor("Specular", specularA);
	}

	/**
	 * B's alpha is also multiplied by appliedBlend, so a disk that has faded out has alpha 0
	 * whatever alphaB is.
	 */
	private void updateColorB() {

		ambientB.set(palette[colorIndexB][0], palette[colorIndexB][1], palette[colorIndexB][2],
				0.01f * alphaB * appliedBlend);
		materialB.setColor("Ambient", ambientB);
		diffuseB.a = 0.01f * alphaB * appliedBlend;
		specularB.a = 0.01f * alphaB * appliedBlend;
		materialB.setColor("Diffuse", diffuseB);
		materialB.setColor("Specular", specularB);
	}

	/**
	 * A child is shown only when its group is active and the mode selects it; a mode outside 0 to
	 * 3 hides all three.
	 */
	private void updateVisibility() {

		groupA.setChildVisible(0, activeA & (modeA == 0));
		groupA.setChildVisible(1, activeA & ((modeA == 1) | (modeA == 2)));
		groupA.setChildVisible(2, activeA & (modeA == 3));
		groupB.setChildVisible(0, activeB & (modeB == 0));
		groupB.setChildVisible(1, activeB & ((modeB == 1) | (modeB == 2)));
		groupB.setChildVisible(2, activeB & (modeB == 3));
	}

	/**
	 * Returns without touching the scene when the flag is unchanged.
	 */
	public final void setActiveA(boolean active) {

		if (activeA != active) {
			activeA = active;
			updateVisibility();
		}
	}

	public final void setActiveB(boolean active) {

		if (activeB != active) {
			activeB = active;
			updateVisibility();
		}
	}

	/**
	 * Scene entry, game-loop tick and vrController are switched together, and the equality check
	 * keeps them from being added twice.
	 */
	public final void setEnabled(boolean enabled) {

		if (this.enabled != enabled) {
			if (enabled) {
				this.enabled = true;
				// The disks are attached to the scene and their tick joins the game loop together,
				// so they are drawn at the vehicle and follow it while enabled.
				host.addSceneEntry(new NodeBinding(root, host.getSceneNode()));
				GameLoop.getInstance().addTickable(this);
				host.vrController.setEnabled(true);
			} else {
				this.enabled = false;
				host.removeSceneEntry(new NodeBinding(root, host.getSceneNode()));
				GameLoop.getInstance().removeTickable(this);
				host.vrController.setEnabled(false);
			}
		}
	}

	@Override public final void tick(long updateTimeSpeed) {

		if (!enabled || (root == null))
			return;

		// updateTimeSpeed is in nanoseconds, so 16,666,667 gives about 0.0167 s.
		float timeCoefficient = 0.000000001f * updateTimeSpeed;

		if (owner != null) {
			owner.copyPositionToJme(position);

			// prevFrame is copied before the new orientation is read, so the two frames lie one
			// tick apart.
			if (activeB) {
				prevFrame.set(currentFrame);
				owner.copyOrientationToJme(currentFrame);
			} else if (activeA && (modeA != 0))
				owner.copyOrientationToJme(currentFrame);

			if (activeA && (modeA != 0)) {
				// dot and cross are the components of the vehicle's Y axis (column 1) along the
				// base X and Y columns; atan2 turns them into an angle in A's plane, so an axis
				// along base Y gives dot 0, cross 1 and π/2.
				float dot = currentFrame.get(0, 1) * baseRotation.get(0, 0) + currentFrame.get(1, 1) * baseRotation.get(1, 0)
						+ currentFrame.get(2, 1) * baseRotation.get(2, 0);
				float cross = currentFrame.get(0, 1) * baseRotation.get(0, 1) + currentFrame.get(1, 1) * baseRotation.get(1, 1)
						+ currentFrame.get(2, 1) * baseRotation.get(2, 1);
				headingOffset = FastMath.atan2(cross, dot);
				applyRotation();
			}

			if (activeB) {
				// The frame difference and the inverse of the step feed the rate matrix; it is
				// taken into the body frame through the current frame and reduced to an axis
				// vector whose body Y part is dropped before it goes back to world.
				VectorMath.scaledDifference(angularRate, currentFrame, prevFrame, 1.0f / timeCoefficient);
				VectorMath.multiplyTransposeLeft(spinMatrix, currentFrame, angularRate);
				VectorMath.extractAxis(planar, spinMatrix);
				planar.setY(0);
				owner.toWorld(target, planar);
				target.scale(direction);

				// Keep the vector on the same side as in the previous frame
				if ((target.getX() * lastTarget.getX() + target.getY() * lastTarget.getY() + target.getZ()
						* lastTarget.getZ()) < 0) {
					target.scale(-1);
					direction = -direction;
				}

				float len = target.length();
				boolean showArrow;

				// Below the threshold the limiter is reset and seeded with a step of 1 instead of
				// the tick length.
				if (len > threshold) {
					showArrow = true;
					limiter.addSample(target, timeCoefficient);
				} else {
					showArrow = false;
					limiter.reset(); limiter.addSample(target, 1.0f);
				}

				// Length is read after the limiter has taken the sample.
				float smoothLen = target.length();
				lastTarget.set(target);
				targetLength = smoothLen;
				float planarLength;

				// Builds B's frame: column 1 is the vehicle's Y axis, column 0 is −(target × that
				// axis) normalised, and column 2 is column 0 × column 1 normalised.
				if (showArrow) {
					axisMatrix.set(0, 1, currentFrame.get(0, 1));
					axisMatrix.set(1, 1, currentFrame.get(1, 1));
					axisMatrix.set(2, 1, currentFrame.get(2, 1));

					float px = currentFrame.get(0, 1);
					float py = currentFrame.get(1, 1);
					float pz = currentFrame.get(2, 1);

					VectorMath.crossScalars(planar, lastTarget, px, py, pz);
					planarLength = planar.length();
					axisMatrix.set(0, 0, -planar.getValue(0) / planarLength);
					axisMatrix.set(1, 0, -planar.getValue(1) / planarLength);
					axisMatrix.set(2, 0, -planar.getValue(2) / planarLength);

					float ax = axisMatrix.get(0, 0);
					float ay = axisMatrix.get(1, 0);
					float az = axisMatrix.get(2, 0);
					float dx = axisMatrix.get(0, 1);
					float dy = axisMatrix.get(1, 1);
					float dz = axisMatrix.get(2, 1);

					VectorMath.crossComponents(planar, ax, ay, az, dx, dy, dz);
					planarLength = planar.length();
					axisMatrix.set(0, 2, planar.getValue(0) / planarLength);
					axisMatrix.set(1, 2, planar.getValue(1) / planarLength);
					axisMatrix.set(2, 2, planar.getValue(2) / planarLength);
				}

				groupB.setLocalRotation(axisMatrix);

				if (showArrow)
					blendTarget = 1;
				else
					blendTarget = 0;

				// With fadeIn 0.5 s and a 0.0167 s tick, the blend rises by 0.033 per tick and
				// reaches 1 in about 15 ticks; the clamps keep it within 0 to 1.
				if (blendCurrent > blendTarget)
					blendCurrent -= timeCoefficient / fadeOut;
				else if (blendCurrent < blendTarget)
					blendCurrent += timeCoefficient / fadeIn;

				if (blendCurrent > 1)
					blendCurrent = 1;

				if (blendCurrent < 0)
					blendCurrent = 0;

				// Material colours are rewritten only when the blend has moved more than 0.01
				// since the last write.
				if (Math.abs(blendCurrent - appliedBlend) > 0.01f) {
					appliedBlend = blendCurrent;
					ambientB.a = 0.01f * alphaB * appliedBlend;
					diffuseB.a = 0.01f * alphaB * appliedBlend;
					specularB.a = 0.01f * alphaB * appliedBlend;
					materialB.setColor("Ambient", ambientB);
					materialB.setColor("Diffuse", diffuseB);
					materialB.setColor("Specular", specularB);
				}
			}

			// Translation follows the owner on every tick, even when neither disk is active.
			root.setLocalTranslation(position.getX(), position.getY(), position.getZ());
		}
	}

	public final void setYaw(int newYaw) {

		// Skips the work when nothing changed, and before root exists.
		if (yaw != newYaw) {
			yaw = newYaw;

			if (root != null) {
				updateBaseRotation();
			}
		}
	}

	public final void setPitch(int newPitch) {

		if (pitch != newPitch) {
			pitch = newPitch;

			if (root != null) {
				updateBaseRotation();
			}
		}
	}

	public final void setColorA(int newColorIndex) {

		if (colorIndexA != newColorIndex) {
			colorIndexA = newColorIndex;

			if (root != null) {
				updateColorA();
			}
		}
	}

	public final void setColorB(int newColorIndex) {

		if (colorIndexB != newColorIndex) {
			colorIndexB = newColorIndex;

			if (root != null) {
				updateColorB();
			}
		}
	}

	/**
	 * Derived values: fade setting 5 gives 0.5 s, threshold setting 20 gives 0.7, filter setting
	 * 10 gives 1.0. Visuals are rebuilt before the active flags and the enable state are applied.
	 */
	public final void loadSettings() {

		yaw = TrainingSettings.getInstance().getStaticDiskAzimuth();
		pitch = TrainingSettings.getInstance().getStaticDiskPolar();
		colorIndexA = TrainingSettings.getInstance().getStaticDiskColor();
		colorIndexB = TrainingSettings.getInstance().getDynamicDiskColor();
		alphaA = TrainingSettings.getInstance().getStaticDiskTransparency();
		alphaB = TrainingSettings.getInstance().getDynamicDiskTransparency();
		sizeA = TrainingSettings.getInstance().getStaticDiskSize();
		sizeB = TrainingSettings.getInstance().getDynamicDiskSize();
		fadeIn = 0.1f * TrainingSettings.getInstance().getDynamicDiskFadeIn();
		fadeOut = 0.1f * TrainingSettings.getInstance().getDynamicDiskFadeOut();
		modeB = TrainingSettings.getInstance().getDynamicDiskKind();
		modeA = TrainingSettings.getInstance().getStaticDiskKind();
		threshold = 3.5f * TrainingSettings.getInstance().getDynamicDiskThreshold() * 0.01f;
		filterStrength = 0.1f * TrainingSettings.getInstance().getDynamicDiskFilter();
		appliedBlend = 0;
		blendTarget = 0;
		updateBaseRotation();
		updateColorA();
		updateColorB();
		updateScale();
		updateVisibility();
		limiter.setThreshold(filterStrength);
		setActiveB(TrainingSettings.getInstance().isDynamicDiskIsActive());
		setActiveA(TrainingSettings.getInstance().isStaticDiskIsActive());
		setEnabled(TrainingSettings.getInstance().isDynamicDiskSuppressed());
	}

	/**
	 * Only event 1 is handled; a null model clears owner, after which tick no longer moves the
	 * disks.
	 */
	@Override public final void onSceneChanged(HeliModel model, int event) {

		if (event == 1) {
			if (model != null) {
				owner = model.getBody();

				// The disks are made visible for a flown model (one that takes control input).
				if (owner.getControls() != null)
					visible = true;
				else
					visible = false;

				scaleFactor = 1.0f;

				// Scale the disks to the helicopter's size
				if (owner instanceof net.ZaldeVel.physics.helicopter.HelicopterBody) {
					try {
						float w_disk = 2.0f * ((net.ZaldeVel.physics.helicopter.HelicopterBody) owner).getRadius();
						float l_disk = w_disk;
						float l_tail = ((net.ZaldeVel.physics.helicopter.HelicopterBody) owner).getTailPosition().length();
						// Example: radius 0.5 gives w_disk 1, and with tail length 1 the diagonal
						// is √2 ≈ 1.414, giving a scale of about 1.24.
						float diagonal = FastMath.sqrt(w_disk * w_disk / l_tail / l_tail + l_disk * l_disk);
						scaleFactor = diagonal / 1.14f;
					} catch (Exception ex) {
						scaleFactor = 1.0f;
					}
				}

				updateScale();
				return;
			}

			owner = null;
		}
	}

	/**
	 * Changes only disk A's size and always rescales both disks.
	 */
	public final void setSize(int newSize) {

		sizeA = newSize;
		updateScale();
	}

	public final void setAlphaA(int newAlpha) {

		alphaA = newAlpha;
		updateColorA();
	}

	public final void setSizeB(int newSize) {

		sizeB = newSize;
		updateScale();
	}

	public final void setAlphaB(int newAlpha) {

		alphaB = newAlpha;
		updateColorB();
	}

	/**
	 * Same rule as updateVisibility, applied to group B only.
	 */
	private void updateGroupB() {

		groupB.setChildVisible(0, activeB & (modeB == 0));
		groupB.setChildVisible(1, activeB & ((modeB == 1) | (modeB == 2)));
		groupB.setChildVisible(2, activeB & (modeB == 3));
	}

	public final void setModeB(int newModeB) {

		modeB = newModeB;
		updateGroupB();
	}

	/**
	 * Resets the heading to −π/2 and reapplies the rotation, so the slot holds that fixed roll
	 * until a tick recomputes it.
	 */
	public final void setModeA(int newModeA) {

		modeA = newModeA;
		groupA.setChildVisible(0, activeA & (modeA == 0));
		groupA.setChildVisible(1, activeA & ((modeA == 1) | (modeA == 2)));
		groupA.setChildVisible(2, activeA & (modeA == 3));
		updateBaseRotation();
		headingOffset = (float) -Math.PI / 2;
		applyRotation();
	}
}
