/*
 * Builds and opens the torque-training options dialog, fills its drop-down lists and check boxes
 * from TrainingSettings, and wires the subscribers that react to it. The constructor creates a
 * Nifty popup element and builds the window tree from TorqueWindowBuilder into it. It then
 * registers the dialog with PopupManager2, and only after the build does it look up controls by
 * id. The subscribers share this object's popup and callback fields: the check-box subscriber
 * keeps each axis's "me" and "helix" boxes opposite, the button subscriber writes the chosen
 * values back to TrainingSettings on OK, and refresh closes the popup through PopupManager2.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.CheckBoxStateChangedEvent;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.dialog.ResizablePopupBase;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.ui.training.TrainingCallback;

/**
 * This popup contains options for the "torque" training exercise.
 */
public final class TorquePopup extends ResizablePopupBase {
    /** Reference to current screen. */
    private Screen screen;
    /** Nifty instance to use. */
    private Nifty nifty;

    /**
     * Host for the popup.
     */
    FlightSimulation host;

    /**
     * Reference to the "localization" config file.
     */
    Localizer config;

    /** Listener for the button click event. */
    private ButtonClickSubscriber2 buttonListener;
    /** Listener for the checkbox changed event. */
    private CheckBoxSyncSubscriber checkBoxListener;
    /** Listener for the window close event. */
    private WindowCloseSubscriber windowListener;

    /**
     * Current popup.
     */
    Element popup = null;

    /**
     * Flag for helix mode dialog.
     */
    boolean helixMode;

    /**
     * Callback for various operations in the dialog.
     */
    TrainingCallback callback;

    /**
     * Constructor. Builds the popup, fills and initializes its controls and
     * registers the listeners.
     * 
     * @param host    controller
     * @param helix   helix mode flag
     * @param call    callback
     */
    public TorquePopup(final FlightSimulation host, final boolean helix,
                       final TrainingCallback call) {
        // The base size is 620 by 289 pixels times the resolution scale, cast to int so fractions
        // are dropped. At a scale of 1.5 this gives 930 by 433, since 433.5 is truncated. The same
        // width is passed in all three width slots and the same height in all three height slots.
        super((int) (620f * MainApp.resolutionScale),
              (int) (289f * MainApp.resolutionScale),
              (int) (620f * MainApp.resolutionScale),
              (int) (620f * MainApp.resolutionScale),
              (int) (289f * MainApp.resolutionScale),
              (int) (289f * MainApp.resolutionScale), "popupTorque");

        // initialize references
        this.host = host;
        // The callback is read by ButtonClickSubscriber2, which calls onClose on cancel and
        // onStart on OK, and only when it is not null.
        this.callback = call;
        // Screen and nifty are kept because every subscription at the end of the constructor is
        // made against this screen.
        this.screen = host.getScreen();
        this.nifty = host.getNifty();

        // The localizer must be set before the window is built, because the builders' labels reach
        // config.translate through their back-references during construction.
        this.config = LocalizationManager.getInstance().getLocalizer();
        // This must be set before the window is built, because TorqueContentBuilder reads
        // helixMode to choose ContinueStopButtonRow or StartCloseButtonRow.
        this.helixMode = helix;

        // create the popup and its window
        if (this.popup == null) {
            // Registers a popup definition under the id getId2() + "Builder" with absolute child
            // layout, then creates an instance of it whose id is getId2(). That id is the one the
            // subscribers check.
            PopupBuilder builder =
                new PopupBuilder(this.getId2() + "Builder");
            builder.childLayoutAbsolute();
            builder.registerPopup(this.nifty);
            this.popup = this.nifty.createPopupWithId(
                                this.getId2() + "Builder", this.getId2());
        }
        // The window is built as a child of the popup element. It is centred using the host root
        // element's size and this popup's width and height, and all controls looked up below live
        // inside it.
        if (this.element == null) {
            this.element = new TorqueWindowBuilder(this, "windowTorque",
                                this.config.translate("torqueConfiguration"))
                                .build(this.popup);
        }
        // Registers this dialog with PopupManager2 under getId2(). The button and window
        // subscribers act only while isTopPopup reports that same id.
        PopupManager2.getInstance().openPopup(this.screen, this.getId2(),
                                              this);

        // fill heights drop-down
        DropDown dropDown = this.popup.findNiftyControl(
                                            "dropDownHeight", DropDown.class);
        // Twelve entries. The OK button stores getSelectedIndex, so the position in this array is
        // the value saved in the settings; for example, "heightsList0" sits at index 1.
        String[] heights = new String[] {
                this.config.translate("heightsListM1"),
                this.config.translate("heightsList0"),
                this.config.translate("heightsList1"),
                this.config.translate("heightsList2"),
                this.config.translate("heightsList3"),
                this.config.translate("heightsList4"),
                this.config.translate("heightsList5"),
                this.config.translate("heightsList6"),
                this.config.translate("heightsList7"),
                this.config.translate("heightsList8"),
                this.config.translate("heightsList9"),
                this.config.translate("heightsList10")
            };
        // Items are added in array order, so drop-down index i always matches heights[i].
        for (int i = 0; i < heights.length; i++) {
            dropDown.addItem(heights[i]);
        }

        // fill view directions drop-down
        DropDown dropDown2 =
            this.popup.findNiftyControl("dropDownViewDirection",
                                        DropDown.class);
        // Eight entries, giving stored view indices 0 to 7.
        String[] views = new String[] {
                this.config.translate("viewsList0"),
                this.config.translate("viewsList1"),
                this.config.translate("viewsList2"),
                this.config.translate("viewsList3"),
                this.config.translate("viewsList4"),
                this.config.translate("viewsList5"),
                this.config.translate("viewsList6"),
                this.config.translate("viewsList7")
            };
        for (int i = 0; i < views.length; i++) {
            dropDown2.addItem(views[i]);
        }

        // fill speeds drop-down
        DropDown dropDown3 =
            this.popup.findNiftyControl("dropDownRotationSpeed",
                                        DropDown.class);
        // Seventeen entries, giving stored speed indices 0 to 16.
        String[] speeds = new String[] {
                this.config.translate("speedList0"),
                this.config.translate("speedList1"),
                this.config.translate("speedList2"),
                this.config.translate("speedList3"),
                this.config.translate("speedList4"),
                this.config.translate("speedList5"),
                this.config.translate("speedList6"),
                this.config.translate("speedList7"),
                this.config.translate("speedList8"),
                this.config.translate("speedList9"),
                this.config.translate("speedList10"),
                this.config.translate("speedList11"),
                this.config.translate("speedList12"),
                this.config.translate("speedList13"),
                this.config.translate("speedList14"),
                this.config.translate("speedList15"),
                this.config.translate("speedList16")
            };
        for (int i = 0; i < speeds.length; i++) {
            dropDown3.addItem(speeds[i]);
        }

        // fill area drop-down
        DropDown dropDown4 =
            this.popup.findNiftyControl("dropDownArea", DropDown.class);
        // Four sizes are added in order, so the stored area index runs from 0 for S to 3 for XL.
        dropDown4.addItem("S");
        dropDown4.addItem("M");
        dropDown4.addItem("L");
        dropDown4.addItem("XL");

        // set the default states for checkboxes and dropdowns
        CheckBox box = this.popup.findNiftyControl("checkBoxPitchHelix",
                                                   CheckBox.class);
        // Each helix box takes the stored flag and its "me" partner takes the negation, so every
        // axis starts with exactly one of its two boxes checked.
        box.setChecked(TrainingSettings.getInstance().isTorquePitchControl());

        box = this.popup.findNiftyControl("checkBoxPitchMe",
                                          CheckBox.class);
        box.setChecked(!TrainingSettings.getInstance().isTorquePitchControl());

        box = this.popup.findNiftyControl("checkBoxNickHelix",
                                          CheckBox.class);
        box.setChecked(TrainingSettings.getInstance().isTorqueNickControl());

        box = this.popup.findNiftyControl("checkBoxNickMe",
                                          CheckBox.class);
        box.setChecked(!TrainingSettings.getInstance().isTorqueNickControl());

        box = this.popup.findNiftyControl("checkBoxRollHelix",
                                          CheckBox.class);
        box.setChecked(TrainingSettings.getInstance().isTorqueRollControl());

        box = this.popup.findNiftyControl("checkBoxRollMe",
                                          CheckBox.class);
        box.setChecked(!TrainingSettings.getInstance().isTorqueRollControl());

        box = this.popup.findNiftyControl("checkBoxRudderHelix",
                                          CheckBox.class);
        box.setChecked(TrainingSettings.getInstance().isTorqueYawControl());

        box = this.popup.findNiftyControl("checkBoxRudderMe",
                                          CheckBox.class);
        box.setChecked(!TrainingSettings.getInstance().isTorqueYawControl());

        // The reverse box has no partner and is never subscribed to the sync listener, so it
        // toggles on its own.
        box = this.popup.findNiftyControl("checkBoxReverse",
                                          CheckBox.class);
        box.setChecked(TrainingSettings.getInstance().isTorqueInverted());

        DropDown dd =
            this.popup.findNiftyControl("dropDownHeight", DropDown.class);
        // Restores the index that the OK button saved with getSelectedIndex, so it refers to the
        // item order built above.
        dd.selectItemByIndex(TrainingSettings.getInstance().getTorqueHeight());

        dd = this.popup.findNiftyControl("dropDownViewDirection",
                                         DropDown.class);
        dd.selectItemByIndex(TrainingSettings.getInstance().getTorqueView());

        dd = this.popup.findNiftyControl("dropDownRotationSpeed",
                                         DropDown.class);
        dd.selectItemByIndex(TrainingSettings.getInstance().getTorqueSpeed());

        dd = this.popup.findNiftyControl("dropDownArea",
                                         DropDown.class);
        dd.selectItemByIndex(TrainingSettings.getInstance().getTorqueArea());

        // instantiate new listeners
        this.checkBoxListener = new CheckBoxSyncSubscriber(this);
        // The subscriber objects are created only after every control has been filled and given
        // its initial state.
        this.buttonListener   = new ButtonClickSubscriber2(this);
        this.windowListener   = new WindowCloseSubscriber(this);

        // add the button listener to buttons
        this.nifty.subscribe(this.screen, "torqueButtonCancel",
                             ButtonClickedEvent.class, this.buttonListener);
        // Both buttons share one listener, which tells cancel and OK apart by the clicked button's
        // id.
        this.nifty.subscribe(this.screen, "torqueButtonOk",
                             ButtonClickedEvent.class, this.buttonListener);

        // add window close listener to close event
        this.nifty.subscribe(this.screen, "windowTorque",
                             WindowClosedEvent.class, this.windowListener);

        // add checkbox listener
        this.nifty.subscribe(this.screen, "checkBoxPitchHelix",
                             CheckBoxStateChangedEvent.class,
                             this.checkBoxListener);

        // Every axis box is subscribed to the same sync listener, which picks the partner box from
        // the topic, that is, the id of the box that changed.
        this.nifty.subscribe(this.screen, "checkBoxPitchMe",
                             CheckBoxStateChangedEvent.class,
                             this.checkBoxListener);

        this.nifty.subscribe(this.screen, "checkBoxNickHelix",
                             CheckBoxStateChangedEvent.class,
                             this.checkBoxListener);

        this.nifty.subscribe(this.screen, "checkBoxNickMe",
                             CheckBoxStateChangedEvent.class,
                             this.checkBoxListener);

        this.nifty.subscribe(this.screen, "checkBoxRollHelix",
                             CheckBoxStateChangedEvent.class,
                             this.checkBoxListener);

        this.nifty.subscribe(this.screen, "checkBoxRollMe",
                CheckBoxStateChangedEvent.class,
                this.checkBoxListener);

        this.nifty.subscribe(this.screen, "checkBoxRudderHelix",
                             CheckBoxStateChangedEvent.class,
                             this.checkBoxListener);

        this.nifty.subscribe(this.screen, "checkBoxRudderMe",
                             CheckBoxStateChangedEvent.class,
                             this.checkBoxListener);

        // focus the ok button
        this.focusButtonLater("torqueButtonOk");
    }

    /**
     * Closes the popup.
     */
    @Override
    public final void refresh() {
        // Shared close path for the cancel button, the OK button and the window close event. All
        // three call it only after isTopPopup confirms that this dialog's id is on top.
        PopupManager2.getInstance().closePopup(this.getId2());
    }
}
