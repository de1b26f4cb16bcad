package net.ZaldeVel.ui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import de.lessvoid.nifty.controls.Button;

import net.ZaldeVel.NiftyHost;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.hud2.MainMenuScreen;
import net.ZaldeVel.nifty.PercentageSlider;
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

    /** A host whose simulation is the one the helicopter was built in by createModel. */
    static final class Host extends NiftyHost {
        Flight heli;

        Host() {
            super("trim");
        }

        @Override
        protected FlightSimulation simulation() throws IOException {
            // Kept so stop() can unload the helicopter once all tests have run.
            heli = Flight.load("single.xml", "heli.obj", "Helicopter");
            return Flight.game;
        }
    }

    static Host host;
    static MainMenuScreen menu;

    @BeforeAll
    static void start() throws Exception {
        host = NiftyHost.start(new Host());
        // The menu is built on the render thread, like every Nifty access in these tests.
        menu = host.onRenderThread(() -> new MainMenuScreen(MainApp.getUtilities(), host.game, host.nifty, host.screen));
    }

    @AfterAll
    static void stop() {
        host.heli.unload();
        host.stop(false);
    }

    /** The value the slider of the given tab ("1", "2", "3", "AR") and axis shows in the open dialog. */
    static int slider(String tab, String axis) {
        // The control id joins the prefix, tab and axis; for example, tab "AR" with axis "Yaw"
        // gives "idleUpARYaw".
        return host.nifty.findPopupByName("popupTrim").findControl("idleUp" + tab + axis, PercentageSlider.class).getIntValue();
    }

    /** The mixer's trims show on the reopened dialog's sliders, and OK hands them back unchanged. */
    @Test
    void trimShowsTheMixersTrimsAndOkKeepsThem() throws Exception {
        WheelDynamics mixer = ((Engine) host.heli.body).getController();
        // Each array carries a single non-zero trim, and each at a different index with a distinct
        // value (8, 5, 3, -4). A swapped array or axis then fails the assertion, and -4 checks
        // that a negative trim shows.
        mixer.setRanges(new int[] {8, 0, 0, 0}, new int[] {0, 5, 0, 0}, new int[] {0, 0, 3, 0}, new int[] {0, 0, 0, -4});
        int[] shown = host.onRenderThread(() -> {
            menu.itemClicked(15); // Configuration -> Trim
            return new int[] {slider("1", "Pitch"), slider("2", "Nick"), slider("3", "Roll"), slider("AR", "Yaw")};
        });
        assertArrayEquals(new int[] {8, 5, 3, -4}, shown, "pitch, nick, roll and yaw trims on the sliders");
        host.onRenderThread(() -> {
            // OK is pressed on the render thread as well; the returned value only satisfies
            // onRenderThread.
            host.nifty.findPopupByName("popupTrim").findNiftyControl("trimButtonOk", Button.class).activate();
            return true;
        });
        // Only the pitch and nick trims are checked after OK.
        assertEquals(8, mixer.getRangeU()[0], "OK keeps the pitch trim");
        assertEquals(5, mixer.getRangeV()[1], "OK keeps the nick trim");
    }
}
