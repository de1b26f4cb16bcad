package net.ZaldeVel.dialog;

import static org.junit.jupiter.api.Assertions.assertFalse;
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
import de.lessvoid.nifty.controls.Window;
import de.lessvoid.nifty.controls.dynamic.LayerCreator;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.BehindTheChecks;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.input.AnalogChannel;
import net.ZaldeVel.input.IndexedSlot;
import net.ZaldeVel.nifty.ControlDefinitionRegistry;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.nifty.NiftyTheme;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.control.channel.Channel;
import net.ZaldeVel.control.channel.Toggle;
import net.ZaldeVel.ui.NotificationPopup;
import net.ZaldeVel.ui.QuickButtonPopup;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Configuration dialogs on a headless jME application's Nifty screen, opened as their menu rows open them, closed with
 * the close box of their window frame.
 */
class WindowFrameCloseTest {

    static final class Host extends SimpleApplication {
        FlightSimulation game;
        Nifty nifty;

        @Override
        public void simpleInitApp() {
            try {
                BehindTheChecks.userFiles("frames");
                Paths.setInstallDirectory(new java.io.File("data").getAbsolutePath());
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            game = BehindTheChecks.simulation();
            BehindTheChecks.set(LegacyApplication.class, game, "assetManager", assetManager);
            BehindTheChecks.set(LegacyApplication.class, game, "settings", settings);
            FontManager.getInstance().setContext(game);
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
        assertTrue(onRenderThread(() -> host.nifty) != null);
    }

    @AfterAll
    static void stop() {
        host.stop(false);
    }

    /** Runs the job on the render thread; the job returns non-null (jME's task reports null as a timeout). */
    static <T> T onRenderThread(Callable<T> job) throws Exception {
        return host.enqueue(job).get(20, TimeUnit.SECONDS);
    }

    /** Clicks the close box of the popup's window frame (the window publishes its closed event under its id). */
    static void closeFrame(String popupId) throws Exception {
        onRenderThread(() -> {
            Element popup = host.nifty.findPopupByName(popupId);
            popup.getChildren().get(0).getNiftyControl(Window.class).closeWindow();
            host.nifty.update();
            return true;
        });
    }

    /** Stick notification: the frame's close box closes the dialog as Cancel does, so the menus take clicks again. */
    @Test
    void stickNotificationClosesWithItsFrame() throws Exception {
        onRenderThread(() -> {
            new NotificationPopup(host.game);
            host.nifty.update();
            return true;
        });
        assertTrue(PopupManager2.getInstance().isTopPopup("popupNotification"));
        closeFrame("popupNotification");
        assertFalse(PopupManager2.getInstance().isPopupOpen());
    }

    /** Controller setup -> Quick setup (no controller: no sticks, no switches): its frame's close box closes it. */
    @Test
    void quickSwitchSetupClosesWithItsFrame() throws Exception {
        onRenderThread(() -> {
            new QuickButtonPopup(host.game, host.game.getSimulationDriver(), new AnalogChannel[0], new IndexedSlot[0], null,
                    new Channel[0], new Toggle[0]);
            host.nifty.update();
            return true;
        });
        assertTrue(PopupManager2.getInstance().isTopPopup("popupQuickButtonConfiguration"));
        closeFrame("popupQuickButtonConfiguration");
        assertFalse(PopupManager2.getInstance().isPopupOpen());
    }
}
