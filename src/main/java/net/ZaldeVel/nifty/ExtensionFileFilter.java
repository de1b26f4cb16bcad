/*
 * Accepts directories, and files whose lower-cased name ends with the controller's filterEnding,
 * so a listing shows folders plus files of the chosen type.
 */
package net.ZaldeVel.nifty;

import java.io.File;
import java.io.FileFilter;

final class ExtensionFileFilter implements FileFilter {

    private FileSelectionController controller;

    ExtensionFileFilter(FileSelectionController controller) {
        this.controller = controller;
    }

    @Override
    public final boolean accept(File file) {
        return file.getName().toLowerCase().endsWith(controller.filterEnding)
                | file.isDirectory();
    }
}
