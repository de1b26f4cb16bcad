package net.ZaldeVel.nifty;

import java.io.File;

/**
 * Reports the chosen file and its parent directory; result tells confirm apart from cancel.
 */
public interface FileSelectionCallback {
	public void onFilesChosen(boolean result, File file, File parent);
}
