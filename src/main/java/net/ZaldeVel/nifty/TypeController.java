/*
 * Nifty controller for the type picker in popupLoad, which has a drop-down of types, a favorites
 * check box and a reload button, each wired to its own listener. init reads the id and the
 * hasFavorites parameter, enables the check box only when that parameter is exactly "true", and
 * subscribes the listeners once. setTypes refills the drop-down. setFavorites updates the box and
 * passes the state to typeObserver, which must be set through setTypeObserver first.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.CheckBoxStateChangedEvent;
import de.lessvoid.nifty.controls.Controller;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.DropDownSelectionChangedEvent;
import de.lessvoid.nifty.controls.Parameters;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.input.NiftyInputEvent;
import de.lessvoid.nifty.screen.Screen;

/*
 * Type selection drop down with a favorites check box and a reload button.
 */
public class TypeController implements Controller {

    Nifty nifty;
    private Screen screen;
    String controlId;
    /**
     * Receives favorites changes; it is null until setTypeObserver runs, and setFavorites calls it
     * without checking.
     */
    TypeCallbacks typeObserver = null;
    boolean hasFavorites;
    private FavoriteCheckBoxListener favoritesListener;
    private TypeSelectionListener typeListener;
    private TypeResetListener reloadListener;

    @Override
    public void bind(Nifty nifty, Screen screen, Element element, Parameters parameters) {
        this.nifty = nifty;
        this.screen = screen;
    }

    /** Set/reset the favorites checkbox and pass the state to the observer. */
    public void setFavorites(boolean onOff) {
        CheckBox cb = nifty.findPopupByName("popupLoad")
            .findNiftyControl(controlId + "#checkFavorites", CheckBox.class); 
        // A missing check box is skipped, but the observer is still told the new state.
        if (cb != null) {
            cb.setChecked(onOff);
        }

        this.typeObserver.setLoadFavorites(onOff);
    }

    @Override
    public void init(Parameters parameters) {
        controlId = parameters.get("id");
        CheckBox cb = nifty.findPopupByName("popupLoad")
            .findNiftyControl(controlId + "#checkFavorites", CheckBox.class);
        String hasFavs = parameters.get("hasFavorites");
        // The comparison is exact and case-sensitive, so "TRUE" or "yes" disable the favorites
        // box.
        if (hasFavs.equals("true")) {
            hasFavorites = true;
        } else {
            hasFavorites = false;
        }
        cb.setEnabled(hasFavorites);
        // The null checks keep a repeated init from subscribing the listeners a second time.
        if (favoritesListener == null) {
            favoritesListener = new FavoriteCheckBoxListener(this);
            nifty.subscribe(
                screen,
                controlId + "#checkFavorites",
                CheckBoxStateChangedEvent.class,
                favoritesListener);
            // The same listener is also subscribed under #checkFavorite, so a check box with
            // either id reaches it.
            nifty.subscribe(
                screen,
                controlId + "#checkFavorite",
                CheckBoxStateChangedEvent.class,
                favoritesListener);
        }
        if (typeListener == null) {
            typeListener = new TypeSelectionListener(this);
            nifty.subscribe(
                screen,
                controlId + "#dropDownType",
                DropDownSelectionChangedEvent.class,
                typeListener);
        }
        if (reloadListener == null) {
            reloadListener = new TypeResetListener(this);
            nifty.subscribe(screen, controlId + "#buttonReload", ButtonClickedEvent.class, reloadListener);
        }
    }

    @Override
    public void onStartScreen() {
    }

    @Override
    public void onFocus(boolean getFocus) {
    }

    @Override
    public boolean inputEvent(NiftyInputEvent inputEvent) {
        return false;
    }

    @Override
    public void onEndScreen() {
    }

    /** Clear the types drop down and then add the choices from the list.
     */
    public void setTypes(String[] types, String selected) {
        DropDown<String> dd = nifty.findPopupByName("popupLoad")
            .findNiftyControl(controlId + "#dropDownType", DropDown.class);
        // Every current item is removed first, so afterwards the list holds exactly the entries of
        // types.
        dd.removeAllItems(dd.getItems());
        // Index 0 is selected when no entry matches selected; with duplicates the last match wins,
        // so {A,B,A} with A selects index 2.
        int select = 0;
        for (int i=0; i < types.length; i++) {
            dd.addItem(types[i]);
            if (types[i].equals(selected)) {
                select = i;
            }
        }
        dd.selectItemByIndex(select);
    }

    public void setTypeObserver(TypeCallbacks o) {
        this.typeObserver = o;
    }

}
