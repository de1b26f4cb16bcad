package net.ZaldeVel.nifty;

import java.util.ArrayList;
import java.util.List;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.screen.Screen;

/**
 * Keeps the stack of open Nifty popups: the last one shown is the top popup, the only one whose
 * events the dialogs act on.
 */
public final class PopupManager2 {

    private static PopupManager2 instance;
    private Nifty nifty;
    private final List<String> openIds = new ArrayList<>();

    private PopupManager2() {
    }

    public static PopupManager2 getInstance() {
        if (instance == null) {
            instance = new PopupManager2();
        }
        return instance;
    }

    public void setNifty(Nifty nifty) {
        this.nifty = nifty;
    }

    /** Shows the popup created under id on the screen and puts it on top of the stack. */
    public void showPopup(Screen screen, String id, Object owner) {
        openIds.remove(id);
        openIds.add(id);
        if (nifty != null) {
            nifty.showPopup(screen, id, null);
        }
    }

    public void openPopup(Screen screen, String id, Object owner) {
        showPopup(screen, id, owner);
    }

    /** Closes the popup and takes it off the stack; an id that is not open is ignored. */
    public void closePopup(String id) {
        if (openIds.remove(id) && nifty != null) {
            nifty.closePopup(id);
        }
    }

    public boolean isTopPopup(String id) {
        return !openIds.isEmpty() && openIds.get(openIds.size() - 1).equals(id);
    }

    public boolean isPopupOpen() {
        return !openIds.isEmpty();
    }

    public boolean hasPopups() {
        return isPopupOpen();
    }
}
