/*
 * Checks the popup stack kept by the shared PopupManager2 instance by showing and closing popups
 * by id and asking isTopPopup which one is on top. It also drives the welcome popup through
 * PopupManager and a fake click on the render thread. Because the instance is shared, the
 * AfterEach method empties the stack after every test so that each test starts with no popups.
 */
package net.ZaldeVel.nifty;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.ZaldeVel.BehindTheChecks;
import net.ZaldeVel.NiftyHost;
import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.control.ProgressTimer;
import net.ZaldeVel.control.TimedTask;
import net.ZaldeVel.dialog.NiftyFakes;

/** The popup stack: only the last popup shown is the top one that reacts to its events. */
class PopupManager2Test {

    private final PopupManager2 popups = PopupManager2.getInstance();

    @AfterEach
    void closeAll() {
        // Closes whatever is on top until nothing is open; the loop ends only if each close
        // removes the popup named at index top.
        while (popups.isPopupOpen()) {
            popups.closePopup(popups.popupIds[popups.top]);
        }
    }

    @Test
    void lastShownPopupIsOnTopUntilClosed() {
        popups.showPopup(null, "popupLoad", null);
        popups.showPopup(null, "popupWarning", null);
        assertTrue(popups.isTopPopup("popupWarning"));
        assertFalse(popups.isTopPopup("popupLoad"));

        popups.closePopup("popupWarning");
        assertTrue(popups.isTopPopup("popupLoad"));
        popups.closePopup("popupLoad");
        assertFalse(popups.hasPopups());
    }

    @Test
    void closingAPopupBelowKeepsTheTopAndShowingAgainMovesItUp() {
        popups.showPopup(null, "a", null);
        popups.showPopup(null, "b", null);
        popups.showPopup(null, "c", null);
        popups.closePopup("b");
        assertTrue(popups.isTopPopup("c"));

        // Showing "a" again moves it to the top instead of adding a second entry, so a single
        // close below brings "c" back on top.
        popups.showPopup(null, "a", null);
        assertTrue(popups.isTopPopup("a"));
        popups.closePopup("a");
        assertTrue(popups.isTopPopup("c"), "a was open only once");
    }

    @Test
    void closingAPopupThatIsNotOpenChangesNothing() {
        popups.showPopup(null, "a", null);
        popups.closePopup("never");
        assertTrue(popups.isTopPopup("a"));
        assertTrue(popups.isPopupOpen());
    }

    /** The welcome popup (shown as the start does) closes on its OK button, and its timer running out later does no harm. */
    @Test
    void theWelcomePopupClosesOnItsOkButton() throws Exception {
        NiftyHost host = NiftyHost.start(new NiftyHost("welcome"));
        // Reads the game loop's private timedTasks vector, and copies it next so the timers this
        // test adds can be told apart from older ones.
        Vector<?> timers = (Vector<?>) BehindTheChecks.get(GameLoop.class, GameLoop.getInstance(), "timedTasks");
        List<Object> before = new ArrayList<>(timers);
        try {
            // Clears PopupManager's stored instance so that getInstance builds a new one, which is
            // then bound to this host's game.
            BehindTheChecks.set(PopupManager.class, null, "instance", null);
            host.onRenderThread(() -> {
                PopupManager.getInstance().bindScreen(host.game);
                PopupManager.getInstance().showPopup();
                return true;
            });
            assertTrue(popups.isTopPopup("popupBuilderDemo"));
            host.onRenderThread(() -> {
                NiftyScreenController.getInstance().onEvent4("buttonDemoOk", NiftyFakes.click("buttonDemoOk"));
                return true;
            });
            assertFalse(popups.isPopupOpen());
            // the popup's 30 s are up: its progress timer ends
            TimedTask progress = (TimedTask) timers.stream().filter(t -> t instanceof ProgressTimer && !before.contains(t)).findFirst().get();
            // 31_000_000_000 counted in nanoseconds is 31 s, one second past the popup's 30 s.
            assertTrue(host.onRenderThread(() -> progress.onTick(31_000_000_000L)));
        } finally {
            // Drops the timers the test added so that later tests see the game loop as it was.
            timers.retainAll(before);
            host.stop(false);
        }
    }
}
