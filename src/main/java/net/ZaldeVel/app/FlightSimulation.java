/*
 * Runs the helicopter flight simulator as a jME application. It owns the current scene (airport),
 * the flown model, the extra static utility models, the controller driver, the Nifty GUI and the
 * render effects. Scene graph changes are not applied directly: addSceneEntry and removeSceneEntry
 * queue NodeBinding objects in two vectors exposed through getSceneEntries and getRemovedEntries.
 * loadAirport tears the old scene down through removeAirport, restoreHelicopter reloads the model
 * in pendingLoad and every utility, and loadFlight drives the same chain from a saved flight file.
 * Each frame onUpdate turns the frame time into nanoseconds for GameLoop, which runs the HUD and
 * motion tasks registered in the constructor. applyRenderEffects rebuilds shadows, sun filters and
 * water as a whole for a single view, a split screen or the two VR eyes.
 */
package net.ZaldeVel.app;

import VR.VRGuiMaker;

import com.jme3.app.Application;
import com.jme3.app.VREnvironment;
import com.jme3.app.state.AppState;
import com.jme3.audio.AudioRenderer;
import com.jme3.input.controls.KeyTrigger;
import com.jme3.input.controls.MouseAxisTrigger;
import com.jme3.input.controls.Trigger;
import com.jme3.input.vr.lwjgl_openvr.LWJGLOpenVRViewManager;
import com.jme3.light.DirectionalLight;
import com.jme3.light.Light;
import com.jme3.material.RenderState;
import com.jme3.math.Plane;
import com.jme3.math.Vector3f;
import com.jme3.niftygui.NiftyJmeDisplay;
import com.jme3.post.FilterPostProcessor;
import com.jme3.post.SceneProcessor;
import com.jme3.renderer.Camera;
import com.jme3.renderer.ViewPort;
import com.jme3.renderer.queue.RenderQueue;
import com.jme3.scene.Geometry;
import com.jme3.scene.Mesh;
import com.jme3.scene.Node;
import com.jme3.scene.Spatial;
import com.jme3.shadow.CompareMode;
import com.jme3.shadow.DirectionalLightShadowRenderer;
import com.jme3.shadow.EdgeFilteringMode;
import com.jme3.system.AppSettings;
import com.jme3.system.JmeSystem;
import com.jme3.system.lwjgl.LwjglWindow;
import com.jme3.texture.Texture;
import com.jme3.util.NativeObjectManager;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.ScreenBuilder;
import de.lessvoid.nifty.controls.dynamic.LayerCreator;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;
import de.lessvoid.nifty.screen.ScreenController;

import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Calendar;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.imageio.ImageIO;

import net.ZaldeVel.hud2.FileUtils;
import net.ZaldeVel.hud2.HudMenu;
import net.ZaldeVel.hud2.HeliInfo;
import net.ZaldeVel.hud2.OptionsMenu;
import net.ZaldeVel.hud2.SceneMenu;
import net.ZaldeVel.hud2.CameraSettingsScreen;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.control.AircraftMotion;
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
import net.ZaldeVel.control.NoOpStabilizer;
import net.ZaldeVel.control.LoadScheduler;
import net.ZaldeVel.control.ModelTracker;
import net.ZaldeVel.control.PositionFeeder;
import net.ZaldeVel.control.YawStabilizer;
import net.ZaldeVel.control.OrientationEffect;
import net.ZaldeVel.control.OrientationUpdater;
import net.ZaldeVel.control.PeriodicRefresher;
import net.ZaldeVel.control.PlaybackController;
import net.ZaldeVel.control.PreciseHeightGauge;
import net.ZaldeVel.control.RollGauge;
import net.ZaldeVel.control.RotationUpdater;
import net.ZaldeVel.control.RotorEffect;
import net.ZaldeVel.control.RpmController;
import net.ZaldeVel.control.SceneController;
import net.ZaldeVel.control.SpeedEffect;
import net.ZaldeVel.control.SpeedFeeder;
import net.ZaldeVel.control.SpeedGauge;
import net.ZaldeVel.control.RecordingController;
import net.ZaldeVel.control.TargetTracker;
import net.ZaldeVel.control.TextGauge;
import net.ZaldeVel.control.TiltGauge;
import net.ZaldeVel.control.TrailEffect;
import net.ZaldeVel.control.VelocityGauge;
import net.ZaldeVel.control.ViewSync;
import net.ZaldeVel.control.YawGauge;
import net.ZaldeVel.settings.AppSettings2;
import net.ZaldeVel.settings.ViewSettings;
import net.ZaldeVel.actions.FunctionRegistry;
import net.ZaldeVel.nifty.NiftyScreenController;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.nifty.ScreenController2;
import net.ZaldeVel.nifty.NiftyTheme;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.nifty.ConsoleLog;
import net.ZaldeVel.dialog.PopupManager;
import net.ZaldeVel.dialog.ObjectKind;
import net.ZaldeVel.model.BoxShape;
import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.aero.FlightModeFlags;
import net.ZaldeVel.aero.registry.VehicleRegistry;
import net.ZaldeVel.rope.ConstraintSolver;
import net.ZaldeVel.audio.SoundDriver;
import net.ZaldeVel.mode.AppMode;
import net.ZaldeVel.chat.MultiplayerManager;
import net.ZaldeVel.playback.VideoManager;

import org.openmali.vecmath2.Point3f;

import utils.ViewPortsProvider;

/**
 * getViewPorts, getGuiViewPort and addScenesAndProcesses let other views reuse the GUI viewports;
 * everything else works on the inherited rootNode, skyNode, objectNode, guiNode and niftyViewPort.
 */
public class FlightSimulation extends BaseApplication
        implements VRGuiMaker, ViewPortsProvider {
    /**
     * Set through setProfileName; syncIntegrity stores its hashCode in integrityState[1].
     */
    private String profileName = "s";
  /**
   * Text of the first jar entry whose name ends in "txt", trimmed; verifyJarIntegrity fills it
   * while the constructor runs.
   */
  private String licenseKey;
  /**
   * Last seed passed to computeChecksum; it is only stored.
   */
  private int checkSeed = 7998;
  /**
   * Recomputed by computeChecksum as the byte sum of the decoded string plus 766, modulo 500.
   */
  private int checksum = 0x49;
  /**
   * String decoded from the image by computeChecksum; it stays empty until then, and syncIntegrity
   * copies its hashCode into integrityState[0].
   */
  private String checkString = "";
  /**
   * Result of updateLinkState: 0 without a usable driver, 2 when the driver reports training use,
   * 1 otherwise.
   */
  private int linkState = 0;
  /**
   * Parsed flight file, created by loadFlight step 0 and read in step 1, so step 1 needs an
   * earlier step 0 for the same flight.
   */
  private net.ZaldeVel.settings.FlightSettings flightLoader;
    /**
     * Folder part of the flight path plus the name returned by loadObjectFiles; loadFlight step 1
     * copies it to the flight file path.
     */
    private String flightDirectory;
  /**
   * Status display mode in 0..3. cycleViewMode wraps 3 to 0, while setViewMode turns anything
   * above 2 into 0, so 3 is reached only by cycling.
   */
  int viewMode = 0;
  /**
   * Grid node queued under rootNode by toggleUpperNode; null while no grid is shown.
   */
  private Node upperNode = null;
  /**
   * Wireframe node, handled the same way by toggleMarkerNode.
   */
  private Node markerNode = null;
  /**
   * Latest value given to setFrameRate, returned by getFrameRate.
   */
  private int frameRate;
  /**
   * Frame rate last written to the title; the title changes only once the rate moves more than 5
   * away from it.
   */
  private int lastFrameRate;
  /**
   * Read once from ViewSettings in the constructor; decides whether the window title carries the
   * FPS.
   */
  private boolean showFrameRate;
  /**
   * Child of guiNode, so toggleGuiScene hides and shows it together with guiNode.
   */
  protected Node guiNode2;
  private String windowTitle = "HELI-X";
  /**
   * Set by updateWindowTitle or by a large frame-rate change; the next setFrameRate writes the
   * title and clears the flag.
   */
  private boolean titleDirty = false;
  /**
   * HUD info controller created in initialize; null before that, which isUiBusy checks.
   */
  private HeliInfo uiController = null;

  // GUI Stuff
  private NiftyJmeDisplay niftyDisplay = null;
  /**
   * Absolute layer created in initialize over the "id_screen" screen; it forwards clicks to
   * mouseClicked() and mouseReleased().
   */
  private Element rootElement = null;
    public SceneMenu cameraTracker;
    /**
     * Built and laid out in initialize, so it must be assigned before initialize runs;
     * setSecondCamera skips it while null.
     */
    public CameraSettingsScreen vrController;
    public HudMenu displayHelper;
    public OptionsMenu statsHelper;
  /**
   * False when no audio renderer exists; it guards every SoundDriver settings call below.
   */
  private boolean audioReady = true;
  /**
   * Controller driver; stays null if its constructor threw, and updateLinkState,
   * registerKeyMappings and applyControllerSettings check for that.
   */
  private net.ZaldeVel.input.CameraSettings simulationDriver;
    /**
     * Current scene; null before the first loadAirport and after removeAirport.
     */
    net.ZaldeVel.collision.Sky airport;       //ground object
  /**
   * Every HeliModel queued for display, the flown model included; removeSceneEntry drops a model
   * from here as soon as its removal is queued.
   */
  private Vector loadedModels;          //model objects
  MainApp launcher;                      //parent
  /**
   * The flown model; it is also an entry of loadedModels.
   */
  private net.ZaldeVel.model.HeliModel helicopter;                 //the helicopter
  /**
   * Wall-clock milliseconds at model load; the flight seconds booked to statistics are measured
   * from here.
   */
  private long flightStartTime = 0;
  private Vector sceneEntries;        //objects to add to the scene
  private Vector removedEntries;      //objects to remove from the scene
    /**
     * restoreHelicopter loads it, then replaces it with the spec of the loaded model, so the next
     * restore builds the same model again.
     */
    private net.ZaldeVel.model.AbstractModel pendingLoad;              //next object to load into the scene
  /**
   * Static BoxShape objects that restoreHelicopter loads after the model; restartFlight(true) and
   * deleteFlightModels empty it.
   */
  private Vector utilities;

    /**
     * helicopterLabel and airportLabel form the last two parts of the window title.
     */
    private String helicopterLabel;
    private String airportLabel;
  /**
   * Two values that waitForIntegrity waits to see equal; syncIntegrity overwrites both with string
   * hashes.
   */
  private long[] integrityState = {0L, 1L};

  /**
   * Plain flags kept by their setters; the window code below reads settings.isFullscreen() rather
   * than this field.
   */
  private boolean fullscreen = false;
  private boolean restartPending = false;

  //shadow
  private DirectionalLightShadowRenderer shadowRenderer = null;
  /**
   * Shadow renderer for the split-screen viewport, or for the right eye in VR.
   */
  private DirectionalLightShadowRenderer rightShadowRenderer = null;
    /**
     * Sun filters inside the left and right post processors; setWaterScale sets their intensity.
     */
    private net.ZaldeVel.effect.SunFilter leftFilter = null;
    private net.ZaldeVel.effect.SunFilter rightFilter = null;
  /**
   * Post processors that hold the sun filters; in VR they are also created when only FXAA is on.
   */
  private FilterPostProcessor leftPostProcessor;
  private FilterPostProcessor rightPostProcessor;

  /**
   * startTime accumulates the elapsed nanoseconds since start and endTime holds the last frame's
   * nanoseconds; only onUpdate writes it.
   */
  private TimePair timer;
  /**
   * Set by setHelicopterSetting so stopSmoke knows that it has to reset the model's state.
   */
  private boolean smokeOn;

  //GUI
  private Nifty nifty;                //nifty 2D gui manager
  private Screen screen;
  private Camera secondCamera = null; //second camera to show two screens
  private ViewPort secondViewPort;    //second viewport to show two screens
    /**
     * Track chosen by selectPlane; it is deactivated whenever the scene or the selection changes.
     */
    private net.ZaldeVel.track.Track currentPlane = null;
  /**
   * Tracks of the current scene, indexed from 1 by selectPlane; null after unloadAirport until the
   * next successful loadAirport.
   */
  private Vector planeList = null;
  /**
   * Names from the scene's getSourceNames, returned by getSurfaces.
   */
  private Vector surfaces = null;

    private Geometry waterGeometry = null;              //the water plane
    /**
     * Water processor on the main viewport; both water fields are null whenever applyRenderEffects
     * built no water.
     */
    private net.ZaldeVel.water.WaterProcessor waterProcessor = null;
  /**
   * Starts at 100 and is replaced by the value that the loaded flight's loadEnvironment returns.
   */
  private int frameLimit = 100;
  private net.ZaldeVel.hud.PauseLabel audioMuteController = new net.ZaldeVel.hud.PauseLabel(this);
    /**
     * Scene reference read from the flight file; set to null once the scene turns out to be
     * unknown.
     */
    private net.ZaldeVel.collision.AssetRef flightInfo;
    /**
     * Non-static model of the flight file; loadFlight passes it to the playback start.
     */
    private net.ZaldeVel.model.ModelSpec flightEntry = null;
  /**
   * Follows the mode toggle in updateInputState; see the comment there.
   */
  private boolean pauseFlag = true;
  private boolean hudToggle;
  /**
   * True means the next exception from super.update is logged. One log clears it and a clean frame
   * sets it again, so a failure that repeats every frame is reported once.
   */
  private boolean updateErrorReported = true;
    /**
     * Both listeners are created once and reused each time the mappings are rebuilt.
     */
    private KeyActionListener keyListener = new KeyActionListener(this);
    private AnalogInputListener mouseListener = new AnalogInputListener(this);

  @Override
  public void setSettings(AppSettings settings) {
    super.setSettings(settings);
  }

    /**
     * verifyJarIntegrity runs first, then the GUI node, the window title and the game loop
     * registration. For each HUD element the interval is set to 10 only when AppSettings2 shows
     * that element, but its task is added to GameLoop either way. The pending-entry vectors are
     * created near the end, so addSceneEntry and removeSceneEntry work only once construction has
     * passed that point.
     */
    public FlightSimulation(MainApp launcher, AppState... state) {
    super(state);
    // Ends the process when the jar check fails, so nothing below runs in that case.
    verifyJarIntegrity();
    guiNode2 = new Node("switchableGuiNode"); super.guiNode.attachChild(guiNode2);

    // Launcher
    this.launcher = launcher;
    NativeObjectManager.UNSAFE =  true;
    helicopterLabel = "";
    airportLabel = "";
    // Read only here; later changes to the setting do not reach setFrameRate.
    showFrameRate = ViewSettings.getInstance().isShowFps();
    // Both labels are still empty, so the first title ends in two empty parts until a scene and a
    // model load.
    updateWindowTitle();

    // Game Loop
    GameLoop.getInstance().setApp(this);
    FunctionRegistry.getInstance().setApp(this);
    timer = new TimePair();

    // HUD
    if (AppSettings2.getInstance().isHudElementVisible("HUD")) {
        OrientationEffect.getInstance().setInterval(10);
    }
    GameLoop.getInstance().addUpdateTask(OrientationEffect.getInstance());

    // SimpleHUD
    if (AppSettings2.getInstance().isHudElementVisible("SimpleHUD")) {
        AttitudeFeeder.getInstance().setInterval(10);
    }
    GameLoop.getInstance().addUpdateTask(AttitudeFeeder.getInstance());

    // Stick
    if (AppSettings2.getInstance().isHudElementVisible("Stick")) {
        RecordingController.getInstance();
        RecordingController.setInterval(10);
    }
    GameLoop.getInstance().addUpdateTask(RecordingController.getInstance());

    if (AppSettings2.getInstance().isHudSticksVisible()) {
        FlightEffectController.getInstance();
        FlightEffectController.setInterval(10);
    }
    GameLoop.getInstance().addUpdateTask(FlightEffectController.getInstance());

    // Detail
    AppSettings2.getInstance().isHudElementVisible("Detail");
    GameLoop.getInstance().addUpdateTask(SceneController.getInstance());

    // Alt
    if (AppSettings2.getInstance().isHudElementVisible("Alt")) {
        RotationUpdater.getInstance().setInterval(10);
    }
    GameLoop.getInstance().addUpdateTask(RotationUpdater.getInstance());

    // Speed
    if (AppSettings2.getInstance().isHudElementVisible("Speed")) {
        AirspeedFeeder.getInstance().setInterval(10);
    }
    GameLoop.getInstance().addUpdateTask(AirspeedFeeder.getInstance());

    // Airspeed
    if (AppSettings2.getInstance().isHudElementVisible("IAS")) {
        YawStabilizer.getInstance().setInterval(10);
    }
    GameLoop.getInstance().addUpdateTask(YawStabilizer.getInstance());

    // Rpm
    if (AppSettings2.getInstance().isHudElementVisible("Rpm")) {
        RpmController.getInstance().setInterval(10);
    }
    GameLoop.getInstance().addUpdateTask(RpmController.getInstance());

    // Text height
    if (AppSettings2.getInstance().isHudElementVisible("TextHeight")) {
        RollGauge.getInstance().setInterval(10);
    }
    GameLoop.getInstance().addUpdateTask(RollGauge.getInstance());

    // Text flight mode
    if (AppSettings2.getInstance().isHudElementVisible("TextFlightMode")) {
        GearGauge.getInstance().setInterval(10);
    }
    GameLoop.getInstance().addUpdateTask(GearGauge.getInstance());

    // Text speed
    if (AppSettings2.getInstance().isHudElementVisible("TextSpeed")) {
        VelocityGauge.getInstance().setInterval(10);
    }
    GameLoop.getInstance().addUpdateTask(VelocityGauge.getInstance());

    // Text controller
    if (AppSettings2.getInstance().isHudElementVisible("TextController")) {
        TextGauge.getInstance().setInterval(10);
    }
    GameLoop.getInstance().addUpdateTask(TextGauge.getInstance());

    // Pitch
    if (AppSettings2.getInstance().isHudElementVisible("Pitch")) {
        AirportTracker.getInstance().setInterval(10);
    }
    GameLoop.getInstance().addUpdateTask(AirportTracker.getInstance());

    // Bank angle
    if (AppSettings2.getInstance().isHudElementVisible("BankAngle")) {
        TiltGauge.getInstance().setInterval(10);
    }
    GameLoop.getInstance().addUpdateTask(TiltGauge.getInstance());

    // Pitch angle
    if (AppSettings2.getInstance().isHudElementVisible("PitchAngle")) {
        YawGauge.getInstance().setInterval(10);
    }
    GameLoop.getInstance().addUpdateTask(YawGauge.getInstance());

    // Registered with no visibility check, like TrailEffect further down.
    GameLoop.getInstance().addUpdateTask(PreciseHeightGauge.getInstance());

    // G
    if (AppSettings2.getInstance().isHudElementVisible("G")) {
        SpeedEffect.getInstance().setInterval(10);
    }
    GameLoop.getInstance().addUpdateTask(SpeedEffect.getInstance());

    // Vario
    if (AppSettings2.getInstance().isHudElementVisible("Vario")) {
        HeightGauge.getInstance().setInterval(10);
    }
    GameLoop.getInstance().addUpdateTask(HeightGauge.getInstance());

    // AbsolutePosition
    if (AppSettings2.getInstance().isHudElementVisible("AbsolutePosition")) {
        OrientationUpdater.getInstance().setInterval(10);
    }
    GameLoop.getInstance().addUpdateTask(OrientationUpdater.getInstance());

    // AbsoluteAfterglowPosition
    if (AppSettings2.getInstance().isHudElementVisible("AbsoluteAfterglowPosition")) {
        ViewSync.getInstance().setInterval(10);
    }
    GameLoop.getInstance().addUpdateTask(ViewSync.getInstance());

    // AbsoluteHeight
    if (AppSettings2.getInstance().isHudElementVisible("AbsoluteHeight")) {
        SpeedGauge.getInstance().setInterval(10);
    }
    GameLoop.getInstance().addUpdateTask(SpeedGauge.getInstance());

    // Logo
    if (AppSettings2.getInstance().isHudElementVisible("Logo")) {
        LoadScheduler.getInstance();
        LoadScheduler.setInterval(10);
    }
    GameLoop.getInstance().addUpdateTask(LoadScheduler.getInstance());

    // Status
    if (AppSettings2.getInstance().isHudElementVisible("Status")) {
        HudOverlayController.getInstance();
        HudOverlayController.setInterval(10);
    }
    GameLoop.getInstance().addUpdateTask(HudOverlayController.getInstance());

    // Stall
    if (AppSettings2.getInstance().isHudElementVisible("Stall")) {
        PositionFeeder.getInstance().setInterval(10);
    }
    GameLoop.getInstance().addUpdateTask(PositionFeeder.getInstance());

    // Slip
    if (AppSettings2.getInstance().isHudElementVisible("Slip")) {
        SpeedFeeder.getInstance().setInterval(10);
    }
    GameLoop.getInstance().addUpdateTask(SpeedFeeder.getInstance());

    // SideSlip
    if (AppSettings2.getInstance().isHudElementVisible("SideSlip")) {
        HeadingFeeder.getInstance().setInterval(10);
    }
    GameLoop.getInstance().addUpdateTask(HeadingFeeder.getInstance());

    // Wind
    if (AppSettings2.getInstance().isHudElementVisible("Wind")) {
        TargetTracker.getInstance().setInterval(10);
    }
    GameLoop.getInstance().addUpdateTask(TargetTracker.getInstance());

    // KeyboardDisplay
    if (AppSettings2.getInstance().isHudElementVisible("KeyboardDisplay")) {
      NoOpStabilizer.getInstance().setInterval(10);
    }
    GameLoop.getInstance().addUpdateTask(NoOpStabilizer.getInstance());

    // ClockDisplay
    if (AppSettings2.getInstance().isHudElementVisible("ClockDisplay")) {
      PeriodicRefresher.getInstance().setInterval(10);
    }
    GameLoop.getInstance().addUpdateTask(PeriodicRefresher.getInstance());

    // TimerDisplay
    if (AppSettings2.getInstance().isHudElementVisible("TimerDisplay")) {
      PlaybackController.getInstance();
      PlaybackController.setInterval(10);
    }
    GameLoop.getInstance().addUpdateTask(PlaybackController.getInstance());

    // PlaneLift
    if (AppSettings2.getInstance().isHudElementVisible("PlaneLift")) {
      ModelTracker.getInstance().setInterval(10);
    }
    GameLoop.getInstance().addUpdateTask(ModelTracker.getInstance());

    // Flaps
    if (AppSettings2.getInstance().isHudElementVisible("Flaps")) {
      RotorEffect.getInstance().setInterval(10);
    }
    GameLoop.getInstance().addUpdateTask(RotorEffect.getInstance());

    GameLoop.getInstance().addUpdateTask(TrailEffect.getInstance());

    FlightSimulation sim = this;
    // No scene exists yet, so AircraftMotion receives a sun intensity of 0; in ONLINE_CLIENT mode
    // the call does nothing.
    applyFlightSettings();
      GameLoop.getInstance().addUpdateTask(AircraftMotion.getInstance());

    // Controller input
    try {
          simulationDriver = new net.ZaldeVel.input.CameraSettings(this);
    } catch (Exception ex) {
      simulationDriver = null;
    }

    sim = this;
      GameLoop.getInstance().addUpdateTask(IndicatorController.getInstance());
      IndicatorController.getInstance();
    MainApp app = sim.launcher;
    // IndicatorController becomes a listener of view selector 1.
    ViewSelector.getInstance(1).addListener(IndicatorController.getInstance());

    // AttachQueue
    net.ZaldeVel.attach.AttachQueue.getInstance().setOwner(this);
    sceneEntries = new Vector();

    // DetachQueue
    net.ZaldeVel.attach.DetachQueue.getInstance().setOwner(this);
    removedEntries = new Vector();
    loadedModels = new Vector();
    utilities = new Vector();

    licenseKey.equalsIgnoreCase(checkString);
    // Hands this instance to TriangleDebugRenderer, whose static helpers are used throughout for
    // the plane offset, shadow values and start boxes.
    net.ZaldeVel.collision.TriangleDebugRenderer.setScene(this);
  }

  //-------------------------------------------------------------------------
  public final void updateLinkState() {
    // initialize is called on every check, before availability is asked. An unavailable driver
    // therefore gives 0 even in training use, and training is tested only for an available driver.
    if (simulationDriver == null) {
      linkState = 0;
      return;
    }
    simulationDriver.initialize();
    if (!simulationDriver.isAvailable()) {
      linkState = 0;
      return;
    }
    if (simulationDriver.isUsingTraining()) {
      linkState = 2;
      return;
    }
    linkState = 1;
  }

  //-------------------------------------------------------------------------
  public final void updateCameraPosition() {
    // Places the main camera above the origin at getTriangleThickness and resets both camera
    // controllers. cam is null until the application has initialised, hence the check.
    if (cam != null) {
      cam.setLocation(new Vector3f(0.0f, net.ZaldeVel.collision.TriangleDebugRenderer.getTriangleThickness(), 0.0f));
    }
    CameraController.getInstance(1).resetPosition();
    CameraController.getInstance(2).resetPosition();
  }

  //-------------------------------------------------------------------------
  public final void initAudio() {
    // audioReady is recomputed from the renderer after SoundDriver.init. Without a renderer the
    // settings step is skipped and a console line is written instead. Camera controller 1's debug
    // mode follows the same flag, as it does in initScene.
    audioReady = true;
    SoundDriver.getInstance().init(this);
        if (getAudioRenderer() == null) {
            audioReady = false;
        }
    if (audioReady) {
      applyAudioSettings();
    } else {
      ConsoleLog.getInstance().addLine("Sound not available?");
    }
    CameraController.getInstance(1).setDebugMode(audioReady);
  }

  //-------------------------------------------------------------------------
  public final void cleanupAudio() {
    // Releases the jME audio renderer if there is one; audioReady keeps its value.
    AudioRenderer audioRenderer;
    if ((audioRenderer = getAudioRenderer()) != null) {
      audioRenderer.cleanup();
    }
  }

  //-------------------------------------------------------------------------
  private void applyAudioSettings() {
    // Percentages become 0..1 factors: a model volume of 80 gives master volume 0.8, and a
    // switched-off model sound gives 0 whatever the slider says. Effects use the global switch and
    // volume, and muting follows ModeToggle's enabled state. The ambient volume, 0 while ambient
    // sound is off, goes to TriangleDebugRenderer.setAlphaScale. Nothing happens without audio.
    if (audioReady) {
      float globalVolume = net.ZaldeVel.settings.SoundSettings.getInstance().getGlobalVolume() / 100.0f;
      float modelVolume = net.ZaldeVel.settings.SoundSettings.getInstance().getModelVolume() / 100.0f;
      boolean globalSoundOn = net.ZaldeVel.settings.SoundSettings.getInstance().getGlobalSoundOn();
      if (net.ZaldeVel.settings.SoundSettings.getInstance().getModelSoundOn()) {
        SoundDriver.getInstance().setMasterVolume(modelVolume);
      } else {
        SoundDriver.getInstance().setMasterVolume(0.0f);
      }
      SoundDriver.getInstance().setMuted(ModeToggle.getInstance().isEnabled());
      SoundDriver.getInstance().setSfxOn(globalSoundOn);
      SoundDriver.getInstance().setSfxVolume(globalVolume);
      float ambientVolume = 0.0f;
      if (net.ZaldeVel.settings.SoundSettings.getInstance().getAmbientSoundOn()) {
        ambientVolume = net.ZaldeVel.settings.SoundSettings.getInstance().getAmbientVolume() / 100.0f;
      }
      net.ZaldeVel.collision.TriangleDebugRenderer.setAlphaScale(ambientVolume);
    }
  }

  //-------------------------------------------------------------------------
  public final void setSoundEnabled(boolean soundOn) {
    // Only the effects switch changes; the saved settings stay as they are, so the next
    // applyAudioSettings puts the saved switch back. No message appears without audio.
    if (audioReady) {
      SoundDriver.getInstance().setSfxOn(soundOn);
      net.ZaldeVel.hud.MessageOverlay.getInstance()
          .show(soundOn ? "Sound On" : "Sound Off", true);
    }
  }

  //-------------------------------------------------------------------------
  public final void refreshSoundState() {
    // Re-applies the saved sound settings and, during a multiplayer session, the remote players'
    // volume.
    applyAudioSettings();
    if (MultiplayerManager.getInstance().isActive()) {
      MultiplayerManager.getInstance().updateRemoteVolume();
    }
  }

  //-------------------------------------------------------------------------
  public static boolean isSoundOn() {
    // Static and read straight from SoundDriver, so it needs no instance but says nothing about
    // whether audio exists.
    return SoundDriver.getInstance().isSfxOn();
  }

  //-------------------------------------------------------------------------
  public final void applyFlightSettings() {
    net.ZaldeVel.settings.EnvironmentSettings environment = net.ZaldeVel.settings.EnvironmentSettings.getInstance();
    // Skipped entirely in ONLINE_CLIENT mode. Otherwise the wind values go to
    // AircraftMotion.configure with the scene's getRotationAngle as sunIntensity (0 without a
    // scene), and the scene's brightness is set from the environment lightness.
    if (net.ZaldeVel.mode.ModeManager.getInstance().getMode() != AppMode.ONLINE_CLIENT) {
      float windSpeed = environment.getWindSpeed();
      final float turbulentWindSpeed = environment.getTurbulentWindSpeed();
      float windDirection = environment.getWindDirection();
      final int roughnessIndex = environment.getWindRoughnessIndex();
      final int turbulentZIndex = environment.getWindTurbulentZIndex();
      final boolean windActive = environment.isWindActive();
      float sunIntensity = 0.0f;
      FlightSimulation sim = this;
      if (airport != null) {
        sim = this;
        sunIntensity = airport.getRotationAngle();
      }
        AircraftMotion.getInstance().configure(windSpeed, windDirection, turbulentWindSpeed,
          roughnessIndex, turbulentZIndex, windActive, sunIntensity);
      if (airport != null) {
        airport.setBrightness(environment.getLightness());
      }
    }
  }

  //-------------------------------------------------------------------------
  public final Camera getCamera2() {
    // Returns the main camera; the split-screen camera comes from getSecondCamera.
    return cam;
  }

  //-------------------------------------------------------------------------
  public final Node getSceneNode() {
    return super.rootNode;
  }

  //-------------------------------------------------------------------------
  public final Node getHudNode() {
    // objectNode holds the models; loadHelicopter and loadObject queue their bindings under it.
    return super.objectNode;
  }

  //-------------------------------------------------------------------------
  private boolean extractResources(String folderName, String entryName, long entrySize, String targetDir) {
    // The method deletes targetDir if present, creates it, and creates targetDir + folderName by
    // plain concatenation, so targetDir must end with a separator. It then finds the jar that
    // holds LocalizationManager and unpacks the zip stored in its entry entryName into that
    // folder. A failed delete or mkdir returns false, and if the second mkdir fails the new
    // targetDir is removed again.
    boolean ok = true;
      File file;
    if ((file = new File(targetDir)).exists()) {
      ok = FileUtils.deleteRecursively(file);
    }
    if (!ok) {
      return false;
    }
    boolean rootCreated;
    if (!(rootCreated = file.mkdir())) {
      return false;
    }
    String extractDir = targetDir + folderName;
    File extractDirFile;
    boolean extractDirCreated;
    if (!(extractDirCreated = (extractDirFile = new File(extractDir)).mkdir())) {
      FileUtils.deleteRecursively(file);
      return false;
    }
    String classPath = net.ZaldeVel.locale.LocalizationManager.class.getName().replace('.', '/') + ".class";
    ClassLoader classLoader;
      URL url;
      String jarPath;
    // The jar path is the class URL's path between its first five characters and the "!" that
    // separates the jar from the entry, with %20 turned back into spaces. The process exits when
    // the second byte of the URL text is not the expected value.
    if ((jarPath = (url = (classLoader = net.ZaldeVel.locale.LocalizationManager.class.getClassLoader())
                    != null ? classLoader.getResource(classPath) : ClassLoader.getSystemResource(classPath))
            .toString().replace("%20", " ")).getBytes()[1]
            == 97) {
      jarPath = url.getPath().replace("%20", " ").substring(5, url.getPath().replace("%20", " ").indexOf("!"));
    } else {
      System.exit(0);
    }

    try {
      JarFile jarFile;
      // The entry is read as a nested zip: its bytes feed a ZipInputStream, so entryName must
      // itself be a zip archive.
      InputStream jarInput = (jarFile = new JarFile(jarPath)).getInputStream(jarFile.getJarEntry(entryName));
      if (jarFile.getJarEntry(entryName).getSize() != entrySize) {
          FlightSimulation self = this;
          long expected = integrityState[0] + 1L;
        while (self.integrityState[0] != expected) {
          self.integrityState[1] = self.integrityState[0] + 1L;
        }
      }
        ZipInputStream zipStream = new ZipInputStream(new BufferedInputStream(jarInput));

      ZipEntry nextEntry;
      // Folders are made with mkdir, not mkdirs, so a nested folder appears only if its parent's
      // entry came first. A file whose folder is missing makes FileOutputStream throw, and the
      // method returns false with the files written so far left for the caller to delete.
      while ((nextEntry = zipStream.getNextEntry()) != null) {
        if (nextEntry.isDirectory()) {
            File subDir;
          (subDir = new File(extractDir + nextEntry.getName())).mkdir();
        } else {
          // Copies in 2048-byte chunks; each file's stream is flushed and closed before the next
          // entry is read.
          byte[] buffer = new byte[2048];
            FileOutputStream fileOut = new FileOutputStream(extractDir + nextEntry.getName());
            BufferedOutputStream bufferedOut = new BufferedOutputStream(fileOut, 2048);

          int read;

          while ((read = zipStream.read(buffer, 0, 2048)) != -1) {
            bufferedOut.write(buffer, 0, read);
          }

          bufferedOut.flush();
          bufferedOut.close();
        }
      }

      zipStream.close();
      // extractDirCreated is always true here, because the false case returned earlier.
      return extractDirCreated;
    } catch (IOException ex) {
      return false;
    }
  }

  //-------------------------------------------------------------------------
  public final boolean loadAirport(String airportName, String airportFile,

      boolean forceReload, net.ZaldeVel.settings.ModelProvider provider, boolean secondary) {
    // The method returns false without touching the scene when the name is not a known scene;
    // otherwise the old scene is removed first, so a failed load leaves no scene at all.
    // sameAirport is true only when the load is not forced and the current scene has the same name
    // and the same type index (main or second). Reloading a loaded main scene as main therefore
    // makes removeAirport keep its textures for ModelLoader to reuse.
    toggleUpperNode(true);
      boolean sameAirport = false;
    if (airport != null) {
      int index = MainApp.mainAirportIndex;
      if (secondary) {
        index = MainApp.secondAirportIndex;
      }

      if (!forceReload && airport.getSkyName().equals(airportName)) {
        if (airport.getSkyType() == index) {
            sameAirport = true;
        }
      }
    } else {
      sameAirport = false;
    }
      boolean secondaryFlag = secondary;
      boolean sameFlag = sameAirport;
      net.ZaldeVel.settings.ModelProvider providerRef = provider;
      String airportPath = airportFile;
      String airportKey = airportName;
      FlightSimulation sim = this;
    // The name is trimmed only for this check; ModelLoader receives it untrimmed.
    if (!net.ZaldeVel.g.SceneSelector.isKnownScene(airportKey.trim())) {
      return false;
    }
    Texture[] textures = sim.removeAirport(sameFlag);
    net.ZaldeVel.collision.TriangleDebugRenderer.resetSettings();
    net.ZaldeVel.collision.TextureCycler.getInstance().clear();
    // Cleared before loading. If the flag is set after a failed load, the failure is reported as
    // out-of-memory rather than as a missing scene.
    net.ZaldeVel.math.SingletonFlag.getInstance().setEnabled(false);
      net.ZaldeVel.collision.Sky loaded;
    if ((loaded = net.ZaldeVel.config.ModelLoader.loadModel(airportKey, airportPath, sim,

            providerRef, sameFlag, textures, secondaryFlag))
        == null) {
      if (net.ZaldeVel.math.SingletonFlag.getInstance().isEnabled()) {
        PopupManager.getInstance().showWarning(net.ZaldeVel.locale.LocalizationManager.getInstance()
            .getBundle().getString("outOfMemoryErrorAirport"));
        return false;
      } else {
        PopupManager.getInstance().showObjectNotAvailable(airportKey, ObjectKind.AIRPORT);
        return false;
      }
    } else {
      if (sim.airport != null) {
        sim.unloadAirport(sim.airport);
        sim.detachAirport(sim.airport);
      }

      // The sky goes under skyNode and everything else under rootNode. All of it is only queued,
      // so nothing becomes visible before the queue is processed.
      sim.addSceneEntry(new net.ZaldeVel.model.NodeBinding(loaded, super.skyNode));
      Light[] lights = loaded.getLights();

      int index;
      for (index = 0; index < lights.length; ++index) {
        sim.addSceneEntry(new net.ZaldeVel.model.NodeBinding(lights[index], super.rootNode));
      }

      Vector markers = loaded.getMarkers();

      // Markers without a node are skipped; tracked markers are also given to GameLoop, and
      // unloadAirport takes them out again.
      for (index = 0; index < markers.size(); ++index) {
        if (((net.ZaldeVel.terrain.Marker) markers.get(index)).getNode() != null) {
          sim.addSceneEntry(new net.ZaldeVel.model.NodeBinding(((net.ZaldeVel.terrain.Marker) markers.get(index)).getNode(),
              super.rootNode));

          if (((net.ZaldeVel.terrain.Marker) markers.get(index)).isTracked()) {
              GameLoop.getInstance().addMarker((net.ZaldeVel.terrain.Marker) markers.get(index));
          }
        }
      }

      if (loaded.getBallistics() != null) {
        // gap: Sky.getBallistics() (TriangleMeshBuilder) has no start(): loaded.getBallistics().start();
      }

      if (loaded.getAtmosphere() != null && loaded.getAtmosphere().getNode() != null) {
        sim.addSceneEntry(new net.ZaldeVel.model.NodeBinding(loaded.getAtmosphere().getNode(), super.rootNode));
          // The atmosphere also becomes a GameLoop update task.
          GameLoop.getInstance().addUpdateTask(loaded.getAtmosphere());
      }

      Node topo;
      if ((topo = loaded.getTopoNode()) != null) {
        sim.addSceneEntry(new net.ZaldeVel.model.NodeBinding(topo, super.rootNode));
      }

      if (loaded.getModel() != null) {
        sim.addSceneEntry(new net.ZaldeVel.model.NodeBinding(loaded.getModel(), super.rootNode));
      }

      // The camera is reset and controller 1's origin is set from the scene position's x and z.
      // Then the old track is dropped and the track and surface lists are taken from the new
      // scene.
      sim.updateCameraPosition();
      sim.airport = loaded;
      CameraController.getInstance(1).setOrigin(sim.airport.getPosition().getX(),
          sim.airport.getPosition().getZ());
      if (sim.currentPlane != null) {
        sim.currentPlane.deactivate(true);
        sim.currentPlane = null;
      }

      sim.planeList = sim.airport.getSources();
      sim.surfaces = sim.airport.getSourceNames();
        // The menus may not exist yet, hence the null checks.
        if (sim.cameraTracker != null) {
            sim.cameraTracker.rebuildTextureMenu();
            sim.cameraTracker.refreshStartMenus();
        }
        FlightSimulation sim2 = sim;
        if (sim.cameraTracker != null) {
            sim2.cameraTracker.refreshPresetMenu();
        }

      return true;
    }
  }

  //-------------------------------------------------------------------------
  public final Vector getSurfaces() {
    return surfaces;
  }

  //-------------------------------------------------------------------------
  private void loadHelicopter(String name, String label, String folder) {
    // Needs a scene; without one only an info popup appears. The model files are unpacked into a
    // temporary folder under the user files path, the model is built from SceneSelector's model
    // file and its .xml twin, and the folder is deleted again. The model is kept only when both
    // unpacking and deletion succeed: if extraction works but deletion fails, okFlag is 0 and a
    // warning follows. name appears only in that warning and label only in the console line.
    ConsoleLog.getInstance().addLine("Loading " + label);
      net.ZaldeVel.model.HeliModel model = null;
    if (airport != null) {
        boolean extracted;
      if (extracted = extractResources(net.ZaldeVel.g.SceneSelector.getModelFolder(),
          net.ZaldeVel.g.SceneSelector.getClassFileName(),
          net.ZaldeVel.g.SceneSelector.getClassFileSize(),

          net.ZaldeVel.g.Paths.getUserFilesPath() + net.ZaldeVel.g.SceneSelector.getTempPath())) {
        model = net.ZaldeVel.config.ModelFactory.createModel(net.ZaldeVel.g.SceneSelector.getModelFileName(),
            net.ZaldeVel.g.SceneSelector.getModelFileName().replace(".obj", ".xml"), folder, false, this, false, false);
      }
        String tempPath = net.ZaldeVel.g.Paths.getUserFilesPath() + net.ZaldeVel.g.SceneSelector.getTempPath();
      File tempFile = new File(tempPath);
        int okFlag;
      if ((okFlag = extracted && FileUtils.deleteRecursively(tempFile) ? 1
              : 0)
          == 0) {
        model = null;
      }

      if (model == null) {
        PopupManager.getInstance().showWarning("Can't load model " + name);
        return;
      }

      flightStartTime = Calendar.getInstance().getTime().getTime();
      loadedModels.add(model);
      helicopter = model;
        // Offline the start index is -2; online it is the local player's id, so the scene's start
        // data is looked up per player.
        short startIndex = -2;
      if (MultiplayerManager.getInstance().isActive())
      {
        startIndex = MultiplayerManager.getInstance().getLocalPlayer().getId();
      }
      model.setHeight(airport.getStartPosition(startIndex));
      airport.getStartAngle(startIndex);

      // Helicopter bodies take the scene's plane position and angle; all other bodies take its
      // start position and angle.
      if (model.getBody() instanceof net.ZaldeVel.aero.helicopter.Helicopter) {
        model.setPosition(airport.getPlanePosition(startIndex));
        model.setOffset(airport.getPlaneAngle(startIndex));
      } else {
        model.setPosition(airport.getStartPosition(startIndex));
        model.setOffset(airport.getStartAngle(startIndex));
      }

      model.updateAll(false);

      if (cameraTracker != null) {
        cameraTracker.trimStartPositions(startIndex,
            model.getBody() instanceof net.ZaldeVel.aero.helicopter.Helicopter);
      }
      MainApp app = launcher;
      model.getBody();
      // The stored colour, texture and material choices are applied before the model is queued
      // under objectNode.
      model.getColors().applyAll();
      model.getTextures().applyAll();
      model.getMaterials().applyAll();

      addSceneEntry(new net.ZaldeVel.model.NodeBinding(model, super.objectNode));
        GameLoop.getInstance().addUpdateTask(new FrameCounterTask(this, 10, true, model));

      // Both view selectors go back to their first entry, and the model becomes SceneManager's
      // current scene.
      ViewSelector.getInstance(1).selectFirst();
      ViewSelector.getInstance(2).selectFirst();
      SceneManager.getInstance().setCurrentScene(model);

    } else {
      PopupManager.getInstance().showInfo("no airport selected");
    }
  }

  //-------------------------------------------------------------------------
  private boolean loadObject(String path, String name, float[] position) {
    // Loads a static object (factory flag true) at position, which is changed in place: y is
    // raised so that y plus the body's getHeightOffset is not below TriangleDebugRenderer's plane
    // offset. Example: with offset 0, height offset 0.5 and y of -1, y becomes -0.5. The model
    // must be a HeliBody. The method returns false without a scene (with a warning) or when the
    // factory returns null.
    if (airport != null) {
      net.ZaldeVel.model.HeliModel model;
      if ((model = net.ZaldeVel.config.ModelFactory.createModel(path, path.replace(".obj", ".xml"), name,

          true,

          this, false, false))
          == null) {
        return false;
      } else {
        loadedModels.add(model);

        addSceneEntry(new net.ZaldeVel.model.NodeBinding(model, super.objectNode));
        net.ZaldeVel.model.HeliBody body;
        float height = (body = (net.ZaldeVel.model.HeliBody) model).getBody().getHeightOffset();

        if (position[1] + height < net.ZaldeVel.collision.TriangleDebugRenderer.getPlaneOffset()) {
          position[1] = net.ZaldeVel.collision.TriangleDebugRenderer.getPlaneOffset() - height;
        }

        // The adjusted array becomes the body's dimensions and position and is passed to addBoxes.
        // restoreHelicopter passes utility.getDimensions(), so the utility keeps the raised value.
        body.setDimensions(position);
        body.setPosition(new Point3f(position[0], position[1], position[2]));
        net.ZaldeVel.collision.TriangleDebugRenderer.addBoxes(body, position);

        return true;
      }
    } else {
      PopupManager.getInstance().showWarning("no airport selected");
      return false;
    }
  }

  //-------------------------------------------------------------------------
  public final void addSceneEntry(net.ZaldeVel.model.NodeBinding binding) {
    // Only queues the binding; nothing is attached here, and the vector is exposed through
    // getSceneEntries.
    sceneEntries.add(binding);
  }

  //-------------------------------------------------------------------------
  public final void removeSceneEntry(net.ZaldeVel.model.NodeBinding binding) {
    // The detach is queued, but a model carried by the binding (its getUserData) leaves
    // loadedModels at once. restartFlight's removal loop relies on this shrinking.
    removedEntries.add(binding);
    Object entry;
    if ((entry = binding.getUserData()) instanceof net.ZaldeVel.model.HeliModel) {
        net.ZaldeVel.model.HeliModel model = (net.ZaldeVel.model.HeliModel) entry;
      loadedModels.remove(model);
    } else if (entry == helicopter) {
      cameraTracker.applySelection((net.ZaldeVel.model.ColorShapes) null, (net.ZaldeVel.model.TextureShapes) null,
              (net.ZaldeVel.model.MaterialShapes) null);
      MainApp app = launcher;
      helicopter = null;
      SceneManager.getInstance().setCurrentScene( null);
    }
  }

  //-------------------------------------------------------------------------
  private void unloadAirport(net.ZaldeVel.collision.Sky sky) {
    // Undoes the physics and marker parts of loadAirport: water is detached, the constraint solver
    // cleared, the track deactivated, the track list dropped, marker nodes queued for removal,
    // tracked markers taken from GameLoop and the atmosphere node queued for removal.
    // detachAirport handles the lights, topology, model and sky node.
    detachWater();
    ConstraintSolver.getInstance().clearBodies();
    ConstraintSolver.getInstance().resetClearance();
    ConstraintSolver.getInstance().clearCaches();
    ConstraintSolver.getInstance().clearHeightField();

    if (currentPlane != null) {
      currentPlane.deactivate(true);
      currentPlane = null;
    }

    if (planeList != null) {
      planeList = null;
    }

    Vector markers = sky.getMarkers();

    for (int index = 0; index < markers.size(); ++index) {
      removeSceneEntry(
          new net.ZaldeVel.model.NodeBinding(((net.ZaldeVel.terrain.Marker) markers.get(index)).getNode(), super.rootNode));
      if (((net.ZaldeVel.terrain.Marker) markers.get(index)).isTracked()) {
        GameLoop.getInstance().removeMarker((net.ZaldeVel.terrain.Marker) markers.get(index));
      }
    }

    if (sky.getBallistics() != null) {
      // gap: Sky.getBallistics() (TriangleMeshBuilder) has no stop(): sky.getBallistics().stop();
    }

    if (sky.getAtmosphere() != null) {
      if (sky.getAtmosphere().getNode() != null) {
        removeSceneEntry(new net.ZaldeVel.model.NodeBinding(sky.getAtmosphere().getNode(),

            super.rootNode));
      }

      sky.getAtmosphere().onStart();
    }
  }

  //-------------------------------------------------------------------------
  private void detachAirport(net.ZaldeVel.collision.Sky sky) {
      // Each binding is built fresh with the same spatial and parent that loadAirport used, so the
      // removal matches the earlier addition.
      Light[] lights = sky.getLights();

      for (int index = 0; index < lights.length; ++index) {
      removeSceneEntry(new net.ZaldeVel.model.NodeBinding(lights[index], super.rootNode));
    }

    Node topo;
    if ((topo = sky.getTopoNode()) != null) {
      removeSceneEntry(new net.ZaldeVel.model.NodeBinding(topo, super.rootNode));
    }

    if (sky.getModel() != null) {
      removeSceneEntry(new net.ZaldeVel.model.NodeBinding(sky.getModel(), super.rootNode));
    }

    removeSceneEntry(new net.ZaldeVel.model.NodeBinding(sky, super.skyNode));
  }

  //-------------------------------------------------------------------------
  final void refreshAirport() {
    // Re-aims the scene's light; nothing happens without a scene.
    if (airport != null) {
      airport.updateLightDirection();
    }
  }

  //-------------------------------------------------------------------------
  public final void showModels() {
    // The flown model is also in loadedModels, so the loop already covers it before the separate
    // call.
    for (int index = 0; index < loadedModels.size(); ++index) {
      ((net.ZaldeVel.model.HeliModel) loadedModels.elementAt(index)).updateAll(true);
    }
    if (helicopter != null) {
      helicopter.updateAll(true);
    }
  }

  //-------------------------------------------------------------------------
  public final void setHelicopterVisible(boolean visible) {
    if (helicopter != null) {
      helicopter.updateAll(true);
    }
  }

  //-------------------------------------------------------------------------
  public final net.ZaldeVel.input.CameraSettings getSimulationDriver() {
    return simulationDriver;
  }

  public final void resetFlightState() {
    // Needs a controller driver; unlike applyControllerSettings, there is no null check here.
    simulationDriver.reset();
  }

  /** Re-reads the saved controller file and maps the axes, keys and mouse anew. */
  public final void applyControllerSettings() {
    if (simulationDriver != null) {
      simulationDriver.reloadConfig();
      // resetViewState rebuilds the key and mouse mappings from the reloaded configuration.
      resetViewState();
    }
  }

  //-------------------------------------------------------------------------
  public final void setFrameRate(int frameRate) {
    this.frameRate = frameRate;
    // Title writes are throttled: with lastFrameRate at 60, a rate of 63 leaves the title alone,
    // while 66 marks it dirty and becomes the new reference. A title made dirty by
    // updateWindowTitle is also written here. The context must be an LwjglWindow.
    if (showFrameRate && Math.abs(frameRate - lastFrameRate) > 5) {
      lastFrameRate = frameRate;
      titleDirty = true;
    }

    if (titleDirty) {
      titleDirty = false;
      if (showFrameRate) {
        ((LwjglWindow) getContext())
            .setTitle(windowTitle + " FPS: " + frameRate);
      } else {
        ((LwjglWindow) getContext()).setTitle(windowTitle);
      }

    }
  }

  //-------------------------------------------------------------------------
  public final int getFrameRate() {
    return frameRate;
  }

  //-------------------------------------------------------------------------
  public final Vector getLoadedModels() {
    return loadedModels;
  }

  //-------------------------------------------------------------------------
  public final net.ZaldeVel.collision.Sky getAirport() {
    return airport;
  }

  //-------------------------------------------------------------------------
  public final Vector getSceneEntries() {
    return sceneEntries;
  }

  //-------------------------------------------------------------------------
  public final Vector getRemovedEntries() {
    return removedEntries;
  }

  //-------------------------------------------------------------------------
  public final MainApp getLauncher() {
    return launcher;
  }

  //-------------------------------------------------------------------------
  public final void unloadHelicopter() {
    // The registry vehicle and the local multiplayer player are cleared even when no model is
    // loaded. With a model, the views reset, the selection is cleared and the flight time is
    // booked in whole seconds, e.g. 90,500 ms gives 90. The field is cleared before the removal is
    // queued.
    VehicleRegistry.getInstance().setCurrent((VehicleBase) null);
    MultiplayerManager.getInstance().resetLocalPlayer();
    if (helicopter != null) {
      ViewSelector.getInstance(1).selectFirst();
      ViewSelector.getInstance(2).selectFirst();
      // With pendingLoad dropped, a later restoreHelicopter loads no model.
      pendingLoad = null;
      cameraTracker.applySelection((net.ZaldeVel.model.ColorShapes) null, (net.ZaldeVel.model.TextureShapes) null,
              (net.ZaldeVel.model.MaterialShapes) null);
      MainApp app = launcher;
      net.ZaldeVel.settings.StatisticsSettings.getInstance()
          .addHelicopterSeconds(helicopter.createSpec().getDisplayName(),

              (Calendar.getInstance().getTime().getTime() - flightStartTime)
                  / 1000L);
        net.ZaldeVel.model.HeliModel model = helicopter;
      helicopter = null;
      SceneManager.getInstance().setCurrentScene( null);
      removeSceneEntry(new net.ZaldeVel.model.NodeBinding(model, super.objectNode));
      updateHelicopterLabel();
      updateWindowTitle();
    }
  }

  //-------------------------------------------------------------------------
  public final void restartFlight(boolean keepLoaded) {
    // Removes the flown model and every other loaded model, books the flight time and clears
    // TriangleDebugRenderer's boxes. keepLoaded true also resets the video helper and forgets
    // pendingLoad and the utilities; false keeps both, which restoreHelicopter and
    // deleteFlightModels use to reload the same set.
    MultiplayerManager.getInstance().resetLocalPlayer();
    net.ZaldeVel.collision.TriangleDebugRenderer.clearBoxes();
    if (helicopter != null) {
        net.ZaldeVel.model.HeliModel model = helicopter;
      net.ZaldeVel.settings.StatisticsSettings.getInstance()
          .addHelicopterSeconds(helicopter.createSpec().getDisplayName(),

              (Calendar.getInstance().getTime().getTime() - flightStartTime)
                  / 1000L);
      helicopter = null;
      SceneManager.getInstance().setCurrentScene( null);
      removeSceneEntry(new net.ZaldeVel.model.NodeBinding(model, super.objectNode));
    }

    if (keepLoaded) {
      VideoManager.getInstance().resetHelper();
    }

    // The size is read once and index 0 is removed each time, because every removeSceneEntry takes
    // that model out of loadedModels. With 3 models the loop runs 3 times, always on the current
    // first element.
    int size = loadedModels.size();

    for (int index = 0; index < size; ++index) {
        net.ZaldeVel.model.HeliModel model = (net.ZaldeVel.model.HeliModel) loadedModels.elementAt(0);
      removeSceneEntry(new net.ZaldeVel.model.NodeBinding(model, super.objectNode));
    }

    if (keepLoaded) {
      pendingLoad = null;
      utilities.removeAllElements();
    }

    // cameraTracker must be set here; there is no null check.
    cameraTracker.applySelection((net.ZaldeVel.model.ColorShapes) null, (net.ZaldeVel.model.TextureShapes) null, (net.ZaldeVel.model.MaterialShapes) null);
    MainApp app = launcher;
  }

  //-------------------------------------------------------------------------
  public final void deleteFlightModels() {
    // Acts only when something besides the flown model is loaded. count is 1 with a model, so a
    // model plus two utilities (size 3) triggers it and a lone model does not. It then clears
    // everything, empties utilities and reloads the model from pendingLoad.
    VideoManager.getInstance().stopPlayback(true);
      int count = 0;
    if (helicopter != null) {
      count = 1;
    }
    if (loadedModels.size() > count) {
        FlightSimulation sim = this;
      restartFlight(false);
        sim.utilities.removeAllElements();
        sim.restoreHelicopter();
    }
  }

  //-------------------------------------------------------------------------
  public final void saveFlightTime() {
    // Books the time since flightStartTime without resetting it; prepareExit calls it.
    if (helicopter != null) {
      net.ZaldeVel.settings.StatisticsSettings.getInstance()
          .addHelicopterSeconds(helicopter.createSpec().getDisplayName(),

              (Calendar.getInstance().getTime().getTime() - flightStartTime)
                  / 1000L);
    }
  }

  //-------------------------------------------------------------------------
  public final boolean isAudioAvailable() {
    if (getAudioRenderer() != null) {
      return true;
    }
    return false;
  }

  //-------------------------------------------------------------------------
  public final void setPendingLoad(net.ZaldeVel.model.AbstractModel model) {
    pendingLoad = model;
  }

  //-------------------------------------------------------------------------
  public final net.ZaldeVel.model.AbstractModel getPendingLoad() {
    return pendingLoad;
  }

  /** Pauses the simulation until resumed, or resumes it, on the next frame (the mouse state it updates needs the started game). */
  public final void setPaused(boolean paused) {
    enqueue(() -> {
      if (paused) {
        ModeToggle.getInstance().pause(2);
      } else {
        ModeToggle.getInstance().resume();
      }
    });
  }

  /** Brings back the status display mode saved at the last exit. */
  public final void prepareScene() {
    setViewMode(AppSettings2.getInstance().getStatusLineFormat());
  }

  /** Compares the licence data given at the start (see syncIntegrity). */
  public final void finishSetup() {
    syncIntegrity();
  }

  /** Books the flight time of the current model before the program ends. */
  public final void prepareExit() {
    saveFlightTime();
  }

  /** The camera of the second view, null while the screen is not split. */
  public final Camera getSecondCamera() {
    return secondCamera;
  }

  /** 1 when the start window is shown, so the controller is asked for at the start. */
  public final int getStartupMode() {
    return ViewSettings.getInstance().isShowStartWindow() ? 1 : 0;
  }

  //-------------------------------------------------------------------------
  public final void addUtility(BoxShape utility) {
    utilities.add(utility);
  }

  //-------------------------------------------------------------------------
  public final Vector getUtilities() {
    return utilities;
  }

  //-------------------------------------------------------------------------
  public final void startEngine() {
    VehicleBase vehicle;
    if (helicopter != null && (vehicle = helicopter.getBody()) != null) {
      vehicle.startEngine();
    }
  }

  //-------------------------------------------------------------------------
  public final void stopEngine() {
      VehicleBase vehicle;
    if (helicopter != null && (vehicle = helicopter.getBody()) != null) {
      vehicle.stopEngine();
    }
  }

  //-------------------------------------------------------------------------
  public final void reloadScene() {
    // The grid position survives a reload: gridX and gridY are saved, written onto the new model
    // and applied through storeHelicopterPosition, which ignores x below 0 and y below -2.
    if (helicopter != null) {
      int savedX = helicopter.gridX;
      int savedY = helicopter.gridY;
      restoreHelicopter();
      if (helicopter != null) {
        helicopter.gridX = savedX;
        helicopter.gridY = savedY;
        storeHelicopterPosition(savedX, savedY, helicopter);
      }
    }
  }

  //-------------------------------------------------------------------------
  public final void restoreHelicopter() {
    // restartFlight(false) clears everything but keeps pendingLoad and utilities. The model is
    // loaded first (pendingLoad must be a ModelSpec), then pendingLoad becomes a spec of the
    // loaded model so the next restore rebuilds it, and its controls are reset. Each utility is
    // then reloaded; a failure is logged and the utility's name cleared, but only the last failing
    // path appears in the popup.
    restartFlight(false);
    ConstraintSolver.getInstance().clearBodies();

      net.ZaldeVel.model.AbstractModel model;

    if ((model = pendingLoad) != null) {
        loadHelicopter(model.getFilePath(), ((net.ZaldeVel.model.ModelSpec) model).getPath(), model.getBasePath());
    }

      int index;
    if (helicopter != null) {
      pendingLoad = helicopter.createSpec();
      helicopter.resetControls(true);
    }

    String unloadedUtility = null;
    for (index = 0; index < utilities.size(); ++index) {
        boolean loaded;
        BoxShape utility = (BoxShape) utilities.elementAt(index);
      if (!(loaded = loadObject(utility.getFilePath(), utility.getBasePath(),
          utility.getDimensions()))) {
        ConsoleLog.getInstance().addLine(
            "Unable to load utility " + utility.getFilePath() + ".\n Utility is removed.");
        unloadedUtility = utility.getFilePath();
            utility.setUtilityName("");
      }
    }
    if (unloadedUtility != null) {
      PopupManager.getInstance().showObjectNotAvailable(unloadedUtility, ObjectKind.UTILITY);
    }
    // Walks backwards so a removal does not shift entries that have not been visited yet.
    for (index = utilities.size() - 1; index >= 0; --index) {
      if (((BoxShape) utilities.elementAt(index)).getFilePath() == "") {
        utilities.remove(index);
      }
    }
    // The labels and the title follow the new state, and the driver is told about the changed
    // model.
    MultiplayerManager.getInstance().refreshStatusReporter();
    if (airport != null) {
      airportLabel = airport.getDisplayName();
    } else {
      airportLabel = "No airport selected";
    }
    updateHelicopterLabel();
    updateWindowTitle();
    if (simulationDriver != null) {
      simulationDriver.refreshPlaneState();
    }
  }

  //-------------------------------------------------------------------------
  private void updateHelicopterLabel() {
    if (helicopter != null) {
      helicopterLabel = helicopter.createSpec().getDisplayName();
      return;
    }
    helicopterLabel = "No helicopter selected";
  }

  //-------------------------------------------------------------------------
  public final void applyCameraSettings() {
    // Controller 1 reads camera settings 3 in VR and 1 otherwise; controller 2 always reads 2. All
    // twenty values go into one configure call in a fixed order, so adding a setting changes that
    // signature.
    for (int variant = 1; variant <= 2; variant++) {
      int viewIndex = variant;
      if (variant == 1 && launcher.isVrMode()) {
        viewIndex = 3;
      }

      net.ZaldeVel.settings.CameraSettings cameraSettings =
          net.ZaldeVel.settings.CameraSettings.getInstance(viewIndex);

      CameraController.getInstance(variant).configure(
          cameraSettings.isAutoZoomOn(),
          cameraSettings.isSoftCameraModeHorizontalOn(),
          cameraSettings.isSoftCameraModeVerticalOn(),
          cameraSettings.getMaxAngularVelocityHorizontal(),
          cameraSettings.getMaxAngularVelocityVertical(),
          cameraSettings.getTimeConstantHorizontal(),
          cameraSettings.getTimeConstantVertical(),
          cameraSettings.getAutoZoomFactor(),
          cameraSettings.getInnerAreaFractionHorizontal(),
          cameraSettings.getInnerAreaFractionVertical(),
          cameraSettings.getDefaultViewAngle(),
          cameraSettings.isKeepGroundInView(),
          cameraSettings.isAutoZoomInnerZoomOn(),
          cameraSettings.getAutoZoomReferenceDistance(),
          cameraSettings.getMinFieldOfViewDegree(),
          cameraSettings.getMaxFieldOfViewDegree(),
          cameraSettings.isFpvOn(),
          cameraSettings.getFpvRigidMode(),
          cameraSettings.getFpvDistanceMeters(),
          cameraSettings.getVerticalAdaptiveLevel()
      );
    }
  }

  //-------------------------------------------------------------------------
  public final net.ZaldeVel.model.HeliModel getHelicopter() {
    return helicopter;
  }

  //-------------------------------------------------------------------------
  public final void storeStartPosition() {
    // The message and the end of active training modes happen even without a model; only saving
    // the body state needs one.
    if (helicopter != null) {
      helicopter.getBody().saveState();
    }

    net.ZaldeVel.hud.MessageOverlay.getInstance().show("Store Start Position", true);
    net.ZaldeVel.training.TrainingManager.getInstance().stopActiveModes();
  }

  //-------------------------------------------------------------------------
  private void updateWindowTitle() {
    // Joins the version, the title suffix, the scene label and the model label with " - ". The
    // window shows it on the next setFrameRate, through titleDirty.
    windowTitle = "HELI-X " + MainApp.getMajorVersion() + "." + MainApp.getMinorVersion()
        + "." + MainApp.getBuildNumber() + " - " + MainApp.getTitleSuffix()

        + " - " + airportLabel + " - " + helicopterLabel;
    titleDirty = true;
  }

  //-------------------------------------------------------------------------
  public final void setProfileName(String profileName) {
    this.profileName = profileName;
    updateWindowTitle();
  }

  //-------------------------------------------------------------------------
  public final String getProfileName() {
    return profileName;
  }

  //-------------------------------------------------------------------------
  public final void computeChecksum(int seed) {
    // Reads the image at LicenseGuard.getDataPath from the classpath and decodes a string from
    // band 0 of its pixels. Starting at row 489 and moving up two rows per step, it sums that band
    // over columns 0..479 and subtracts the next table entry. Both arrays hold 100 entries, so at
    // most 100 bytes fit. A read failure is rethrown as NullPointerException.
    checkSeed = seed;
    FlightSimulation sim = this;
    int[] values = new int[]{

        36114, 37865, 39232, 39294, 40938, 42859, 43374, 44499, 44280, 45646, 47701, 49385, 51194, 53609, 52602, 52486,

        54953, 56728, 56706, 54909, 55372, 57645, 57687, 58913, 58163, 57568, 56581, 57214, 57097, 56797, 56944, 59871,

        57029, 54861, 52761, 53041, 56699, 59009, 58097, 56140, 56230, 56114, 56546, 55989, 55816, 55651, 52909, 52037,

        53047, 53947, 54043, 55793, 58224, 61632, 64097, 65252, 65859, 67303, 68388, 69539, 71815, 72993, 74722, 75336,

        76398, 77194, 74753, 71835, 75539, 78059, 75328, 74231, 73351, 72319, 72069, 71656, 72498, 73071, 73399, 74724,

        75871, 77552, 79064, 79652, 80544, 81672, 82992, 83613, 82550, 78859, 78141, 82167, 84051, 83888, 83193, 82427,

        80788, 79005, 81727, 80261};

    byte[] bytes = new byte[100];
      String resourcePath = net.ZaldeVel.license.LicenseGuard.getDataPath();
      URL resource = MainApp.class.getResource(resourcePath);

    BufferedImage image;
    try {
      image = ImageIO.read(resource);
    } catch (IOException ex) {
      throw new NullPointerException();
    }

    // each encoded byte is the pixel row sum minus the expected value; a zero sum ends the data
    Raster data = image.getData();
    int[] pixel = new int[3];
    boolean running = true;
    int diff = 0;
    int valueIndex = 0;
    int row = 489;

    while (running) {
      diff = -values[valueIndex];

      for (int col = 0; col < 480; col++) {
        data.getPixel(col, row, pixel);
        diff += pixel[0];
      }

      if (diff == 0) {
        running = false;
        byte[] decoded = new byte[valueIndex];
        sim.checksum = 0;

        for (int col = 0; col < valueIndex; ++col) {
          decoded[col] = bytes[col];
          sim.checksum += bytes[col];
        }

        sim.checkString = new String(decoded);
      } else {
        // Only the low 8 bits of a non-zero difference are kept as the byte.
        bytes[valueIndex] = (byte) diff;
        ++valueIndex;
        row -= 2;
      }
    }

    // Example: decoded bytes that sum to 300 give (300 + 766) % 500 = 66.
    sim.checksum += 766;
    sim.checksum %= 500;
  }

  //-------------------------------------------------------------------------
  public final void syncIntegrity() {
    // Hashes the profile name and the decoded string into the two slots; waitForIntegrity returns
    // only once they are equal. finishSetup calls it.
    integrityState[1] = profileName.hashCode();
    integrityState[0] = checkString.hashCode();
  }

  //-------------------------------------------------------------------------
  public final String getCheckString() {
    return checkString;
  }

  //-------------------------------------------------------------------------
  public static void clearSystemState() {
    VideoManager.getInstance().toggleRecording();
  }

  //-------------------------------------------------------------------------
  public static void applySystemState(boolean paused, boolean togglePause) {
    VideoManager.getInstance().setPlayState(paused, togglePause);
  }

  //-------------------------------------------------------------------------
  public final void waitForIntegrity() {
    // Polls every 100 ms on the calling thread and ignores interrupts, so it keeps blocking until
    // another thread makes both slots equal.
    while (integrityState[0] != integrityState[1]) {
      try {
        Thread.sleep(100L);
      } catch (InterruptedException ex) {
      }
    }
  }

  //-------------------------------------------------------------------------
  public final void loadFlight(String flightPath, int step) {
    // Runs in two calls. Step 0 stops playback, parses the file, normalises the scene path and
    // checks that the scene exists. If that scene is already the main scene, it goes on to step 1
    // at once; otherwise it queues a SceneLoadState with GameLoop and returns, leaving step 1 for
    // a later call. An unknown scene shows a popup and also continues with step 1, which then
    // skips scene and model loading.
    sceneLoad:
    {
      if (step == 0) {
        VideoManager.getInstance().stop();
        flightLoader =
            new net.ZaldeVel.settings.FlightSettings(flightPath);
        // Example: "flights/demo/a.flt" gives "flights/demo/" followed by the name that
        // loadObjectFiles returns.
        flightDirectory =
                flightPath.substring(0, flightPath.lastIndexOf("/") + 1) +
                        flightLoader.loadObjectFiles();
        flightEntry = null;
        flightInfo = flightLoader.getModel();
        if (flightInfo.getName().startsWith("SkyBox")) {
          // Size tags are cut out of sky box paths: "SkyBox1024Lake" keeps characters 0..5 and
          // everything from 10 on, giving "SkyBoxLake", and "SkyBoxHDLake" also becomes
          // "SkyBoxLake".
          if (flightInfo.getPath().startsWith("SkyBox1024")) {
            flightInfo.setPath(
                flightInfo.getPath().substring(0, 6)
                    + flightInfo.getPath().substring(10));
          }

          if (flightInfo.getPath().startsWith("SkyBoxHD")) {
            flightInfo.setPath(flightInfo.getPath().substring(0, 6)
                + flightInfo.getPath().substring(8));
          }
        }

        if (!net.ZaldeVel.g.SceneSelector.selectFromPath(flightInfo.getPath())) {
          flightInfo = null;
          PopupManager.getInstance().showInfo(MainApp.getAirportNotAvailableMessage());
        }

        if (flightInfo != null) {
          FlightSimulation sim = this;
          if (airport != null) {
            sim = this;
            if (airport.getSkyName().equals(flightInfo.getPath())) {
              sim = this;
              if (airport.getSkyType() == MainApp.mainAirportIndex) {
                step = 1;
                break sceneLoad;
              }
            }
          }
        }

        if (flightInfo != null) {
          net.ZaldeVel.control.SceneLoadState loadTask;
          (loadTask = new net.ZaldeVel.control.SceneLoadState()).step = net.ZaldeVel.control.LoadStep.loadFlight;
          loadTask.failed = false;
          loadTask.path = flightPath;
          loadTask.handler = new net.ZaldeVel.hud.LoadingIndicator(this, flightPath);
          GameLoop.getInstance().queueLoad(loadTask);
        } else {
          step = 1;
        }
      }
    }

    if (step == 1) {
      boolean loaded;
      // loadAirport gets getPath as the scene name and getName as the file. A non-static model
      // becomes flightEntry (the last one wins) and static ones become utilities. An unavailable
      // model aborts the whole call before playback, and restoreHelicopter runs only when the
      // flight lists models.
      if (flightInfo != null && (loaded = loadAirport(flightInfo.getPath(), flightInfo.getName(), false, null, false))) {
            net.ZaldeVel.model.AbstractModel[] models = flightLoader.getModelComponents();
          frameLimit = flightLoader.loadEnvironment();
          if (models != null) {
            for (int index = 0; index < models.length; ++index) {
              if (!models[index].isStatic()) {
                flightEntry = (net.ZaldeVel.model.ModelSpec) models[index];

                if (!net.ZaldeVel.g.SceneSelector.selectFromPath(flightEntry.getFilePath())) {
                  flightEntry = null;
                  PopupManager.getInstance().showInfo(MainApp.getHeliNotAvailableMessage());
                  return;
                }
              } else {
                addUtility((BoxShape) models[index]);
              }
            }

            restoreHelicopter();
          }
      }

      try {
        flightDirectory.substring(0, flightDirectory.lastIndexOf(47) + 1);
        // Failures in the copy or the playback start are swallowed; the speed panel, the mode
        // toggle and the play state are set up either way.
        net.ZaldeVel.math.FileUtil.copyFile(flightDirectory, net.ZaldeVel.g.Paths.getFlightFilePath());
        VideoManager.getInstance().startPlayback(flightEntry, flightLoader.loadStartPosition(),
                flightLoader.getCenterY());
      } catch (Exception ex) {
      }

      VideoManager.getInstance().showSpeedPanel();
      ModeToggle.getInstance().refresh();
      applySystemState(true, false);
    }
  }

  //-------------------------------------------------------------------------
  public final int getLinkState() {
    return linkState;
  }

  //-------------------------------------------------------------------------
  public final void toggleUpperNode(boolean removeOnly) {
    // An existing grid is always removed; otherwise a new one is created unless removeOnly is set.
    // hudToggle flips after each creation, so successive grids get alternating createGrid flags.
    if (upperNode != null) {
      removeSceneEntry(new net.ZaldeVel.model.NodeBinding(upperNode, super.rootNode));
      upperNode = null;
    } else if (!removeOnly) {
      upperNode = net.ZaldeVel.config.ModelFactory.createGrid(getAssetManager(), hudToggle);
      addSceneEntry(new net.ZaldeVel.model.NodeBinding(upperNode, super.rootNode));
      hudToggle = !hudToggle;
    }
  }

  //-------------------------------------------------------------------------
  public final void toggleMarkerNode(boolean removeOnly) {
    // Same remove-or-create rule as toggleUpperNode, without the alternating flag.
    if (markerNode != null) {
      removeSceneEntry(new net.ZaldeVel.model.NodeBinding(markerNode, super.rootNode));
      markerNode = null;
    } else if (!removeOnly) {
      markerNode = net.ZaldeVel.config.ModelFactory.createWireframe(this);
      addSceneEntry(new net.ZaldeVel.model.NodeBinding(markerNode, super.rootNode));
    }
  }

  //-------------------------------------------------------------------------
  private boolean verifyJarIntegrity() {
      // Called from the constructor. Each failure ends the process with exit code 0 rather than
      // returning false: a URL of the wrong form, any exception, or no entry ending in "txt". For
      // the first such entry, a value derived from the jar file size must match the entry's
      // modification seconds up to pairs. The entry's first bytes, 512 at most and trimmed, become
      // licenseKey.
      boolean found = false;
      String classPath = net.ZaldeVel.locale.LocalizationManager.class.getName().replace('.', '/') + ".class";

      ClassLoader classLoader;
      URL url;
      String jarPath;
    if ((jarPath = (url = (classLoader = net.ZaldeVel.locale.LocalizationManager.class.getClassLoader())
                    != null ? classLoader.getResource(classPath) : ClassLoader.getSystemResource(classPath))
            .toString().replace("%20", " ")).getBytes()[1]
            == 97) {
      jarPath = url.getPath().replace("%20", " ").substring(5, url.getPath().replace("%20", " ").indexOf("!"));
    } else {
      System.exit(0);
    }

    File jarFile;
      long length = (jarFile = new File(jarPath)).length();

    try {
      JarFile jar;
      Enumeration enumeration = (jar = new JarFile(jarPath)).entries();

      while (enumeration.hasMoreElements() && !found) {
        JarEntry entry;
        if ((entry = (JarEntry) enumeration.nextElement()).getName().endsWith("txt")) {
          long time = entry.getTime();
            // Example: a size of 800 gives (3 × 100 + 17) % 60 = 17 and 17 / 2 = 8, so
            // modification seconds of 16 or 17 pass.
            length = (3L * (length / 8L) + 17L) % 60L;
          long seconds = time / 1000L % 60L;
          if (length / 2L != seconds / 2L) {
            System.exit(0);
          }

          found = true;
          InputStream inputStream = jar.getInputStream(entry);
          byte[] bytes = new byte[512];
            int read = inputStream.read(bytes, 0, 512);

          licenseKey = new String(bytes, 0, read).trim();
        }
      }
    } catch (Exception ex) {
      System.exit(0);
    }

    if (!found) {
      System.exit(0);
    }

    return found;
  }

  //-------------------------------------------------------------------------
  public final void cycleViewMode() {
    ++viewMode;
    if (viewMode > 3) {
      viewMode = 0;
    }
  }

  public final int getViewMode() {
    return viewMode;
  }

  public final void setViewMode(int mode) {
    // Values above 2 become 0; negative values are stored unchanged.
    if (mode > 2) {
      mode = 0;
    }

    viewMode = mode;
  }

  //-------------------------------------------------------------------------
  @Override
  public final void initScene() {
    // Must run after the constructor has made the controller driver, since key mappings come from
    // it. Keys are registered before the mouse because registerKeyMappings clears every mapping
    // first. The frustum takes getVerticalDeadband as its near plane and getMaxSpeed as its far
    // plane. Controller 2 gets a camera only when setSecondCamera splits the screen.
    net.ZaldeVel.g.Paths.setAssetManager(assetManager);
    FontManager.getInstance().setContext(this);

    inputManager.setCursorVisible(true);
    registerKeyMappings();
    registerMouseMappings();
    FlightSimulation sim = this;
    sim.cam.setFrustumNear(ViewSettings.getInstance().getVerticalDeadband());
    sim.cam.setFrustumFar(ViewSettings.getInstance().getMaxSpeed());
    FlightSimulation sim2 = sim;
    CameraController.getInstance(1).setCamera(sim2.cam);
    CameraController.getInstance(1).setDebugMode(sim2.audioReady);
    CameraController.getInstance(1).setStateProvider(sim2);
    CameraController.getInstance(2).setDebugMode(false);
    CameraController.getInstance(2).setStateProvider(sim2);
    sim2.applyCameraSettings();

    sim.updateCameraPosition();
  }

  //-------------------------------------------------------------------------
  @Override
  public void update() {
    // The split-screen camera is updated before the frame. A failing super.update is caught and
    // does not propagate; updateErrorReported decides whether it is logged.
    if (secondCamera != null) {
      secondCamera.update();
    }

    try {
      super.update();
      updateErrorReported = true;
    } catch (Exception ex) {
      if (updateErrorReported) {
        ConsoleLog.getInstance().addLine(ex.toString());
        ex.printStackTrace();
        updateErrorReported = false;
      }
    }

    if (speed != 0.0F && !paused) {
      return;
    }
  }

  //-------------------------------------------------------------------------
  @Override
  public final void onUpdate(float tpf) {
      // tpf in seconds becomes nanoseconds, e.g. 0.016 gives 16,000,000. startTime adds it to the
      // total since start, and GameLoop.tick gets that total and the frame's share. TrailManager
      // then updates with GameLoop's own nanosecond count.
      TimePair current = this.timer;
      float seconds = tpf;
      TimePair frame = current;
      current.endTime = (long) (seconds * 1.0E9F);
      frame.startTime += frame.endTime;
      long elapsed = frame.endTime;
      TimePair latest;
    long total = (latest = this.timer).startTime;
    GameLoop.getInstance().tick(total, elapsed);
    net.ZaldeVel.visual.trail.TrailManager.getInstance().update(GameLoop.getInstance().getNanos());
  }

  private void removeFilterProcessors(int viewIndex) {
    // In VR both eyes are cleared whatever viewIndex is, and only where a sun filter exists. On
    // the desktop only viewIndex 1 does anything: it detaches the post processor and nulls both
    // fields even when nothing was attached.
    if (launcher.isVrMode()) {
        VREnvironment environment;
        LWJGLOpenVRViewManager vrViewManager = (LWJGLOpenVRViewManager) (environment = launcher.getVrEnvironment())
          .getVRViewManager();

      //remove filter processor
      if (leftFilter != null) {
        if (leftPostProcessor != null) {
          vrViewManager.getLeftViewPort().removeProcessor(leftPostProcessor);
          leftPostProcessor = null;
          leftFilter = null;
        }
      }
      if (rightFilter != null) {
        if (rightPostProcessor != null) {
          vrViewManager.getRightViewPort().removeProcessor(rightPostProcessor);
          rightPostProcessor = null;
          rightFilter = null;
        }
      }
    } else {
      if (viewIndex == 1) {
        if (leftFilter != null && leftPostProcessor != null) {
          viewPort.removeProcessor(leftPostProcessor);
        }
        leftPostProcessor = null;
        leftFilter = null;
      }
    }

  }

  private void removeShadowProcessors(int viewIndex) {

    if (launcher.isVrMode()) {
        VREnvironment environment;
        LWJGLOpenVRViewManager vrViewManager = (LWJGLOpenVRViewManager) (environment = launcher.getVrEnvironment())
          .getVRViewManager();

      if (shadowRenderer != null) {
        vrViewManager.getLeftViewPort().removeProcessor(shadowRenderer);
        shadowRenderer = null;
      }
      if (rightShadowRenderer != null) {
        vrViewManager.getRightViewPort().removeProcessor(rightShadowRenderer);
        rightShadowRenderer = null;
      }
    } else {
      if (viewIndex == 1) {
        if (shadowRenderer != null) {
          viewPort.removeProcessor(shadowRenderer);
        }
        shadowRenderer = null;
      }
    }


  }

    private DirectionalLightShadowRenderer createShadowRenderer() {
        // Returns null without a scene. The map size is 512 shifted left by the size index (index
        // 2 gives 2048), and the split count is the split index plus 1. Intensity and lambda come
        // from TriangleDebugRenderer when it holds its own values, else from ShadowSettings. The
        // scene's second light (index 1) must be a DirectionalLight.
        DirectionalLightShadowRenderer renderer = null;
        if (airport != null) {
          renderer = new DirectionalLightShadowRenderer(
            assetManager, 512 * (1 << net.ZaldeVel.settings.ShadowSettings.getInstance().getShadowSizeIndex()),
            net.ZaldeVel.settings.ShadowSettings.getInstance().getShadowSplitIndex() + 1
          );

          if (net.ZaldeVel.collision.TriangleDebugRenderer.hasShadow()) {
            renderer.setShadowIntensity(net.ZaldeVel.collision.TriangleDebugRenderer.getFadeStart());
          } else {
            renderer.setShadowIntensity(net.ZaldeVel.settings.ShadowSettings.getInstance().getIntensity());
          }

          if (net.ZaldeVel.collision.TriangleDebugRenderer.isWireframe()) {
            renderer.setLambda(net.ZaldeVel.collision.TriangleDebugRenderer.getFadeEnd());
          } else {
            renderer.setLambda(net.ZaldeVel.settings.ShadowSettings.getInstance().getLambda());
          }

            EdgeFilteringMode mode;
          // Edge modes: 0 Nearest, 1 Bilinear, 2 Dither, 4 PCFPOISSON and 5 PCF8; 3 and any other
          // value fall back to PCF4.
          switch (net.ZaldeVel.settings.ShadowSettings.getInstance().getEdgeMode()) {
            case 0:
              mode = EdgeFilteringMode.Nearest;
              break;
            case 1:
              mode = EdgeFilteringMode.Bilinear;
              break;
            case 2:
              mode = EdgeFilteringMode.Dither;
              break;
            case 4:
              mode = EdgeFilteringMode.PCFPOISSON;
              break;
            case 5:
              mode = EdgeFilteringMode.PCF8;
              break;
            default:
              mode = EdgeFilteringMode.PCF4;
          }

          renderer.setEdgeFilteringMode(mode);
          // Fixed values: a z fade length of 20, a z extent of 500, stabilisation on and software
          // comparison.
          renderer.setShadowZFadeLength(20.0F);
          renderer.setEnabledStabilization(true);
          renderer.setShadowZExtend(500.0F);
          renderer.setShadowCompareMode(CompareMode.Software);
          renderer.setLight((DirectionalLight) airport.getLights()[1]);
        }

        return renderer;
    }

  private void detachWater() {
    // Water lives only on rootNode and the main viewport, so those are the only places cleared.
    if (waterGeometry != null) {
      super.rootNode.detachChild(waterGeometry);
      waterGeometry = null;
    }

    if (waterProcessor != null) {
      viewPort.removeProcessor(waterProcessor);
      waterProcessor = null;
    }

  }

  public final void applyRenderEffects() {
    // Every call starts from scratch: all shadow, filter and water processors are removed and then
    // rebuilt for the current mode. In VR each eye gets a shadow renderer and, when sun glare or
    // FXAA is on, its own post processor, with a sun filter only for glare. On the desktop the
    // main viewport gets a shadow renderer and, with glare, a filtered post processor; a
    // split-screen viewport gets a second shadow renderer.
    removeShadowProcessors(1);
    removeShadowProcessors(2);
    removeFilterProcessors(1);
    removeFilterProcessors(2);
    detachWater();

    if (launcher.isVrMode()) {
      shadowRenderer = createShadowRenderer();
      rightShadowRenderer = createShadowRenderer();
        VREnvironment environment;
        LWJGLOpenVRViewManager vrViewManager = (LWJGLOpenVRViewManager) (environment = launcher.getVrEnvironment())
          .getVRViewManager();

      vrViewManager.getLeftViewPort().addProcessor(shadowRenderer);
      vrViewManager.getRightViewPort().addProcessor(rightShadowRenderer);

      leftPostProcessor = null;
      rightPostProcessor = null;
      if (ViewSettings.getInstance().isSunGlareModel()
          || ViewSettings.getInstance().getVrFxaa() > 0) {
        leftPostProcessor = new FilterPostProcessor(assetManager);
        rightPostProcessor = new FilterPostProcessor(assetManager);

        if (ViewSettings.getInstance().isSunGlareModel()) {
          leftFilter = new net.ZaldeVel.effect.SunFilter();
          leftPostProcessor.addFilter(leftFilter);
          rightFilter = new net.ZaldeVel.effect.SunFilter();
          rightPostProcessor.addFilter(rightFilter);
        }

        vrViewManager.getLeftViewPort().addProcessor(leftPostProcessor);
        vrViewManager.getRightViewPort().addProcessor(rightPostProcessor);
      }
    } else {
      shadowRenderer = createShadowRenderer();
      viewPort.addProcessor(shadowRenderer);

      if (ViewSettings.getInstance().isSunGlareModel()) {
        leftPostProcessor = new FilterPostProcessor(assetManager);
          if (ViewSettings.getInstance().isSunGlareModel()) {
            leftFilter = new net.ZaldeVel.effect.SunFilter();
            leftPostProcessor.addFilter(leftFilter);
          }

          viewPort.addProcessor(leftPostProcessor);
      }
      if (secondViewPort != null) {
        rightShadowRenderer = createShadowRenderer();
        secondViewPort.addProcessor(rightShadowRenderer);
      }
    }

    FlightSimulation sim = this;
    // Water needs a water index other than 0, enabled water settings and at least one tile. A
    // scene must be loaded whenever the index is non-zero, since airport is read unchecked. Water
    // is built for the main viewport only, VR included.
    if (ViewSettings.getInstance().getWaterIndex() != 0) {
      if (sim.airport.getWaterSettings().enabled) {
        if (sim.airport.getWaterSurface().getTileCount() > 0) {
          sim.waterProcessor = new net.ZaldeVel.water.WaterProcessor(sim.assetManager);
          // Without a sky box the reflection renders objectNode only; otherwise it renders the
          // whole rootNode.
          if (sim.airport.getWaterSettings().noSkyBox) {
            sim.waterProcessor.setSceneNode(super.objectNode);
          } else {
            sim.waterProcessor.setSceneNode(super.rootNode);
          }

          sim.waterProcessor.setVisible(false);
          Vector3f vector3f = new Vector3f(0.0F, sim.airport
            .getWaterSettings().positionY, 0.0F);
          // The plane is horizontal at the configured height: its constant is the dot product of
          // (0, positionY, 0) with UNIT_Y, which is positionY.
          sim.waterProcessor.setPlane(new Plane(Vector3f.UNIT_Y, vector3f.dot(Vector3f.UNIT_Y)));
          // Index 2 gives 2048 × 2048, index 3 gives 8192 × 8192, and 1 or any other value gives
          // 512 × 512.
          switch (ViewSettings.getInstance().getWaterIndex()) {
            case 2:
              sim.waterProcessor.setSize(2048, 2048);
              break;
            case 3:
              sim.waterProcessor.setSize(8192, 8192);
              break;
            default:
              sim.waterProcessor.setSize(512, 512);
              break;
          }

          sim.waterProcessor.setWaveHeight(sim.airport
            .getWaterSettings().distortion);
          sim.waterProcessor.setWaveSpeed(sim.airport
            .getWaterSettings().speed);
          sim.waterProcessor.setWaveScale(sim.airport
            .getWaterSettings().textureFactor,
            sim.airport.getWaterSettings().textureFactorY);
          sim.waterProcessor.setRefraction(sim.airport
            .getWaterSettings().refraction);
          sim.waterProcessor.setReflection(sim.airport
            .getWaterSettings().reflection);
          sim.waterProcessor.setReflectionAmount(sim.airport
            .getWaterSettings().reflectionAmount);
            FlightSimulation sim2 = sim;
            Mesh mesh = sim.airport.getWaterSurface().getMesh();
          sim.waterProcessor.setup(sim.airport.getWaterSurface()
            .getNormalMap(),
            sim.airport.getWaterSurface().getDudvMap(),
            Float.valueOf(sim.airport.getWaterSurface()
              .getTextureScale()),
            sim.airport.getWaterSurface()
              .getFoamMap(), sim.airport.getWaterSettings().foamScale,
            sim.airport.getWaterSettings().flowSpeed);
          sim.waterGeometry = new Geometry(
            "water", mesh);
          FlightSimulation sim3 = sim;
          if (sim.airport.getWaterSurface().receivesShadows()) {
            sim.waterGeometry
              .setShadowMode(RenderQueue.ShadowMode.Receive);
          }

          sim.waterProcessor.getMaterial().setFloat(
            "waterTransparency",
            sim.airport
              .getWaterSettings().transparency);
          sim.waterProcessor
            .getMaterial()
            .setBoolean("dontUseSkyBox",
              sim.airport
                .getWaterSettings().noSkyBox);
          sim.waterProcessor
            .setCenter(
              new Vector3f(
                sim.airport
                  .getSunDirection()
                  .getX(),
                sim.airport
                  .getSunDirection()
                  .getY(),
                sim.airport
                  .getSunDirection()
                  .getZ()));
          // Only partly transparent water goes to the Transparent bucket and takes a blend mode by
          // name. "AlphaAdditive" and "AlphaSumA" set their mode and finish the attaching inside
          // the switch. "Alpha" leaves the labelled block directly, and an unknown name first logs
          // a console line; both end with Alpha.
          if (sim.airport.getWaterSettings().transparency < 1.0F) {
            sim.waterGeometry
              .setQueueBucket(RenderQueue.Bucket.Transparent);
            blendMode: {
                String blendName;
                switch ((blendName = sim.airport
                        .getWaterSettings().blendMode).hashCode()) {
                case 63357246:
                  if (!blendName.equals("Alpha")) {
                    break;
                  }
                  break blendMode;
                case 415679274:
                  if (!blendName.equals("AlphaAdditive")) {
                    break;
                  }

                  sim.waterProcessor.getMaterial()
                    .getAdditionalRenderState()
                    .setBlendMode(
                      RenderState.BlendMode.AlphaAdditive);
                  sim.waterGeometry
                    .setMaterial(sim.waterProcessor
                      .getMaterial());
                  super.rootNode
                    .attachChild(sim.waterGeometry);
                  sim.viewPort
                    .addProcessor(sim.waterProcessor);
                  return;
                case 1410298292:
                  if (!blendName.equals("AlphaSumA")) {
                    break;
                  }
                  sim.waterProcessor.getMaterial()
                    .getAdditionalRenderState()
                    .setBlendMode(
                        RenderState.BlendMode.AlphaSumA);
                  sim.waterGeometry
                    .setMaterial(sim.waterProcessor
                      .getMaterial());
                  super.rootNode
                    .attachChild(sim.waterGeometry);
                  sim.viewPort
                    .addProcessor(sim.waterProcessor);
                  return;
                default:
                  break;
                }

              ConsoleLog.getInstance().addLine(
                "WaterBlendMode " + sim.airport
                  .getWaterSettings().blendMode
                  + " not known. Use Alpha, AlphaAdditive, or AlphaSumA");
            }

            sim.waterProcessor.getMaterial()
              .getAdditionalRenderState()
              .setBlendMode(RenderState.BlendMode.Alpha);
          }

          // Opaque water, and transparent water with Alpha, arrive here: material set, geometry
          // attached and processor added.
          sim.waterGeometry.setMaterial(sim.waterProcessor.getMaterial());
          super.rootNode.attachChild(sim.waterGeometry);
          sim.viewPort.addProcessor(sim.waterProcessor);
          return;
        }
      }
    }

    // Reached only when no water is built.
    sim.waterGeometry = null;
    sim.waterProcessor = null;
  }

  private void attachSecondaryShadows() {
    // Re-creates the split-screen shadow renderer after clearing the second view's processors.
    removeSecondaryShadows();
    if (secondViewPort != null) {
      rightShadowRenderer = createShadowRenderer();
      secondViewPort.addProcessor(rightShadowRenderer);
    }
  }

  private void removeSecondaryShadows() {
    // On the desktop both calls with index 2 change nothing; in VR they clear both eyes.
    removeShadowProcessors(2);
    removeFilterProcessors(2);
  }

  //-------------------------------------------------------------------------
  private void registerMouseMappings() {
    // Axis 0 is horizontal and axis 1 vertical; each gets a positive and a negative mapping for
    // the same listener.
    if (inputManager != null) {
      inputManager.addMapping("mousexp", new Trigger[]{new MouseAxisTrigger(0, true)});
      inputManager.addMapping("mousexm", new Trigger[]{new MouseAxisTrigger(0, false)});
      inputManager.addMapping("mouseyp", new Trigger[]{new MouseAxisTrigger(1, true)});
      inputManager.addMapping("mouseym", new Trigger[]{new MouseAxisTrigger(1, false)});
      inputManager.addListener(mouseListener, new String[]{"mousexp"});
      inputManager.addListener(mouseListener, new String[]{"mousexm"});
      inputManager.addListener(mouseListener, new String[]{"mouseyp"});
      inputManager.addListener(mouseListener, new String[]{"mouseym"});
    }
  }

  //-------------------------------------------------------------------------
  private void registerKeyMappings() {
    // Needs both the driver and the input manager. clearMappings removes every mapping, mouse ones
    // included, so registerMouseMappings must run afterwards, as initScene and resetViewState do.
    // Each key code from getFunctionIndices maps to the function name at its index in
    // FunctionRegistry. The fixed arrow, zoom and shift keys follow, and escape goes to
    // PopupManager2 instead of the key listener.
    if (simulationDriver != null && inputManager != null) {
      inputManager.clearMappings();
        HashMap map;
      if ((map = simulationDriver.getFunctionIndices()) == null) {
        return;
      }

      int mappingCount = 0;

      for (int keyCode : (Set<Integer> )map.keySet()) {
          int functionId = (Integer) map.get(keyCode);
        inputManager.addMapping(FunctionRegistry.getInstance().getFunctionNames()[functionId],

                new Trigger[]{new KeyTrigger(keyCode)});
        ++mappingCount;
      }

      inputManager.addMapping("left", new Trigger[]{new KeyTrigger(203)});
      inputManager.addMapping("right", new Trigger[]{new KeyTrigger(205)});
      inputManager.addMapping("up", new Trigger[]{new KeyTrigger(200)});
      inputManager.addMapping("down", new Trigger[]{new KeyTrigger(208)});
      inputManager.addMapping("zoomin",
              new Trigger[]{new KeyTrigger(MainApp.zoomInKey)});
      inputManager.addMapping("zoomout",
              new Trigger[]{new KeyTrigger(MainApp.zoomOutKey)});
      inputManager.addMapping("zoominCam2",
              new Trigger[]{new KeyTrigger(MainApp.zoomInKeyCam2)});
      inputManager.addMapping("zoomoutCam2",
                new Trigger[]{new KeyTrigger(MainApp.zoomOutKeyCam2)});
      inputManager.addMapping("shiftl", new Trigger[]{new KeyTrigger(42)});
      inputManager.addMapping("shiftr", new Trigger[]{new KeyTrigger(54)});
        inputManager.addMapping("escape", new Trigger[]{new KeyTrigger(1)});
      // Filled from map.values(), which has exactly mappingCount entries, one per key; two keys
      // bound to one function put its name in twice.
      String[] names = new String[mappingCount];
      int nameIndex = 0;

      for (int actionId : (Collection<Integer> )map.values()) {
        names[nameIndex++] = FunctionRegistry.getInstance().getFunctionNames()[actionId];
      }

      inputManager.addListener(keyListener, names);
      inputManager.addListener(keyListener, new String[]{"left"});
      inputManager.addListener(keyListener, new String[]{"right"});
      inputManager.addListener(keyListener, new String[]{"up"});
      inputManager.addListener(keyListener, new String[]{"down"});
      inputManager.addListener(keyListener, new String[]{"zoomin"});
      inputManager.addListener(keyListener, new String[]{"zoomout"});
      inputManager.addListener(keyListener, new String[]{"zoominCam2"});
        inputManager.addListener(keyListener, new String[]{"zoomoutCam2"});
        inputManager.addListener(keyListener, new String[]{"shiftl"});
        inputManager.addListener(keyListener, new String[]{"shiftr"});
      inputManager.addListener(PopupManager2.getInstance(), new String[]{"escape"});
    }
  }

  //-------------------------------------------------------------------------
  public static void setMousePosition(float x, float y) {
    MouseCursorController.getInstance().onMouseMoved(x, y);
  }

  //-------------------------------------------------------------------------
  public final void updateMouseCapture() {
    ScreenController2.refreshScreens();
    // The resize tracker follows the cursor only while no popup is open. The cursor position is
    // passed to MouseCursorController unless it reports a recent move.
    if (!PopupManager2.getInstance().isPopupOpen()) {
      net.ZaldeVel.hud.ResizeManager.getInstance().trackCursor(
        getCursorX(),
        getCursorY());
    }

    if (!MouseCursorController.getInstance().isRecentlyMoved()) {
      setMousePosition(getCursorX(),
        getCursorY());
    }
  }

  @Override
  public void reshape(int width, int height) {
    // Stores the new size as the max display size and as the window layout, keeping the current
    // fullscreen flag. The base class then resizes, every HUD element is told to rebuild for the
    // new size, and the GameLoop countdown restarts.
    ViewSettings.getInstance().setMaxDisplaySize(width, height);
    AppSettings2.getInstance().setWindowLayout(width, height, settings.isFullscreen());
      FlightSimulation sim = this;
    super.reshape(width, height);
    MainApp app = sim.launcher;
    OrientationEffect.getInstance().onResize();
    AttitudeFeeder.getInstance().onResize();
    RecordingController.getInstance();
    RecordingController.requestZoom();
    FlightEffectController.getInstance();
    FlightEffectController.requestReset();
    SceneController.getInstance();
    SceneController.resetFade();
    RotationUpdater.getInstance().onResize();
    SpeedFeeder.getInstance().onResize();
    AirspeedFeeder.getInstance().onResize();
    SpeedEffect.getInstance().onResize();
    HeightGauge.getInstance().onResize();
    OrientationUpdater.getInstance().onResize();
    ViewSync.getInstance().onResize();
    SpeedGauge.getInstance().onResize();
    HudOverlayController.getInstance().toggleOverlay();
    RpmController.getInstance().onResize();
    TextGauge.getInstance().onResize();
    GearGauge.getInstance().onResize();
    VelocityGauge.getInstance().onResize();
    TextGauge.getInstance().onResize();
    TiltGauge.getInstance().onResize();
    RollGauge.getInstance().onResize();
    YawGauge.getInstance().onResize();
    ModelTracker.getInstance().onResize();
    AirspeedFeeder.getInstance().onResize();
    HeadingFeeder.getInstance().onResize();
    TargetTracker.getInstance().onResize();
    SceneController.getInstance();
    SceneController.resetFade();
    LoadScheduler.getInstance();
    LoadScheduler.onResize();
    AirportTracker.getInstance().onResize();
    RotorEffect.getInstance().onResize();
    PeriodicRefresher.getInstance().onResize();
    TrailEffect.getInstance();
    TrailEffect.armCooldown();
    GameLoop.getInstance().resetCountdown();
  }

  //-------------------------------------------------------------------------
  public final void setWindowLayoutSettings(int width, int height, boolean fullscreenFlag,
                                      boolean restart) {
    // A restart is refused during a multiplayer session with a 3-second message. Fullscreen
    // ignores the given size and uses the max display size plus the configured refresh rate; the
    // window is centred and is resizable only when windowed. The settings are applied, reshape
    // updates the HUD, and the context restarts if asked.
    if (restart
        && MultiplayerManager.getInstance().isActive()) {

      PopupManager.getInstance().showTimed("Not possible in online mode", 3.0F,
          null);
    } else {
      if (fullscreenFlag) {
        width = ViewSettings.getInstance().getMaxDisplayWidth();
        height = ViewSettings.getInstance().getMaxDisplayHeight();
      }

      AppSettings2.getInstance().setWindowLayout(width, height, fullscreenFlag);
      settings.setFullscreen(fullscreenFlag);
      settings.setResizable(!fullscreenFlag);
      settings.setCenterWindow(true);
      settings.setResolution(width, height);
      if (fullscreenFlag) {
        settings.setFrequency(ViewSettings.getInstance().getRefreshRate());
      }

      setSettings(settings);
      reshape(width, height);
      if (restart) {
        restart();
      }

    }
  }

  //-------------------------------------------------------------------------
  public final void applyWindowSettings() {
    // Swaps between windowed and fullscreen, but only when MainApp.isMac is false. Going back to a
    // window uses the saved windowed size; going fullscreen needs fullscreen support and no VR
    // mode.
    if (!MainApp.isMac) {
      if (settings.isFullscreen()) {
        setWindowLayoutSettings(AppSettings2.getInstance().getWindowedWidth(),
            AppSettings2.getInstance().getWindowedHeight(), false, true);
      } else if (ViewSettings.getInstance().isFullscreenSupported()
          && !launcher.isVrMode()) {
        setWindowLayoutSettings(ViewSettings.getInstance().getMaxDisplayWidth(),
            ViewSettings.getInstance().getMaxDisplayHeight(), true, true);
        GameLoop.getInstance().resetCountdown();
      }
    }

  }

  //-------------------------------------------------------------------------
  public final void toggleSecondCamera() {
    // Turns the split screen on when there is no second camera and off otherwise.
    setSecondCamera((secondCamera != null ? 1 : 0) == 0);
  }

  //-------------------------------------------------------------------------
  public final void setSecondCamera(boolean enabled) {
    // A locked controller 2 stacks the views (viewport y ranges 0..1 and 1..2, each camera half
    // the window height); otherwise the views sit side by side at half the width each. Example: a
    // 1280×720 window gives two 1280×360 cameras when locked and two 640×720 when not. The sun
    // filter processor leaves the main viewport while the main camera is resized and is added back
    // afterwards.
    if (secondCamera == null && enabled) {
      Camera camera = getViewPort().getCamera();
        int width = AppSettings2.getInstance().getWindowWidth();
        int height = AppSettings2.getInstance().getWindowHeight();
      if (CameraController.getInstance(2).isLocked()) {
        secondCamera = camera.clone();
        height /= 2;
        if (leftPostProcessor != null) {
          viewPort.removeProcessor(leftPostProcessor);
        }
        camera.setViewPort(0.0F, 1.0F, 0.0F, 1.0F);
        camera.resize(width, height, true);
        camera.update();
        if (leftPostProcessor != null) {
          viewPort.addProcessor(leftPostProcessor);
        }
        secondCamera.setViewPort(0.0F, 1.0F, 1.0F, 2.0F);
      } else {
        width /= 2;
        if (leftPostProcessor != null) {
          viewPort.removeProcessor(leftPostProcessor);
        }
        camera.setViewPort(0.0F, 1.0F, 0.0F, 1.0F);
        camera.resize(width, height, true);
        camera.update();
        secondCamera = camera.clone();
        if (leftPostProcessor != null) {
          viewPort.addProcessor(leftPostProcessor);
        }
        secondCamera.setViewPort(1.0F, 2.0F, 0.0F, 1.0F);
      }

      secondCamera.resize(width, height, true);
      secondCamera.update();
      secondCamera.setFrustumNear(ViewSettings.getInstance().getVerticalDeadband());
      secondCamera.setFrustumFar(ViewSettings.getInstance().getMaxSpeed());
      CameraController.getInstance(2).setCamera(secondCamera);
      CameraController.setSharedFlag(true);
      // The second view draws the same rootNode and skyNode with all buffers cleared, and gets its
      // own shadow renderer.
      secondViewPort = renderManager.createMainView("View of camera 2", secondCamera);
      secondViewPort.setClearFlags(true, true, true);
      secondViewPort.attachScene(super.rootNode);
      secondViewPort.attachScene(super.skyNode);
      attachSecondaryShadows();
    } else if (!enabled && secondViewPort != null) {
      // Turning it off removes the view and its processors, gives the main camera the full window
      // again, and calls reshape so the HUD elements follow.
      removeSecondaryShadows();
      secondViewPort.clearProcessors();
      secondViewPort.clearScenes();
      renderManager.removeMainView(secondViewPort);
      secondCamera = null;
      secondViewPort = null;
      CameraController.setSharedFlag(false);
        Camera camera;
      (camera = getViewPort().getCamera()).setViewPort(0.0F, 1.0F, 0.0F, 1.0F);
      camera.resize(AppSettings2.getInstance().getWindowWidth(),
        AppSettings2.getInstance().getWindowHeight(), true);
      camera.update();
      reshape(AppSettings2.getInstance().getWindowWidth(),
        AppSettings2.getInstance().getWindowHeight());
    }

    if (vrController != null) {
      vrController.setSplitScreen(enabled);
      uiController.onRefresh();
    }
  }

  //-------------------------------------------------------------------------
  public final void updateViewports() {
      int height;
      int width;
    // Applies the same split arithmetic as setSecondCamera to the current window size, without
    // creating or removing views.
    if (secondCamera != null) {
      width = AppSettings2.getInstance().getWindowWidth();
      height = AppSettings2.getInstance().getWindowHeight();
      if (CameraController.getInstance(2).isLocked()) {
          int halfHeight = height / 2;
        cam.setViewPort(0.0F, 1.0F, 0.0F, 1.0F);
        cam.resize(width, halfHeight, true);
        secondCamera.setViewPort(0.0F, 1.0F, 1.0F, 2.0F);
        secondCamera.resize(width, halfHeight, true);
      } else {
          int halfWidth = width / 2;
        cam.setViewPort(0.0F, 1.0F, 0.0F, 1.0F);
        cam.resize(halfWidth, height, true);
        secondCamera.setViewPort(1.0F, 2.0F, 0.0F, 1.0F);
        secondCamera.resize(halfWidth, height, true);
      }
    } else {
      width = AppSettings2.getInstance().getWindowWidth();
      height = AppSettings2.getInstance().getWindowHeight();
      cam.setViewPort(0.0F, 1.0F, 0.0F, 1.0F);
      cam.resize(width, height, true);
    }
  }

  //-------------------------------------------------------------------------
  public final int getScreenWidth() {
    return settings.getWidth();
  }

  //-------------------------------------------------------------------------
  public final int getScreenHeight() {
    return settings.getHeight();
  }

  //-------------------------------------------------------------------------
  public final boolean isFullscreen() {
    return fullscreen;
  }

  //-------------------------------------------------------------------------
  public final boolean isRestartPending() {
    return restartPending;
  }

  public final void setFullscreen(boolean fullscreen) {
    this.fullscreen = fullscreen;
  }

  public final void setRestartPending(boolean restartPending) {
    this.restartPending = restartPending;
  }

  @Override
  public void initialize() {
    // super.initialize must run first, as it creates niftyViewPort. The Nifty display is attached
    // to that viewport and Nifty's own loggers are cut to SEVERE. A screen "start" controlled by
    // NiftyScreenController is built, given an absolute layer "ii" that forwards clicks,
    // registered as "id_screen" and shown. Then the HeliInfo controller is made and vrController
    // is built with the saved view depth for both views and the VR or desktop layout.
    super.initialize();
      FlightSimulation sim = this;
    sim.niftyDisplay = new NiftyJmeDisplay(sim.assetManager,

            sim.inputManager, sim.audioRenderer, super.niftyViewPort);

      sim.nifty = sim.niftyDisplay.getNifty();
    PopupManager2.getInstance().setNifty(sim.nifty);
    NiftyTheme.getInstance().buildTheme(sim.nifty);
    new net.ZaldeVel.nifty.ControlDefinitionRegistry(sim.nifty);
    Logger.getLogger("de.lessvoid.nifty").setLevel(Level.SEVERE);
    Logger.getLogger("NiftyInputEventHandlingLog").setLevel(Level.SEVERE);
    NiftyScreenController.getInstance().setNifty(sim.nifty);
    NiftyScreenController.getInstance().setSimulation(sim);
    sim.nifty.registerScreenController(new ScreenController[]{NiftyScreenController.getInstance()});
      ScreenBuilder builder;
    (builder = new ScreenBuilder("start")).controller(NiftyScreenController.getInstance());
    sim.screen = builder.build(sim.nifty);
    NiftyScreenController.getInstance().setScreen(sim.screen);
      LayerCreator creator;
    (creator = new LayerCreator("ii")).setChildLayout("absolute");
    creator.setBackgroundColor("#0000");
    creator.setColor("#0000");
    creator.setInteractOnClick("mouseClicked()");
    creator.setInteractOnRelease("mouseReleased()");
    sim.rootElement = creator.create(sim.nifty, sim.screen, sim.screen.getRootElement());
    sim.nifty.addScreen("id_screen", sim.screen);
    super.niftyViewPort.addProcessor(sim.niftyDisplay);
    sim.nifty.gotoScreen("id_screen");
    PopupManager.getInstance().init(sim);

    sim = this;
    uiController = new HeliInfo(sim.launcher, sim, sim.nifty, sim.screen);
    vrController.build();
    vrController.setViewDepth(1, AppSettings2.getInstance().getDeepViewInt());
    vrController.setViewDepth(2, AppSettings2.getInstance().getDeepViewInt());
    if (launcher.isVrMode()) {
      vrController.showVrLayout();
    } else {
      vrController.showDesktopLayout();
    }

    GameLoop.getInstance().resetCountdown();
    net.ZaldeVel.mode.ModeManager.getInstance().forceMode(AppMode.DEFAULT);
  }

  //-------------------------------------------------------------------------
  public void requestClose(boolean force) {
    // Only switches the launcher's sound off; force is not read.
    launcher.setSoundEnabled(false);
  }

  //-------------------------------------------------------------------------
  public final void pauseHelicopter() {
    if (helicopter != null) {
      helicopter.pause();
    }
  }

  //-------------------------------------------------------------------------
  public final void setHelicopterLoad(float load) {
    if (helicopter != null) {
      helicopter.setPrimary(load);
    }
  }

  public final void resetHelicopter() {
    if (helicopter != null) {
      helicopter.resetPrimary();
    }
  }

  //-------------------------------------------------------------------------
  public final void setHelicopterGain(float gain) {
    if (helicopter != null) {
      helicopter.setSecondary(gain);
    }
  }

  //-------------------------------------------------------------------------
  public final void toggleSmoke() {
    // The message follows toggleState's result: a value above 0 shows "Smoke On".
    if (helicopter != null) {
        int smokeState = helicopter.toggleState();
      net.ZaldeVel.hud.MessageOverlay.getInstance().show(smokeState > 0 ? "Smoke On" : "Smoke Off", true);
    }
  }

  //-------------------------------------------------------------------------
  public final void setHelicopterSetting(float value, boolean smokeOn) {
    if (helicopter != null) {
      // Remembers smokeOn for stopSmoke; the text shown depends on what setStateRounded returns.
      this.smokeOn = smokeOn;
        int level = helicopter.setStateRounded(1.0F);
      net.ZaldeVel.hud.MessageOverlay.getInstance().show(level > 0 ? "Smoke On" : "Smoke Off", true);
    }
  }

  public final boolean isUiBusy() {
    if (uiController != null) {
      return uiController.getContent().isVisible();
    }
      return false;
  }

  public final Screen getScreen() {
    return screen;
  }

  public final Nifty getNifty() {
      return nifty;
  }

  public final NiftyJmeDisplay getNiftyDisplay() {
    return niftyDisplay;
  }

  public final Element getRootElement() {
    return rootElement;
  }

  //-------------------------------------------------------------------------
  @Override
  public void handleError(String errorMsg, Throwable t) {
    // Logs at SEVERE and shows a dialog with the message, the exception's simple class name and
    // its message when present. It then makes the launcher's model visible again.
    System.out.println("handleError");
    Logger logger;
    (logger = Logger.getLogger(Application.class.getName())).log(
            Level.SEVERE, errorMsg, t);
    if (t != null) {
      JmeSystem.showErrorDialog(errorMsg + "\n"
              + t.getClass().getSimpleName()
              + (t.getMessage() != null ? ": " + t.getMessage() : ""));
    } else {
      JmeSystem.showErrorDialog(errorMsg);
    }

      launcher.setHelicopterVisible(true);
  }

  //-------------------------------------------------------------------------
  public final Texture[] removeAirport(boolean keepTextures) {
    // The split screen is closed first so its shadow processors go, then training and video stop.
    // The scene is unloaded and detached and its textures taken, kept when keepTextures is set for
    // loadAirport's reuse. With airport null, unloadHelicopter drops pendingLoad, so
    // deleteFlightModels has nothing to reload. The method returns null when there was no scene.
    setSecondCamera(false);
    net.ZaldeVel.training.TrainingManager.getInstance().reset();
    VideoManager.getInstance().stop();
      Texture[] textures = null;
    if (airport != null) {
      unloadAirport(airport);
      detachAirport(airport);
      textures = airport.takeTextures(keepTextures);
    }

    airport = null;
    unloadHelicopter();
    deleteFlightModels();
    net.ZaldeVel.collision.TriangleDebugRenderer.resetSettings();
    net.ZaldeVel.collision.TextureCycler.getInstance().clear();
    airportLabel = null;
    ConstraintSolver.getInstance().clearBodies();
    toggleUpperNode(true);
    toggleMarkerNode(true);
    System.gc();
    return textures;
  }

  //-------------------------------------------------------------------------
  public final HeliInfo getUiController() {
    return uiController;
  }

  //-------------------------------------------------------------------------
  public final void setAirportParam(float intensity) {
    if (airport != null) {
      airport.updateSunIntensity(intensity);
    }
  }

  //-------------------------------------------------------------------------
  public final void updateInputState() {
      int state;
      // refreshScreens runs only while the mode toggle is off.
      if (!ModeToggle.getInstance().isEnabled()) {
          ScreenController2.refreshScreens();
          state = 1;
    } else {
      state = 0;
    }

      int stateValue = state;
    // pauseFlag follows the toggle: it is set while the mode toggle is off and cleared while it is
    // on. The red "Pause" label is shown and hidden by the mode toggle alone (ModeToggle.applyMode).
    if (state != 0 && !pauseFlag) {
      pauseFlag = true;
    }

    if (stateValue == 0 && pauseFlag) {
      pauseFlag = false;
    }
  }

  public final net.ZaldeVel.track.Track getCurrentPlane() {
    return currentPlane;
  }

  public final void selectPlane(int planeIndex) {
    // planeIndex is 1-based: 1 picks planeList.get(0), and 0 or less leaves no track selected. A
    // positive index needs a loaded scene, since planeList is null otherwise.
    if (currentPlane != null) {
      currentPlane.deactivate(true);
      currentPlane = null;
    }
    if (planeIndex > 0) {
      currentPlane = (net.ZaldeVel.track.Track) planeList.get(planeIndex - 1);
      if (currentPlane != null) {
        currentPlane.activate();
      }
    }
  }

  //-------------------------------------------------------------------------
  public final void setCurrentPlaneEnabled(boolean enabled) {
    // The training manager is told first, even when no track is selected.
    net.ZaldeVel.training.TrainingManager.getInstance().updateLate(enabled);
    if (currentPlane != null) {
      currentPlane.setCurrentEnabled(enabled);
    }
  }

  //-------------------------------------------------------------------------
  public final void stopSmoke() {
    if (smokeOn && helicopter != null) {
      helicopter.setStateRounded(0.0F);
      smokeOn = false;
    }
  }

  //-------------------------------------------------------------------------
  public final void handleCancel() {
      VehicleBase vehicle;
    // Only Helicopter bodies react, by cycling their flap setting.
    if (helicopter != null && (vehicle = helicopter.getBody())
        instanceof net.ZaldeVel.aero.helicopter.Helicopter) {

      ((net.ZaldeVel.aero.helicopter.Helicopter) vehicle).cycleFlaps();
    }
  }

  //-------------------------------------------------------------------------
  public final void setHelicopterMode(int mode) {
    VehicleBase vehicle;
    if (helicopter != null && (vehicle = helicopter.getBody())
        instanceof net.ZaldeVel.aero.helicopter.Helicopter) {

      ((net.ZaldeVel.aero.helicopter.Helicopter) vehicle).setFlapIndex(mode);
    }
  }

  //-------------------------------------------------------------------------
  public final void setHelicopterSettingValue(float value, boolean flag) {
    VehicleBase vehicle;
    if (helicopter != null && (vehicle = helicopter.getBody())
        instanceof net.ZaldeVel.aero.helicopter.Helicopter) {

      ((net.ZaldeVel.aero.helicopter.Helicopter) vehicle)
          .restartAt(value, flag);
    }
  }

  /** The current model's own hover algorithm index, -1 without a model. */
  public final int getHoverAlgorithm() {
    return helicopter != null ? helicopter.getBody().getHoverAlgorithm() : -1;
  }

  /**
   * These pairs pass straight to the model's body; the getters report -1 without a model and the
   * setters then do nothing.
   */
  public final void setHoverAlgorithm(int index) {
    if (helicopter != null) helicopter.getBody().setHoverAlgorithm(index);
  }

  public final int getPromenadeAlgorithm() {
    return helicopter != null ? helicopter.getBody().getPromenadeAlgorithm() : -1;
  }

  public final void setPromenadeAlgorithm(int index) {
    if (helicopter != null) helicopter.getBody().setPromenadeAlgorithm(index);
  }

  public final int getRescueAlgorithm() {
    return helicopter != null ? helicopter.getBody().getRescueAlgorithm() : -1;
  }

  public final void setRescueAlgorithm(int index) {
    if (helicopter != null) helicopter.getBody().setRescueAlgorithm(index);
  }

  //-------------------------------------------------------------------------
  public final void storeHelicopterPosition(int x, int y, net.ZaldeVel.model.HeliModel model) {
    // Only x of at least 0 and y of at least -2 are applied; cameraTracker must be set.
    if (x >= 0 && y >= -2) {
      FlightSimulation sim = this;
      cameraTracker.applyStartPosition(x, y, model);
    }
  }

  //-------------------------------------------------------------------------
  public final void setFeatureEnabled(boolean enabled) {
    super.featureEnabled = enabled;
  }

  public final boolean isFeatureEnabled() {
    return super.featureEnabled;
  }

  //-------------------------------------------------------------------------
  public final int getHelicopterSlot() {
      // Slot maps to the hover algorithm, level setting and level to promenade, and level value
      // and stage to rescue. The getters test whether the model itself is a RotorStatus and the
      // setters test its body; a getter returns -1 when its test fails.
      int slot = -1;
    if (helicopter != null && helicopter instanceof net.ZaldeVel.rotor.RotorStatus) {
      slot = ((net.ZaldeVel.rotor.RotorStatus) helicopter).getHoverAlgorithm();
    }

    return slot;
  }

  //-------------------------------------------------------------------------
  public final void setHelicopterStage(int stage) {
    if (helicopter != null
        && helicopter.getBody() instanceof net.ZaldeVel.rotor.RotorStatus) {
      ((net.ZaldeVel.rotor.RotorStatus) helicopter.getBody()).setRescueAlgorithm(stage);
    }
  }

  //-------------------------------------------------------------------------
  public final int getHelicopterLevelSetting() {
      int level = -1;
    if (helicopter != null && helicopter instanceof net.ZaldeVel.rotor.RotorStatus) {
      level = ((net.ZaldeVel.rotor.RotorStatus) helicopter).getPromenadeAlgorithm();
    }

    return level;
  }

  //-------------------------------------------------------------------------
  public final void setHelicopterLevel(int level) {
    if (helicopter != null
        && helicopter.getBody() instanceof net.ZaldeVel.rotor.RotorStatus) {
      ((net.ZaldeVel.rotor.RotorStatus) helicopter.getBody()).setPromenadeAlgorithm(level);
    }
  }

  //-------------------------------------------------------------------------
  public final int getHelicopterLevelValue() {
    int level = -1;
    if (helicopter != null && helicopter instanceof net.ZaldeVel.rotor.RotorStatus) {
      level = ((net.ZaldeVel.rotor.RotorStatus) helicopter).getRescueAlgorithm();
    }

    return level;
  }

  //-------------------------------------------------------------------------
  public final void setHelicopterSlot(int slotIndex) {
    if (helicopter != null
        && helicopter.getBody() instanceof net.ZaldeVel.rotor.RotorStatus) {
      ((net.ZaldeVel.rotor.RotorStatus) helicopter.getBody()).setHoverAlgorithm(slotIndex);
    }
  }

  public final void toggleGuiScene() {
    // Switches guiNode, and guiNode2 with it, on or off according to whether guiViewPort holds any
    // scene at all.
    if (guiViewPort.getScenes().size() == 0) {
      guiViewPort.attachScene(super.guiNode);
      return;
    }
    guiViewPort.detachScene(super.guiNode);
  }

  public final void resetViewState() {
    FlightSimulation sim = this;
    // Rescans the flight mode layout, then rebuilds the key mappings (which clears all mappings)
    // and finally the mouse mappings. A displayed keyboard view is stopped and a
    // DeferredUpdateTask with 5 is queued in GameLoop; the controller's name goes to the text
    // gauge.
    FlightModeFlags.scanLayout(simulationDriver);
    registerKeyMappings();
    if (NoOpStabilizer.getInstance().isDisplayed()) {
      NoOpStabilizer.getInstance().stop();
      GameLoop.getInstance().addUpdateTask(new DeferredUpdateTask(this, 5));
    }
    if (simulationDriver != null) {
      TextGauge.getInstance().setText(simulationDriver.getControllerName());
    }
    registerMouseMappings();
  }

  //-------------------------------------------------------------------------
  public final void storeFavoritePosition() {
    // Records the model's current position as the favourite and refreshes the start menus.
    if (helicopter != null) {
      net.ZaldeVel.hud.MessageOverlay.getInstance().show("Store Favorite Position", true);
      helicopter.getBody().recordPosition();
      if (cameraTracker != null) {
        cameraTracker.refreshStartMenus();
      }
    }
  }

  //-------------------------------------------------------------------------
  public final void clearFavoritePosition() {
    if (helicopter != null) {
      net.ZaldeVel.hud.MessageOverlay.getInstance().show("Clear Favorite Position", true);
      // The favourite goes back to the default start position, as a scene without one gives it.
      boolean plane = helicopter.getBody() instanceof net.ZaldeVel.aero.helicopter.Helicopter;
      // Needs a scene: the waypoint under key -1 supplies x (index 0), z (index 2) and its weight.
      net.ZaldeVel.collision.Waypoint start = (net.ZaldeVel.collision.Waypoint) airport.getWaypoints(plane).get((short) -1);
      airport.saveStartPosition(start.position[0], start.position[2], start.weight, plane);
      if (cameraTracker != null) {
        cameraTracker.refreshStartMenus();
      }
    }
  }

  //-------------------------------------------------------------------------
  public final int getViewWidth() {
      int width;
    // Uses the VR width when the VR environment reports a positive one, otherwise Nifty's native
    // render width.
    if (launcher.isVrMode() && (width = launcher.getVrEnvironment().getWidth()) > 0) {
      return width;
    }

      return nifty.getRenderEngine().getNativeWidth();
  }

  //-------------------------------------------------------------------------
  public final float getCursorX() { return inputManager.getCursorPosition().getX(); }

  //-------------------------------------------------------------------------
  public final float getCursorY() {
    return inputManager.getCursorPosition().getY();
  }

  public final int getFrameLimitValue() {
    return frameLimit;
  }

  //-------------------------------------------------------------------------
  public final void setWaterScale(float scale) {
      // Scales by 5 before passing the value on: 0.4 gives 2.0 for both sun filters, and a missing
      // filter is skipped.
      float scaled = scale * 5.0F;
    if (leftFilter != null) {
      leftFilter.setIntensity(scaled);
    }

    if (rightFilter != null) {
      rightFilter.setIntensity(scaled);
    }

  }

  public ViewPort getGuiViewPort() {
    // Returns the Nifty viewport, not guiViewPort.
    return super.niftyViewPort;
  }

  //-------------------------------------------------------------------------
  public void addScenesAndProcesses(ViewPort otherViewPort) {
    // Copies the scenes and then the processors of the Nifty viewport and of guiViewPort into
    // otherViewPort; the same processor objects end up in both viewports.
    Iterator iterator = super.niftyViewPort.getScenes().iterator();

    Spatial scene;
    while (iterator.hasNext()) {
      scene = (Spatial) iterator.next();
      otherViewPort.attachScene(scene);
    }

    iterator = guiViewPort.getScenes().iterator();

    while (iterator.hasNext()) {
      scene = (Spatial) iterator.next();
      otherViewPort.attachScene(scene);
    }

    iterator = super.niftyViewPort.getProcessors().iterator();

    SceneProcessor processor;
    while (iterator.hasNext()) {
      processor = (SceneProcessor) iterator.next();
      otherViewPort.addProcessor(processor);
    }

    iterator = guiViewPort.getProcessors().iterator();

    while (iterator.hasNext()) {
      processor = (SceneProcessor) iterator.next();
      otherViewPort.addProcessor(processor);
    }
  }

  public final int getAirportLevel() {
    // Reports 100 without a scene, otherwise the scene's getBrightness.
    if (airport != null) {
      return airport.getBrightness();
    } else {
      return 100;
    }
  }

  @Override
  public ViewPort[] getViewPorts() {
    // Returns the GUI viewport and/or the Nifty viewport depending on the two mirror flags; when
    // both are off the array is empty.
    if (ViewSettings.getInstance().isMirrorShowHud()) {
      return ViewSettings.getInstance().isMirrorShowGui()
          ? new ViewPort[]{guiViewPort, super.niftyViewPort}
          : new ViewPort[]{guiViewPort};
    } else {
      return ViewSettings.getInstance().isMirrorShowGui()
          ? new ViewPort[]{super.niftyViewPort}
          : new ViewPort[0];
    }
  }
}
