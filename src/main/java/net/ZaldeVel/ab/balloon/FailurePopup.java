/*
 * Shows a popup in which each configured failure gets a frequency drop-down, a kind drop-down and
 * an active check box, plus one global report check box. The constructor creates the Nifty popup
 * and builds the window into it, then shows it through the popup manager. It then fills and
 * preselects the controls from the shared failure settings and subscribes the button and
 * window-close listeners. Those listeners write the choices back and call refresh, which closes
 * the popup.
 */
package net.ZaldeVel.ab.balloon;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.settings.FailureSettings;
import net.ZaldeVel.dialog.ResizablePopupBase;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.app.FlightSimulation;

public final class FailurePopup extends ResizablePopupBase {

    /**
     * The Nifty popup element that holds the window. It stays null until getPopup creates it, and
     * every control lookup below goes through it.
     */
    Element popup = null;

    private Screen screen;
    private Nifty nifty;
    FlightSimulation owner;
    Localizer translator;

    private FailureButtonListener buttonListener;
    private FailureWindowListener windowListener;

    public FailurePopup(final FlightSimulation owner) {
        // Passes six sizes scaled by the resolution factor, plus the popup id. At scale 1.5 the
        // first two become 900 and 690, and the int casts drop any fraction.
        super((int) (600 * resolutionScale),
                (int) (460 * resolutionScale),
                (int) (320 * resolutionScale),
                (int) (320 * resolutionScale),
                (int) (160 * resolutionScale),
                (int) (160 * resolutionScale),
                "popupFailure");

        this.owner = owner;
        this.screen = this.owner.getScreen();
        this.nifty = this.owner.getNifty();
        this.translator = LocalizationManager.getInstance().getLocalizer();
        // This must be set before the window is built: the content panel adds one row per failure,
        // and each configure loop and the button listener run up to this count.
        this.rowCount = FailureSettings.getInstance().getFailureCount();

        // The order matters. The popup must exist before the window is built into it, and the
        // window must exist before the controls are looked up below.
        this.getPopup();
        this.getElement();

        // Shows the popup under getId2, the same id that both listeners pass to isTopPopup.
        PopupManager2.getInstance().showPopup(screen, this.getId2(), this);

        // Items must be added before configureParameters selects them by index.
        this.configureFrequencySelector();
        this.configureKindSelector();
        this.configureParameters();

        // Listeners are created before subscribing, because the subscribe calls register these
        // fields.
        this.createListeners();
        this.subscribeButtonEvents();
        this.subscribeWindowEvents();

        this.focusButtonLater("failureButtonOk");
    }

    /**
     * Field initializers run before the constructor body, so the count read from the failure
     * settings replaces this 3.
     */
    int rowCount = 3;

    private void getPopup() {

        // Registers a template named id plus "Builder" and then creates the popup instance with
        // the plain id; for popupFailure the template is popupFailureBuilder.
        String id = this.getId2();

        // Creates the popup only once; a later call keeps the existing one.
        if (this.popup == null) {

            // Create popup builder:
            PopupBuilder popupBuilder = new PopupBuilder(id + "Builder");
            // Absolute layout lets the window sit at the explicit x and y values computed by its
            // window builder.
            popupBuilder.childLayoutAbsolute();

            // Build the popup builder:
            popupBuilder.registerPopup(this.nifty);

            // Build the popup:
            this.popup = this.nifty.createPopupWithId(id + "Builder", id);
        }
    }

    private void getElement() {
        // The inherited element is built into the popup only if none exists yet.
        if (this.element == null) {
            this.element = new FailureWindowBuilder(this, "windowFailure",
                    translator.translate("failureWindow")).build(this.popup);
        }
    }

    @Override
    public void refresh() {
        // Both button paths and the window-close listener end here, so closing the popup is the
        // whole refresh.
        PopupManager2.getInstance().closePopup(this.getId2());
    }

    /**
     * Fills each frequency drop-down with four translated entries. Their order defines the level
     * number that is stored, so the first entry is level 0.
     */
    private void configureFrequencySelector() {

        final String[] FREQUENCY_ITEMS = {
            LocalizationManager.getInstance().getLocalizer().translate("immediately"),
            LocalizationManager.getInstance().getLocalizer().translate("often"),
            LocalizationManager.getInstance().getLocalizer().translate("frequently"),
            LocalizationManager.getInstance().getLocalizer().translate("rarely")
        };

        // Ids run dropDownFrequency.0 through dropDownFrequency.(rowCount - 1), matching the ids
        // the button listener reads.
        for (int i = 0; i < this.rowCount; i++) {

            // Define the drop-down.
            DropDown dropDown = this.popup.findNiftyControl(
                    "dropDownFrequency." + String.valueOf(i),
                    DropDown.class);

            // Populate the drop-down.
            for (int j = 0; j < FREQUENCY_ITEMS.length; j++) {
                dropDown.addItem(FREQUENCY_ITEMS[j]);
            }
        }
    }

    /**
     * Fills each kind drop-down with two entries. Index 0 is read back as an alarm flag of true,
     * and index 1 as false.
     */
    private void configureKindSelector() {

        final String[] KIND_ITEMS = {
            LocalizationManager.getInstance().getLocalizer().translate("permanently"),
            LocalizationManager.getInstance().getLocalizer().translate("temporary")
        };

        for (int i = 0; i < this.rowCount; i++) {

            // Define the drop-down.
            DropDown dropDown = this.popup.findNiftyControl(
                    "dropDownKind." + String.valueOf(i),
                    DropDown.class);

            // Populate the drop-down.
            for (int j = 0; j < KIND_ITEMS.length; j++) {
                dropDown.addItem(KIND_ITEMS[j]);
            }
        }
    }

    /**
     * Selects each control from the saved settings, mirroring the OK handler: the stored level
     * becomes the frequency index, an alarm maps to kind 0 and anything else to 1, and the enabled
     * flag sets the row check box.
     */
    private void configureParameters() {

        for (int i = 0; i < this.rowCount; i++) {

            DropDown frequencyDropDown = this.popup.findNiftyControl(
                    "dropDownFrequency." + String.valueOf(i),
                    DropDown.class);

            // Select the drop-down frequency value:
            frequencyDropDown.selectItemByIndex(FailureSettings.getInstance()
                    .getFailureLevel(i));

            DropDown kindDropDown = this.popup.findNiftyControl(
                    "dropDownKind." + String.valueOf(i),
                    DropDown.class);

            // Select the drop-down kind value:
            kindDropDown.selectItemByIndex(FailureSettings.getInstance()
                    .isFailureAlarm(i) ? 0 : 1);

            CheckBox failureCheckBox = this.popup.findNiftyControl(
                    "checkBoxActive." + String.valueOf(i),
                    CheckBox.class);

            // Select the "enabled" flag:
            failureCheckBox.setChecked(FailureSettings.getInstance()
                    .isFailureEnabled(i));
        }

        // The global check box shows the report-pending flag, which the OK handler writes back.
        CheckBox failureCheckBox = this.popup.findNiftyControl(
                "checkBoxFailureActivation",
                CheckBox.class);

        // Select the "enabled" flag:
        failureCheckBox.setChecked(FailureSettings.getInstance()
                .isReportPending());
    }

    /**
     * Each listener keeps this popup so it can reach the popup element, row count, owner and
     * refresh.
     */
    private void createListeners() {
        this.buttonListener = new FailureButtonListener(this);
        this.windowListener = new FailureWindowListener(this);
    }

    private void subscribeButtonEvents() {
        // One listener serves both buttons and tells them apart by button id.
        this.nifty.subscribe(this.screen,
                "failureButtonCancel",
                ButtonClickedEvent.class,
                this.buttonListener);

        this.nifty.subscribe(this.screen,
                "failureButtonOk",
                ButtonClickedEvent.class,
                this.buttonListener);
    }

    private void subscribeWindowEvents() {
        // Closing the window through its own close control also leads to refresh, through the
        // window listener.
        this.nifty.subscribe(this.screen,
                "windowFailure",
                WindowClosedEvent.class,
                this.windowListener);
    }
}
