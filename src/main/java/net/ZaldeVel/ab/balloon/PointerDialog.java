/*
 * Shows a popup for the pointer's colour, size and active state, and writes the choices to
 * TrainingSettings on OK. The constructor registers a popup, builds the window into it from the
 * builder tree and shows it. It then fills both drop-downs, selects the stored values and
 * subscribes the button and close handlers. Those handlers call the static cancel or
 * applySettings, and both end in refresh, which closes the popup through PopupManager2. Controls
 * are found by id, so the ids here must match those set in the builders.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.dialog.ResizablePopupBase;

public final class PointerDialog extends ResizablePopupBase {
    private Screen screen;
    private Nifty nifty;
    /**
     * PointerWindowBuilder reads this to centre the window on the application's root element.
     */
    FlightSimulation application;
    /**
     * The builders share this localizer and reach it through their parent chains for every label
     * and title.
     */
    Localizer messages;
    private PointerButtonSubscriber buttonSubscriber;
    private PointerWindowClosedSubscriber closeSubscriber;
    /**
     * Holds the window, and every control lookup in this class searches inside it.
     */
    Element popup = null;

    public PointerDialog(FlightSimulation application) {
        // Each size is scaled and then truncated by the int cast, so at scale 1.5, 320 becomes 480
        // and 195 becomes 292.
        super((int) (320.0F * MainApp.resolutionScale), (int) (195.0F * MainApp.resolutionScale),
                (int) (320.0F * MainApp.resolutionScale), (int) (320.0F * MainApp.resolutionScale),
                (int) (195.0F * MainApp.resolutionScale), (int) (195.0F * MainApp.resolutionScale), "popupPointer");
        this.application = application;
        screen = application.getScreen();
        nifty = application.getNifty();
        messages = LocalizationManager.getInstance().getLocalizer();
        // create the popup layer that hosts the window
        if (popup == null) {
            // The popup must be registered with Nifty under this builder id before
            // createPopupWithId can create an instance of it.
            PopupBuilder builder = new PopupBuilder(getId2() + "Builder");
            builder.childLayoutAbsolute();
            builder.registerPopup(nifty);
            popup = nifty.createPopupWithId(getId2() + "Builder", getId2());
        }
        if (element == null) {
            // The window is built into the popup before it is shown, so the lookups by id below
            // find its controls.
            element = new PointerWindowBuilder(this, "windowPointer", messages.get("pointerConfiguration"))
                    .build(popup);
        }
        PopupManager2.getInstance().showPopup(screen, getId2(), this);

        DropDown colorDropDown = popup.findNiftyControl("dropDownColor", DropDown.class);
        // The order of addition fixes the indices: red is 0 and white is 5, and these item
        // positions are what gets selected and saved.
        String[] colors = {messages.get("colorRed"), messages.get("colorGreen"), messages.get("colorBlue"),
                messages.get("colorYellow"), messages.get("colorBlack"), messages.get("colorWhite")};
        for (int i = 0; i < colors.length; i++) {
            colorDropDown.addItem(colors[i]);
        }
        DropDown sizeDropDown = popup.findNiftyControl("dropDownSize", DropDown.class);
        // The sizes map the same way, with S at index 0 and XL at index 3.
        sizeDropDown.addItem("S");
        sizeDropDown.addItem("M");
        sizeDropDown.addItem("L");
        sizeDropDown.addItem("XL");

        // show the current pointer settings
        popup.findNiftyControl("dropDownColor", DropDown.class)
                .selectItemByIndex(TrainingSettings.getInstance().getPointerColor());
        popup.findNiftyControl("dropDownSize", DropDown.class)
                .selectItemByIndex(TrainingSettings.getInstance().getPointerSize());
        popup.findNiftyControl("dropDownNumber", DropDown.class);
        popup.findNiftyControl("checkBoxActive", CheckBox.class).setChecked(TrainingSettings.getInstance().isPointerIsActive());

        // One button subscriber serves both buttons and tells them apart by id.
        buttonSubscriber = new PointerButtonSubscriber(this);
        closeSubscriber = new PointerWindowClosedSubscriber(this);
        nifty.subscribe(screen, "pointerButtonCancel", ButtonClickedEvent.class, buttonSubscriber);
        nifty.subscribe(screen, "pointerButtonOk", ButtonClickedEvent.class, buttonSubscriber);
        nifty.subscribe(screen, "windowPointer", WindowClosedEvent.class, closeSubscriber);
        // Focus goes to OK, whose builder marks it focusable.
        focusButtonLater("pointerButtonOk");
    }

    @Override
    public final void refresh() {
        // Closing the popup is all refresh does, and both cancel and applySettings end here.
        PopupManager2.getInstance().closePopup(getId2());
    }

    static void cancel(PointerDialog dialog) {
        // Cancel only closes, so values changed in the controls are never written to
        // TrainingSettings.
        dialog.refresh();
    }

    static void applySettings(PointerDialog dialog) {
        // Reads each control back by id and stores the selected indices for colour and size and
        // the checked state for active.
        DropDown colorDropDown = dialog.popup.findNiftyControl("dropDownColor", DropDown.class);
        TrainingSettings.getInstance().setPointerColor(colorDropDown.getSelectedIndex());
        DropDown sizeDropDown = dialog.popup.findNiftyControl("dropDownSize", DropDown.class);
        TrainingSettings.getInstance().setPointerSize(sizeDropDown.getSelectedIndex());
        CheckBox activeCheckBox = dialog.popup.findNiftyControl("checkBoxActive", CheckBox.class);
        TrainingSettings.getInstance().setPointerIsActive(activeCheckBox.isChecked());
        // Applies the new values to the pointer display before the popup closes.
        TrainingSettings.getInstance().refreshPointerDisplay(true);
        dialog.refresh();
    }
}
