package net.ZaldeVel.ui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import com.jme3.app.LegacyApplication;
import com.jme3.app.SimpleApplication;
import com.jme3.niftygui.NiftyJmeDisplay;
import com.jme3.system.AppSettings;
import com.jme3.system.JmeContext;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.ScreenBuilder;
import de.lessvoid.nifty.controls.Button;
import de.lessvoid.nifty.controls.dynamic.LayerCreator;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.BehindTheChecks;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.hud2.MainMenuScreen;
import net.ZaldeVel.nifty.ControlDefinitionRegistry;
import net.ZaldeVel.nifty.NiftyTheme;
import net.ZaldeVel.nifty.PercentageSlider;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.physics.Flight;
import net.ZaldeVel.rotor.Engine;
import net.ZaldeVel.rotor.WheelDynamics;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Configuration -> Trim on a headless jME application's Nifty screen, opened as the menu row opens it, for a
 * helicopter built by createModel.
 */
class TrimDialogTest {

    static final class Host extends SimpleApplication {
        Flight heli;
        MainMenuScreen menu;
        Nifty nifty;

        @Override
        public void simpleInitApp() {
            try {
                heli = Flight.load("single.xml", "heli.obj", "Helicopter");
                Paths.setInstallDirectory(new java.io.File("data").getAbsolutePath());
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            FlightSimulation game = Flight.game;
            BehindTheChecks.set(LegacyApplication.class, game, "settings", settings);
            nifty = new NiftyJmeDisplay(assetManager, inputManager, audioRenderer, guiViewPort).getNifty();
            PopupManager2.getInstance().setNifty(nifty);
            NiftyTheme.getInstance().buildTheme(nifty);
            new ControlDefinitionRegistry(nifty);
            Screen screen = new ScreenBuilder("start").build(nifty);
            LayerCreator layer = new LayerCreator("ii");
            layer.setChildLayout("absolute");
            BehindTheChecks.set(FlightSimulation.class, game, "rootElement", layer.create(nifty, screen, screen.getRootElement()));
            nifty.addScreen("id_screen", screen);
            nifty.gotoScreen("id_screen");
            BehindTheChecks.set(FlightSimulation.class, game, "nifty", nifty);
            BehindTheChecks.set(FlightSimulation.class, game, "screen", screen);
            menu = new MainMenuScreen(MainApp.getUtilities(), game, nifty, screen);
        }
    }

    static Host host;

    @BeforeAll
    static void start() throws Exception {
        host = new Host();
        AppSettings settings = new AppSettings(true);
        settings.setAudioRenderer(null);
        settings.setWidth(1024);
        settings.setHeight(600);
        host.setSettings(settings);
        host.setShowSettings(false);
        host.start(JmeContext.Type.Headless);
        assertTrue(onRenderThread(() -> host.menu) != null);
    }

    @AfterAll
    static void stop() {
        host.heli.unload();
        host.stop(false);
    }

    static <T> T onRenderThread(Callable<T> job) throws Exception {
        return host.enqueue(job).get(20, TimeUnit.SECONDS);
    }

    /** The value the slider of the given tab ("1", "2", "3", "AR") and axis shows in the open dialog. */
    static int slider(String tab, String axis) {
        return host.nifty.findPopupByName("popupTrim").findControl("idleUp" + tab + axis, PercentageSlider.class).getIntValue();
    }

    /** The mixer's trims show on the reopened dialog's sliders, and OK hands them back unchanged. */
    @Test
    void trimShowsTheMixersTrimsAndOkKeepsThem() throws Exception {
        WheelDynamics mixer = ((Engine) host.heli.body).getController();
        mixer.setRanges(new int[] {8, 0, 0, 0}, new int[] {0, 5, 0, 0}, new int[] {0, 0, 3, 0}, new int[] {0, 0, 0, -4});
        int[] shown = onRenderThread(() -> {
            host.menu.itemClicked(15); // Configuration -> Trim
            return new int[] {slider("1", "Pitch"), slider("2", "Nick"), slider("3", "Roll"), slider("AR", "Yaw")};
        });
        assertArrayEquals(new int[] {8, 5, 3, -4}, shown, "pitch, nick, roll and yaw trims on the sliders");
        onRenderThread(() -> {
            host.nifty.findPopupByName("popupTrim").findNiftyControl("trimButtonOk", Button.class).activate();
            return true;
        });
        assertEquals(8, mixer.getRangeU()[0], "OK keeps the pitch trim");
        assertEquals(5, mixer.getRangeV()[1], "OK keeps the nick trim");
    }
}
