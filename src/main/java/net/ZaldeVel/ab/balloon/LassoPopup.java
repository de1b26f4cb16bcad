/*
 * Builds, shows and wires up the lasso training settings popup. The constructor first registers
 * and creates the Nifty popup element, builds the window into it and shows it through
 * PopupManager2. It then fills the four drop-downs, selects the indices saved in TrainingSettings,
 * and subscribes the button and window listeners on the host screen. Both listeners read the
 * package fields popup and callback, and they call refresh, which closes the popup by its id.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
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
import net.ZaldeVel.rope.PointSource;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.training.LassoTraining;
import net.ZaldeVel.ui.training.TrainingCallback;

public final class LassoPopup extends ResizablePopupBase {
    private Screen closePopup;
    private Nifty nifty;
    FlightSimulation host;
    Localizer text;
    private LassoButtonListener buttonListener;
    private LassoWindowCloseListener windowListener;
    /**
     * Stays null until the constructor creates the Nifty popup. All later drop-down lookups by id
     * go through this element.
     */
    Element popup = null;
    /**
     * LassoPanelBuilder reads this to choose the button row.
     */
    boolean training;
    /**
     * Set from the LassoTraining argument. The button listener checks it for null before each
     * call.
     */
    TrainingCallback callback;
    private PointSource hookSource;
    private String[] lengths;
    private String[] widths;

    public LassoPopup(FlightSimulation host, boolean training, LassoTraining lasso, PointSource hookSource, String[] lengths, String[] widths) {
        // Each of the six sizes passed to the base class is scaled by the resolution factor and
        // truncated to an int. At scale 1.5, for example, 320 becomes 480 and 208 becomes 312.
        super((int) (320 * MainApp.resolutionScale), (int) (208 * MainApp.resolutionScale), (int) (370 * MainApp.resolutionScale), (int) (370 * MainApp.resolutionScale), (int) (208 * MainApp.resolutionScale), (int) (208 * MainApp.resolutionScale), "popupLasso");

        this.host = host;
        this.callback = lasso;
        // The listeners also subscribe on this host screen, so clicks and window closes from the
        // popup are caught there.
        closePopup = host.getScreen();
        nifty = host.getNifty();
        // The localizer must be set before the window is built, because every label builder
        // localizes its text through it.
        text = LocalizationManager.getInstance().getLocalizer();

        this.training = training;

        this.hookSource = hookSource;

        this.lengths = lengths;
        this.widths = widths;

        {
            if (this.popup == null) {
                PopupBuilder builder = new PopupBuilder(this.getId2() + "Builder");

                // set some mandatory attributes
                builder.childLayoutAbsolute();

                // Registering the builder under the id plus Builder lets createPopupWithId below
                // instantiate it, so the popup element gets the id returned by getId2.
                builder.registerPopup(this.nifty);

                // create and save the popup element
                this.popup = this.nifty.createPopupWithId(this.getId2() + "Builder", this.getId2());
            }

            // attach the new popup to the nifty model to show it when needed
            if (this.element == null) {
                // Building the window into the popup element creates every drop-down and button,
                // so the control lookups below only work after this line.
                this.element = new LassoWindowBuilder(this, "lassoWindow", this.text.localize("lassoTraining")).build(this.popup);
            }
            PopupManager2.getInstance().showPopup(closePopup, this.getId2(), this);
        }

        DropDown dropDownLength = this.popup.findNiftyControl("dropDownLength", DropDown.class);
        // Items are added in array order, so a saved length index points at the same position in
        // the lengths array.
        for (int i = 0; i < this.lengths.length; i++) {
            dropDownLength.addItem(this.lengths[i]);
        }

        DropDown dropDownWidth = this.popup.findNiftyControl("dropDownWidth", DropDown.class);
        for (int i = 0; i < this.widths.length; i++) {
            dropDownWidth.addItem(this.widths[i]);
        }

        DropDown dropDownDetails = this.popup.findNiftyControl("dropDownDetails", DropDown.class);
        // Adds three fixed entries, matching the three visible items of the details drop-down.
        String names[] = new String[]{this.text.localize("coarse"), this.text.localize("normal"), this.text.localize("fine")};
        for (int i = 0; i < names.length; i++) {
            dropDownDetails.addItem(names[i]);
        }

        DropDown dropDownHook = this.popup.findNiftyControl("dropDownHookPosition", DropDown.class);
        // With no hook source, the hook drop-down stays empty.
        if (this.hookSource != null) {
            int count = this.hookSource.getCount3();
            for (int i = 0; i < count; i++) {
                dropDownHook.addItem(this.hookSource.getName2(i));
            }
        }

        DropDown dropDownLengthSelect = popup.findNiftyControl("dropDownLength", DropDown.class);
        // Selection happens only after all four lists are filled, so each saved index is applied
        // to a populated list. An ok click later stores these indices back.
        dropDownLengthSelect.selectItemByIndex(TrainingSettings.getInstance().getLassoLength());
        DropDown dropDownWidthSelect = this.popup.findNiftyControl("dropDownWidth", DropDown.class);
        dropDownWidthSelect.selectItemByIndex(TrainingSettings.getInstance().getLassoWidth());
        DropDown dropDownDetailsSelect = this.popup.findNiftyControl("dropDownDetails", DropDown.class);
        dropDownDetailsSelect.selectItemByIndex(TrainingSettings.getInstance().getLassoDetails());
        DropDown dropDownHookPositionSelect = this.popup.findNiftyControl("dropDownHookPosition", DropDown.class);
        dropDownHookPositionSelect.selectItemByIndex(TrainingSettings.getInstance().getLassoHook());
        this.buttonListener = new LassoButtonListener(this);
        this.windowListener = new LassoWindowCloseListener(this);
        // Both buttons share one listener, which tells them apart by button id. The ids match
        // those set in both button rows.
        this.nifty.subscribe(this.closePopup, "lassoButtonCancel", ButtonClickedEvent.class, this.buttonListener);
        this.nifty.subscribe(this.closePopup, "lassoButtonOk", ButtonClickedEvent.class, this.buttonListener);
        this.nifty.subscribe(this.closePopup, "lassoWindow", WindowClosedEvent.class, this.windowListener);
        // The ok button is the start button or the continue button, depending on which row was
        // built.
        focusButtonLater("lassoButtonOk");
    }

    @Override
    public final void refresh() {
        // Closes the popup through the popup manager by its id. Both listeners call this method.
        PopupManager2.getInstance().closePopup(getId2());
    }
}
