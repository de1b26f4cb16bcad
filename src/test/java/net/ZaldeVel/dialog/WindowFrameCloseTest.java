package net.ZaldeVel.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.lessvoid.nifty.controls.Window;
import de.lessvoid.nifty.elements.Element;

import net.ZaldeVel.NiftyHost;
import net.ZaldeVel.input.AnalogChannel;
import net.ZaldeVel.input.IndexedSlot;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.AppSettings2;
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

    /**
     * One host serves the whole class, so all tests share the Nifty screen and the PopupManager2
     * stack; each test must leave no popup open.
     */
    static NiftyHost host;

    @BeforeAll
    static void start() throws Exception {
        host = NiftyHost.start(new NiftyHost("frames"));
    }

    @AfterAll
    static void stop() {
        host.stop(false);
    }

    /** Clicks the close box of the popup's window frame (the window publishes its closed event under its id). */
    static void closeFrame(String popupId) throws Exception {
        host.onRenderThread(() -> {
            Element popup = host.nifty.findPopupByName(popupId);
            // The Window control sits on the popup's first child; closeWindow acts as a click on
            // the frame's close box.
            popup.getChildren().get(0).getNiftyControl(Window.class).closeWindow();
            // One Nifty update after the close, so that the check which follows sees its outcome.
            host.nifty.update();
            return true;
        });
    }

    /** Stick notification: the frame's close box closes the dialog as Cancel does, so the menus take clicks again. */
    @Test
    void stickNotificationClosesWithItsFrame() throws Exception {
        host.onRenderThread(() -> {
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
        host.onRenderThread(() -> {
            new QuickButtonPopup(host.game, host.game.getSimulationDriver(), new AnalogChannel[0], new IndexedSlot[0], null,
                    new Channel[0], new Toggle[0]);
            host.nifty.update();
            return true;
        });
        assertTrue(PopupManager2.getInstance().isTopPopup("popupQuickButtonConfiguration"));
        closeFrame("popupQuickButtonConfiguration");
        assertFalse(PopupManager2.getInstance().isPopupOpen());
    }

    /** Multiplayer -> Create session: a stored four-digit published port is shown and kept by OK. */
    @Test
    void createSessionKeepsAFourDigitPublishedPort() throws Exception {
        // Both values are stored before the popup opens, so the dialog shows them from the
        // settings.
        AppSettings2.getInstance().setPublishedPortName("8080");
        AppSettings2.getInstance().setSessionName("Club");
        ServerPopup popup = host.onRenderThread(() -> {
            ServerPopup opened = new ServerPopup(host.game);
            host.nifty.update();
            return opened;
        });
        // The frame is closed in finally, even when an assertion fails, so the popup does not stay
        // on the shared stack for the next test.
        try {
            // validateFields answering true is the OK path; the port must then still read as the
            // stored four digits.
            assertTrue(host.onRenderThread(popup::validateFields));
            assertEquals("8080", AppSettings2.getInstance().getPublishedPortName());
        } finally {
            closeFrame("popupServer");
        }
        assertFalse(PopupManager2.getInstance().isPopupOpen());
    }
}
