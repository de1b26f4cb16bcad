package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.dialog.ResizablePopupBase;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.ui.training.TrainingCallback;

/**
 * EmergencyPopup
 * 
 * Popup dialog for setup emergency training.
 */

public final class EmergencyPopup extends ResizablePopupBase
{
    /**
     * The screen the popup is shown on.
     */
    private Screen screen;

    /**
     * The Nifty GUI instance.
     */
    private Nifty nifty;

    /**
     * The simulation that hosts the popup.
     */
    FlightSimulation host;

    /**
     * Lookup of localized texts.
     */
    Localizer localizer;

    /**
     * Listener for the OK and Cancel buttons.
     */
    private EmergencyClickListener buttonListener;

    /**
     * Listener for closing the window.
     */
    private EmergencyCloseListener windowListener;

    /**
     * The popup element that holds the window.
     */
    Element popupElement = null;

    /**
     * true if in training mode
     */
    boolean trainingMode;

    /**
     * event handler/listener for avoiding reference to emergency training
     * methods
     */
    TrainingCallback listener;

    /**
     * Create a instance of an emergency popup object.
     * 
     * @param host
     *            the simulation that hosts the popup
     * @param trainingMode
     *            true if the popup is opened during training
     * @param listener
     *            notified when the popup is confirmed or cancelled, may be null
     */
    public EmergencyPopup(final FlightSimulation host, final boolean trainingMode, final TrainingCallback listener)
    {
        // Sizes are given in pixels scaled by the resolution; at a scale of 1 the popup is 320 by
        // 240 and cannot be resized.
        super((int) (320 * MainApp.resolutionScale), (int) (240 * MainApp.resolutionScale),
                (int) (320 * MainApp.resolutionScale), (int) (320 * MainApp.resolutionScale),
                (int) (240 * MainApp.resolutionScale), (int) (240 * MainApp.resolutionScale),
                "popupEmergency");
        this.host = host;
        this.listener = listener;
        this.screen = host.getScreen();
        this.nifty = host.getNifty();
        this.localizer = LocalizationManager.getInstance().getLocalizer();
        this.trainingMode = trainingMode;

        // popupElement is always null at this point, so the popup is always registered and created
        // here.
        if (popupElement == null)
        {
            PopupBuilder popupBuilder = new PopupBuilder(getId2() + "Builder");
            popupBuilder.childLayoutAbsolute();
            popupBuilder.registerPopup(nifty);

            // The popup is created under the id of the builder registered just above it; the two
            // ids must match.
            popupElement = nifty.createPopupWithId(getId2() + "Builder", getId2());
        }

        // create the window if it is not created
        if (element == null)
        {
            // The window is built only when the base class has no element yet.
            element = new EmergencyWindowBuilder(this, "windowEmergency", localizer.getString("emergencyConfiguration"))
                    .build(popupElement);
        }

        // open the popup
        PopupManager2.getInstance().showPopup(screen, this.getId2(), this);

        // populate the dialog elements
        DropDown heightDrop = popupElement.findNiftyControl("dropDownHeight", DropDown.class);
        // Order matters: the stored height setting is an index into this list, so entries must not
        // be moved or removed.
        String[] heightItems =
        { localizer.getString("arHeightsList200"), localizer.getString("arHeightsList175"), localizer.getString("arHeightsList150"),
                localizer.getString("arHeightsList140"), localizer.getString("arHeightsList130"), localizer.getString("arHeightsList120"),
                localizer.getString("arHeightsList110"), localizer.getString("arHeightsList100"), localizer.getString("arHeightsList90"),
                localizer.getString("arHeightsList80"), localizer.getString("arHeightsList70"), localizer.getString("arHeightsList60"),
                localizer.getString("arHeightsList50"), localizer.getString("arHeightsList40"), localizer.getString("arHeightsList30") };
        // Items are added after the popup is shown, so the controls exist and can be found by
        // their ids.
        for (int i = 0; i < heightItems.length; i++)
        {
            heightDrop.addItem(heightItems[i]);
        }
        DropDown speedDrop = popupElement.findNiftyControl("dropDownSpeed", DropDown.class);
        // The speed setting is stored as an index into this list, so reordering it changes what
        // the saved settings mean.
        String[] speedItems =
        { "0 km/h", "25 km/h", "50 km/h", "75 km/h", "100 km/h", "150 km/h", "200 km/h" };
        for (int i = 0; i < speedItems.length; i++)
        {
            speedDrop.addItem(speedItems[i]);
        }
        DropDown timeDrop = popupElement.findNiftyControl("dropDownTime", DropDown.class);
        // The time setting is likewise stored as an index into this list.
        String[] timeItems =
        { "0 s", "0.5 s", "1 s", "1.5 s", "2 s", "3s" };
        for (int i = 0; i < timeItems.length; i++)
        {
            timeDrop.addItem(timeItems[i]);
        }
        DropDown directionDrop = popupElement.findNiftyControl("dropDownDirection", DropDown.class);
        // The view setting is an index into these eight entries.
        String[] directionItems =
        { localizer.getString("viewsList0"), localizer.getString("viewsList1"), localizer.getString("viewsList2"), localizer.getString("viewsList3"),
                localizer.getString("viewsList4"), localizer.getString("viewsList5"), localizer.getString("viewsList6"),
                localizer.getString("viewsList7") };
        for (int i = 0; i < directionItems.length; i++)
        {
            directionDrop.addItem(directionItems[i]);
        }

        // set the dropdowns to match settings
        DropDown heightSelect = popupElement.findNiftyControl("dropDownHeight", DropDown.class);
        // A stored index that is out of range for its list is passed to the drop-down unchanged.
        heightSelect.selectItemByIndex(TrainingSettings.getInstance().getEmergencyHeight());
        DropDown speedSelect = popupElement.findNiftyControl("dropDownSpeed", DropDown.class);
        speedSelect.selectItemByIndex(TrainingSettings.getInstance().getEmergencySpeed());
        DropDown timeSelect = popupElement.findNiftyControl("dropDownTime", DropDown.class);
        timeSelect.selectItemByIndex(TrainingSettings.getInstance().getEmergencyTime());
        DropDown directionSelect = popupElement.findNiftyControl("dropDownDirection", DropDown.class);
        directionSelect.selectItemByIndex(TrainingSettings.getInstance().getEmergencyView());

        // set the checkbox based on the setting
        CheckBox invertedBox = popupElement.findNiftyControl("checkBoxInverted", CheckBox.class);
        invertedBox.setChecked(TrainingSettings.getInstance().isEmergencyInverted());

        // set up listeners
        buttonListener = new EmergencyClickListener(this);
        windowListener = new EmergencyCloseListener(this);
        // The ids subscribed here must match the button ids that the row builders assign.
        nifty.subscribe(screen, "emergencyButtonCancel", ButtonClickedEvent.class, buttonListener);
        nifty.subscribe(screen, "emergencyButtonOk", ButtonClickedEvent.class, buttonListener);
        nifty.subscribe(screen, "windowEmergency", WindowClosedEvent.class, windowListener);

        // Focus is deferred so that it is set once the popup has finished showing.
        focusButtonLater("emergencyButtonOk");
    }

    /**
     * Closes this popup.
     */
    @Override
    public final void refresh()
    {
        // Closing is done through the popup manager by id, rather than by dropping the element.
        PopupManager2.getInstance().closePopup(this.getId2());
    }
}
