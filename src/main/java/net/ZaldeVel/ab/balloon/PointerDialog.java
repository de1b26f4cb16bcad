package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.app.GameApplication;
import net.ZaldeVel.core.Display;
import net.ZaldeVel.core.Preferences;
import net.ZaldeVel.i18n.Localization;
import net.ZaldeVel.i18n.Messages;
import net.ZaldeVel.nifty.PopupManager;
import net.ZaldeVel.pointer.PointerState;
import net.ZaldeVel.window.PopupWindow;

/**
 * Modal popup for choosing pointer color, size and whether the pointer is active. Nothing is
 * written to PointerState until OK is pressed.
 */
public final class PointerDialog extends PopupWindow {
    private Screen screen;
    private Nifty nifty;
    GameApplication application;
    Messages messages;
    private PointerButtonSubscriber buttonSubscriber;
    private PointerWindowClosedSubscriber closeSubscriber;
    Element popup = null;

    public PointerDialog(GameApplication application) {
        // Width is fixed at 320 and height at 195, both times the UI scale. For example, at
        // uiScale 1.5 the window is 480 by 292, since the float result is cut down to an int.
        super((int) (320.0F * Display.uiScale), (int) (195.0F * Display.uiScale),
                (int) (320.0F * Display.uiScale), (int) (320.0F * Display.uiScale),
                (int) (195.0F * Display.uiScale), (int) (195.0F * Display.uiScale), "popupPointer");
        this.application = application;
        screen = application.getScreen();
        nifty = application.getNifty();
        messages = Localization.getInstance().getMessages();
        // create the popup layer that hosts the window
        if (popup == null) {
            PopupBuilder builder = new PopupBuilder(getId() + "Builder");
            builder.childLayoutAbsolute();
            builder.registerPopup(nifty);
            popup = nifty.createPopupWithId(getId() + "Builder", getId());
        }
        // The window is built inside the popup. That must happen first, because the control
        // lookups further down search the popup.
        if (windowElement == null) {
            windowElement = new PointerWindowBuilder(this, "windowPointer", messages.get("pointerConfiguration"))
                    .build(popup);
        }
        PopupManager.getInstance().register(screen, getId(), this);

        // The order of these items has to match the color indices held by PointerState. Reordering
        // them changes which color an index stands for.
        DropDown colorDropDown = popup.findNiftyControl("dropDownColor", DropDown.class);
        String[] colors = {messages.get("colorRed"), messages.get("colorGreen"), messages.get("colorBlue"),
                messages.get("colorYellow"), messages.get("colorBlack"), messages.get("colorWhite")};
        for (int i = 0; i < colors.length; i++) {
            colorDropDown.addItem(colors[i]);
        }
        // Size indices 0 to 3 map to S, M, L and XL, in that order.
        DropDown sizeDropDown = popup.findNiftyControl("dropDownSize", DropDown.class);
        sizeDropDown.addItem("S");
        sizeDropDown.addItem("M");
        sizeDropDown.addItem("L");
        sizeDropDown.addItem("XL");

        // show the current pointer settings
        popup.findNiftyControl("dropDownColor", DropDown.class)
                .selectItemByIndex(PointerState.getInstance().getColorIndex());
        popup.findNiftyControl("dropDownSize", DropDown.class)
                .selectItemByIndex(PointerState.getInstance().getSizeIndex());
        popup.findNiftyControl("dropDownNumber", DropDown.class);
        popup.findNiftyControl("checkBoxActive", CheckBox.class).setChecked(PointerState.getInstance().isActive());

        // Both buttons share one subscriber, which tells them apart by button id.
        buttonSubscriber = new PointerButtonSubscriber(this);
        closeSubscriber = new PointerWindowClosedSubscriber(this);
        nifty.subscribe(screen, "pointerButtonCancel", ButtonClickedEvent.class, buttonSubscriber);
        nifty.subscribe(screen, "pointerButtonOk", ButtonClickedEvent.class, buttonSubscriber);
        nifty.subscribe(screen, "windowPointer", WindowClosedEvent.class, closeSubscriber);
        // OK takes focus. The other controls are all built as not focusable.
        setFocusButton("pointerButtonOk");
    }

    @Override
    public final void close() {
        PopupManager.getInstance().close(getId());
    }

    /**
     * Closes the dialog and discards any edits.
     */
    static void cancel(PointerDialog dialog) {
        dialog.close();
    }

    /**
     * Reads the controls and copies them into the pointer state, then marks that state dirty so
     * listeners pick up the change. The active flag is stored in Preferences, not in PointerState.
     */
    static void applySettings(PointerDialog dialog) {
        DropDown colorDropDown = dialog.popup.findNiftyControl("dropDownColor", DropDown.class);
        PointerState.getInstance().setColorIndex(colorDropDown.getSelectedIndex());
        DropDown sizeDropDown = dialog.popup.findNiftyControl("dropDownSize", DropDown.class);
        PointerState.getInstance().setSizeIndex(sizeDropDown.getSelectedIndex());
        CheckBox activeCheckBox = dialog.popup.findNiftyControl("checkBoxActive", CheckBox.class);
        Preferences.getInstance().setPointerActive(activeCheckBox.isChecked());
        PointerState.getInstance().setDirty(true);
        dialog.close();
    }
}
