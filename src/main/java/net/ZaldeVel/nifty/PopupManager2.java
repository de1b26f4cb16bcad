package net.ZaldeVel.nifty;

import com.jme3.input.controls.ActionListener;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.screen.Screen;

/**
 * Keeps the stack of open Nifty popups: the last one shown is the top popup, the only one whose
 * events the dialogs act on. popupIds[0..top] hold the ids, menus[] the objects that opened them;
 * PopupMenu pushes and pops its menus on the same arrays.
 */
public final class PopupManager2 implements ActionListener {

    /**
     * Both arrays share this size and index, so at most 32 popups can be stacked at once.
     */
    private static final int CAPACITY = 32;
    private static PopupManager2 instance;
    Nifty nifty;
    /** Index of the top popup, -1 when none is open. */
    int top = -1;
    String[] popupIds = new String[CAPACITY];
    Object[] menus = new Object[CAPACITY];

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

    /**
     * Shows the popup created under id on the screen and puts it on top of the stack; a popup
     * that is already open moves to the top.
     */
    public void showPopup(Screen screen, String id, Object owner) {
        // Taking the id out first keeps each id on the stack once, so showing an open popup moves
        // it to the top.
        remove(id);
        top++;
        popupIds[top] = id;
        menus[top] = owner;
        // Without a Nifty set, only the stack changes and nothing is drawn.
        if (nifty != null) {
            nifty.showPopup(screen, id, null);
        }
    }

    public void openPopup(Screen screen, String id, Object owner) {
        showPopup(screen, id, owner);
    }

    /** Closes the popup and takes it off the stack; an id that is not open is ignored. */
    public void closePopup(String id) {
        // Nifty is asked to close only ids found on the stack, so closing the same id twice does
        // nothing the second time.
        if (remove(id) && nifty != null) {
            nifty.closePopup(id);
        }
    }

    /**
     * Searches from the top, removes the first match and shifts the entries above it down one,
     * keeping their order. With top 2, removing index 0 copies two entries. Returns whether the id
     * was found.
     */
    private boolean remove(String id) {
        for (int i = top; i >= 0; i--) {
            if (popupIds[i].equals(id)) {
                System.arraycopy(popupIds, i + 1, popupIds, i, top - i);
                System.arraycopy(menus, i + 1, menus, i, top - i);
                // Clears the freed last slot so no old reference stays above top.
                popupIds[top] = null;
                menus[top] = null;
                top--;
                return true;
            }
        }
        return false;
    }

    public boolean isTopPopup(String id) {
        return top >= 0 && popupIds[top].equals(id);
    }

    public boolean isPopupOpen() {
        return top >= 0;
    }

    public boolean hasPopups() {
        return isPopupOpen();
    }

    /** The key mapped to this listener (escape) closes the top popup; a menu on top hides itself. */
    @Override
    public void onAction(String name, boolean isPressed, float tpf) {
        // Acts on the press only, not the release, and only while a popup is open.
        if (!isPressed || top < 0) {
            return;
        }
        // A PopupMenu on top closes through its own hide(), which pops it off the shared arrays.
        if (menus[top] instanceof PopupMenu) {
            ((PopupMenu) menus[top]).hide();
        } else {
            closePopup(popupIds[top]);
        }
    }
}
