package net.ZaldeVel.nifty;

import java.io.File;

/**
 * Reports the browsed directory and then the chosen file in it; result tells confirm apart from
 * cancel.
 */
public interface FileSelectionCallback {
	public void onFilesChosen(boolean result, File directory, File file);
}
