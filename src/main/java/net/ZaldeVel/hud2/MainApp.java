/*
 * Starts and runs the simulator and saves its state on exit. The private constructor reads system
 * properties to set the log level and the file paths, and loads the stored settings. It then
 * builds either a VR-backed or a windowed jME AppSettings and creates the FlightSimulation. Next
 * it wires the HUD and control singletons into view selectors 1 and 2, places them at their stored
 * positions, builds the file catalogs and calls game.start(). Environment and model loading runs
 * in two steps: step 0 only queues a SceneLoadState on GameLoop, and step 1 does the actual load.
 * onValue writes scene or flight files to disk. setHelicopterVisible saves every setting through
 * clearFlightStateAll and ends the JVM. The static instance is set by the constructor, so the
 * static helpers depend on it having run.
 */
package net.ZaldeVel.hud2;

import VR.ModelPositionProvider;

import com.jme3.app.LostFocusBehavior;
import com.jme3.app.VRAppState;
import com.jme3.app.VREnvironment;
import com.jme3.system.AppSettings;
import com.jme3.util.JmeFormatter;
import com.jme3.util.VRGUIPositioningMode;

import java.awt.Component;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Vector;
import java.util.logging.ConsoleHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import net.ZaldeVel.nifty.ConsoleLog;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.dialog.PopupManager;
import net.ZaldeVel.dialog.PositionPopup;
import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.visual.trail.TrailManager;
import net.ZaldeVel.collision.AssetRef;
import net.ZaldeVel.collision.Sky;
import net.ZaldeVel.g.SceneSelector;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.ui.GameMode;
import net.ZaldeVel.control.AirportTracker;
import net.ZaldeVel.control.AirspeedFeeder;
import net.ZaldeVel.control.AttitudeFeeder;
import net.ZaldeVel.control.CameraController;
import net.ZaldeVel.control.FlightEffectController;
import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.control.GearGauge;
import net.ZaldeVel.control.HeadingFeeder;
import net.ZaldeVel.control.HeightGauge;
import net.ZaldeVel.control.HudOverlayController;
import net.ZaldeVel.control.IndicatorController;
import net.ZaldeVel.control.LoadStep;
import net.ZaldeVel.control.ModelTracker;
import net.ZaldeVel.control.NoOpStabilizer;
import net.ZaldeVel.control.OrientationEffect;
import net.ZaldeVel.control.OrientationUpdater;
import net.ZaldeVel.control.PeriodicRefresher;
import net.ZaldeVel.control.PlaybackController;
import net.ZaldeVel.control.PositionFeeder;
import net.ZaldeVel.control.RecordingController;
import net.ZaldeVel.control.RollGauge;
import net.ZaldeVel.control.RotationUpdater;
import net.ZaldeVel.control.RotorEffect;
import net.ZaldeVel.control.RpmController;
import net.ZaldeVel.control.SceneController;
import net.ZaldeVel.control.LoadScheduler;
import net.ZaldeVel.control.SceneLoadState;
import net.ZaldeVel.control.SpeedEffect;
import net.ZaldeVel.control.SpeedFeeder;
import net.ZaldeVel.control.SpeedGauge;
import net.ZaldeVel.control.TargetTracker;
import net.ZaldeVel.control.TextGauge;
import net.ZaldeVel.control.TiltGauge;
import net.ZaldeVel.control.TrackingCamera;
import net.ZaldeVel.control.TrailEffect;
import net.ZaldeVel.control.VelocityGauge;
import net.ZaldeVel.control.ViewSync;
import net.ZaldeVel.control.YawGauge;
import net.ZaldeVel.control.YawStabilizer;
import net.ZaldeVel.license.LicenseGuard;
import net.ZaldeVel.events.CurveDataListener;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.math.FileUtil;
import net.ZaldeVel.math.PathSplitter;
import net.ZaldeVel.mode.AppMode;
import net.ZaldeVel.mode.ModeManager;
import net.ZaldeVel.model.AbstractModel;
import net.ZaldeVel.model.ColorShapes;
import net.ZaldeVel.model.TextureShapes;
import net.ZaldeVel.model.BoxShape;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.model.MaterialShapes;
import net.ZaldeVel.model.ModelSpec;
import net.ZaldeVel.aero.registry.VehicleRegistry;
import net.ZaldeVel.settings.CameraSettings;
import net.ZaldeVel.settings.FailureSettings;
import net.ZaldeVel.settings.FlightSettings;
import net.ZaldeVel.settings.ModelProvider;
import net.ZaldeVel.settings.NewsManager;
import net.ZaldeVel.settings.Scenery;
import net.ZaldeVel.settings.StatisticsSettings;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.app.ModeToggle;
import net.ZaldeVel.app.MouseCursorController;
import net.ZaldeVel.app.PauseAction;
import net.ZaldeVel.app.ResetAction;
import net.ZaldeVel.app.SceneManager;
import net.ZaldeVel.app.Slot1Action;
import net.ZaldeVel.app.ViewSelector;
import net.ZaldeVel.training.TrainingManager;
import net.ZaldeVel.playback.VideoManager;

import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Vector3f;

public class MainApp extends HudLayout implements ModelPositionProvider, PropertyCallback, CurveDataListener {

    /**
     * Non-null only in VR mode, and only once initialize succeeded; a failed start exits before
     * anything else reads it. setHelicopterVisible destroys its hardware on shutdown.
     */
    private VREnvironment vrEnvironment = null;
	/**
	 * isDemoBuild returns the negation of this flag, so the demo limits hold while it stays false.
	 */
	public static boolean skipDemoCheck = false;
    
    public static int defaultFrameRate            = 30;
    public static int defaultWindowHeight         = 600;
	public static float resolutionScale           = 1.0f;
	
	/**
	 * The OS flags are computed once, when the class loads, from the os.name and os.arch
	 * properties. isMac makes the constructor skip setting window icons.
	 */
	public static boolean isMac       = System.getProperty("os.name").toLowerCase().startsWith("mac");
	public static boolean isLinux     = System.getProperty("os.name").toLowerCase().startsWith("linux");
	public static boolean isMacArm64  = System.getProperty("os.arch").toLowerCase().contains("aarch64") & System.getProperty("os.name").toLowerCase().startsWith("mac");
	
	public static Thread gameThread		= null;	
	private AppSettings settings;
	private FlightSimulation game; 
	
    /**
     * Both are -1 until the constructor reads them from the settings. selectModel compares one of
     * them with the loaded sky type to decide whether an environment must be reloaded, and
     * clearFlightStateAll writes them back.
     */
    public static int mainAirportIndex = -1;
    public static int secondAirportIndex = -1;
    
	/**
	 * Package-private. It controls whether setSoundEnabled shows a confirmation prompt before
	 * quitting, and it is saved again on shutdown.
	 */
	boolean askQuitConfirmation =  true;
	private boolean askDisconnectConfirmation = true;
	public static boolean showDefaultWarning = false;
	private String controllerName = null;
	private StatusLineTexts statusTexts;
	/**
	 * Recent-selection lists built from the stored entries in the constructor. loadSelection adds
	 * models to heliList, and loadAirport step 0 adds environments to airportList.
	 */
	RecentList heliList;
	RecentList airportList;
	
	/**
	 * Each catalog lists the .xml files under one directory and is built in the constructor.
	 * extraXmlFiles is set to null there, so getExtraXmlFiles returns null.
	 */
	private	FileCatalog		heliXmlFiles;
	private	FileCatalog		scenesXmlFiles;
	private	FileCatalog		flightXmlFiles;
	private	FileCatalog		airportXmlFiles;
	private	FileCatalog		settingsXmlFiles;
	private	FileCatalog		replayXmlFiles;
	private	FileCatalog		extraXmlFiles;
	/**
	 * Each list is built over one list path in the constructor and written with save2 in
	 * clearFlightStateAll. The getters and the favorites methods expose them.
	 */
	private NameFilterList	heliWriters;
	private NameFilterList	airportWriters;
	private NameFilterList	stateWriters;
	private NameFilterList	miscWriters;
	private NameFilterList	layoutWriters;
	private NameFilterList	profileWriters;

	/**
	 * Taken when the constructor starts. setHelicopterVisible uses it to add the session length,
	 * in whole seconds, to the statistics.
	 */
	private Calendar startTime;
	private boolean showFiveChannelsWarning;

	private boolean vrMode = false;

	/**
	 * Set at the very start of the constructor. Until then getInstance returns null, and the
	 * static helpers that read instance.game would throw.
	 */
	private static MainApp instance;

	// Default key bindings as "keyCode,action" pairs separated by semicolons
	public static String keyMapping = "57,resetHelicopter;16,landingFlap0;17,landingFlap1;49,functionStopMusic;18,landingFlap2;46,toggleDot;50,functionPlayMusic;34,toggleLandingGear;19,rescueOn;35,handLaunch;20,traningStartStop;25,togglePauseFunction;28,increaseHeight;31,StorePos";

	/**
	 * Handed to game.setProfileName in the constructor. writeAuthor later stores
	 * game.getProfileName() as the Author of saved files.
	 */
	public static String launchArgument = "";

	/** Key codes zooming the first and the second camera, read from the settings. */
	public static int zoomInKey, zoomOutKey, zoomInKeyCam2, zoomOutKeyCam2;
    
    /**
     * Only updateCameraPosition and initAudio create instances, one each. The constructor ends by
     * calling game.start(), so every setting, registration and catalog must already be in place.
     */
    private MainApp(boolean vr)
    {
    	Level julLevel;
    	// Set first, so that getInstance returns this object for the rest of the construction.
    	instance = this;
    	vrMode = vr;
    	startTime = Calendar.getInstance();
    	
    	// The guard is created before logging and paths are set up. Its checksum is passed to
    	// game.computeChecksum further down.
    	license = new LicenseGuard();
    	LocalizationManager.getInstance();
	    // Installs a console handler with JmeFormatter on the root logger. Only the first existing
	    // root handler is removed, and only when one exists.
	    JmeFormatter formatter = new JmeFormatter();
	    ConsoleHandler consoleHandler = new ConsoleHandler();
	    consoleHandler.setFormatter(formatter);
	    if(Logger.getLogger("").getHandlers().length > 0)
	    	Logger.getLogger("").removeHandler(Logger.getLogger("").getHandlers()[0]);
	    Logger.getLogger("").addHandler(consoleHandler);
	    // The default is SEVERE. The heliX.logger property, in any letter case, can pick off,
	    // fine, all, warning or severe; any other value also gives SEVERE. For example,
	    // -DheliX.logger=Fine selects FINE.
	    julLevel = Level.SEVERE;
	    String julInfo = System.getProperty("heliX.logger");
	    if(julInfo != null) {
		    switch(julInfo.toLowerCase()) {
		    	case "off":
			    	julLevel = Level.OFF;		    	
		    		break;
		    	case "fine":
			    	julLevel = Level.FINE;		    	
		    		break;
		    	case "all":
			    	julLevel = Level.ALL;		    	
		    		break;
		    	case "warning":
			    	julLevel = Level.WARNING;		    	
		    		break;
		    	case "severe":
			    	julLevel = Level.SEVERE;		    	
		    		break;
		    	default:
			    	julLevel = Level.SEVERE;		    	
		    		break;
		    }
	    }
	    Logger.getLogger("").setLevel(julLevel);
	    
	    boolean resourceSet = false;
	    boolean papSet = false;
	    boolean javaSet = false;
	    String homePath = "";
	    String homeDir = "";
	    String resourcePath = "";
	    String papApplicationPath = "";
	    String javaApplicationPath = "";
	    String terminalName = "";
	    
	    // Uses the property when it is set, otherwise "./". A trailing slash is added, and then
	    // the path is made canonical. If getCanonicalPath throws, homeDir stays empty, and the
	    // next step turns it into "/".
	    homePath = System.getProperty("heliX.path.home");
	    if(homePath != null) 
		    if(!homePath.endsWith("/"))
		    	homePath += "/";
	    if(homePath == null) {
	    	homePath = "./";
	    }
	    File file1 = new File(homePath);
	    try {
			homeDir = file1.getCanonicalPath();
		} catch(IOException e1) {
		} 
	    
	    // Canonical paths carry no trailing slash, so one is added here; "./" resolved inside
	    // /opt/sim becomes "/opt/sim/".
	    if(!homeDir.endsWith("/"))
	    	homeDir += "/";

	    // Each of the three path properties gets a trailing slash and sets its flag only when
	    // present. Later the path is made canonical, which drops that slash again.
	    resourcePath = System.getProperty("heliX.path.resources");
	    if(resourcePath != null) {
		    if(!resourcePath.endsWith("/"))
		    	resourcePath += "/";
		    resourceSet = true;
	    }

	    papApplicationPath = System.getProperty("heliX.path.files");
	    if(papApplicationPath != null) {
		    if(!papApplicationPath.endsWith("/"))
		    	papApplicationPath += "/";
		    papSet = true;
	    }
	    
	    javaApplicationPath = System.getProperty("heliX.path.java");
	    if(javaApplicationPath != null) {
		    if(!javaApplicationPath.endsWith("/"))
		    	javaApplicationPath += "/";
		    javaSet = true;
	    }
	    
	    terminalName = System.getProperty("heliX.terminal");
	    if(terminalName != null) {
		    terminalName = terminalName.trim();
	    }
	    
	    // An explicit resources path takes priority. Without it the install directory falls back
	    // to homeDir, which keeps its trailing slash.
	    if(resourceSet) {
	    	File file4 = new File(resourcePath);
	    	String s10 = "";
	    	try {
				s10 = file4.getCanonicalPath();
			} 
	    	catch(IOException e) {
			}
	    	Paths.setResourcesPath(s10);
	    }
	    else {
	    	Paths.setInstallDirectory(homeDir);	    	
	    }

	    // The user files path works the same way: the property wins, otherwise homeDir is used as
	    // the user directory.
	    if(papSet) {
	    	File file2 = new File(papApplicationPath);
	    	String s11 = "";
	    	try {
				s11 = file2.getCanonicalPath();
			} 
	    	catch(IOException e) {
			}
	    	Paths.setUserFilesPath(s11);
	    }
	    else	    
	    	Paths.setUserDirectory(homeDir);	    	
	    	
	    // The Java binary path is set only when the property is given; there is no fallback to
	    // homeDir.
	    if(javaSet) {
	    	File file3 = new File(javaApplicationPath);
	    	String s11 = "";
	    	try {
				s11 = file3.getCanonicalPath();
			} 
	    	catch(IOException e) {
			}
	    	Paths.setJavaBinaryPath(s11);
	    }
	    // The terminal command is trimmed above and passed on only when the property exists.
	    if(terminalName != null) 
	    	Paths.setTerminalCommand(terminalName);
	    
	    LocalizationManager.getInstance();
		
		// Registered as a locale listener, so the status line texts follow later locale changes.
		statusTexts = new StatusLineTexts();
		LocalizationManager.getInstance().addLocaleListener(statusTexts);	    	
    
	    // Called with no parent component. If the check fails, the JVM exits with -1 before any
	    // window is created.
	    if(!FileUtils.checkDirectories((Component) null))
	    	System.exit(-1);
	    
    	// The stored language and country are applied only when a "Language" key exists; otherwise
    	// LocalizationManager keeps its current locale.
    	if(net.ZaldeVel.settings.AppSettings2.getInstance().has("Language"))			
    		LocalizationManager.getInstance().setLocale(net.ZaldeVel.settings.AppSettings2.getInstance().getLanguage(), net.ZaldeVel.settings.AppSettings2.getInstance().getCountry());
    	
    	// Field initializers run before the constructor body, so this stored value replaces the
    	// initial 100.
    	rotorTransparencyPercentage = net.ZaldeVel.settings.AppSettings2.getInstance().getRotorTransparencyPercentage();
    	
    		super.getCurrentPlane();

    		// Static zoom key codes. clearFlightStateAll writes all four back under their
    		// "ZoomInKey…" names.
    		zoomInKey = net.ZaldeVel.settings.AppSettings2.getInstance().getZoomInKey();
    		zoomOutKey = net.ZaldeVel.settings.AppSettings2.getInstance().getZoomOutKey();
    		zoomInKeyCam2 = net.ZaldeVel.settings.AppSettings2.getInstance().getZoomInKeyCam2();
    		zoomOutKeyCam2 = net.ZaldeVel.settings.AppSettings2.getInstance().getZoomOutKeyCam2();
    	
    		// These flags and names are read here and saved again by clearFlightStateAll on
    		// shutdown.
    		askQuitConfirmation = net.ZaldeVel.settings.AppSettings2.getInstance().isAskQuitConfirmation();
    		askDisconnectConfirmation = net.ZaldeVel.settings.AppSettings2.getInstance().isAskDisconnectConfirmation();
    		showDefaultWarning = net.ZaldeVel.settings.AppSettings2.getInstance().isShowDefaultWarning();
    		controllerName = net.ZaldeVel.settings.AppSettings2.getInstance().getDefaultControllerName();
    		showFiveChannelsWarning = net.ZaldeVel.settings.AppSettings2.getInstance().isShowFiveChannelsWarning();
    		mainAirportIndex = net.ZaldeVel.settings.AppSettings2.getInstance().getMainAirportIndex();
    		secondAirportIndex = net.ZaldeVel.settings.AppSettings2.getInstance().getSecondAirportIndex();
    		net.ZaldeVel.settings.AppSettings2.getInstance();
		
		vrEnvironment = null;
		VRAppState vrState = null;
        
        // VR branch: a separate AppSettings for the mirror window, sized from ViewSettings. The
        // GUI height and depth are scaled by 0.01, so a stored 150 becomes 1.5f.
        if(vr) {
    		String vrError = "";
    		settings = new AppSettings(true);

    		settings.put("VREnableMirrorWindow", false);
    		settings.put("VRSeatedExperience", false);
    		settings.put("VRUseCompositor", false);
    		settings.put("VRAPI", 3);
    		settings.setUseJoysticks(true);
    		settings.setSamples(1);
    		
    		settings.setWidth(net.ZaldeVel.settings.ViewSettings.getInstance().getMirrorWindowWidth());
			settings.setHeight(net.ZaldeVel.settings.ViewSettings.getInstance().getMirrorWindowHeight());
    		
    		settings.put("Title", "FlightSim Mirror Window");
    		settings.setFullscreen(false);
    		settings.setResizable(false);
    		
    	    vrEnvironment = new VREnvironment(settings, net.ZaldeVel.settings.ViewSettings.getInstance().getVrGuiHeight() * 0.01f, net.ZaldeVel.settings.ViewSettings.getInstance().getVrGuiDepth() * 0.01f,
    	    		net.ZaldeVel.settings.ViewSettings.getInstance().getMirrorWindowWidth(), net.ZaldeVel.settings.ViewSettings.getInstance().getMirrorWindowHeight(), this);

    	    // Any exception from initialize is added to the message. A failed or uninitialized
    	    // environment shows an error dialog and exits with status 0, so vrState is never built
    	    // in that case.
    	    try {
    	    	vrEnvironment.initialize();
    	    }
    	    catch(Exception vrException) {
    	    	vrEnvironment = null;
    	    	vrError += vrException.toString();
    	    }
    	    if(vrEnvironment == null || !vrEnvironment.isInitialized()) {
    	    	vrEnvironment = null;
    	    	vrState = null;
    	    	vrError = "Problems using VR.\n" + vrError;
    			JOptionPane.showMessageDialog(new JFrame(), vrError, "Error", JOptionPane.ERROR_MESSAGE);
    			System.exit(0);
    	    }
    	    else {
    	    	// The app state takes the deadband, maximum speed and mirror window size. Its
    	    	// resolution multiplier comes from the VR anti-aliasing factor.
    	    	vrState = new VRAppState(settings, vrEnvironment, net.ZaldeVel.settings.ViewSettings.getInstance().getVerticalDeadband(), net.ZaldeVel.settings.ViewSettings.getInstance().getMaxSpeed(), net.ZaldeVel.settings.ViewSettings.getInstance().getMirrorWindowWidth(), net.ZaldeVel.settings.ViewSettings.getInstance().getMirrorWindowHeight());
    	    	vrState.setResolutionMultiplier(net.ZaldeVel.settings.ViewSettings.getInstance().getVrAntiAliasingFactor());
    	    }
        }

        // vrState is null on the desktop path, which FlightSimulation receives as is.
        game = new FlightSimulation(this, vrState);
        // Desktop branch: a new AppSettings filled from ViewSettings and AppSettings2.
        if(!vrMode) {
    		settings = new AppSettings(true);

    		settings.setSamples(net.ZaldeVel.settings.ViewSettings.getInstance().getAntialiasingNumber());
    		settings.setVSync(net.ZaldeVel.settings.ViewSettings.getInstance().isVSync());
    		int frameRate = net.ZaldeVel.settings.ViewSettings.getInstance().getMaxFps(); 
    		// A stored maximum of 0 or less becomes -1, which jME treats as no frame cap: 0 gives
    		// -1, 60 gives 60.
    		settings.setFrameRate(frameRate > 0 ? frameRate : -1);
    		net.ZaldeVel.settings.ViewSettings.getInstance();
    		settings.setRenderer("LWJGL-OpenGL2");
    		settings.setUseJoysticks(true);   		
    		settings.put("GammaCorrection", net.ZaldeVel.settings.ViewSettings.getInstance().isGammaCorrection()); 
    		// Fullscreen needs both the user setting and display support. It then uses the maximum
    		// display size and refresh rate, with resizing off. Otherwise the stored window size
    		// is used and the window can be resized.
    		if(net.ZaldeVel.settings.AppSettings2.getInstance().isFullscreen() && net.ZaldeVel.settings.ViewSettings.getInstance().isFullscreenSupported()) {      		
    			settings.setResizable(false);
    			settings.setWidth(net.ZaldeVel.settings.ViewSettings.getInstance().getMaxDisplayWidth());
    			settings.setHeight(net.ZaldeVel.settings.ViewSettings.getInstance().getMaxDisplayHeight());
    			settings.setFullscreen(true);
    			settings.setFrequency(net.ZaldeVel.settings.ViewSettings.getInstance().getRefreshRate());
    		}
    		else {
    			settings.setWidth(net.ZaldeVel.settings.AppSettings2.getInstance().getWindowWidth());
    			settings.setHeight(net.ZaldeVel.settings.AppSettings2.getInstance().getWindowHeight());
    			settings.setResizable(true);
    			settings.setFullscreen(false);
    		}

			// The title joins the major version, ".0." and the build number, for example
			// 11.0.2675, followed by getTitleSuffix().
			settings.setTitle("FlightSim " + getMajorVersion() + ".0." + getBuildNumber() + " - " + getTitleSuffix());

    		// No icons are set on Mac. Any exception while reading the icon resources is
    		// swallowed, and the window keeps its default icon.
    		if(!isMac) {
    			try {
    				BufferedImage[] icons = {ImageIO.read(MainApp.class.getResource("/icon-96.png")), 
    						ImageIO.read(MainApp.class.getResource("/icon-64.png")), 
    						ImageIO.read(MainApp.class.getResource("/icon-48.png")), 
    						ImageIO.read(MainApp.class.getResource("/icon-32.png")), 
    						ImageIO.read(MainApp.class.getResource("/icon-16.png"))};
			    	settings.setIcons(icons);
    			}
    			catch (Exception e) {
    			}
    		}

    		game.setSettings(settings);

    		// Graphics debugging is on whenever the heliX.debugOpenGL property exists, whatever
    		// its value. The settings are passed to the game again so that this flag is included.
    		String debugMode = System.getProperty("heliX.debugOpenGL");
    		settings.setGraphicsDebug(debugMode != null);
    		game.setSettings(settings);

    		game.setPauseOnLostFocus(net.ZaldeVel.settings.AppSettings2.getInstance().isPauseOnLostFocus());
        }
        else {
    		// The VR path reuses the settings built earlier, with the VR-specific gamma flag and a
    		// single sample. It also writes the mirror size into the stored window layout.
    		settings.put("GammaCorrection", net.ZaldeVel.settings.ViewSettings.getInstance().isGammaCorrectionVr());  	
    		settings.setWidth(net.ZaldeVel.settings.ViewSettings.getInstance().getMirrorWindowWidth());
			settings.setHeight(net.ZaldeVel.settings.ViewSettings.getInstance().getMirrorWindowHeight());
            settings.setSamples(1);
    		net.ZaldeVel.settings.AppSettings2.getInstance().setWindowLayout(net.ZaldeVel.settings.ViewSettings.getInstance().getMirrorWindowWidth(), net.ZaldeVel.settings.ViewSettings.getInstance().getMirrorWindowHeight(), false);
    		
    		// In VR, losing focus neither pauses the game nor changes its behaviour.
    		game.setLostFocusBehavior(LostFocusBehavior.Disabled);
    		game.setSettings(settings);
    		game.setPauseOnLostFocus(false);
    		// vrEnvironment is non-null here, because a failed VR start already exited.
    		applyVrGuiMode();
        }
		// Attaches the game to the managers and action singletons, and registers it with both view
		// selectors.
		game.setProfileName(launchArgument); 
		game.computeChecksum(license.getChecksum());
    	SelectionManager.getInstance().setOwner(game);
    	VideoManager.getInstance().attach(game);
    	Slot1Action.getInstance().attach(game);
    	ResetAction.getInstance().attach(game);
    	PauseAction.getInstance().attach(game);
    	SceneManager.getInstance();
    	SceneManager.getInstance().register(SceneController.getInstance());
    	TrainingManager.getInstance().setOwner(game);
    	TrailManager.getInstance().setHost(game);
    	ViewSelector.forIndex(1).register(game);
    	ViewSelector.forIndex(2).register(game);
    	
		// The view 1 registrations. GameLoop is registered with both views, and each
		// CameraController instance with its own view index.
		ViewSelector.forIndex(1).register(OrientationEffect.getInstance());
		ViewSelector.forIndex(1).register(AttitudeFeeder.getInstance());
		ViewSelector.forIndex(1).register(RecordingController.getInstance());
		ViewSelector.forIndex(1).register(FlightEffectController.getInstance());
		ViewSelector.forIndex(1).register(RotationUpdater.getInstance());
		ViewSelector.forIndex(1).register(HeightGauge.getInstance());	
		ViewSelector.forIndex(1).register(OrientationUpdater.getInstance());
		ViewSelector.forIndex(1).register(ViewSync.getInstance());
		ViewSelector.forIndex(1).register(SpeedGauge.getInstance());
		ViewSelector.forIndex(1).register(ModelTracker.getInstance());
		ViewSelector.forIndex(1).register(RotorEffect.getInstance());
		ViewSelector.forIndex(1).register(SpeedFeeder.getInstance());
		ViewSelector.forIndex(1).register(YawStabilizer.getInstance());
		ViewSelector.forIndex(1).register(SpeedEffect.getInstance());
		ViewSelector.forIndex(1).register(HudOverlayController.getInstance());
		ViewSelector.forIndex(1).register(RpmController.getInstance());
		ViewSelector.forIndex(1).register(RollGauge.getInstance());
		ViewSelector.forIndex(1).register(GearGauge.getInstance());
		ViewSelector.forIndex(1).register(VelocityGauge.getInstance());
		ViewSelector.forIndex(1).register(TextGauge.getInstance());
		ViewSelector.forIndex(1).register(AirportTracker.getInstance());
		ViewSelector.forIndex(1).register(TiltGauge.getInstance());
		ViewSelector.forIndex(1).register(YawGauge.getInstance());
		ViewSelector.forIndex(1).register(TrackingCamera.getInstance());
		ViewSelector.forIndex(1).register(GameLoop.getInstance());
		ViewSelector.forIndex(2).register(GameLoop.getInstance());
		ViewSelector.forIndex(1).register(TrailManager.getInstance());
		ViewSelector.forIndex(1).register(PositionFeeder.getInstance());		
		ViewSelector.forIndex(1).register(AirspeedFeeder.getInstance());
		ViewSelector.forIndex(1).register(HeadingFeeder.getInstance());
		ViewSelector.forIndex(1).register(TargetTracker.getInstance());
		ViewSelector.forIndex(1).register(CameraController.getInstance(1));
		ViewSelector.forIndex(2).register(CameraController.getInstance(2));
		ViewSelector.forIndex(1).register(IndicatorController.getInstance());
		ViewSelector.forIndex(1).register(TrailEffect.getInstance());
		
		// Each element is placed at the stored X/Y for the key given here, so changing a key
		// changes which stored position it reads. SceneController, LoadScheduler, NoOpStabilizer,
		// PeriodicRefresher and PlaybackController are set up but not registered with a view
		// above.
		OrientationEffect.getInstance().setup(this, net.ZaldeVel.settings.AppSettings2.getInstance().getPosX("HUD"), net.ZaldeVel.settings.AppSettings2.getInstance().getPosY("HUD"));
    	AttitudeFeeder.getInstance().setup(this, net.ZaldeVel.settings.AppSettings2.getInstance().getPosX("SimpleHUD"), net.ZaldeVel.settings.AppSettings2.getInstance().getPosY("SimpleHUD"));
    	RecordingController.getInstance().setup(this, net.ZaldeVel.settings.AppSettings2.getInstance().getPosX("Stick"), net.ZaldeVel.settings.AppSettings2.getInstance().getPosY("Stick"));
    	FlightEffectController.getInstance().setup(this, net.ZaldeVel.settings.AppSettings2.getInstance().getHudStickPosX(), net.ZaldeVel.settings.AppSettings2.getInstance().getHudStickPosY());
    	SceneController.getInstance().setup(this, net.ZaldeVel.settings.AppSettings2.getInstance().getPosX("Detail"), net.ZaldeVel.settings.AppSettings2.getInstance().getPosY("Detail"));
    	RotationUpdater.getInstance().setup(this, net.ZaldeVel.settings.AppSettings2.getInstance().getPosX("Alt"), net.ZaldeVel.settings.AppSettings2.getInstance().getPosY("Alt"));
    	HeightGauge.getInstance().setup(this, net.ZaldeVel.settings.AppSettings2.getInstance().getPosX("Vario"), net.ZaldeVel.settings.AppSettings2.getInstance().getPosY("Vario"));
    	OrientationUpdater.getInstance().setup(this, net.ZaldeVel.settings.AppSettings2.getInstance().getPosX("AbsolutePosition"), net.ZaldeVel.settings.AppSettings2.getInstance().getPosY("AbsolutePosition"));
    	ViewSync.getInstance().setup(this, net.ZaldeVel.settings.AppSettings2.getInstance().getPosX("AbsoluteAfterglowPosition"), net.ZaldeVel.settings.AppSettings2.getInstance().getPosY("AbsoluteAfterglowPosition"));
    	SpeedGauge.getInstance().setup(this, net.ZaldeVel.settings.AppSettings2.getInstance().getPosX("AbsoluteHeight"), net.ZaldeVel.settings.AppSettings2.getInstance().getPosY("AbsoluteHeight"));
    	LoadScheduler.getInstance().setup(this, net.ZaldeVel.settings.AppSettings2.getInstance().getPosX("Logo"), net.ZaldeVel.settings.AppSettings2.getInstance().getPosY("Logo"));
    	SpeedFeeder.getInstance().setup(this, net.ZaldeVel.settings.AppSettings2.getInstance().getPosX("Slip"), net.ZaldeVel.settings.AppSettings2.getInstance().getPosY("Slip"));
    	YawStabilizer.getInstance().setup(this, net.ZaldeVel.settings.AppSettings2.getInstance().getPosX("IAS"), net.ZaldeVel.settings.AppSettings2.getInstance().getPosY("IAS"));
    	SpeedEffect.getInstance().setup(this, net.ZaldeVel.settings.AppSettings2.getInstance().getPosX("G"), net.ZaldeVel.settings.AppSettings2.getInstance().getPosY("G"));
    	HudOverlayController.getInstance().setup(this, net.ZaldeVel.settings.AppSettings2.getInstance().getPosX("Status"), net.ZaldeVel.settings.AppSettings2.getInstance().getPosY("Status"));
    	RpmController.getInstance().setup(this, net.ZaldeVel.settings.AppSettings2.getInstance().getPosX("Rpm"), net.ZaldeVel.settings.AppSettings2.getInstance().getPosY("Rpm"));
    	RollGauge.getInstance().setup(this, net.ZaldeVel.settings.AppSettings2.getInstance().getPosX("TextHeight"), net.ZaldeVel.settings.AppSettings2.getInstance().getPosY("TextHeight"));
    	GearGauge.getInstance().setup(this, net.ZaldeVel.settings.AppSettings2.getInstance().getPosX("TextFlightMode"), net.ZaldeVel.settings.AppSettings2.getInstance().getPosY("TextFlightMode"));
    	VelocityGauge.getInstance().setup(this, net.ZaldeVel.settings.AppSettings2.getInstance().getPosX("TextSpeed"), net.ZaldeVel.settings.AppSettings2.getInstance().getPosY("TextSpeed"));
    	TextGauge.getInstance().setup(this, net.ZaldeVel.settings.AppSettings2.getInstance().getPosX("TextController"), net.ZaldeVel.settings.AppSettings2.getInstance().getPosY("TextController"));
    	AirportTracker.getInstance().setup(this, net.ZaldeVel.settings.AppSettings2.getInstance().getPosX("Pitch"), net.ZaldeVel.settings.AppSettings2.getInstance().getPosY("Pitch"));
    	TiltGauge.getInstance().setup(this, net.ZaldeVel.settings.AppSettings2.getInstance().getPosX("BankAngle"), net.ZaldeVel.settings.AppSettings2.getInstance().getPosY("BankAngle"));
		YawGauge.getInstance().setup(this, net.ZaldeVel.settings.AppSettings2.getInstance().getPosX("PitchAngle"), net.ZaldeVel.settings.AppSettings2.getInstance().getPosY("PitchAngle"));
		
		// The tracking camera is not read from the settings; it always starts at 0.5, 0.5.
		TrackingCamera.getInstance().setup(this, 0.5f, 0.5f);
		PositionFeeder.getInstance().setup(this, net.ZaldeVel.settings.AppSettings2.getInstance().getPosX("Stall"), net.ZaldeVel.settings.AppSettings2.getInstance().getPosY("Stall"));
		AirspeedFeeder.getInstance().setup(this, net.ZaldeVel.settings.AppSettings2.getInstance().getPosX("Speed"), net.ZaldeVel.settings.AppSettings2.getInstance().getPosY("Speed"));
		HeadingFeeder.getInstance().setup(this, net.ZaldeVel.settings.AppSettings2.getInstance().getPosX("SideSlip"), net.ZaldeVel.settings.AppSettings2.getInstance().getPosY("SideSlip"));
		TargetTracker.getInstance().setup(this, net.ZaldeVel.settings.AppSettings2.getInstance().getPosX("Wind"), net.ZaldeVel.settings.AppSettings2.getInstance().getPosY("Wind"));
		NoOpStabilizer.getInstance().setup(this, net.ZaldeVel.settings.AppSettings2.getInstance().getPosX("KeyboardDisplay"), net.ZaldeVel.settings.AppSettings2.getInstance().getPosY("KeyboardDisplay"));
		PeriodicRefresher.getInstance().setup(this, net.ZaldeVel.settings.AppSettings2.getInstance().getPosX("ClockDisplay"), net.ZaldeVel.settings.AppSettings2.getInstance().getPosY("ClockDisplay"));
		PlaybackController.getInstance().setup(this, net.ZaldeVel.settings.AppSettings2.getInstance().getPosX("TimerDisplay"), net.ZaldeVel.settings.AppSettings2.getInstance().getPosY("TimerDisplay"));
		ModelTracker.getInstance().setup(this, net.ZaldeVel.settings.AppSettings2.getInstance().getPosX("PlaneLift"), net.ZaldeVel.settings.AppSettings2.getInstance().getPosY("PlaneLift"));
		RotorEffect.getInstance().setup(this, net.ZaldeVel.settings.AppSettings2.getInstance().getPosX("Flaps"), net.ZaldeVel.settings.AppSettings2.getInstance().getPosY("Flaps"));
		TrailEffect.getInstance().setup(this, net.ZaldeVel.settings.AppSettings2.getInstance().getPosX("Dot"), net.ZaldeVel.settings.AppSettings2.getInstance().getPosY("Dot"));
		
		ViewSelector.forIndex(1);
		// initAll runs only after every registration and setup above.
		ViewSelector.initAll();
    	
    		// The airport list is built with the flag true and the model list with false. They are
    		// named "airports" and "heli".
    		heliList = new RecentList(net.ZaldeVel.settings.AppSettings2.getInstance().getRecentHelis(), false, "heli");
    		airportList = new RecentList(net.ZaldeVel.settings.AppSettings2.getInstance().getRecentAirports(), true, "airports");
    	
    	VideoManager.getInstance();
    	VideoManager.init();
    	
    	// The scene is prepared before the catalogs are built and before the asset config is
    	// loaded.
    	game.prepareScene();
    	
    	// The field names do not follow the directories they scan: airportXmlFiles reads the utils
    	// path, settingsXmlFiles the flights path and replayXmlFiles the FlyFun path. Only the
    	// models catalog passes true as the first flag, and only the environments catalog passes
    	// true as the second.
    	heliXmlFiles	   = new FileCatalog(Paths.getModelsPath(), ".xml", true, false);
		scenesXmlFiles  = new FileCatalog(Paths.getEnvironmentsPath(), ".xml", false, true);
		flightXmlFiles	   = new FileCatalog(Paths.getScenesPath(), ".xml", false, false);
	    	airportXmlFiles	   = new FileCatalog(Paths.getUtilsPath(), ".xml", false, false);
			settingsXmlFiles    = new FileCatalog(Paths.getFlightsPath(), ".xml", false, false);
			replayXmlFiles	   = new FileCatalog(Paths.getFlyFunPath(), ".xml", false, false);
			extraXmlFiles = null;
		// Each writer list reads the list file at its path. All six are saved again with save2 on
		// shutdown.
		heliWriters	     = new NameFilterList(Paths.getHelicopterListPath());
		airportWriters   = new NameFilterList(Paths.getAirportListPath());
		stateWriters     = new NameFilterList(Paths.getFlightListPath());
		miscWriters      = new NameFilterList(Paths.getUtilityListPath());
		layoutWriters     = new NameFilterList(Paths.getSceneListPath());
		profileWriters     = new NameFilterList(Paths.getCurvesListPath());
		
		// On non-Mac desktops the title and icons are set again and the settings reapplied to the
		// game. Icon failures are ignored as before.
		if(!isMac) {
			if(!vrMode) {
				settings.setTitle("FlightSim " + getMajorVersion() + ".0." + getBuildNumber() + " - " + getTitleSuffix());
    			try {
    				BufferedImage[] icons = {ImageIO.read(MainApp.class.getResource("/icon-96.png")), 
    						ImageIO.read(MainApp.class.getResource("/icon-64.png")), 
    						ImageIO.read(MainApp.class.getResource("/icon-48.png")), 
    						ImageIO.read(MainApp.class.getResource("/icon-32.png")), 
    						ImageIO.read(MainApp.class.getResource("/icon-16.png"))};
			    	settings.setIcons(icons);
    			}
    			catch (Exception e) {
    			}
			    game.setSettings(settings);
			}
		}
    	
    	// Asset config loads before the asset manager is handed to Paths.
    	game.loadAssetConfig();
    	
    	// VR uses its own font index from ViewSettings; the desktop uses FontSizeIndex from
    	// AppSettings2.
    	FontManager.getInstance().setFontSize(vrMode ? net.ZaldeVel.settings.ViewSettings.getInstance().getVrFontIndex() : net.ZaldeVel.settings.AppSettings2.getInstance().getFontSizeIndex());
    	
    	Paths.setAssetManager(game.getAssetManager());
    	
    	// The game may start paused. The keyboard display element is started only when its HUD
    	// element is stored as visible.
    	game.setPaused(net.ZaldeVel.settings.AppSettings2.getInstance().isStartPaused());
        if(net.ZaldeVel.settings.AppSettings2.getInstance().isHudElementVisible("KeyboardDisplay"))
        	NoOpStabilizer.getInstance().start();
        
    	game.finishSetup();
		
	    // The mouse cursor controller becomes a GameLoop update task here. setHelicopterVisible
	    // removes it before exiting.
	    NewsManager.getInstance(game);
	    
	    MouseCursorController.getInstance().attach(this);
	    GameLoop.getInstance().addUpdateTask(MouseCursorController.getInstance());

	    // Starts the application last, after every registration and setting above.
	    game.start();
    }

	/**
	 * The version numbers are fixed constants; the major version and build number appear in the
	 * window title.
	 */
	public static int getMajorVersion() {
		return 11;
	}

	public static int getMinorVersion() {
		return 0;
	}

	public static int getBuildNumber() {
		return 2675;
	}

	/**
	 * These fields keep the selection between the step 0 and step 1 calls. previousAirport holds
	 * the spec of the model that was flying when loadAirport step 0 ran, so step 1 can restore it.
	 */
	private ModelSpec currentHeli = null;
	private AssetRef currentAirport = null;
	private AbstractModel previousAirport = null;

	/**
	 * Step 0 resolves the environment. When first is true, it returns null without queuing
	 * anything. Otherwise it goes straight to step 1 if the same sky and type are already loaded
	 * or nothing is available. Failing that, it queues a loadBasicObjects state and returns null;
	 * that state carries motorcycle as failed, showFine as loaded and the provider. Step 1 loads
	 * the environment and its components and returns the last dynamic model, or null.
	 */
	public final ModelSpec selectModel(ModelProvider provider, boolean showFine, int step, boolean first, boolean motorcycle) {
		if(step == 0) {
			currentHeli = null;
			currentAirport = provider.getModel();
			if(currentAirport == null)
				return null;

			// Map sized sky box variants to their base asset name
			if(currentAirport.getName().startsWith("SkyBox")) {
				// Only for names starting with "SkyBox". The size marker after the first 6
				// characters is cut out: "SkyBox1024Alps" loses characters 6–9 and becomes
				// "SkyBoxAlps", and "SkyBoxHDAlps" loses "HD" the same way.
				if(currentAirport.getPath().startsWith("SkyBox1024")) 
					currentAirport.setPath(currentAirport.getPath().substring(0, 6) + currentAirport.getPath().substring(10));
				if(currentAirport.getPath().startsWith("SkyBoxHD")) 
					currentAirport.setPath(currentAirport.getPath().substring(0, 6) + currentAirport.getPath().substring(8));
			}
			// An unavailable environment is cleared and the user is told. With first false, the
			// null airport then forces step 1, which loads nothing and returns currentHeli.
			if(!SceneSelector.selectFromPath(currentAirport.getPath())) {
				currentAirport = null;
				PopupManager.getInstance().showInfo(net.ZaldeVel.hud2.MainApp.getAirportNotAvailableMessage());
			}
				
			if(!first) {
				// motorcycle picks secondAirportIndex instead of mainAirportIndex for the sky type
				// comparison.
				int index = MainApp.mainAirportIndex;
				if(motorcycle)
					index = MainApp.secondAirportIndex;
				if((currentAirport != null && game.getAirport() != null && game.getAirport().getSkyName().equals(currentAirport.getPath()) && game.getAirport().getSkyType() == index)|| currentAirport == null)
					step = 1;
				else {
					SceneLoadState loadState;
					loadState = new SceneLoadState();
					loadState.step = LoadStep.loadBasicObjects;
					loadState.failed = motorcycle;
					loadState.airport = provider;
					loadState.loaded = showFine;
					loadState.handler	= new net.ZaldeVel.hud.LoadingIndicator(game, currentAirport.getPath());
					GameLoop.getInstance().queueLoad(loadState);
				}
			}
		}

		// When called with step 1 directly, currentHeli keeps its value from an earlier call until
		// a dynamic component replaces it.
		if(step == 1) {
			boolean airportAvailable = false;
			if(currentAirport != null) 
				airportAvailable = game.loadAirport(currentAirport.getPath(), currentAirport.getName(), false, provider, motorcycle);
			if(airportAvailable) {
				AbstractModel[] heli = provider.getModelComponents();
				if(heli != null) {
					for(int i = 0; i < heli.length; i++) {
						// Each non-static component replaces currentHeli, so the last one wins. An
						// unavailable one aborts with null before restoreHelicopter. Static
						// components are cast to BoxShape and added as utilities.
						if(!heli[i].isStatic()) {
							currentHeli = (ModelSpec)heli[i];
							if(!SceneSelector.selectFromPath(currentHeli.getFilePath())) {
								currentHeli = null;
								PopupManager.getInstance().showInfo(net.ZaldeVel.hud2.MainApp.getHeliNotAvailableMessage());
								return null;
							}
							// Models are added to the scene and their variants listed only when
							// showFine is set. Otherwise only the returned spec is produced.
							if(showFine) {
								game.setPendingLoad(heli[i]);
								game.cameraTracker.setTracks(((ModelSpec)heli[i]).getSubModels(), ((ModelSpec)heli[i]).getActiveIndex());
							}
						}
						else
							game.addUtility((BoxShape)heli[i]);
					}
					// Called once after every component has been handled.
					game.restoreHelicopter();
				}
			}
			return currentHeli;
		}
		return null;
	}
	
	/**
	 * True only when the stored settings contain a "Language" key; the constructor uses the same
	 * test before applying the locale.
	 */
	public static boolean isLanguageSet() {
		return net.ZaldeVel.settings.AppSettings2.getInstance().has("Language");
	}
	
	/**
	 * Writes the current environment, the model list, the start position and the start angle into
	 * the given file. With isReplay, the recorded model comes first instead of the spec of the
	 * flying model.
	 */
	private void fillFlightSettings(Scenery flightSettings, boolean isReplay) {
		Sky sky = game.getAirport();
		
		if(sky != null)
			flightSettings.setEnvironment(sky.getAssetRef());
		else
			flightSettings.setEnvironment((AssetRef)null);

		Vector originalHelicopters = game.getLoadedModels();
		Vector helicopters = new Vector();
	    
		if(isReplay)
			helicopters.add(VideoManager.getInstance().getRecordedModel());
		else
			if(game.getHelicopter() != null) 
				helicopters.add(game.getHelicopter().createSpec());

		// Keep all other objects except aircraft
		for(int i = 0; i < originalHelicopters.size(); i++) {					
			// Types are compared case-insensitively, so every "Helicopter" or "Plane" entry is
			// left out, whatever its letter case.
			HeliModel heliCandidate = ((HeliModel)originalHelicopters.elementAt(i));
			if(!heliCandidate.getType().equalsIgnoreCase("Helicopter") &&
				     !heliCandidate.getType().equalsIgnoreCase("Plane")) 
			    	helicopters.add(heliCandidate.createSpec());	
		}
		
		// Copies the Vector in order, so the main or recorded model stays at index 0, followed by
		// the other objects.
		AbstractModel[] heliAssets = new AbstractModel[helicopters.size()];
		for(int i = 0; i < heliAssets.length; i++) 
			heliAssets[i] = (AbstractModel)(helicopters.elementAt(i));
	
		flightSettings.populateFrom(heliAssets);
		
	    // The model's start position is written first. When a sky exists, its position overwrites
	    // it, so the sky position wins.
	    HeliModel refHeli = game.getHelicopter();    
	    if(refHeli != null) {
	    	VehicleBase refModel = refHeli.getBody();
	    	if(refModel != null) {
	    		Vector3f tempVec = refModel.getStartPosition();
	    		flightSettings.setStartPosition(tempVec.getX(), tempVec.getY(), tempVec.getZ());
	    	}
	    }
	    
		Sky helper = game.getAirport();
	    if (helper != null) {
	    	Point3f skyPosition = helper.getPosition();
	    	flightSettings.setStartPosition(skyPosition.getX(), skyPosition.getY(), skyPosition.getZ());
	    	
	    	// Radians are converted to degrees and rounded: an angle of π/2 gives 90, stored as
	    	// the text "90.0" because the value is a float.
	    	float startAngle = Math.round(helper.getStartAngle((short) -2) * 180f/(float)Math.PI);
			flightSettings.setChildText("StartAngle", String.valueOf(startAngle));
	    }
	}
	
	/**
	 * With isExit true, the stored environment and model are cleared and the view settings saved.
	 * With false, the current environment and model are stored instead. Either way, every flag,
	 * key, window position and list is then saved.
	 */
	private void clearFlightStateAll(boolean isExit) {
		net.ZaldeVel.settings.AppSettings2.getInstance().save3();
		if(isExit) {
			net.ZaldeVel.settings.AppSettings2.getInstance().setEnvironment((AssetRef)null);
			net.ZaldeVel.settings.AppSettings2.getInstance().setHelicopter((AbstractModel)null);
		}
		else {
			net.ZaldeVel.settings.AppSettings2 db = net.ZaldeVel.settings.AppSettings2.getInstance();
			Sky sky = game.getAirport();
			
			if(sky != null)
				db.setEnvironment(sky.getAssetRef());
			else
				db.setEnvironment((AssetRef)null);
			if(game.getHelicopter() != null)
				db.setHelicopter(game.getHelicopter().createSpec());
			else
				db.setHelicopter((AbstractModel)null);
		}
		if(isExit)
			net.ZaldeVel.settings.ViewSettings.getInstance().saveAll();

		net.ZaldeVel.settings.AppSettings2.getInstance().setMainAirportIndex(mainAirportIndex);
		net.ZaldeVel.settings.AppSettings2.getInstance().setSecondAirportIndex(secondAirportIndex);
    
		net.ZaldeVel.settings.AppSettings2.getInstance().setFullscreen(net.ZaldeVel.settings.AppSettings2.getInstance().isFullscreen());
		// Language and country codes are trimmed before storing, so the constructor's setLocale
		// gets clean codes next time.
		net.ZaldeVel.settings.AppSettings2.getInstance().put("Language", LocalizationManager.getInstance().getLanguageCode().trim());
		net.ZaldeVel.settings.AppSettings2.getInstance().put("Country", LocalizationManager.getInstance().getCountryCode().trim());
		
		super.updateMouseCapture();
		net.ZaldeVel.settings.AppSettings2.getInstance().put("ZoomInKey", String.valueOf(zoomInKey));
		net.ZaldeVel.settings.AppSettings2.getInstance().put("ZoomOutKey", String.valueOf(zoomOutKey));

		net.ZaldeVel.settings.AppSettings2.getInstance().put("ZoomInKeyCam2", String.valueOf(zoomInKeyCam2));
		net.ZaldeVel.settings.AppSettings2.getInstance().put("ZoomOutKeyCam2", String.valueOf(zoomOutKeyCam2));
		
		net.ZaldeVel.settings.AppSettings2.getInstance().storeInput();
		
	    net.ZaldeVel.settings.AppSettings2.getInstance().put("StatusLineFormat", String.valueOf(game.getViewMode()));
	    net.ZaldeVel.settings.AppSettings2.getInstance().putBoolean("AskQuitConfirmation", askQuitConfirmation);
	    net.ZaldeVel.settings.AppSettings2.getInstance().putBoolean("AskDisconnectConfirmation", askDisconnectConfirmation);
	    net.ZaldeVel.settings.AppSettings2.getInstance().putBoolean("ShowDefaultWarning", showDefaultWarning);
	    net.ZaldeVel.settings.AppSettings2.getInstance().storeDefaults();
	    net.ZaldeVel.settings.AppSettings2.getInstance().put("DefaultControllerName", controllerName);
	    net.ZaldeVel.settings.AppSettings2.getInstance().put("RotorTransparencyPercentage", String.valueOf(this.rotorTransparencyPercentage));
	    net.ZaldeVel.settings.AppSettings2.getInstance().setDeepViewInt(CameraController.getInstance(1).getZoomLevel());
	    net.ZaldeVel.settings.AppSettings2.getInstance().putBoolean("ShowFiveChannelsWarning", showFiveChannelsWarning);
	    // In VR, FontManager holds the VR font index, so it is not written to the desktop key.
	    if(!vrMode) 
	    	net.ZaldeVel.settings.AppSettings2.getInstance().putInt("FontSizeIndex", FontManager.getInstance().getFontSizeIndex());
	    net.ZaldeVel.settings.AppSettings2.getInstance().putBoolean("PauseOnLostFocus", game.isPauseOnLostFocus());
	    // The console window's position and size are saved only when that window exists.
	    if(ConsoleLog.getInstance().getWindow() != null) 
	    	net.ZaldeVel.settings.AppSettings2.getInstance().setTerminalWindow((int)ConsoleLog.getInstance().getX(), (int)ConsoleLog.getInstance().getY(), (int)ConsoleLog.getInstance().getWidth(), (int)ConsoleLog.getInstance().getHeight());
	    net.ZaldeVel.settings.AppSettings2.getInstance().save();
	    FailureSettings.getInstance().saveFailures();
	    StatisticsSettings.getInstance().saveAll();
	    TrainingSettings.getInstance().saveAll();
	    CameraSettings.getInstance(1).saveSettings();
	    heliWriters.save2();
	    airportWriters.save2();
	    stateWriters.save2();
	    miscWriters.save2();
	    layoutWriters.save2();
	    profileWriters.save2();
	}
	
	/**
	 * The author is the profile name the game got from launchArgument.
	 */
	private void writeAuthor(Scenery flightSettings) {
		flightSettings.setChildText("Author", game.getProfileName());
	}
	
	private static void writeWww(Scenery flightSettings) {
			flightSettings.setChildText("WWW", "www.flightsim.example");
	}

	private static void writeComment(Scenery flightSettings, String comment) {
		flightSettings.setChildText("Comment", comment);
	}

	/**
	 * Clears the current vehicle and builds a spec from the resolved sub-model file. It then loads
	 * it through setPendingLoad and restoreHelicopter. Camera tracks and the mode toggle are reset
	 * after the model is in place.
	 */
	public final void loadScene(String assetName, boolean motorcycle) {
		VehicleRegistry.getInstance().setCurrent((VehicleBase) null);
		ModelSpec object = new ModelSpec(Paths.resolveSubModelFile(assetName), false, false);
	    game.setPendingLoad(object);
	    game.restoreHelicopter();
	    
		game.cameraTracker.setTracks(object.getSubModels(), object.getActiveIndex());
	    ModeToggle.getInstance().reset();
	    ModeToggle.getInstance().apply();
	}
	
	/**
	 * Step 0 remembers the current model's spec, stops playback, restarts and pauses the flight,
	 * adds the name to the recent list and queues a newAirport load. Step 1 loads the environment
	 * and then restores the remembered model, which may be null.
	 */
	public final void loadAirport(String airportName, String airportPath, boolean mobile, boolean init, int step, boolean motorcycle) {
		if(step == 0) {
			previousAirport = null;
			if(game.getHelicopter() != null)
				previousAirport = game.getHelicopter().createSpec();
			
			VideoManager.getInstance().stopPlayback(true);
			game.restartFlight(false);
			game.setPaused(true);
			airportList.add(airportName, init);
			SceneLoadState loadState;
			loadState = new SceneLoadState();
			loadState.step = LoadStep.newAirport;
			loadState.failed = motorcycle;
			loadState.name = airportName;
			loadState.path = airportPath;
			loadState.handler	= new net.ZaldeVel.hud.LoadingIndicator(game, airportName);
			GameLoop.getInstance().queueLoad(loadState);
			return;
		}
		if(step == 1) {		
			game.loadAirport(Paths.getEnvironmentName(airportName), airportPath, true, null, motorcycle);
			game.setPendingLoad(previousAirport);
			game.restoreHelicopter();
				
			ModeToggle.getInstance().reset();
			
			if(game.getAirport() != null) {				
				// The first camera's origin is set from the airport's X and Z; Y is not used.
				CameraController.getInstance(1).setOrigin(game.getAirport().getPosition().getX(), game.getAirport().getPosition().getZ());
 			}
			
			ModeToggle.getInstance().apply();
		}
	}
	
	/**
	 * Dispatches on the directory the selection came from. The mode is reset to DEFAULT for every
	 * selection outside the models directory, unless the app is an online server or client. Files
	 * from the flights and my-flights directories load the same way.
	 */
	@Override
	public final void loadSelection(String assetName, String assetPath, String extension) {
		if(!extension.equals(Paths.getModelsPath()) && ModeManager.getInstance().getMode() != AppMode.ONLINE_SERVER  
				&& ModeManager.getInstance().getMode() != AppMode.ONLINE_CLIENT )
			ModeManager.getInstance().setMode(AppMode.DEFAULT);
		if(extension.equals(Paths.getEnvironmentsPath())) {
			loadAirport(assetName, assetPath, false, true, 0, false);
		}
		else
		if(extension.equals(Paths.getModelsPath())) {
			heliList.add(assetName, true);
			loadScene(assetName, false);
		}
		else	
		if(extension.equals(Paths.getScenesPath())) {
			VideoManager.getInstance().stopPlayback(true);
			AbstractModel lastModel = null;
			if(game.getHelicopter() != null)
				lastModel = game.getHelicopter().createSpec();
			PathSplitter dir = new PathSplitter();
			dir.split(assetName);
			net.ZaldeVel.settings.AppSettings2.getInstance().setFlightDirectory(dir.getDirectory());
			game.setPaused(true);		
			// The scene is selected with showFine true, step 0, first false and motorcycle true,
			// so the sky comparison in selectModel uses secondAirportIndex.
			selectModel(new Scenery(assetName, lastModel), true, 0, false, true);
		}
		else
		if(extension.equals(Paths.getFlightsPath())) {
			game.setPaused(true);
			game.loadFlight(assetName, 0);
		}
		else
		if(extension.equals(Paths.getMyFlightsPath())) {
			game.setPaused(true);
			game.loadFlight(assetName, 0);
		}
		else
		if(extension.equals(Paths.getUtilsPath())) {
			VideoManager.getInstance().stopPlayback(true);
	    	// Playback stops before the position popup opens. The popup object is not kept here.
	    	new PositionPopup		(game, this, assetName, assetPath); 
		}
	}
	
	@Override
	public final void loadObject(String heliAssetName, String start, float[] position) {
		game.addUtility(new BoxShape(heliAssetName, start, position[0], position[1], position[2]));
		game.restoreHelicopter();
	}
	
	/**
	 * Goes through the same quit path as aaa, with confirmation when it is enabled.
	 */
	public final void updateLinkState() {
		this.setSoundEnabled(true);
	}      		

	// Asks for confirmation before quitting when enabled, otherwise quits directly
	public final void setSoundEnabled(boolean isEnabled) {
	    // Without a prompt, the exit passes false, so clearFlightStateAll stores the current
	    // environment and model instead of clearing them.
	    if(isEnabled && askQuitConfirmation) {
	    	PopupManager.getInstance().showPromptWithConfirm(LocalizationManager.getInstance().getTexts().get("sureForQuitting"), 
          new ResetListener(this, (byte) 0), new HudVisibilityBinder(this, (byte) 0));
	    } else {
	        setHelicopterVisible(false);
	    }
	}
    
	/**
	 * Builds the desktop instance; initAudio below builds the VR one.
	 */
	public static void updateCameraPosition() {
	    new MainApp(false);
	}
    
	public static void initAudio() {
	    new MainApp(true);
	}

	public static void main(String[] args) {
		// Only exactly one argument equal to "vr" selects VR; "vr extra" or no argument starts the
		// desktop version.
		if(args.length == 1 && args[0].equals("vr")) initAudio(); else updateCameraPosition();
	}
    
	/**
	 * Stops the game and training, then adds the session seconds using integer division: 125,999
	 * ms counts as 125 s. After that it saves the state, deletes the flight file, frees audio and
	 * VR hardware, removes the mouse task and exits.
	 */
	public final void setHelicopterVisible(boolean endFlight) {
       game.prepareExit();
       game.stop();
       VehicleRegistry.getInstance().setCurrent((VehicleBase) null);
       TrainingManager.getInstance().stopActiveModes();
       StatisticsSettings.getInstance().addTotalSeconds((Calendar.getInstance().getTime().getTime() - startTime.getTime().getTime())/1000);
       
       clearFlightStateAll(endFlight);
       // Any flight data still at this path is deleted here, so a FLIGHT save in onValue must
       // happen before exit.
       File f = new File(Paths.getFlightFilePath());
       if(f.exists()) 
    	   try {
    		   f.delete();		   
    	   	}
    	   catch(Exception e) {
    	   }
       game.cleanupAudio();
       
       // The VR hardware is destroyed only when an environment exists and has hardware.
       if(vrEnvironment != null && vrEnvironment.getVRHardware() != null) 
    	   vrEnvironment.getVRHardware().destroy();
      	   	
  	    MouseCursorController mouse = MouseCursorController.getInstance();
  		   
  	    GameLoop.getInstance().removeUpdateTask(mouse);
  	    
       System.exit(0);
	}
	
    /**
     * Resets the first camera; bbb does the same for the second camera when a game exists.
     */
    public final void resetView() {
        if (CameraController.getInstance(1) != null) 
            CameraController.getInstance(1).resetPosition();
    }

    /** Rebuilds the current model (after a controller save) so it takes the new channel setup. */
    public final void reload() {
        if (game != null)
            game.reloadScene();
    }

    public void bbb() {
        if(game != null && CameraController.getInstance(2) != null)
        	CameraController.getInstance(2).resetPosition();
    }

    /**
     * Starts the same quit path as updateLinkState.
     */
    public void aaa() {
		this.setSoundEnabled(true);
    }

    public final boolean isAskDisconnectConfirmation() {
    		return askDisconnectConfirmation;
    }
	
    public final void setAskDisconnectConfirmation(boolean set) {
    	askDisconnectConfirmation = set;
    }
	
    public final String getControllerName() {
    	return controllerName;
    }
    
    public final void setControllerName(String defaultController) {
   		controllerName = defaultController;
    }
    
    public final StatusLineTexts getStatusTexts() {
    	return statusTexts;
    }

    /**
     * Forwards the three selections only when the game has a camera tracker.
     */
    public final void updateCameraTracker(ColorShapes antenna, TextureShapes state, MaterialShapes measure) {
    	if(game.cameraTracker != null)
    		game.cameraTracker.applySelection(antenna, state, measure);
    }
    	
    	@Override
		public final FlightSimulation getCamera2() {
    		return game;
		}

		/**
		 * Cycles the camera mode 0 → 1 → 2 → 0; a mode of 2 becomes 3, which is above 2, so it
		 * wraps to 0.
		 */
		public final void cycleCameraMode(int which) {
			int composedView = CameraController.getInstance(which).getMode(); 
			
			if(++composedView > 2)
			    composedView = 0;
			if(CameraController.getInstance(which) != null)
			    CameraController.getInstance(which).setCameraMode(composedView);
		}

	public final FileCatalog getHeliXmlFiles() {
		return heliXmlFiles;
	}

	public final FileCatalog getScenesXmlFiles() {
		return scenesXmlFiles;
	}

	public final FileCatalog getFlightXmlFiles() {
		return flightXmlFiles;
	}

	public final FileCatalog getAirportXmlFiles() {
		return airportXmlFiles;
	}

	public final FileCatalog getSettingsXmlFiles() {
		return settingsXmlFiles;
	}

	public final FileCatalog getExtraXmlFiles() {
		return extraXmlFiles;
	}
	
	public final FileCatalog getReplayXmlFiles() {
		return replayXmlFiles;
	}

	public final NameFilterList getHeliWriters() {
		return heliWriters;
	}

	public final NameFilterList getAirportWriters() {
		return airportWriters;
	}

	public final NameFilterList getStateWriters() {
		return stateWriters;
	}

	public final NameFilterList getLayoutWriters() {
		return layoutWriters;
	}

	public final NameFilterList getMiscWriters() {
		return miscWriters;
	}

	public final NameFilterList getProfileWriters() {
		return profileWriters;
	}

	/**
	 * Fixed English messages; they are not looked up through LocalizationManager.
	 */
	public static String getHeliNotAvailableMessage() {
		String result = "Heli not available in Demo Version.";

		return result;
	}

	public static String getAirportNotAvailableMessage() {
		String result = "Airport not available in Demo Version.";

		return result;
	}

	/**
	 * Static wrappers that show or hide the cursor through the controller singleton.
	 */
	public static void enableMouseCursor() {
	    MouseCursorController.getInstance().setVisible(true);
	}

	public static void disableMouseCursor() {
	    MouseCursorController.getInstance().setVisible(false);
	}

	public final boolean isShowFiveChannelsWarning() {
	    return showFiveChannelsWarning;
	}

    public final void setShowFiveChannelsWarning(boolean suppressFiveChannelScheme)  {
        showFiveChannelsWarning = suppressFiveChannelScheme;
    }
	/**
	 * Assigned in the constructor and replaced by checkLicense. Its checksum feeds
	 * game.computeChecksum.
	 */
	private LicenseGuard license;

        /**
         * getInstance and getUtilities return the same object set by the constructor.
         */
        public static MainApp getInstance() {
            return instance;
        }

        public static MainApp getUtilities() {
            return instance;
        }

	/** Adds the flight time of the current model to the statistics. */
	public static void saveFlightTime() {
		// Needs the constructor to have run; otherwise instance is null and the call throws
		// NullPointerException.
		instance.game.saveFlightTime();
	}

	public static boolean isAudioAvailable() {
		return instance.game.isAudioAvailable();
	}

	/** The demo limits apply unless the demo check is skipped. */
	public static boolean isDemoBuild() {
		return !skipDemoCheck;
	}

	/** Runs the licence check again; without a valid licence it throws as at the start. */
	public static void checkLicense() {
		instance.license = new LicenseGuard();
	}

	/**
	 * The 100 set here is replaced in the constructor by the stored percentage.
	 */
	private int rotorTransparencyPercentage = 100;
	
	public static void runGarbageCollection() {
		System.gc();
	}
	
	/**
	 * A null key or any mode other than SCENE, FLIGHT, REPLAY_FLIGHT or FLIGHT_PART does nothing.
	 * SCENE writes a scene file under the scenes path. The flight modes write a FlightSettings
	 * file under my-flights and a ".fly" data file next to it.
	 */
	@Override
	public final void onValue(String key, String refName, GameMode gameMode) {
		if(gameMode == GameMode.SCENE && key != null) {
			String comment = refName;
			String assetName = key;
			MainApp localizedApp = this;
			assetName.replaceAll("[ \t\f\n\r]+", "_");
			String assetPath = Paths.getScenesPath();
			String sceneAssetPath = assetPath + assetName;
			// A regular file with the folder's name is deleted first. An existing directory is
			// reused, and mkdir then returns false without harm. A key of "Hover" gives the file
			// path …/Hover/Hover.xml.
			File f = new File(sceneAssetPath);
			if(f.exists() && !f.isDirectory()) 
			    f.delete();
			f.mkdir();
			sceneAssetPath += "/" + assetName + ".xml";
			Scenery flightSettings = new Scenery(sceneAssetPath);
			// The content is cleared before any child is written, so only the children set below
			// are saved.
			flightSettings.clearContent();

			writeComment(flightSettings, comment);
		
			localizedApp.fillFlightSettings(flightSettings, false);
			
			localizedApp.writeAuthor(flightSettings);
			writeWww(flightSettings);
			
			flightSettings.save();
		}
		else {
			if((gameMode == GameMode.FLIGHT || gameMode == GameMode.REPLAY_FLIGHT || gameMode == GameMode.FLIGHT_PART) && key != null) {
				GameMode modus = gameMode;
				String comment = refName;
				String assetName = key;
				MainApp localizedApp = this;
				// The video manager is stopped before anything is written.
				VideoManager.getInstance().stop();
				boolean fileWritten = false;
				
				assetName.replaceAll("[ \t\f\n\r]+", "_");
				String assetPath = Paths.getMyFlightsPath();
				String sceneAssetPath = assetPath + assetName;
				File f = new File(sceneAssetPath);
				if(f.exists() && !f.isDirectory()) 
				    f.delete();
				f.mkdir();
				String xmlPath = sceneAssetPath + "/" + assetName + ".xml";
				FlightSettings flightSettings = new FlightSettings(xmlPath);
				flightSettings.clearContent();

				writeComment(flightSettings, comment);

				// As written, isReplay is true for FLIGHT and FLIGHT_PART and false for
				// REPLAY_FLIGHT.
				localizedApp.fillFlightSettings(flightSettings, modus == GameMode.FLIGHT || modus == GameMode.FLIGHT_PART);
				
				// The XML records the data file as key + ".fly", which is the name that FLIGHT
				// mode copies to below.
				String flightAssetName = assetName + ".fly";				
				int objectZoom = net.ZaldeVel.settings.ViewSettings.getInstance().getObjectZoomPercentage();

				flightSettings.setChildText("Flight", flightAssetName);
				flightSettings.setChildText("ObjectZoom", String.valueOf(objectZoom));
				
				localizedApp.writeAuthor(flightSettings);

				writeWww(flightSettings);
				
			    flightSettings.save();

				// Each mode produces its own success flag. FLIGHT copies the current flight file,
				// and an exception counts as failure. REPLAY_FLIGHT asks the training swim mode.
				// FLIGHT_PART writes the recorded part. A false result shows an error popup.
				if(modus == GameMode.FLIGHT) {					
					try {
						fileWritten = FileUtil.copyFile(Paths.getFlightFilePath(), sceneAssetPath + "/" + assetName + ".fly");
					} 
					catch (Exception e) {
						fileWritten = false;
					}
				}
				if(modus == GameMode.REPLAY_FLIGHT) {
					fileWritten = TrainingManager.getInstance().getSwimMode().hasFlag(assetName);
				}
				if(modus == GameMode.FLIGHT_PART) {
				    fileWritten = VideoManager.getInstance().writePart(assetName);
				}
				if(!fileWritten) 
					PopupManager.getInstance().showError("Error while writing file");
			}
		}
	}
	
    public final void setRotorTransparencyPercentage(int ab) {
    	rotorTransparencyPercentage = ab;
    }	
	
    public final int getRotorTransparencyPercentage() {
    	return rotorTransparencyPercentage;
    }

    /**
     * Both return the favorites from their writer lists.
     */
    public final Vector getAirportWriterNames() {
        return airportWriters.getFavorites();
    }

    public final Vector getHeliWriterNames() {
        return heliWriters.getFavorites();
    }

    /**
     * The replacements run in order, and later ones act on the output of earlier ones. For
     * example, "r" becomes "o" before "p" becomes "r", so the r's produced from p stay as they
     * are.
     */
    public static String getTitleSuffix() {
		String part = "xAmryVAptfrn";
		part = part.replace("x", "D");
		part = part.replace("A", "e");
		part = part.replace("r", "o");
		part = part.replace("p", "r");
		part = part.replace("t", "s");
		part = part.replace("y", "-");
		part = part.replace("f", "i");

		return part;
	}

    public final VREnvironment getVrEnvironment() {
        return vrEnvironment;
    }
        
    public final boolean isVrMode() {
        return vrMode;
    }
        
    /**
     * Does nothing outside VR. GUI index 1, 2 and 3 select the modes below, and any other value
     * selects AUTO_OBSERVER_ALL.
     */
    public final void applyVrGuiMode() {
        if(vrMode) {
            switch(net.ZaldeVel.settings.ViewSettings.getInstance().getVrGuiIndex()) {
                case 1:
                    vrEnvironment.getVRGUIManager().setPositioningMode(VRGUIPositioningMode.AUTO_CAM_ALL);
                    break;
                case 2:
                    vrEnvironment.getVRGUIManager().setPositioningMode(VRGUIPositioningMode.AUTO_CAM_ALL_SKIP_PITCH);
                    break;
                case 3:
                    vrEnvironment.getVRGUIManager().setPositioningMode(VRGUIPositioningMode.AUTO_FOLLOW_MODEL);
                    break;
                default:
                    vrEnvironment.getVRGUIManager().setPositioningMode(VRGUIPositioningMode.AUTO_OBSERVER_ALL);
                    break;
            }
        }
    }

	/**
	 * These getters and setters read and write favorites flags that are not declared in this
	 * class.
	 */
	public final boolean isAirportFavorite() {
    	return favoritesAirportOn;
	}

	public final boolean isHelicopterFavorite() {
		return favoritesHelicopterOn;
	}

	public final boolean isUtilityFavorite() {
		return favoritesUtilityOn;
	}

	/**
	 * Shares the favoritesUtilityOn flag with isUtilityFavorite, so the two always agree.
	 */
	public final boolean isSceneFavorite() {
		return favoritesUtilityOn;
	}

	public final boolean isFlightFavorite() {
		return favoritesFlightOn;
	}

	public final boolean isCurveFavorite() {
		return favoritesCurveOn;
	}

	public final boolean isFlyFunFavorite() {
		return favoritesFlyFunOn;
	}

    public final void setAirportFavorite(boolean f) {
    	favoritesAirportOn = f;
	}

    public final void setHelicopterFavorite(boolean f) {
    	favoritesHelicopterOn = f;
	}

    public final void setUtilityFavorite(boolean f) {
    	favoritesUtilityOn = f;
	}

    /**
     * Writes the same flag as setUtilityFavorite.
     */
    public final void setSceneFavorite(boolean f) {
    	favoritesUtilityOn = f;
	}

    public final void setFlightFavorite(boolean f) {
    	favoritesFlightOn = f;
	}

    public final void setCurveFavorite(boolean f) {
    	favoritesCurveOn = f;
	}

    public final void setFlyFunFavorite(boolean f) {
    	favoritesFlyFunOn = f;
	}

/**
 * Returns false while there is no game or no helicopter. Otherwise it writes position plus
 * velocity times the time step into the caller's vector. Position (10,5,0), velocity (2,0,-4) and
 * a step of 0.5 give (11,5,-2).
 */
@Override
public boolean getPosition(com.jme3.math.Vector3f position) {
	
	if(game == null)
		return false;
	
	HeliModel refHeli = game.getHelicopter();
	if(refHeli == null)
		return false;
	
	// Extrapolate the model position by one time step
    float srate = GameLoop.getInstance().getTimeStep();
    Vector3f spatialTranslation = refHeli.getBody().getPosition();
    Vector3f velocity = refHeli.getBody().getWorldVelocity();

    position.set(spatialTranslation.getX() + velocity.getX() * srate, 
    		spatialTranslation.getY() + velocity.getY() * srate, 
    		spatialTranslation.getZ() + velocity.getZ() * srate);
	
	return true;
}
}
