/*
 * Builds every directory and file path from two mutable roots: read-only resources and
 * user-writable files. Each getter concatenates a fixed subfolder onto the root as it stands at
 * call time, so a path fetched before a root setter still points at the old location. Setters
 * convert backslashes to slashes and add a trailing slash before storing, then log the result to
 * the console. Helpers turn full paths back into names relative to the environment, model and
 * utility roots. They also resolve the active sub-model from a model's XML meta file and find jar
 * directories from class resource URLs.
 */
package net.ZaldeVel.g;

import com.jme3.asset.AssetManager;

import java.net.URL;
import java.util.List;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.settings.XmlConfig;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.nifty.ConsoleLog;

import org.jdom2.Element;

public final class Paths {
    /**
     * Relative default root; resource getters concatenate onto whatever value this holds at call
     * time.
     */
    private static String resourcesPath       = "resources/";
    /**
     * Relative default root for server, controller, lists, screenshots and Application data.
     */
    private static String userFilesPath       = "files/";
    /**
     * Empty until setJavaBinaryPath is called.
     */
    private static String javaBinaryPath      = "";
    /**
     * Stored verbatim; unlike the path fields it is never normalized.
     */
    private static String terminalCommand     = "cmd /c start cmd.exe /K";    
    
    /**
     * Shared asset manager; null until setAssetManager is called.
     */
    private static AssetManager assetManager = null;
    
    public static void setAssetManager(final AssetManager manager) {
        assetManager = manager;
    }
    
    public static AssetManager getAssetManager() {
        return assetManager;
    }
    
    /**
     * The install directory is normalized before the subfolder is appended, e.g. "C:\App" becomes
     * "C:/App/resources/". The second normalization in setResourcesPath then leaves it unchanged.
     */
    public static void setInstallDirectory(final String path) {
        setResourcesPath(normalizeDirectory(path) + "resources/");
    }
    
    /**
     * Same pattern as setInstallDirectory, e.g. "D:\Users\me" becomes "D:/Users/me/files/".
     */
    public static void setUserDirectory(final String path) {
        setUserFilesPath(normalizeDirectory(path) + "files/");
    }
    
    public static void setResourcesPath(final String path) {
        resourcesPath = normalizeDirectory(path);
        ConsoleLog.getInstance().addLine("Set new path for the resources: " + resourcesPath);
    }
    
    public static void setUserFilesPath(final String path) {
        userFilesPath = normalizeDirectory(path);
        ConsoleLog.getInstance().addLine("Set new path for the user files: " + userFilesPath);
    }
    
    /**
     * Treated as a directory: backslashes become slashes and a trailing slash is appended.
     */
    public static void setJavaBinaryPath(String path) {
        javaBinaryPath = normalizeDirectory(path);
        ConsoleLog.getInstance().addLine("Set new path for java binary: " + javaBinaryPath);
    }
    
    /**
     * Kept exactly as given, because it is a command line and not a directory.
     */
    public static void setTerminalCommand(final String command) {
        terminalCommand = command;
        ConsoleLog.getInstance().addLine("Set command for terminal: " + terminalCommand);
    }
    
    public static String getResourcesPath() {
        return resourcesPath;
    }
    
    public static String getUserFilesPath() {
        return userFilesPath;
    }
    
    /**
     * getEnvironmentsPath, getEnvironmentsDir and getEnvironmentsRoot all return the same string.
     */
    public static String getEnvironmentsPath() {
        return resourcesPath + "environments/";
    }
    
    public static String getEnvironmentsDir() {
        return resourcesPath + "environments/";
    }
    
    public static String getEnvironmentsRoot() {
        return resourcesPath + "environments/";
    }
    
    public static String getScenesPath() {
        return resourcesPath + "scenes/";
    }
    
    public static String getModelsPath() {
        return resourcesPath + "models/";
    }

    public static String getUtilsPath() {
        return resourcesPath + "utils/";
    }
    
    public static String getBalloonPath() {
        return resourcesPath + "miscellaneous/Balloon/";
    }
    
    public static String getImagesPath() {
        return resourcesPath + "miscellaneous/images/";
    }
    
    public static String getSticksPath() {
        return resourcesPath + "miscellaneous/Sticks/";
    }
    
    /**
     * Equivalent to resourcesPath + "miscellaneous/Cage/Cage.obj", because it goes through
     * getMiscellaneousPath.
     */
    public static String getCageModelPath() {
        return getMiscellaneousPath() + "Cage/Cage.obj";
    }
    
    public static String getCageDiskPath() {
        return getMiscellaneousPath() + "Cage/disk.obj";
    }
    
    public static String getSlottedDiskPath() {
        return getMiscellaneousPath() + "Cage/slotted_disk.obj";
    }
    
    public static String getSlottedDiskOnePath() {
        return getMiscellaneousPath() + "Cage/slotted_disk_one.obj";
    }
    
    public static String getCageStaticPath() {
        return getMiscellaneousPath() + "Cage/static.obj";
    }
    
    public static String getCageDynamicPath() {
        return getMiscellaneousPath() + "Cage/dynamic.obj";
    }
    
    public static String getCagePointerPath() {
        return getMiscellaneousPath() + "Cage/pointer.obj";
    }
    
    public static String getCageAccPointerPath() {
        return getMiscellaneousPath() + "Cage/accPointer.obj";
    }
    
    public static String getServerPath() {
        return userFilesPath + "server/";
    }
    
    public static String getJavaBinaryPath() {
        return javaBinaryPath;
    }

    public static String getBangSoundPath() {
        return getBalloonPath() + "bang.wav";
    }

    public static String getRotorPath() {
        return resourcesPath + "Rotor/";
    }

    public static String getTranslationPath() {
        return resourcesPath + "Translation/";
    }

    public static String getFlightsPath() {
        return resourcesPath + "flights/";
    }
    
    public static String getFlyFunPath() {
        return resourcesPath + "fly_fun/";
    }
    
    /**
     * Nested inside the flights folder, so any prefix test against getFlightsPath also matches
     * paths here.
     */
    public static String getMyFlightsPath() {
        return resourcesPath + "flights/My_Flights/";
    }
    
    /**
     * Lives under the user files root, not the resources root.
     */
    public static String getFlightFilePath() {
        return userFilesPath + "Application/flight.fly";
    }
    
    public static String getMiscellaneousPath() {
        return resourcesPath + "miscellaneous/";
    }

    public static String getWindsockPath() {
        return resourcesPath + "miscellaneous/Windsock/";
    }

    public static String getControllerPath() {
        return userFilesPath + "controller/";
    }

    public static String getCurvesPath() {
        return getMiscellaneousPath() + "Curves/";
    }
    
    public static String getApplicationPath() {
        return userFilesPath + "Application/";
    }
    
    public static String getScreenshotsPath() {
        return userFilesPath + "screenshots/";
    }

    /**
     * Converts separators, then appends a slash only when the path does not already end with one.
     * This makes "a\b" and "a/b/" both become "a/b/".
     */
    private static String normalizeDirectory(final String path) {
        String result = path;
        
        result = normalizeSeparators(result);
        
        if(!result.endsWith("/"))
            result = result + "/";
        
        return result;
    }

    /**
     * Only swaps backslashes for slashes; doubled slashes and "." or ".." segments are left as
     * they are.
     */
    private static String normalizeSeparators(final String path) {
        String temp = path;

        temp = temp.replace("\\", "/");
        
        return temp;
    }
    
    /**
     * Strips the environments root and a trailing ".xml", e.g. "resources\environments\Field.xml"
     * gives "Field". The prefix test is case-sensitive. On a mismatch it returns the original
     * argument, with backslashes still in it.
     */
    public static String getEnvironmentName(final String fullPath) {
        String normalized = normalizeSeparators(fullPath);

        if(normalized.startsWith(getEnvironmentsRoot())) {
            String result = normalized.substring(getEnvironmentsRoot().length());
            if(result.endsWith(".xml"))
                return result.substring(0, result.length() - 4);
            else
                return result;
        }
        
        return fullPath;
    }
    
    /**
     * Strips the models root but keeps the extension, e.g. "resources/models/heli/a.obj" gives
     * "heli/a.obj".
     */
    public static String getModelName(final String fullPath) {
        String normalized = normalizeSeparators(fullPath);

        if(normalized.startsWith(getModelsPath())) {
            return normalized.substring(getModelsPath().length());
        }
        
        return fullPath;
    }

    public static String getUtilName(final String fullPath) {
        String normalized = normalizeSeparators(fullPath);

        if(normalized.startsWith(getUtilsPath())) {
            return normalized.substring(getUtilsPath().length());
        }
        
        return fullPath;
    }
    
    /**
     * Cuts at the first dot, so "a.b.xml" gives "a". A dot in a directory name cuts there as well.
     */
    public static String stripExtension(final String fileName) {
        int index = fileName.indexOf(".");
        
        if(index >= 0)
            return fileName.substring(0, index);
        
        return fileName;
    }

    /**
     * Returns the text between the last slash and the last dot, e.g. "models/heli/a.obj" gives
     * "a". A name with no slash is logged and returned unchanged.
     */
    public static String getBaseName(final String name) {
        final int lastSlashIndex = name.lastIndexOf("/");
        final int lastPointIndex = name.lastIndexOf(".");
        
        if(lastSlashIndex == -1) {
            ConsoleLog.getInstance().addLine("Problems extracting name from " + name);
            return name;
        } else if(lastPointIndex != -1) {
            return name.substring(lastSlashIndex + 1, lastPointIndex);
        }
        
        return name.substring(lastSlashIndex + 1);
    }
    
    public static String getRedWhiteImagePath() {
        return resourcesPath + "miscellaneous/redwhite.jpg";
    }

    public static String getListsPath() {
        return userFilesPath + "lists/";
    }

    public static String getAirportListPath() {
        return getListsPath() + "airportList.xml";
    }
    
    public static String getHelicopterListPath() {
        return getListsPath() + "helicopterList.xml";
    }

    public static String getUtilityListPath() {
        return getListsPath() + "utilityList.xml";
    }
    
    public static String getFlightListPath() {
        return getListsPath() + "flightList.xml";
    }
    
    public static String getSceneListPath() {
        return getListsPath() + "sceneList.xml";
    }
    
    public static String getCurvesListPath() {
        return getListsPath() + "curvesList.xml";
    }
    
    public static String getEnglishSoundsPath() {
        return resourcesPath + "miscellaneous/Sound/en/";
    }
    
    public static String getGermanSoundsPath() {
        return resourcesPath + "miscellaneous/Sound/de/";
    }
    
    public static String getBeepSoundsPath() {
        return resourcesPath + "miscellaneous/Sound/beep/";
    }
    
    /**
     * Swaps the extension for ".xml" and loads that meta file from the models root. It returns the
     * meta file's directory plus the text after the last comma of the chosen SubModel. Example:
     * "heli/x.obj" reads "heli/x.xml"; with ActiveSubModel "B" and SubModels "A,a.obj" and
     * "B,b.obj", the result is "heli/b.obj".
     */
    public static String resolveSubModelFile(final String originalMetaModelFile) {
        final int lastIndexPoint = originalMetaModelFile.lastIndexOf(".");
        String metaModelFile = null;
        
        // Requires the dot after position 0, so a name like ".obj" gets ".xml" appended to the
        // whole name.
        if(lastIndexPoint > 0)
            metaModelFile = originalMetaModelFile.substring(0, lastIndexPoint).trim() + ".xml";
        else
            metaModelFile = originalMetaModelFile + ".xml";
        
        XmlConfig metaConf = new XmlConfig(Paths.getModelsPath() + metaModelFile);
        Element rootElement = metaConf.getRoot();
        
        // With the empty default, a missing key makes every SubModel text match startsWith, so the
        // first SubModel is chosen.
        String selectedModel = metaConf.getStringOrDefault("ActiveSubModel", false, "");
        if(selectedModel == null)
            return metaModelFile;

        List<Element> listOfSubModels = rootElement.getChildren("SubModel");
        
        // With no SubModel children, the caller gets the meta XML path itself.
        if(listOfSubModels == null || listOfSubModels.size() == 0)
            return metaModelFile;

        String currentModelPath = null;

        // falls back to the last sub model when none matches
        for(Element subModelElement: listOfSubModels) {
            currentModelPath = subModelElement.getText();
            if(currentModelPath.startsWith(selectedModel))
                break;
        }

        // With no slash, lastSlashIndex is -1 and the prefix is empty, so only the sub-model file
        // name is returned.
        final int lastSlashIndex = metaModelFile.lastIndexOf("/");
        final String startPath = metaModelFile.substring(0, lastSlashIndex + 1);
            
        // Text with no comma gives index -1, so the whole text becomes the file part.
        int lastCommaIndex = currentModelPath.lastIndexOf(",");
        String currentModelFilePart = currentModelPath.substring(lastCommaIndex + 1);
            
        return startPath + currentModelFilePart;
    }
    
    /**
     * Finds the folder one level above the jar holding the asset manager class, e.g.
     * "file:/opt/app/lib/core.jar!/com/..." becomes "/opt/app/". Only "%20" is decoded.
     */
    public static String getAssetManagerJarDir() {

        String classLoc = AssetManager.class.getName().replace('.', '/') + ".class";

        ClassLoader loader = LocalizationManager.class.getClassLoader();
        URL url = (loader != null) ? loader.getResource(classLoc) : ClassLoader.getSystemResource(classLoc);

        String answer = url.getPath().replace("%20", " ");

        // Drops the five-character "file:" scheme and everything from "!" onward, leaving the jar
        // file path.
        answer = answer.substring(5, url.getPath().replace("%20", " ").indexOf("!"));

        // The first cut removes the jar file name and the second removes its folder, keeping the
        // trailing slash.
        answer = answer.substring(0, answer.lastIndexOf("/"));
        answer = answer.substring(0, answer.lastIndexOf("/") + 1);

        // On other systems leading slashes are removed, so "/C:/app/" becomes "C:/app/".
        if (MainApp.isMac || MainApp.isLinux) {
            return answer;
        } else {
            while (answer.startsWith("/")) {
                answer = answer.substring(1);
            }
        }

        return answer;
    }

    /**
     * Like getAssetManagerJarDir, but stops at the directory holding the localization class's own
     * jar. For example, "/opt/app/lib/" is returned without going up a level.
     */
    public static String getJarLocation() {
        String classLoc = LocalizationManager.class.getName().replace('.', '/') + ".class";

        ClassLoader loader = LocalizationManager.class.getClassLoader();
        URL url = (loader != null) ? loader.getResource(classLoc) : ClassLoader.getSystemResource(classLoc);

        String urlStr = url.toString().replace("%20", " ");

        // only a "jar:" URL has 'a' as its second character
        if (urlStr.getBytes()[1] != 'a') {
            return null;
        }

        String jarPath = url.getPath().replace("%20", " ");

        jarPath = jarPath.substring(5, url.getPath().replace("%20", " ").indexOf("!"));
        // Keeps the trailing slash; no leading slash is stripped here, whatever the platform.
        jarPath = jarPath.substring(0, jarPath.lastIndexOf("/") + 1);

        return jarPath;
    }

    public static String getTerminalCommandValue() {
        return terminalCommand;
    }
}
