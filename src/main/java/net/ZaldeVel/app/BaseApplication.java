/*
 * Runs its own frame loop on top of jME's LegacyApplication. initialize attaches a sky node and an
 * object node under the root node, gives the root, GUI and Nifty nodes each their own viewport,
 * and then calls the subclass's initScene. Each update scales the timer's frame time by speed,
 * runs app states and the onUpdate hook, updates the three nodes' logical and geometric state, and
 * then renders. Losing focus pauses the loop and mutes sound, and gainFocus later restores the
 * mute state saved at that moment.
 */
package net.ZaldeVel.app;

import com.jme3.app.Application;
import com.jme3.app.LegacyApplication;
import com.jme3.app.state.AppState;
import com.jme3.audio.AudioRenderer;
import com.jme3.renderer.Camera;
import com.jme3.renderer.ViewPort;
import com.jme3.renderer.queue.RenderQueue.Bucket;
import com.jme3.scene.Node;
import com.jme3.scene.Spatial.CullHint;
import com.jme3.system.JmeSystem;

import java.net.MalformedURLException;
import java.net.URL;

import net.ZaldeVel.audio.SoundDriver;

/**
 * Base application class for the simulation.
 * <p>
 * Keeps separate root, GUI and Nifty nodes and renders them
 * in its own update loop.
 */
public abstract class BaseApplication extends LegacyApplication {

	protected Node  rootNode    = new Node("Root Node");
	protected Node  objectNode  = new Node("ObjectNode");
	protected Node  skyNode     = new Node("SkyNode");
	protected Node  guiNode     = new Node("Gui Node");
	private Node    niftyNode   = new Node("Nifty Node");
	/**
	 * Mute state captured by loseFocus for gainFocus to restore; it is false until the first focus
	 * loss, so gainFocus before any loss unmutes.
	 */
	private boolean savedInputState;
	
	protected ViewPort niftyViewPort;
	/**
	 * Gates focus handling: loseFocus pauses and mutes only while this is true, and gainFocus also
	 * resumes when it is true.
	 */
	protected boolean active;
	/** An optional feature of the simulation switched on by setFeatureEnabled. */
	protected boolean featureEnabled;

	public BaseApplication(AppState... initialStates) {
		super(initialStates);
	}

	/**
	 * Errors passed in are discarded; nothing is logged or shown.
	 */
	public void handleError( String errMsg, Throwable t) { }

	@Override
	public void start() {
		super.start();
	}
	
	public final Node getGuiNode() {
		return guiNode;
	}
	
	public final Node getRootNode() {
		return rootNode;
	}

	@Override
	public void initialize() {
		// An exception from the base initialization is printed, and the viewport and node setup
		// below still runs.
		try { super.initialize();
		} catch(Exception ex) { ex.printStackTrace(); }

		// The Nifty view gets its own camera sized from settings, and as a post view it renders
		// after the main views; turning off clearing on it and on the GUI view draws their output
		// over the 3D scene instead of wiping it.
		Camera cam = new Camera(settings.getWidth(), settings.getHeight());
		niftyViewPort = renderManager.createPostView("Nifty Default", cam);
		niftyViewPort.setClearFlags(false, false, false);
		guiViewPort.setClearFlags(false, false, false);
		rootNode.attachChild(skyNode);
		rootNode.attachChild(objectNode);
		// The Gui bucket and CullHint.Never draw these nodes as screen-space overlays that are
		// never frustum-culled.
		guiNode.setQueueBucket(Bucket.Gui);
		guiNode.setCullHint(CullHint.Never);
		niftyNode.setQueueBucket(Bucket.Gui);
		niftyNode.setCullHint(CullHint.Never);
		viewPort.attachScene(rootNode);
		niftyViewPort.attachScene(niftyNode);
		guiViewPort.attachScene(guiNode);
		// Runs last, after every node and viewport is attached, so subclasses can fill the scene.
		initScene();
	}

	@Override
	public void update() {
		super.update();

		// if there is no speed or the application is paused, never mind
		if(speed == 0 || paused) return;

		// Scaled frame time drives every update below; for example, a 0.016 s frame at speed 0.5
		// advances states and controls by 0.008 s.
		float interpolation = timer.getTimePerFrame() * speed;

		stateManager.update(interpolation);

		// user update control
		onUpdate(interpolation);

		// Logical updates (controls) run before geometric updates, so their transform changes
		// reach world transforms and bounds before rendering; jME rejects rendering a scene with
		// stale geometric state.
		rootNode.updateLogicalState(interpolation);
		guiNode.updateLogicalState(interpolation);
		niftyNode.updateLogicalState(interpolation);

		rootNode.updateGeometricState();
		guiNode.updateGeometricState();
		niftyNode.updateGeometricState();

		// render states
		stateManager.render(renderManager);
		renderManager.render(interpolation, context.isRenderable());
		stateManager.postRender();
	}

	public abstract void initScene();
	
	public void onUpdate(float tpf) { }

	/**
	 * Creates the asset manager from the configured URL, falling back
	 * to the desktop configuration.
	 */
	public final void loadAssetConfig() {
		if(settings != null) {
			String cfgLoc = settings.getString("AssetConfigURL");
			if(cfgLoc != null) {
				URL url = null;
				try {
					url = new URL(cfgLoc);
				} catch(MalformedURLException ex) {}
				if(url == null) {
					url = Application.class.getClassLoader().getResource(cfgLoc);
					// If the value is neither a URL nor a classpath resource, the method returns
					// here without creating an asset manager and also skips the desktop fallback.
					if(url == null) return;
				}

				assetManager = JmeSystem.newAssetManager(url);
			}
		}
		// Also reached when settings is null or has no AssetConfigURL; an asset manager created
		// earlier is kept.
		if(assetManager == null) {
			assetManager = JmeSystem.newAssetManager(
				Thread.currentThread().getContextClassLoader().getResource("com/jme3/asset/Desktop.cfg"));
		}
	}
	
	public void gainFocus() {
		// A pause set elsewhere is also cleared here, even when loseFocus skipped an inactive app.
		if(active || paused) {
			paused = false;
			context.setAutoFlushFrames(true);

			// Clears key and cursor state left over from while focus was away.
			if(inputManager != null) inputManager.reset();
			SoundDriver.getInstance().setMuted(savedInputState);
		}
	}

	public void loseFocus() {
		if(active) {
			paused = true;
			context.setAutoFlushFrames(false);

			// Save the mute state before forcing mute, so gainFocus restores the user's setting
			// instead of always unmuting.
			savedInputState = SoundDriver.getInstance().isMuted();
			SoundDriver.getInstance().setMuted(true);
		}
	}

	@Override
	public void restart() { super.restart(); }
	public AudioRenderer getAudioRenderer() { return audioRenderer; }
}
