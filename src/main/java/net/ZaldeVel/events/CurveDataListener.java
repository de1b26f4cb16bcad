/*
 * Callback contract receiving an asset selection, or an object's state, model name and position.
 */
package net.ZaldeVel.events;

public interface CurveDataListener {

	public void loadSelection(String assetName, String assetPath, String extension);
	public void loadObject(String state, String modelName, float[] position);
	
}
