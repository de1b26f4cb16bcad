package net.ZaldeVel.nifty;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;

import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.input.keyboard.KeyboardInputEvent;

import net.ZaldeVel.NiftyHost;
import net.ZaldeVel.actions.FunctionRegistry;
import net.ZaldeVel.dialog.KeyboardPopup;
import net.ZaldeVel.locale.LocalizationManager;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The key assignment dialog (Configuration -> Controller setup -> Keys) on a headless jME application's Nifty
 * screen, opened as the Keys button opens it, with the key map the controller setup holds.
 */
class KeyboardDialogTest {

    static NiftyHost host;

    @BeforeAll
    static void start() throws Exception {
        // One host for the whole class. Every test opens its dialog on the same Nifty screen.
        host = NiftyHost.start(new NiftyHost("keys"));
        // Bound to this game before any test, so that open() resolves "togglePauseFunction"
        // through the game's registry.
        FunctionRegistry.getInstance().setApp(host.game);
    }

    @AfterAll
    static void stop() {
        host.stop(false);
    }

    /** Opens the dialog with P on "Pause on/off", as the Keys button does with the setup's key map. */
    static Element open() throws Exception {
        return host.onRenderThread(() -> {
            // Closes any dialog left by an earlier call, so each open() builds a fresh one and
            // findPopupByName returns it. Closing a popup that is not open changes nothing.
            PopupManager2.getInstance().closePopup("popupKeyboard");
            // Raw map from key code to function index, in the shape the controller setup holds.
            HashMap keys = new HashMap();
            keys.put(KeyboardInputEvent.KEY_P, FunctionRegistry.getInstance().indexOf("togglePauseFunction"));
            new KeyboardPopup(host.game, keys, null);
            // One update lays out the new popup, so its list rows and their positions exist before
            // they are read.
            host.nifty.update();
            return host.nifty.findPopupByName("popupKeyboard");
        });
    }

    /** The texts of the list's group headings (the list's elements without an id). */
    static String headings(Element popup) throws Exception {
        return host.onRenderThread(() -> {
            String texts = "";
            for (Element e : list(popup).getChildren()) {
                // Rows carry ids. Headings do not, so they are picked out by a null id.
                if (e.getId() == null) {
                    texts += e.getRenderer(TextRenderer.class).getOriginalText() + ";";
                }
            }
            return texts;
        });
    }

    static Element list(Element popup) {
        // The list is the first child of the scroll panel's content root. Its children are the
        // rows and the headings.
        return popup.findElementById("keyboardScroll").findElementById("#nifty-scrollpanel-child-root").getChildren().get(0);
    }

    /** The non-empty texts of the element and its children that begin within the list's width, joined by "|". */
    static String shown(Element e, Element list) {
        String text = "";
        TextRenderer r = e.getRenderer(TextRenderer.class);
        // Text that begins at or past the list's right edge is skipped. A key drawn beyond the
        // edge therefore makes the row fail to match "Pause on/off|P|".
        if (r != null && !r.getOriginalText().isEmpty() && e.getX() < list.getX() + list.getWidth()) {
            text = r.getOriginalText() + "|";
        }
        for (Element child : e.getChildren()) {
            text += shown(child, list);
        }
        return text;
    }

    /** P on "Pause on/off": its row shows the function and P under the Key header, not beyond the list's edge. */
    @Test
    void anAssignedKeyShowsInItsRowInsideTheList() throws Exception {
        Element popup = open();
        assertTrue(host.onRenderThread(() -> {
            for (Element row : list(popup).getChildren()) {
                // Exact match: the function's text, then the key, and no other text visible in the
                // row.
                if (shown(row, list(popup)).equals("Pause on/off|P|")) {
                    return true;
                }
            }
            return false;
        }));
    }

    /** The group headings read the bundle's texts (en_US "Banks", de_DE "Flugphasen"), not the bundle keys. */
    @Test
    void groupHeadingsAreInTheChosenLanguage() throws Exception {
        // The locale is process-wide. The finally block puts en_US back even when an assertion
        // fails, so later tests read English.
        try {
            LocalizationManager.getInstance().setLocale("en", "US");
            // open() rebuilds the dialog after each locale change, so the headings are built with
            // the locale just set.
            assertTrue(headings(open()).startsWith("Banks;"));
            LocalizationManager.getInstance().setLocale("de", "DE");
            assertTrue(headings(open()).startsWith("Flugphasen;"));
        } finally {
            LocalizationManager.getInstance().setLocale("en", "US");
        }
    }
}
