/*
 * Checks and prepares the folders the program needs, and deletes folder trees. checkDirectories
 * first requires a set of folders that must already exist, then creates a second set when missing,
 * stopping at the first failure. Both helpers build a localized message with the absolute path and
 * show it in an ErrorDialog when a parent component is given, or print it to standard output
 * otherwise.
 */
package net.ZaldeVel.hud2;

import java.awt.Component;
import java.io.File;

import net.ZaldeVel.g.Paths;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.math.ErrorDialog;
import net.ZaldeVel.nifty.ConsoleLog;

public final class FileUtils {




/**
 * Returns true if the path is already a directory or mkdir succeeds; mkdir makes only the last
 * path element, so a missing parent folder makes it fail and report "directoryNotCreated".
 */
private static boolean createDirectory(Component parent, String path) {
    File dir = new File(path);
    boolean exists = dir.isDirectory();
    if (!exists) {
        exists = dir.mkdir();
        if (!exists) {    // Report the error.
            String msg = LocalizationManager.getInstance().getLocalizer().getText("directoryNotCreated");
            msg = msg + "\n" + (new File(path)).getAbsolutePath();
            if (parent != null) {
                new ErrorDialog(parent, msg, true);
            } else {
                System.out.println(msg);
            }
        } else {
            ConsoleLog.getInstance().addLine("Directory " + path + " created");
        }
    }
    return exists;
}



/**
 * Never creates anything: a missing directory is only reported and yields false.
 */
private static boolean requireDirectory(Component parent, String path) {
    File dir = new File(path);
    boolean exists = dir.isDirectory();
    if (!exists) {
        String msg = LocalizationManager.getInstance().getLocalizer().getText("directoryNotFound");
        msg = msg + "\n" + (new File(path)).getAbsolutePath();
        if (parent != null) {
            new ErrorDialog(parent, msg, true);
        } else {
            System.out.println(msg);
        }
    }
    return exists;
}





/**
 * The first five folders must exist and the rest are created; each check returns false at once, so
 * later folders are neither checked nor created and at most one message is shown.
 */
public static boolean checkDirectories(Component parent) {
    // Check the system directories
    if (requireDirectory(null, Paths.getResourcesPath()) == false) return false;

    if (requireDirectory(null, Paths.getEnvironmentsRoot()) == false) return false;

    if (requireDirectory(null, Paths.getModelsPath()) == false) return false;

    if (requireDirectory(null, Paths.getRotorPath()) == false) return false;

    if (requireDirectory(null, Paths.getMiscellaneousPath()) == false) return false;

    if (createDirectory(null, Paths.getScenesPath()) == false) return false;

    if (createDirectory(null, Paths.getUtilsPath()) == false) return false;

    if (createDirectory(null, Paths.getTranslationPath()) == false) return false;

    if (createDirectory(null, Paths.getFlightsPath()) == false) return false;

    if (createDirectory(null, Paths.getUserFilesPath()) == false) return false;

    if (createDirectory(null, Paths.getApplicationPath()) == false) return false;

    if (createDirectory(null, Paths.getControllerPath()) == false) return false;

    if (createDirectory(null, Paths.getScreenshotsPath()) == false) return false;

    if (createDirectory(null, Paths.getCurvesPath()) == false) return false;

    if (createDirectory(null, Paths.getListsPath()) == false) return false;

    if (createDirectory(null, Paths.getMyFlightsPath()) == false) return false;

    if (createDirectory(null, Paths.getServerPath()) == false) return false;

    return true;
}





/**
 * Deletes depth first and returns true only if everything is gone; e.g. a folder holding one file
 * and one empty subfolder deletes the file, then the subfolder by recursion, then itself. A
 * failure returns false at once and leaves the rest in place.
 */
public static boolean deleteRecursively(File object) {

    boolean result = false;
    if (!object.isDirectory()) {
        result = object.delete();
    } else {
        File[] files = object.listFiles();
        // listFiles returns null on an I/O error; the loop is skipped and deleting the directory
        // itself then fails if it still has content.
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    result = deleteRecursively(files[i]);
                    if (!result) {
                        return false;
                    }
                } else {
                    result = files[i].delete();
                    if (!result) {
                        return false;
                    }
                }
            }
        }
        result = object.delete();   // The directory is now empty so delete it
    }
    return result;
}






}
