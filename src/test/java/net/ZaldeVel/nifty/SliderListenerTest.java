package net.ZaldeVel.nifty;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.lessvoid.nifty.controls.Slider;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;

import net.ZaldeVel.NiftyHost;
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

    static NiftyHost host;

    @BeforeAll
    static void start() throws Exception {
        // One host for all three tests. Each test closes its popup at the end, so the next one
        // starts with none open.
        host = NiftyHost.start(new NiftyHost("sliders"));
    }

    @AfterAll
    static void stop() {
        host.stop(false);
    }

    /** Moves the slider of the open popup to the value and returns the text then shown under the label id. */
    static String move(String popupId, String sliderId, float value, String labelId) throws Exception {
        return host.onRenderThread(() -> {
            Element popup = host.nifty.findPopupByName(popupId);
            // setValue fires the slider's listener, which sets the label. The update lets the new
            // text settle before it is read.
            popup.findNiftyControl(sliderId, Slider.class).setValue(value);
            host.nifty.update();
            return popup.findElementById(labelId).getRenderer(TextRenderer.class).getOriginalText();
        });
    }

    /** Stick mover: the nick expo slider at 50 shows "Expo: 50%". */
    @Test
    void stickMoverExpoLabelFollowsItsSlider() throws Exception {
        // The constructor shows this popup itself. The other two windows need show().
        host.onRenderThread(() -> new StickMoverPopup(host.game));
        assertEquals("Expo: 50%", move("popupStickMover", "expoNick#sliderExpo", 50, "expoNick#expo"));
        PopupManager2.getInstance().closePopup("popupStickMover");
    }

    /** Stick curves: dual rate, expo and dead band labels and the pitch and throttle curve points follow their sliders. */
    @Test
    void stickCurveLabelsFollowTheirSliders() throws Exception {
        host.onRenderThread(() -> {
            new FlightCurveWindow(host.game, 12, 2000, null, null, true, true, false, null).show();
            return true;
        });
        assertEquals("D/R: 60%", move("popupFlightCurve", "idleUp1Nick#sliderDR", 60, "idleUp1Nick#dr"));
        assertEquals("Expo: -30%", move("popupFlightCurve", "idleUp1Nick#sliderExpo", -30, "idleUp1Nick#expo"));
        // The dead band slider counts tenths of a percent: 25 shows "2.5%".
        assertEquals("Dead Band: 2.5%", move("popupFlightCurve", "idleUp1Nick#sliderDeadBand", 25, "idleUp1Nick#db"));
        // Curve point sliders run inverted: -40 shows "40%", and -20 shows "20%" below.
        assertEquals("40%", move("popupFlightCurve", "idleUp1Pitch#slider3", -40, "idleUp1Pitch#controller3Percent"));
        assertEquals("20%", move("popupFlightCurve", "idleUp1Throttle#slider1", -20, "idleUp1Throttle#controller1Percent"));
        PopupManager2.getInstance().closePopup("popupFlightCurve");
    }

    /** Trim: half percent steps, 5 shows "2.5%"; the yaw slider runs mirrored. */
    @Test
    void trimLabelsFollowTheirSliders() throws Exception {
        host.onRenderThread(() -> {
            new TrimWindow(host.game, null, null).show();
            return true;
        });
        // Trim slider steps are half a percent: 5 shows "2.5%".
        assertEquals("2.5%", move("popupTrim", "idleUp1Nick#slider", 5, "idleUp1Nick#value"));
        // The yaw slider is mirrored: the same 5 shows "-2.5%".
        assertEquals("-2.5%", move("popupTrim", "idleUp1Yaw#slider", 5, "idleUp1Yaw#value"));
        PopupManager2.getInstance().closePopup("popupTrim");
    }
}
