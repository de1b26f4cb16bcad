package net.ZaldeVel;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import com.jme3.app.LegacyApplication;
import com.jme3.app.SimpleApplication;
import com.jme3.niftygui.NiftyJmeDisplay;
import com.jme3.system.AppSettings;
import com.jme3.system.JmeContext;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.ScreenBuilder;
import de.lessvoid.nifty.controls.dynamic.LayerCreator;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.nifty.ControlDefinitionRegistry;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.nifty.NiftyTheme;
import net.ZaldeVel.nifty.PopupManager2;

/**
 * A headless jME application whose Nifty screen the simulation's dialogs are built on, as the simulation's start
 * prepares its screen: the theme, the control definitions, the popup manager and the screen's root layer.
 */
public class NiftyHost extends SimpleApplication {
    public FlightSimulation game;
    public Nifty nifty;
    public Screen screen;
    private final String folder;

    /** A host whose simulation works in its own user folder of that name. */
    public NiftyHost(String folder) {
        this.folder = folder;
    }

    /** The simulation the dialogs open on: one behind the checks with this application's asset manager. */
    protected FlightSimulation simulation() throws IOException {
        BehindTheChecks.userFiles(this.folder);
        FlightSimulation simulation = BehindTheChecks.simulation();
        BehindTheChecks.set(LegacyApplication.class, simulation, "assetManager", assetManager);
        // Tasks handed to the simulation run on this application's frame, as the program runs them on its own.
        BehindTheChecks.set(LegacyApplication.class, simulation, "taskQueue", BehindTheChecks.get(LegacyApplication.class, this, "taskQueue"));
        return simulation;
    }

    @Override
    public void simpleInitApp() {
        try {
            game = simulation();
            Paths.setInstallDirectory(new File("data").getAbsolutePath());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        BehindTheChecks.set(LegacyApplication.class, game, "settings", settings);
        FontManager.getInstance().setContext(game);
        nifty = new NiftyJmeDisplay(assetManager, inputManager, audioRenderer, guiViewPort).getNifty();
        PopupManager2.getInstance().setNifty(nifty);
        NiftyTheme.getInstance().buildTheme(nifty);
        new ControlDefinitionRegistry(nifty);
        screen = new ScreenBuilder("start").build(nifty);
        LayerCreator layer = new LayerCreator("ii");
        layer.setChildLayout("absolute");
        BehindTheChecks.set(FlightSimulation.class, game, "rootElement", layer.create(nifty, screen, screen.getRootElement()));
        nifty.addScreen("id_screen", screen);
        nifty.gotoScreen("id_screen");
        BehindTheChecks.set(FlightSimulation.class, game, "nifty", nifty);
        BehindTheChecks.set(FlightSimulation.class, game, "screen", screen);
    }

    /** Starts the host in a 1024 x 600 headless context and waits until its screen is built. */
    public static <H extends NiftyHost> H start(H host) throws Exception {
        headless(host);
        host.onRenderThread(() -> host.nifty);
        return host;
    }

    /** Starts the application in a 1024 x 600 headless context without sound. */
    public static void headless(SimpleApplication application) {
        AppSettings settings = new AppSettings(true);
        settings.setAudioRenderer(null);
        settings.setWidth(1024);
        settings.setHeight(600);
        application.setSettings(settings);
        application.setShowSettings(false);
        application.start(JmeContext.Type.Headless);
    }

    /** Runs the job on the render thread, where Nifty is built and updated, and returns its result. */
    public <T> T onRenderThread(Callable<T> job) throws Exception {
        return enqueue(job).get(20, TimeUnit.SECONDS);
    }
}
