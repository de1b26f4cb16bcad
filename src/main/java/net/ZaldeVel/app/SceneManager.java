package net.ZaldeVel.app;

import java.util.ArrayList;
import java.util.List;

import net.ZaldeVel.model.HeliModel;

/**
 * Keeps the model that is flown now and tells the registered displays when it changes.
 */
public final class SceneManager {

	private static SceneManager instance;

	private final List<SceneChangeListener> listeners = new ArrayList<SceneChangeListener>();

	private SceneManager() { }

	public static synchronized SceneManager getInstance() {
		if (instance == null) instance = new SceneManager();
		return instance;
	}

	public final synchronized void register(SceneChangeListener listener) {
		// A listener registered twice is still called only once.
		if (!listeners.contains(listener)) listeners.add(listener);
	}

	/** The model now flown, null when none; each display is told with view index 0. */
	public final void setCurrentScene(HeliModel model) {
		SceneChangeListener[] copy;
		synchronized (this) {
			// Listeners are called on a copy, outside the lock, so a listener may register others
			// while being told.
			copy = listeners.toArray(new SceneChangeListener[0]);
		}
		for (SceneChangeListener listener : copy) {
			listener.onSceneChanged(model, 0);
		}
	}
}
