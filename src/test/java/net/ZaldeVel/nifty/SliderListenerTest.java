package net.ZaldeVel.nifty;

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
import de.lessvoid.nifty.controls.Slider;
import de.lessvoid.nifty.controls.dynamic.LayerCreator;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.BehindTheChecks;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.ui.FlightCurveWindow;
import net.ZaldeVel.ui.StickMoverPopup;
import net.ZaldeVel.ui.TrimWindow;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The sliders of Configuration -> Stick mover, Stick curves and Trim on a headless jME application's Nifty screen,
 * the dialogs opened as their menu rows open them: a moved slider's label follows it.
 */
class SliderListenerTest {

    static final class Host extends SimpleApplication {
        FlightSimulation game;
        Nifty nifty;

        @Override
        public void simpleInitApp() {
            try {
                BehindTheChecks.userFiles("sliders");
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

    static <T> T onRenderThread(Callable<T> job) throws Exception {
        return host.enqueue(job).get(20, TimeUnit.SECONDS);
    }

    /** Moves the slider of the open popup to the value and returns the text then shown under the label id. */
    static String move(String popupId, String sliderId, float value, String labelId) throws Exception {
        return onRenderThread(() -> {
            Element popup = host.nifty.findPopupByName(popupId);
            popup.findNiftyControl(sliderId, Slider.class).setValue(value);
            host.nifty.update();
            return popup.findElementById(labelId).getRenderer(TextRenderer.class).getOriginalText();
        });
    }

    /** Stick mover: the nick expo slider at 50 shows "Expo: 50%". */
    @Test
    void stickMoverExpoLabelFollowsItsSlider() throws Exception {
        onRenderThread(() -> new StickMoverPopup(host.game));
        assertEquals("Expo: 50%", move("popupStickMover", "expoNick#sliderExpo", 50, "expoNick#expo"));
        PopupManager2.getInstance().closePopup("popupStickMover");
    }

    /** Stick curves: dual rate, expo and dead band labels and the pitch and throttle curve points follow their sliders. */
    @Test
    void stickCurveLabelsFollowTheirSliders() throws Exception {
        onRenderThread(() -> {
            new FlightCurveWindow(host.game, 12, 2000, null, null, true, true, false, null).show();
            return true;
        });
        assertEquals("D/R: 60%", move("popupFlightCurve", "idleUp1Nick#sliderDR", 60, "idleUp1Nick#dr"));
        assertEquals("Expo: -30%", move("popupFlightCurve", "idleUp1Nick#sliderExpo", -30, "idleUp1Nick#expo"));
        assertEquals("Dead Band: 2.5%", move("popupFlightCurve", "idleUp1Nick#sliderDeadBand", 25, "idleUp1Nick#db"));
        assertEquals("40%", move("popupFlightCurve", "idleUp1Pitch#slider3", -40, "idleUp1Pitch#controller3Percent"));
        assertEquals("20%", move("popupFlightCurve", "idleUp1Throttle#slider1", -20, "idleUp1Throttle#controller1Percent"));
        PopupManager2.getInstance().closePopup("popupFlightCurve");
    }

    /** Trim: half percent steps, 5 shows "2.5%"; the yaw slider runs mirrored. */
    @Test
    void trimLabelsFollowTheirSliders() throws Exception {
        onRenderThread(() -> {
            new TrimWindow(host.game, null, null).show();
            return true;
        });
        assertEquals("2.5%", move("popupTrim", "idleUp1Nick#slider", 5, "idleUp1Nick#value"));
        assertEquals("-2.5%", move("popupTrim", "idleUp1Yaw#slider", 5, "idleUp1Yaw#value"));
        PopupManager2.getInstance().closePopup("popupTrim");
    }
}
