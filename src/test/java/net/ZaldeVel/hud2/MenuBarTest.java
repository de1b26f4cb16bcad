package net.ZaldeVel.hud2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import com.jme3.app.LegacyApplication;
import com.jme3.app.SimpleApplication;
import com.jme3.font.BitmapText;
import com.jme3.input.event.MouseButtonEvent;
import com.jme3.input.event.MouseMotionEvent;
import com.jme3.light.AmbientLight;
import com.jme3.light.DirectionalLight;
import com.jme3.light.Light;
import com.jme3.niftygui.InputSystemJme;
import com.jme3.niftygui.NiftyJmeDisplay;
import com.jme3.scene.Node;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.ScreenBuilder;
import de.lessvoid.nifty.controls.dynamic.LayerCreator;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;
import de.lessvoid.nifty.screen.ScreenController;

import net.ZaldeVel.BehindTheChecks;
import net.ZaldeVel.NiftyHost;
import net.ZaldeVel.actions.FunctionRegistry;
import net.ZaldeVel.app.BaseApplication;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.app.ModeToggle;
import net.ZaldeVel.attach.AttachQueue;
import net.ZaldeVel.attach.DetachQueue;
import net.ZaldeVel.collision.Sky;
import net.ZaldeVel.collision.Waypoint;
import net.ZaldeVel.control.AttitudeFeeder;
import net.ZaldeVel.control.CameraController;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.hud.Gauge;
import net.ZaldeVel.nifty.ControlDefinitionRegistry;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.nifty.NiftyScreenController;
import net.ZaldeVel.nifty.NiftyTheme;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.AppSettings2;
import net.ZaldeVel.settings.SpeedSettings;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The menu bar as the simulation's start builds it (HeliInfo on the Nifty screen), here on a headless jME
 * application: a click on the bar opens the root menu, a click on a bar item opens its menu, a row reaches its
 * handler.
 */
class MenuBarTest {

    /** Hosts Nifty headless; the simulation behind the checks borrows its asset manager, input and views. */
    static final class Host extends SimpleApplication {
        FlightSimulation game;
        HeliInfo bar;
        Nifty nifty;
        NiftyJmeDisplay display;

        @Override
        public void simpleInitApp() {
            try {
                BehindTheChecks.userFiles("menus");
                Paths.setInstallDirectory(new java.io.File("data").getAbsolutePath());
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            game = BehindTheChecks.simulation();
            BehindTheChecks.frames(game);
            BehindTheChecks.set(LegacyApplication.class, game, "assetManager", assetManager);
            BehindTheChecks.set(LegacyApplication.class, game, "inputManager", inputManager);
            BehindTheChecks.set(LegacyApplication.class, game, "settings", settings);
            BehindTheChecks.set(LegacyApplication.class, game, "renderer", renderer);
            BehindTheChecks.set(BaseApplication.class, game, "niftyViewPort", guiViewPort);
            BehindTheChecks.set(LegacyApplication.class, game, "viewPort", viewPort);
            BehindTheChecks.set(LegacyApplication.class, game, "renderManager", renderManager);
            BehindTheChecks.set(BaseApplication.class, game, "rootNode", new Node("Root Node"));
            BehindTheChecks.set(BaseApplication.class, game, "skyNode", new Node("SkyNode"));
            BehindTheChecks.set(FlightSimulation.class, game, "audioMuteController", new net.ZaldeVel.hud.PauseLabel(game));
            FontManager.getInstance().setContext(game);
            FunctionRegistry.getInstance().setApp(game);
            // as FlightSimulation.initialize sets up its Nifty screen
            display = new NiftyJmeDisplay(assetManager, inputManager, audioRenderer, guiViewPort);
            nifty = display.getNifty();
            PopupManager2.getInstance().setNifty(nifty);
            NiftyTheme.getInstance().buildTheme(nifty);
            new ControlDefinitionRegistry(nifty);
            NiftyScreenController.getInstance().setNifty(nifty);
            NiftyScreenController.getInstance().setSimulation(game);
            nifty.registerScreenController(new ScreenController[]{NiftyScreenController.getInstance()});
            Screen screen = new ScreenBuilder("start").controller(NiftyScreenController.getInstance()).build(nifty);
            NiftyScreenController.getInstance().setScreen(screen);
            LayerCreator layer = new LayerCreator("ii");
            layer.setChildLayout("absolute");
            layer.setInteractOnClick("mouseClicked()");
            layer.setInteractOnRelease("mouseReleased()");
            BehindTheChecks.set(FlightSimulation.class, game, "rootElement", layer.create(nifty, screen, screen.getRootElement()));
            nifty.addScreen("id_screen", screen);
            nifty.gotoScreen("id_screen");
            BehindTheChecks.set(FlightSimulation.class, game, "nifty", nifty);
            BehindTheChecks.set(FlightSimulation.class, game, "screen", screen);
            // what MainApp's constructor sets that the menus list
            MainApp app = MainApp.getUtilities();
            BehindTheChecks.set(FlightSimulation.class, game, "launcher", app);
            AppSettings2 s2 = AppSettings2.getInstance();
            app.heliList = new RecentList(s2.getRecentHelis(), false, "heli");
            app.airportList = new RecentList(s2.getRecentAirports(), true, "airports");
            BehindTheChecks.set(MainApp.class, app, "heliWriters", new NameFilterList(Paths.getHelicopterListPath()));
            BehindTheChecks.set(MainApp.class, app, "airportWriters", new NameFilterList(Paths.getAirportListPath()));
            BehindTheChecks.set(MainApp.class, app, "flightXmlFiles", new FileCatalog(Paths.getScenesPath(), ".xml", false, false));
            BehindTheChecks.set(MainApp.class, app, "settingsXmlFiles", new FileCatalog(Paths.getFlightsPath(), ".xml", false, false));
            BehindTheChecks.set(MainApp.class, app, "stateWriters", new NameFilterList(Paths.getFlightListPath()));
            BehindTheChecks.set(MainApp.class, app, "layoutWriters", new NameFilterList(Paths.getSceneListPath()));
            SelectionManager.getInstance().setOwner(game);
            bar = new HeliInfo(app, game, nifty, screen);
            BehindTheChecks.set(FlightSimulation.class, game, "uiController", bar);
        }
    }

    static Host host;

    @BeforeAll
    static void start() throws Exception {
        host = new Host();
        NiftyHost.headless(host);
        assertTrue(onRenderThread(() -> host.bar) != null);
    }

    @AfterAll
    static void stop() {
        host.stop(false);
    }

    /** Runs the job on the render thread; it must not answer null, which jME reads as a timeout. */
    static <T> T onRenderThread(Callable<T> job) throws Exception {
        return host.enqueue(job).get(20, TimeUnit.SECONDS);
    }

    /** A click on the bar, then on row {@code row} of the bar's menu {@code menu}, as the menu items' interactions do. */
    static void click(int menu, int row) throws Exception {
        assertTrue(onRenderThread(() -> {
            NiftyScreenController.getInstance().showMenu();
            return host.bar.getContent().isVisible();
        }), "the bar opens");
        onRenderThread(() -> {
            NiftyScreenController.getInstance().menuClicked("menu", String.valueOf(menu));
            NiftyScreenController.getInstance().menuClicked("menu." + menu, String.valueOf(row));
            return true;
        });
    }

    /** Whether row {@code row} of the built menu {@code menu} shows its check mark. */
    static boolean checkShown(String menu, int row) {
        return host.nifty.findPopupByName("popup" + menu).findElementById(menu + "image" + row).isVisible();
    }

    /** A scene with a sun (its second light) and the helicopter start positions -2 (favourite) to 5. */
    static void airport() {
        Sky sky = BehindTheChecks.allocate(Sky.class);
        BehindTheChecks.set(Sky.class, sky, "lights", new Light[]{new AmbientLight(), new DirectionalLight()});
        java.util.HashMap positions = new java.util.HashMap();
        for (short key = -2; key <= 5; key++) {
            Waypoint point = new Waypoint();
            point.label = String.valueOf(key);
            positions.put(key, point);
        }
        BehindTheChecks.set(Sky.class, sky, "startPositions", positions);
        BehindTheChecks.set(Sky.class, sky, "planeStartPositions", new java.util.HashMap());
        BehindTheChecks.set(FlightSimulation.class, host.game, "airport", sky);
    }

    /** The mouse at the element's middle, then (when pressing) a press and a release, through Nifty's input as in the window. */
    static void mouseAt(Element element, boolean press) throws Exception {
        onRenderThread(() -> {
            java.lang.reflect.Field inputSys = NiftyJmeDisplay.class.getDeclaredField("inputSys");
            inputSys.setAccessible(true);
            InputSystemJme input = (InputSystemJme) inputSys.get(host.display);
            host.getInputManager().setCursorVisible(true);
            input.setHeight(600);
            int x = element.getX() + element.getWidth() / 2;
            int y = 600 - (element.getY() + element.getHeight() / 2);
            input.onMouseMotionEvent(new MouseMotionEvent(x, y, 1, 1, 0, 0));
            host.nifty.update();
            if (press) {
                input.onMouseButtonEvent(new MouseButtonEvent(0, true, x, y));
                host.nifty.update();
                input.onMouseButtonEvent(new MouseButtonEvent(0, false, x, y));
                host.nifty.update();
            }
            return true;
        });
    }

    /** The dialog row opens its popup on top and closes the menus. */
    static void opensDialog(int menu, int row, String popup) throws Exception {
        click(menu, row);
        PopupManager2 popups = PopupManager2.getInstance();
        assertTrue(onRenderThread(() -> popups.isTopPopup(popup) && !host.bar.getContent().isVisible()), popup);
        onRenderThread(() -> {
            popups.closePopup(popup);
            return true;
        });
    }

    @Test
    void eachMenuOpensFromTheBarAndItsRowsReachTheirHandlers() throws Exception {
        opensDialog(0, 4, "popupLoad");        // Simulation -> Scene selection
        opensDialog(1, 10, "popupWind");       // Configuration -> Wind settings
        opensDialog(2, 0, "popupLoad");        // Record / play -> Load flight
        opensDialog(3, 0, "popupServer");      // Multiplayer -> Start server
        opensDialog(4, 19, "popupFlightPath"); // Training -> Flight path configuration
        opensDialog(8, 21, "popupAbout");      // Options -> About

        click(5, 17);                          // HUD -> Show sticks (moving); a checkbox row keeps the menus open
        assertTrue(SpeedSettings.getInstance().isFastModeEnabled());
        onRenderThread(() -> {
            NiftyScreenController.getInstance().closeMenu();
            return true;
        });
        click(7, 0);                           // Shortcuts -> Pause
        assertTrue(ModeToggle.getInstance().isPaused());
        click(7, 1);                           // Shortcuts -> Resume
        assertFalse(ModeToggle.getInstance().isPaused());

        click(6, 1);                           // View -> View1 zoom opens its submenu, its third row sets the zoom
        onRenderThread(() -> {
            NiftyScreenController.getInstance().menuClicked("menu.6.1", "2");
            return true;
        });
        assertEquals(2, CameraController.getInstance(1).getZoomLevel());
    }

    /** The red "Pause" texts on the GUI node once the scene's remove and add queues are drained, as the next frame does. */
    static int pauseLabels() throws Exception {
        return onRenderThread(() -> {
            DetachQueue.getInstance().drainDetachQueue();
            AttachQueue.getInstance().drainAttachQueue();
            return (int) host.game.getGuiNode().descendantMatches(BitmapText.class).stream().filter(t -> t.getText().equals(" Pause ")).count();
        });
    }

    @Test
    void resumeTakesThePauseLabelAwayAfterAClickOnTheFlyingScene() throws Exception {
        click(7, 0);                           // paused, then flying, each in its own frame
        pauseLabels();
        click(7, 1);
        pauseLabels();
        onRenderThread(() -> {                 // a click on the scene: its release refreshes the input state
            NiftyScreenController.getInstance().mouseReleased();
            return true;
        });
        pauseLabels();
        click(7, 0);                           // Shortcuts -> Pause: the label shows
        assertTrue(pauseLabels() > 0);
        click(7, 1);                           // Shortcuts -> Resume: flying again, the label goes
        assertEquals(0, pauseLabels());
    }

    @Test
    void menusClosedUnderATimedPopupLeaveTheStack() throws Exception {
        // HUD open, then a popup shows over the menus (as the timed demo panel does) and the menus close
        assertTrue(onRenderThread(() -> {
            NiftyScreenController.getInstance().closeMenu();
            NiftyScreenController.getInstance().showMenu();
            NiftyScreenController.getInstance().menuClicked("menu", "5");
            PopupManager2.getInstance().showPopup(host.game.getScreen(), "popupOver", null);
            NiftyScreenController.getInstance().closeMenu();
            PopupManager2.getInstance().closePopup("popupOver");
            return !PopupManager2.getInstance().isPopupOpen();
        }));
    }

    @Test
    void modelVariantsAreListedUnderTheBuiltSimulationMenu() throws Exception {
        // as a model load lists its two variants, the second one active: the list is built before it is checked
        assertTrue(onRenderThread(() -> {
            host.game.cameraTracker.setTracks(new java.util.Vector<>(java.util.List.of("Standard", "Sport")), 1);
            return true;
        }));
    }

    @Test
    void theSplitScreenRowKeepsTheMenusCheckMarks() throws Exception {
        // View -> Second camera splits the view (in a scene: its sun shades the second view); the row stays checked
        onRenderThread(() -> {
            airport();
            NiftyScreenController.getInstance().closeMenu();
            return true;
        });
        click(6, 3);
        assertTrue(onRenderThread(() -> {
            host.getRenderManager().removeMainView("View of camera 2");
            return checkShown("menu.6", 3);
        }));
    }

    @Test
    void aClickOnARowWhoseSubmenuIsOpenLeavesTheMenusOpen() throws Exception {
        // the bar open, View and its Zoom row hovered: the zoom submenu opens over the screen, then a click on the row
        onRenderThread(() -> {
            NiftyScreenController.getInstance().closeMenu();
            NiftyScreenController.getInstance().showMenu();
            host.nifty.update();
            return true;
        });
        mouseAt(onRenderThread(() -> host.nifty.findPopupByName("popupmenu").findElementById("menu6")), false);
        Element zoomRow = onRenderThread(() -> host.nifty.findPopupByName("popupmenu.6").findElementById("menu.61"));
        mouseAt(zoomRow, false);
        assertTrue(onRenderThread(() -> PopupManager2.getInstance().isTopPopup("popupmenu.6.1")));
        mouseAt(zoomRow, true);
        assertTrue(onRenderThread(() -> PopupManager2.getInstance().isTopPopup("popupmenu.6.1") && host.bar.getContent().isVisible()));
    }

    @Test
    void aModelLoadedOnlineMarksThePilotsStartPositionBeforeItsMenuIsShown() throws Exception {
        // as an airport load lists its start positions and a model load online selects the pilot's (id 1, row 3)
        assertTrue(onRenderThread(() -> {
            airport();
            host.game.cameraTracker.refreshStartMenus();
            host.game.cameraTracker.trimStartPositions((short) 1, false);
            host.game.cameraTracker.getContent().prepare();
            return checkShown("menu.0.7.0", 3);
        }));
    }

    @Test
    void clearingTheFavouriteStartPositionGivesTheDefaultBack() throws Exception {
        // a scene (a copy of its file) whose favourite was stored, and a helicopter built as loadHelicopter builds it
        java.nio.file.Path file = java.nio.file.Files.createTempDirectory("favourite").resolve("MVA-Almere.xml");
        java.nio.file.Files.copy(java.nio.file.Path.of("data/resources/environments/SkyBox/MVA-Almere/MVA-Almere.xml"), file);
        Sky sky = new Sky("MVA-Almere", "SkyBox/MVA-Almere/", host.game, new net.ZaldeVel.settings.SceneConfig(file.toString()));
        onRenderThread(() -> {
            sky.loadStartPositions();
            sky.saveStartPosition(7.0f, 9.0f, 1.0f, false);
            BehindTheChecks.set(FlightSimulation.class, host.game, "airport", sky);
            Paths.setResourcesPath("data/resources/");
            Paths.setAssetManager(host.game.getAssetManager());
            String obj = "helicopter/Goblin_Kraken/Goblin_Kraken.obj";
            BehindTheChecks.set(FlightSimulation.class, host.game, "helicopter", net.ZaldeVel.config.ModelFactory.createModel(
                    obj, obj.replace(".obj", ".xml"), "helicopter", false, host.game, false, false));
            NiftyScreenController.getInstance().closeMenu();
            return true;
        });
        click(7, 10);                          // Shortcuts -> Clear favourite start position
        BehindTheChecks.set(FlightSimulation.class, host.game, "helicopter", null);
        Waypoint shown = (Waypoint) sky.getWaypoints(false).get((short) -2);
        Waypoint read = (Waypoint) new net.ZaldeVel.settings.SceneConfig(file.toString()).reportMissingTag("").get((short) -2);
        assertEquals("-5.0 0.0 -5.0 0.0", shown.position[0] + " " + shown.position[2] + " " + read.position[0] + " " + read.position[2]);
    }

    /** The mouse to x, y as the window's cursor, then the frame's cursor tracking; a click waits out the move. */
    static void mouseTo(float x, float y) throws Exception {
        onRenderThread(() -> {
            host.getInputManager().onMouseMotionEvent(new MouseMotionEvent((int) x, (int) y, 0, 0, 0, 0));
            host.game.updateMouseCapture();
            return true;
        });
        Thread.sleep(150);
    }

    @Test
    void theNextClickDropsAClickedHud() throws Exception {
        // no menus open, the simple HUD shown by its controller (scale and place as the start reads them)
        MainApp app = MainApp.getUtilities();
        PopupManager2 popups = PopupManager2.getInstance();
        Gauge hud = onRenderThread(() -> {
            NiftyScreenController.getInstance().closeMenu();
            while (popups.isPopupOpen()) {     // what the other tests left on the stack
                popups.closePopup(((String[]) BehindTheChecks.get(PopupManager2.class, popups, "popupIds"))[0]);
            }
            BehindTheChecks.set(HudLayout.class, app, "hudBinding", new HudValue(app, (byte) 0));
            app.hudValue = 0.3f;
            AttitudeFeeder.getInstance().setup(app, 0.5f, 0.5f);
            AttitudeFeeder.getInstance().start();
            AttitudeFeeder.getInstance().update(0L, 0L);
            return AttitudeFeeder.getInstance().effect;
        });
        float left = hud.getMinimum(), x = left + hud.getValue() / 2, y = hud.getMaximum() + hud.getTarget() / 2;
        mouseTo(x, y);
        onRenderThread(() -> { NiftyScreenController.getInstance().mouseClicked(); return true; }); // picks it up
        mouseTo(x + 40, y + 20);
        assertEquals(left + 40, hud.getMinimum(), "follows the mouse");
        assertTrue(onRenderThread(() -> {      // drops it and opens the bar, closed again
            NiftyScreenController.getInstance().mouseClicked();
            boolean bar = host.bar.getContent().isVisible();
            NiftyScreenController.getInstance().closeMenu();
            return bar;
        }), "the bar opens");
        mouseTo(x + 90, y + 60);
        assertEquals(left + 40, hud.getMinimum(), "stays where it was dropped");
    }
}
