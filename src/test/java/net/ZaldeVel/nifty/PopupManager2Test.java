package net.ZaldeVel.nifty;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The popup stack: only the last popup shown is the top one that reacts to its events. */
class PopupManager2Test {

    /**
     * A singleton shared with every other test. closeAll empties it after each test.
     */
    private final PopupManager2 popups = PopupManager2.getInstance();

    @AfterEach
    void closeAll() {
        // Closes the current top on each pass, whatever order the popups were shown in.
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
        // Closing a popup in the middle of the stack leaves the top unchanged.
        popups.closePopup("b");
        assertTrue(popups.isTopPopup("c"));

        // Showing an open popup again moves it to the top instead of adding a second entry. One
        // close of "a" therefore uncovers "c", not another "a".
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
}
