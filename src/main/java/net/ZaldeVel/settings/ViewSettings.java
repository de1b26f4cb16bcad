/*
 * Loads display, rendering, HUD, VR and crash options from ViewSettings.xml under the application
 * path into fields through the XmlConfig getters. saveAll writes them back as one child element
 * per field and then calls save. setAll assigns the fields it takes and then saves, and applyAll
 * drives setAll from the stored fields. Many options are indices into fixed tables that getters
 * resolve to percentages, distances or factors. When the file lacks IsFullscreenSupported, the
 * default screen's largest display mode seeds the maximum display size, and a few options at the
 * end are read from the XML on each call instead of cached.
 */
package net.ZaldeVel.settings;

import java.awt.DisplayMode;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;

import org.jdom2.Element;

import net.ZaldeVel.g.Paths;
import net.ZaldeVel.hud2.MainApp;

public final class ViewSettings
        extends XmlConfig {
    /**
     * Read from AntialiasingNumber and kept apart from vrAntiAliasingIndex, which is what indexes
     * antiAliasingFactors.
     */
    private int antialiasingNumber;
    private boolean vSync;
    private int maxFps;
    private boolean isSkyboxMaterialEnabled;
    private boolean showSun;
    private boolean showWindsock;
    private boolean resetAsCrash;
    private boolean smokeOnOwnHeli;
    private boolean smokeOnVideoHeli;
    private boolean smokeOnRemoteHeli;
    private boolean noSafetyZone;
    private boolean onlineCrash;
    private boolean useAmbientSound;
    /**
     * These initial values, like those of the zoom indices and useVBarTouch, are replaced in the
     * constructor, which reads a key for each of them.
     */
    private boolean useElasticBladesPitch = true;
    private boolean useElasticBladesCyclic = true;
    private boolean useDynamicBladeNormals = true;
    private boolean hideMouse;
    private boolean deactivateScreenSaver;
    private boolean startWithRunningEngine = true;

    /**
     * Held by getInstance: the first call builds it, which reads the file and may probe the
     * display.
     */
    private static ViewSettings instance = null;
    /**
     * Level 0 to 4, which getAnisotropy maps to a filter factor of 2 to the power of the level.
     */
    private int anisotropyLevel;
    /**
     * Index into nearFieldValues, as farFieldNumber is into farFieldValues. Both are stored
     * unchecked, so an index outside 0 to 2 makes getVerticalDeadband or getMaxSpeed throw
     * ArrayIndexOutOfBoundsException.
     */
    private int nearFieldNumber;
    private int farFieldNumber;
    private boolean simpleSkyBox;
    private boolean ignoreCrashInRecording;
    private boolean showFps;
    private boolean usePbr;
    /**
     * The getters return this array itself, so a caller writing into it changes what
     * getVerticalDeadband reports.
     */
    private float[] nearFieldValues = {0.1F, 0.5F, 1.0F};
    private float[] farFieldValues = {500.0F, 1000.0F, 1500.0F};
    private int hintBackgroundIndex;
    private int hintFontColorIndex;
    private boolean useVBarTouch = false;
    /**
     * Each initial index selects 100 in its table below: objectZoomPercentages[3],
     * positionZoomPercentages[1], heightZoomPercentages[2] and playerNameZoomPercentages[4]. The
     * constructor passes the same numbers to getInt.
     */
    private int objectZoomIndex = 3;
    private int positionZoomIndex = 1;
    private int heightZoomIndex = 2;
    private int playerNameZoomIndex = 4;
    private final int[] objectZoomPercentages = {70, 80, 90, 100, 110, 120, 125, 135, 150};
    private final int[] positionZoomPercentages = {70, 100, 150, 200, 300, 400, 500, 1000, 2000, 5000, 10000};
    private final int[] heightZoomPercentages = {50, 75, 100, 125, 150, 175, 200, 300, 400, 500};
    private final int[] playerNameZoomPercentages = {50, 60, 70, 85, 100, 120, 140, 170, 200};
    /**
     * Parallel arrays in which a label and its factor share an index: index 0 is "off" with factor
     * 1 and index 3 is "8x" with factor 8. Keep both lengths equal when adding entries.
     */
    private final String[] antiAliasingLabels = {"off", "2x", "4x", "8x", "16x"};
    private final int[] antiAliasingFactors = {1, 2, 4, 8, 16};
    private int vrZoomMouseIndex;
    private int vrGuiDepthIndex;
    private int vrGuiHeightIndex;
    /**
     * VR tables indexed by vrZoomMouseIndex, vrGuiDepthIndex and vrGuiHeightIndex. The
     * constructor's index 7 selects 80, 500 and 75. vrGuiHeightValues runs from largest to
     * smallest, so a higher index gives a smaller value.
     */
    private final int[] vrZoomMouseValues = {10, 20, 30, 40, 50, 60, 70, 80, 100, 125, 150, 175, 200, 250, 300};
    private final int[] vrGuiDepthValues = {100, 150, 200, 250, 300, 400, 450, 500, 550, 600, 700, 800, 900, 1000, 1250, 1500, 2000};
    private final int[] vrGuiHeightValues = {300, 250, 200, 175, 150, 125, 100, 75, 50, 25};
    /**
     * Parallel in the same way as the anti-aliasing arrays. mouseIndex 1, the value the
     * constructor passes, gives label "1" and factor 1.0.
     */
    private final String[] mouseSensitivityLabels = {"1/2", "1", "2", "3"};
    private final float[] mouseSensitivityFactors = {0.5F, 1.0F, 2.0F, 3.0F};
    private int mouseIndex;
    private boolean showStartWindow;
    private boolean screenSaverOff;
    /**
     * Largest display size known, seeded by the constructor's probe or by the file, raised by
     * setMaxDisplaySize and overwritten by setAll.
     */
    private int maxDisplayWidth;
    private int maxDisplayHeight;
    private boolean fullscreenSupported;
    private int vrFontIndex;
    private int vrAntiAliasingIndex;
    /**
     * Mirror window size. The constructor derives the values it passes to getInt for these from
     * the maximum display size.
     */
    private int mirrorWindowWidth;
    private int mirrorWindowHeight;
    private boolean gammaCorrection;
    private boolean gammaCorrectionVr;
    private int waterIndex;
    private boolean sunGlareModel;
    private int vrFxaa;
    private int vrGuiIndex;
    private boolean mirrorShowGui;
    private boolean mirrorShowHud;
    /**
     * Index 0 to 3 that getHudLightnessLabel turns into a label. The constructor passes 1, which
     * gives "2".
     */
    private int hudLightnessIndex;
    private boolean showHints;
    /**
     * Set from the probed display mode, then reassigned from RefreshRate at the end of the
     * constructor.
     */
    private int refreshRate;
    private int crashSeconds;

    private ViewSettings() {
        // The file name is appended directly to the application path, with no separator added
        // here.
        super(new StringBuilder(String.valueOf(Paths.getApplicationPath())).append("ViewSettings.xml").toString());

        // Each key read here matches the one saveAll writes, so a saved file reloads to the same
        // values. Renaming a key on only one side makes the reload miss the saved value.
        this.antialiasingNumber = getInt("AntialiasingNumber", false, 4);

        this.vSync = getBoolean("VSync", false);

        this.maxFps = getInt("MaxFPSAsInteger", false, 0);

        this.isSkyboxMaterialEnabled = getBoolean("IsSkyboxMaterialEnabled", true);

        this.showSun = getBoolean("ShowSun", false);

        this.showWindsock = getBoolean("ShowWindsock", true);

        this.resetAsCrash = getBoolean("IsResetAsCrash", true);

        this.smokeOnOwnHeli = getBoolean("SmokeOnOwnHeli", true);

        this.smokeOnVideoHeli = getBoolean("SmokeOnVideoHeli", true);

        this.smokeOnRemoteHeli = getBoolean("SmokeOnRemoteHeli", true);

        this.noSafetyZone = getBoolean("NoSafetyZone", true);

        this.onlineCrash = getBoolean("OnlineCrash", true);

        this.useAmbientSound = getBoolean("UseAmbientSound", false);

        this.useElasticBladesPitch = getBoolean("UseElasticBladesPitch", true);

        this.useElasticBladesCyclic = getBoolean("UseElasticBladesCyclic", true);

        this.useDynamicBladeNormals = getBoolean("UseDynamicBladeNormals", true);

        this.hideMouse = getBoolean("HideMouse", true);

        this.deactivateScreenSaver = getBoolean("DeactivateScreenSaver", false);

        this.startWithRunningEngine = getBoolean("StartWithRunningEngine", true);

        this.anisotropyLevel = getInt("AnisotropyLevel", false, 2);

        this.nearFieldNumber = getInt("NearFieldNumber", false, 1);

        this.farFieldNumber = getInt("FarFieldNumber", false, 1);

        this.simpleSkyBox = getBoolean("SimpleSkyBox", false);
        this.ignoreCrashInRecording = getBoolean("IgnoreCrashInRecording", true);

        this.hintBackgroundIndex = getInt("HintBackgroundIndex", false, 0);

        this.hintFontColorIndex = getInt("HintFontColorIndex", false, 0);

        this.useVBarTouch = getBoolean("UseVBarTouch", false);

        this.objectZoomIndex = getInt("ObjectZoomPercentageIndex", false, 3);

        this.positionZoomIndex = getInt("PositionHUDZoomPercentageIndex", false, 1);

        this.heightZoomIndex = getInt("HeightHUDZoomPercentageIndex", false, 2);

        this.playerNameZoomIndex = getInt("PlayerNameZoomIndex", false, 4);

        this.showFps = getBoolean("ShowFPS", true);

        this.vrZoomMouseIndex = getInt("VRZoomFactorMouseIndex", false, 7);

        this.vrGuiDepthIndex = getInt("VRFactorGuiDepthIndex", false, 7);

        this.vrGuiHeightIndex = getInt("VRFactorGuiHeightIndex", false, 7);

        this.vrFontIndex = getInt("VRFontIndex", false, 3);
        // The key VRAntiAliasingNumber feeds vrAntiAliasingIndex, which indexes
        // antiAliasingFactors and antiAliasingLabels.
        this.vrAntiAliasingIndex = getInt("VRAntiAliasingNumber", false, 0);

        Element child;
        // saveAll always writes IsFullscreenSupported, so its presence marks a file this class has
        // saved. In that case the display size and fullscreen flag come from the file; otherwise
        // they are probed.
        if ((child = this.root.getChild("IsFullscreenSupported")) == null) {
            // 800x600 is the starting size. The probe below replaces it only with a mode whose
            // width plus height is at least 1400.
            this.maxDisplayWidth = 800;
            this.maxDisplayHeight = 600;

            // On Mac no probe runs, which leaves 800x600 and fullscreenSupported false.
            if (!MainApp.isMac) {
                GraphicsDevice device;
                // The modes and the fullscreen support flag both come from the same default screen
                // device.
                DisplayMode[] modes = (device = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()).getDisplayModes();
                this.fullscreenSupported = device.isFullScreenSupported();
                for (int i = 0; i < modes.length; i++) {
                    // Keeps the mode with the largest width plus height; because of >=, a later
                    // mode with an equal sum replaces an earlier one. For example, 1920x1080
                    // followed by 2560x1440 ends at 2560x1440, with that mode's refresh rate.
                    if (modes[i].getWidth() + modes[i].getHeight() >= this.maxDisplayWidth + this.maxDisplayHeight) {
                        this.maxDisplayWidth = modes[i].getWidth();
                        this.maxDisplayHeight = modes[i].getHeight();
                        this.refreshRate = modes[i].getRefreshRate();
                        // Portrait modes are stored in landscape, so 1080x1920 becomes 1920x1080,
                        // and on the probe path width is never below height.
                        if (this.maxDisplayHeight > this.maxDisplayWidth) {
                            int j = this.maxDisplayHeight;
                            this.maxDisplayHeight = this.maxDisplayWidth;
                            this.maxDisplayWidth = j;
                        }
                    }
                }
            }
        } else {
            // These are the values saveAll wrote under MaxDisplayWidth and MaxDisplayHeight,
            // including any growth from setMaxDisplaySize before that save.
            this.maxDisplayWidth = getInt("MaxDisplayWidth", false, 800);

            this.maxDisplayHeight = getInt("MaxDisplayHeight", false, 600);

            this.fullscreenSupported = getBoolean("IsFullscreenSupported", true);
        }

        // Read after the display size is settled, because that size is passed to getInt for these
        // two keys: with a 1920x1080 display it passes 1920 and 980.
        this.mirrorWindowWidth = getInt("MirrorWindowWidth", false, this.maxDisplayWidth);

        this.mirrorWindowHeight = getInt("MirrorWindowHeight", false, this.maxDisplayHeight - 100);

        this.usePbr = getBoolean("UsePBR", true);

        this.mouseIndex = getInt("MouseIndex", false, 1);

        this.showStartWindow = getBoolean("ShowStartWindow", true);

        this.waterIndex = getInt("WaterIndex", false, 0);

        this.gammaCorrection = getBoolean("GammaCorrection", false);

        this.gammaCorrectionVr = getBoolean("GammaCorrectionVR", false);

        this.sunGlareModel = getBoolean("SunGlareModel", false);

        this.vrFxaa = getInt("VRFXAA", false, 0);

        this.vrGuiIndex = getInt("VrGuiIndex", false, 0);

        this.mirrorShowGui = getBoolean("MirrorShowGUI", true);

        this.mirrorShowHud = getBoolean("MirrorShowHUD", false);

        this.hudLightnessIndex = getInt("HudLightnessIndex", false, 1);

        this.showHints = getBoolean("ShowHints", true);

        // Read as a float and rounded, so a stored 59.94 becomes 60.
        this.refreshRate = Math.round(getFloat("RefreshRate", false, 60.0F));

        this.crashSeconds = getInt("CrashSeconds", false, 3);
    }

    public static ViewSettings getInstance() {
        if (instance == null) {
            instance = new ViewSettings();
        }
        return instance;
    }

    /**
     * Raises each dimension independently and never lowers it: from 1920x1080, a call with
     * 1280x1440 gives 1920x1440. Nothing reaches the file until saveAll.
     */
    public final void setMaxDisplaySize(int width, int height) {
        if (width > this.maxDisplayWidth) {
            this.maxDisplayWidth = width;
        }
        if (height > this.maxDisplayHeight) {
            this.maxDisplayHeight = height;
        }
    }

    public final void applyAll() {
        // Re-saves the settings: setAll assigns what it is given and then calls saveAll, which
        // writes the file.
        setAll(0, this.vSync, this.maxFps, this.showSun,
                this.showWindsock, this.resetAsCrash, this.smokeOnOwnHeli, this.smokeOnVideoHeli,
                this.smokeOnRemoteHeli, this.noSafetyZone, this.onlineCrash, this.useAmbientSound,
                this.useElasticBladesPitch, this.useElasticBladesCyclic, this.useDynamicBladeNormals,
                this.hideMouse, this.deactivateScreenSaver, this.startWithRunningEngine,
                this.anisotropyLevel, this.nearFieldNumber, this.farFieldNumber,
                this.simpleSkyBox, this.ignoreCrashInRecording,
                this.hintBackgroundIndex, this.hintFontColorIndex, this.useVBarTouch,
                this.objectZoomIndex, this.positionZoomIndex, this.heightZoomIndex, this.playerNameZoomIndex,
                this.showFps,
                this.vrAntiAliasingIndex, this.vrZoomMouseIndex,
                this.vrGuiDepthIndex, this.vrGuiHeightIndex,
                this.maxDisplayWidth, this.maxDisplayHeight, this.vrFontIndex,
                this.mirrorWindowWidth, this.mirrorWindowHeight, this.usePbr,
                this.showStartWindow, this.waterIndex, this.gammaCorrection,
                this.gammaCorrectionVr, this.sunGlareModel, this.vrFxaa, this.mirrorShowGui, this.mirrorShowHud,
                this.hudLightnessIndex, this.showHints, this.refreshRate, this.crashSeconds);
    }

    /**
     * Arguments are positional and many share a type, so swapping two neighbours of the same type
     * still compiles but stores the wrong setting; applyAll's argument order must match this list.
     * mouseIndex, vrGuiIndex, fullscreenSupported and isSkyboxMaterialEnabled are not parameters:
     * they keep their values and saveAll still writes them.
     */
    public final void setAll(int antialiasingNumber, boolean vSync, int maxFps, boolean showSun, boolean showWindsock, boolean resetAsCrash, boolean smokeOnOwnHeli, boolean smokeOnVideoHeli, boolean smokeOnRemoteHeli, boolean noSafetyZone, boolean onlineCrash, boolean useAmbientSound, boolean useElasticBladesPitch, boolean useElasticBladesCyclic, boolean useDynamicBladeNormals, boolean hideMouse, boolean deactivateScreenSaver, boolean startWithRunningEngine, int anisotropyLevel, int nearFieldNumber, int farFieldNumber, boolean simpleSkyBox, boolean ignoreCrashInRecording, int hintBackgroundIndex, int hintFontColorIndex, boolean useVBarTouch, int objectZoomIndex, int positionZoomIndex, int heightZoomIndex, int playerNameZoomIndex, boolean showFps, int vrAntiAliasingIndex, int vrZoomMouseIndex, int vrGuiDepthIndex, int vrGuiHeightIndex, int maxDisplayWidth, int maxDisplayHeight, int vrFontIndex, int mirrorWindowWidth, int mirrorWindowHeight, boolean usePbr, boolean showStartWindow, int waterIndex, boolean gammaCorrection, boolean gammaCorrectionVr, boolean sunGlareModel, int vrFxaa, boolean mirrorShowGui, boolean mirrorShowHud, int hudLightnessIndex, boolean showHints, int refreshRate, int crashSeconds) {
        // screenSaverOff mirrors deactivateScreenSaver. That field is only set here.
        this.screenSaverOff = deactivateScreenSaver;

        this.antialiasingNumber = antialiasingNumber;
        this.vSync = vSync;
        this.maxFps = maxFps;
        this.showSun = showSun;
        this.showWindsock = showWindsock;
        this.resetAsCrash = resetAsCrash;
        this.smokeOnOwnHeli = smokeOnOwnHeli;
        this.smokeOnVideoHeli = smokeOnVideoHeli;
        this.smokeOnRemoteHeli = smokeOnRemoteHeli;
        this.noSafetyZone = noSafetyZone;
        this.onlineCrash = onlineCrash;
        this.useAmbientSound = useAmbientSound;
        this.useElasticBladesPitch = useElasticBladesPitch;
        this.useElasticBladesCyclic = useElasticBladesCyclic;
        this.useDynamicBladeNormals = useDynamicBladeNormals;
        this.hideMouse = hideMouse;
        this.deactivateScreenSaver = deactivateScreenSaver;
        this.startWithRunningEngine = startWithRunningEngine;

        this.anisotropyLevel = anisotropyLevel;
        this.nearFieldNumber = nearFieldNumber;
        this.farFieldNumber = farFieldNumber;
        this.simpleSkyBox = simpleSkyBox;
        this.ignoreCrashInRecording = ignoreCrashInRecording;
        this.hintBackgroundIndex = hintBackgroundIndex;
        this.hintFontColorIndex = hintFontColorIndex;
        this.useVBarTouch = useVBarTouch;
        this.objectZoomIndex = objectZoomIndex;
        this.positionZoomIndex = positionZoomIndex;
        this.heightZoomIndex = heightZoomIndex;
        this.playerNameZoomIndex = playerNameZoomIndex;
        this.showFps = showFps;

        this.vrAntiAliasingIndex = vrAntiAliasingIndex;
        this.vrZoomMouseIndex = vrZoomMouseIndex;
        this.vrGuiDepthIndex = vrGuiDepthIndex;
        this.vrGuiHeightIndex = vrGuiHeightIndex;
        this.maxDisplayWidth = maxDisplayWidth;
        this.maxDisplayHeight = maxDisplayHeight;

        this.vrFontIndex = vrFontIndex;
        this.mirrorWindowWidth = mirrorWindowWidth;
        this.mirrorWindowHeight = mirrorWindowHeight;
        this.usePbr = usePbr;

        this.showStartWindow = showStartWindow;
        this.waterIndex = waterIndex;
        this.gammaCorrection = gammaCorrection;
        this.gammaCorrectionVr = gammaCorrectionVr;
        this.sunGlareModel = sunGlareModel;

        this.vrFxaa = vrFxaa;
        this.mirrorShowGui = mirrorShowGui;
        this.mirrorShowHud = mirrorShowHud;

        this.hudLightnessIndex = hudLightnessIndex;
        this.showHints = showHints;

        this.refreshRate = refreshRate;
        this.crashSeconds = crashSeconds;

        // Saving last makes the file reflect every field assigned above, so each setAll call
        // writes the file once.
        saveAll();
    }

    /**
     * Sets one child element per field, then save persists the whole tree in one step; without
     * that final call the changes stay in memory. Booleans go through setBoolean or through
     * StringBuilder text such as "true", and numbers become decimal text such as "4".
     */
    public final void saveAll() {
        setChildText("AntialiasingNumber", new StringBuilder().append(this.antialiasingNumber).toString());
        setChildText("VSync", new StringBuilder().append(this.vSync).toString());
        setChildText("MaxFPSAsInteger", new StringBuilder().append(this.maxFps).toString());
        // This class has no setter for isSkyboxMaterialEnabled, so this line rewrites the value
        // read at construction.
        setBoolean("IsSkyboxMaterialEnabled", this.isSkyboxMaterialEnabled);

        setBoolean("ShowSun", this.showSun);
        setBoolean("ShowWindsock", this.showWindsock);
        setBoolean("IsResetAsCrash", this.resetAsCrash);
        setBoolean("SmokeOnOwnHeli", this.smokeOnOwnHeli);
        setBoolean("SmokeOnVideoHeli", this.smokeOnVideoHeli);
        setBoolean("SmokeOnRemoteHeli", this.smokeOnRemoteHeli);
        setBoolean("NoSafetyZone", this.noSafetyZone);
        setBoolean("OnlineCrash", this.onlineCrash);
        setBoolean("UseAmbientSound", this.useAmbientSound);
        setBoolean("UseElasticBladesPitch", this.useElasticBladesPitch);
        setBoolean("UseElasticBladesCyclic", this.useElasticBladesCyclic);
        setBoolean("UseDynamicBladeNormals", this.useDynamicBladeNormals);
        setChildText("HideMouse", new StringBuilder().append(this.hideMouse).toString());
        setChildText("DeactivateScreenSaver", new StringBuilder().append(this.deactivateScreenSaver).toString());
        setChildText("StartWithRunningEngine", new StringBuilder().append(this.startWithRunningEngine).toString());

        setChildText("AnisotropyLevel", new StringBuilder().append(this.anisotropyLevel).toString());
        setChildText("NearFieldNumber", new StringBuilder().append(this.nearFieldNumber).toString());
        setChildText("FarFieldNumber", new StringBuilder().append(this.farFieldNumber).toString());
        setChildText("SimpleSkyBox", new StringBuilder().append(this.simpleSkyBox).toString());
        setChildText("IgnoreCrashInRecording", new StringBuilder().append(this.ignoreCrashInRecording).toString());
        setChildText("HintBackgroundIndex", new StringBuilder().append(this.hintBackgroundIndex).toString());
        setChildText("HintFontColorIndex", new StringBuilder().append(this.hintFontColorIndex).toString());

        setChildText("UseVBarTouch", new StringBuilder().append(this.useVBarTouch).toString());
        setChildText("ObjectZoomPercentageIndex", new StringBuilder().append(this.objectZoomIndex).toString());
        setChildText("PositionHUDZoomPercentageIndex", new StringBuilder().append(this.positionZoomIndex).toString());
        setChildText("HeightHUDZoomPercentageIndex", new StringBuilder().append(this.heightZoomIndex).toString());
        setChildText("PlayerNameZoomIndex", new StringBuilder().append(this.playerNameZoomIndex).toString());
        setChildText("ShowFPS", new StringBuilder().append(this.showFps).toString());

        setChildText("VRZoomFactorMouseIndex", new StringBuilder().append(this.vrZoomMouseIndex).toString());
        setChildText("VRFactorGuiDepthIndex", new StringBuilder().append(this.vrGuiDepthIndex).toString());
        setChildText("VRFactorGuiHeightIndex", new StringBuilder().append(this.vrGuiHeightIndex).toString());

        setChildText("MaxDisplayWidth", new StringBuilder().append(this.maxDisplayWidth).toString());
        setChildText("MaxDisplayHeight", new StringBuilder().append(this.maxDisplayHeight).toString());
        // Written on every save, which makes the constructor read the display size from the file
        // on the next start instead of probing.
        setChildText("IsFullscreenSupported", new StringBuilder().append(this.fullscreenSupported).toString());

        setChildText("VRFontIndex", new StringBuilder().append(this.vrFontIndex).toString());
        setChildText("VRAntiAliasingNumber", new StringBuilder().append(this.vrAntiAliasingIndex).toString());

        setChildText("MirrorWindowWidth", new StringBuilder().append(this.mirrorWindowWidth).toString());
        setChildText("MirrorWindowHeight", new StringBuilder().append(this.mirrorWindowHeight).toString());
        setChildText("UsePBR", new StringBuilder().append(this.usePbr).toString());

        // mouseIndex, and vrGuiIndex below, reach the file only in this method, so changes from
        // setMouseIndex and setVrGuiIndex persist only after a later saveAll.
        setChildText("MouseIndex", new StringBuilder().append(this.mouseIndex).toString());
        setChildText("ShowStartWindow", new StringBuilder().append(this.showStartWindow).toString());
        setChildText("WaterIndex", new StringBuilder().append(this.waterIndex).toString());
        setChildText("GammaCorrection", new StringBuilder().append(this.gammaCorrection).toString());
        setChildText("GammaCorrectionVR", new StringBuilder().append(this.gammaCorrectionVr).toString());

        setChildText("SunGlareModel", new StringBuilder().append(this.sunGlareModel).toString());

        setChildText("VRFXAA", new StringBuilder().append(this.vrFxaa).toString());
        setChildText("VrGuiIndex", new StringBuilder().append(this.vrGuiIndex).toString());

        setChildText("MirrorShowGUI", new StringBuilder().append(this.mirrorShowGui).toString());
        setChildText("MirrorShowHUD", new StringBuilder().append(this.mirrorShowHud).toString());

        setChildText("HudLightnessIndex", new StringBuilder().append(this.hudLightnessIndex).toString());
        setChildText("ShowHints", new StringBuilder().append(this.showHints).toString());

        // The rounded int is stored as integer text, such as "60".
        setChildText("RefreshRate", new StringBuilder().append(this.refreshRate).toString());
        setChildText("CrashSeconds", new StringBuilder().append(this.crashSeconds).toString());

        save();
    }

    public final int getAntialiasingNumber() {
        return this.antialiasingNumber;
    }

    public final int getMaxFps() {
        return this.maxFps;
    }

    public final boolean isVSync() {
        return this.vSync;
    }

    public final boolean isShowSun() {
        return this.showSun;
    }

    public final boolean isShowWindsock() {
        return this.showWindsock;
    }

    public final boolean isResetAsCrash() {
        return this.resetAsCrash;
    }

    public final boolean isSmokeOnOwnHeli() {
        return this.smokeOnOwnHeli;
    }

    public final boolean isSmokeOnVideoHeli() {
        return this.smokeOnVideoHeli;
    }

    public final boolean isSmokeOnRemoteHeli() {
        return this.smokeOnRemoteHeli;
    }

    public final boolean isNoSafetyZone() {
        return this.noSafetyZone;
    }

    public final boolean isOnlineCrash() {
        return this.onlineCrash;
    }

    public final boolean isUseAmbientSound() {
        return this.useAmbientSound;
    }

    public final boolean isUseElasticBladesPitch() {
        return this.useElasticBladesPitch;
    }

    public final boolean isUseElasticBladesCyclic() {
        return this.useElasticBladesCyclic;
    }

    public final boolean isUseDynamicBladeNormals() {
        return this.useDynamicBladeNormals;
    }

    public final boolean isHideMouse() {
        return this.hideMouse;
    }

    public final boolean isDeactivateScreenSaver() {
        return this.deactivateScreenSaver;
    }

    public final boolean isStartWithRunningEngine() {
        return this.startWithRunningEngine;
    }

    public final int getAnisotropyLevel() {
        return this.anisotropyLevel;
    }

    public final int getNearFieldNumber() {
        return this.nearFieldNumber;
    }

    public final int getFarFieldNumber() {
        return this.farFieldNumber;
    }

    public final float[] getNearFieldValues() {
        return this.nearFieldValues;
    }

    public final float[] getFarFieldValues() {
        return this.farFieldValues;
    }

    /**
     * Resolves nearFieldNumber through nearFieldValues; the constructor's index 1 gives 0.5.
     */
    public final float getVerticalDeadband() {
        return this.nearFieldValues[this.nearFieldNumber];
    }

    /**
     * Same lookup in farFieldValues; index 1 gives 1000.
     */
    public final float getMaxSpeed() {
        return this.farFieldValues[this.farFieldNumber];
    }

    /**
     * Maps level 0 to 4 onto 1, 2, 4, 8 or 16. Any other level, negative ones included, falls to
     * the default case and gives 1. The constructor's level 2 gives 4.
     */
    public final int getAnisotropy() {
        int i = 1;
        switch (this.anisotropyLevel) {
            case 0:
            default:
                i = 1;
                break;
            case 1:
                i = 2;
                break;
            case 2:
                i = 4;
                break;
            case 3:
                i = 8;
                break;
            case 4:
                i = 16;
        }

        return i;
    }

    public final boolean isSimpleSkyBox() {
        return this.simpleSkyBox;
    }

    public final boolean isIgnoreCrashInRecording() {
        return this.ignoreCrashInRecording;
    }

    public final int getHintBackgroundIndex() {
        return this.hintBackgroundIndex;
    }

    public final int getHintFontColorIndex() {
        return this.hintFontColorIndex;
    }

    public final boolean isUseVBarTouch() {
        return this.useVBarTouch;
    }

    public final int[] getObjectZoomPercentages() {
        return this.objectZoomPercentages;
    }

    public final int getObjectZoomIndex() {
        return this.objectZoomIndex;
    }

    /**
     * Indices are used unchecked, so a stored index past the table's end throws
     * ArrayIndexOutOfBoundsException here and in the other percentage getters.
     */
    public final int getObjectZoomPercentage() {
        return this.objectZoomPercentages[this.objectZoomIndex];
    }

    public final int[] getPositionZoomPercentages() {
        return this.positionZoomPercentages;
    }

    public final int getPositionZoomIndex() {
        return this.positionZoomIndex;
    }

    public final int getPositionZoomPercentage() {
        return this.positionZoomPercentages[this.positionZoomIndex];
    }

    public final int[] getHeightZoomPercentages() {
        return this.heightZoomPercentages;
    }

    public final int[] getPlayerNameZoomPercentages() {
        return this.playerNameZoomPercentages;
    }

    public final int getHeightZoomIndex() {
        return this.heightZoomIndex;
    }

    public final int getHeightZoomPercentage() {
        return this.heightZoomPercentages[this.heightZoomIndex];
    }

    public final int getPlayerNameZoomIndex() {
        return this.playerNameZoomIndex;
    }

    public final int getPlayerNameZoomPercentage() {
        return this.playerNameZoomPercentages[this.playerNameZoomIndex];
    }

    public final boolean isShowFps() {
        return this.showFps;
    }

    public final int getVrZoomMouseIndex() {
        return this.vrZoomMouseIndex;
    }

    public final int[] getVrZoomMouseValues() {
        return this.vrZoomMouseValues;
    }

    /**
     * Index 7, the value the constructor passes, gives 80.
     */
    public final int getVrZoomMouse() {
        return this.vrZoomMouseValues[this.vrZoomMouseIndex];
    }

    public final int getVrGuiDepthIndex() {
        return this.vrGuiDepthIndex;
    }

    public final int[] getVrGuiDepthValues() {
        return this.vrGuiDepthValues;
    }

    public final int getVrGuiDepth() {
        return this.vrGuiDepthValues[this.vrGuiDepthIndex];
    }

    public final int getVrGuiHeightIndex() {
        return this.vrGuiHeightIndex;
    }

    public final int[] getVrGuiHeightValues() {
        return this.vrGuiHeightValues;
    }

    /**
     * Index 7 gives 75, and higher indices give smaller heights.
     */
    public final int getVrGuiHeight() {
        return this.vrGuiHeightValues[this.vrGuiHeightIndex];
    }

    public final boolean isFullscreenSupported() {
        return this.fullscreenSupported;
    }

    public final int getMaxDisplayHeight() {
        return this.maxDisplayHeight;
    }

    public final int getMaxDisplayWidth() {
        return this.maxDisplayWidth;
    }

    public final int getVrFontIndex() {
        return this.vrFontIndex;
    }

    /**
     * The int factor is widened to float, so index 0 gives 1.0, which getVrAntiAliasingLabels
     * shows as "off".
     */
    public final float getVrAntiAliasingFactor() {
        return this.antiAliasingFactors[this.vrAntiAliasingIndex];
    }

    public final String[] getVrAntiAliasingLabels() {
        return this.antiAliasingLabels;
    }

    public final int getVrAntiAliasingIndex() {
        return this.vrAntiAliasingIndex;
    }

    public final int getMirrorWindowHeight() {
        return this.mirrorWindowHeight;
    }

    public final int getMirrorWindowWidth() {
        return this.mirrorWindowWidth;
    }

    public final boolean isUsePbr() {
        return this.usePbr;
    }

    public final boolean isShowStartWindow() {
        return this.showStartWindow;
    }

    public final String[] getMouseSensitivityLabels() {
        return this.mouseSensitivityLabels;
    }

    public final int getMouseIndex() {
        return this.mouseIndex;
    }

    /**
     * Not range-checked: an index above 3 makes getMouseSensitivityFactor throw. The value
     * persists only after a later saveAll.
     */
    public final void setMouseIndex(int mouseIndex) {
        this.mouseIndex = mouseIndex;
    }

    /**
     * Index 0 gives 0.5 and index 3 gives 3.0.
     */
    public final float getMouseSensitivityFactor() {
        return this.mouseSensitivityFactors[this.mouseIndex];
    }

    public final int getWaterIndex() {
        return this.waterIndex;
    }

    public final boolean isGammaCorrectionVr() {
        return this.gammaCorrectionVr;
    }

    public final boolean isGammaCorrection() {
        return this.gammaCorrection;
    }

    public final boolean isSunGlareModel() {
        return this.sunGlareModel;
    }

    public final int getVrFxaa() {
        return this.vrFxaa;
    }

    public final int getVrGuiIndex() {
        return this.vrGuiIndex;
    }

    /**
     * The value persists only after a later saveAll; setAll does not touch it.
     */
    public final void setVrGuiIndex(int vrGuiIndex) {
        this.vrGuiIndex = vrGuiIndex;
    }

    public final boolean isMirrorShowHud() {
        return this.mirrorShowHud;
    }

    public final boolean isMirrorShowGui() {
        return this.mirrorShowGui;
    }

    /**
     * Reverses the index: 0 gives "3", 1 gives "2", 2 gives "1", 3 gives an empty label, and any
     * other index gives "1".
     */
    public final String getHudLightnessLabel() {
        String str = "";
        switch (this.hudLightnessIndex) {
            case 0:
                str = "3";
                break;
            case 1:
                str = "2";
                break;
            case 2:
                str = "1";
                break;
            case 3:
                str = "";
                break;
            default:
                str = "1";
        }
        return str;
    }

    public final int getHudLightnessIndex() {
        return this.hudLightnessIndex;
    }

    public final boolean isShowHints() {
        return this.showHints;
    }

    public final int getRefreshRate() {
        return this.refreshRate;
    }

    public final int getCrashSeconds() {
        return this.crashSeconds;
    }

    /** Reset at once after a crash instead of after the crash delay. */
    public final boolean isInstantReset() {
        // Unlike the cached fields, this getter and the ones below query the XML tree on every
        // call. This class never writes their keys, so saveAll and setAll leave them as they were.
        return getBoolean("InstantReset", false);
    }

    /** Rotor and smoke effects of the normal, flight mode and open hub models. */
    public final boolean isEffectsEnabled() {
        return getBoolean("EffectsEnabled", true);
    }

    public final boolean isFlightModeEffectsEnabled() {
        return getBoolean("FlightModeEffectsEnabled", true);
    }

    public final boolean isOpenHubEffectsEnabled() {
        return getBoolean("OpenHubEffectsEnabled", true);
    }

    /** Whether a scene may set its own ground height. */
    public final boolean isGroundHeightAllowed() {
        return getBoolean("GroundHeightAllowed", true);
    }

    /** In the model view the sky follows the model's position. */
    public final boolean useModelPosition() {
        return getBoolean("UseModelPosition", false);
    }

    /** 0 for no water shadows, higher for finer ones. */
    public final int getShadowQuality() {
        // Passes 1 to getInt for ShadowQuality, in the same way as the constructor's reads.
        return getInt("ShadowQuality", false, 1);
    }
}
