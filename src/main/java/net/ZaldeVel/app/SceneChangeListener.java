package net.ZaldeVel.app;

import net.ZaldeVel.model.HeliModel;

/**
 * Told by a {@link ViewSelector} which model its view now follows; the int is the selector's view index.
 */
public interface SceneChangeListener {

	/**
	 * The model is null when the view follows no model.
	 */
	void onSceneChanged(HeliModel model, int viewIndex);
}
