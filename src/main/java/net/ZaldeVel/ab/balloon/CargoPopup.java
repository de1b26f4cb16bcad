/*
 * Opens the cargo and rope training dialog. It creates a Nifty popup layer, builds the window into
 * it, registers it with PopupManager2, fills ten drop-downs, and selects the indexes stored in
 * TrainingSettings. The OK and Cancel buttons and the window's close event go to
 * CargoButtonListener and CargoWindowClosedListener, which write the settings back, close the
 * dialog through refresh and notify the TrainingCallback. Because only positions are stored, the
 * order of items added here fixes what each saved index means.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.rope.PointSource;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.training.TrainingMode;
import net.ZaldeVel.ui.training.TrainingCallback;
import net.ZaldeVel.dialog.ResizablePopupBase;

public final class CargoPopup extends ResizablePopupBase
{
    FlightSimulation host;
    Localizer texts;
	/**
	 * Popup layer element. The window and every drop-down lookup live under it, and the button
	 * listener reads it on OK.
	 */
	Element popupElement = null;
	boolean readOnly;
	/**
	 * Receives onClose or onStart from the button listener. It may be null, and the listener
	 * checks for that.
	 */
	TrainingCallback listener;
    
    /**
     * Screen the popup is opened on, and on which the button and window events are subscribed.
     */
    private Screen dismiss;
    private Nifty nifty;

    private CargoButtonListener buttonListener;
    private CargoWindowClosedListener windowListener;
    
    private String[] lengthItems;
    /**
     * Supplies the hook names for the hook position list. When it is null, that list stays empty.
     */
    private PointSource hookHolder;

	public CargoPopup(FlightSimulation host, boolean readOnly, TrainingMode listener, PointSource hookHolder, String[] lengthItems) 
    {
        // Sizes scale with MainApp.resolutionScale and are cast down to int, e.g. 370 at scale 1.5
        // gives 555.
        super((int)(370 * MainApp.resolutionScale), (int)(425 * MainApp.resolutionScale), 
        		  (int)(370 * MainApp.resolutionScale),(int)(370 * MainApp.resolutionScale),
        		  (int)(425 * MainApp.resolutionScale), (int)(425 * MainApp.resolutionScale), "popupCargo");

        this.host = host;
        this.listener = listener;
        this.dismiss = host.getScreen();
        this.nifty = host.getNifty();
        // texts and readOnly are assigned before the window is built below, because the panel
        // builders read both through their parent chain while they are being constructed.
        this.texts = LocalizationManager.getInstance().getLocalizer();
        this.readOnly = readOnly;
        this.hookHolder = hookHolder;
        this.lengthItems = lengthItems;

        // Popup layer holding the window
        if (popupElement == null)
        {
            // The popup is registered under getId2() + "Builder" and then created with getId2() as
            // the element id. Its absolute layout lets the window's x and y place it.
            PopupBuilder builder = new PopupBuilder(getId2() + "Builder");
            builder.childLayoutAbsolute();
            builder.registerPopup(nifty);
            popupElement = nifty.createPopupWithId(getId2() + "Builder", getId2());
        }
        // The window id "windowCargo" must match the close-event subscription below. Its title is
        // the localized "ropeConfiguration" text.
        if (element == null)
            element = new CargoWindowBuilder(this, "windowCargo", texts.getText("ropeConfiguration")).build(popupElement);

        PopupManager2.getInstance().openPopup(dismiss, getId2(), this);
        
        DropDown dropDown;

        // Cargo Length
        dropDown = popupElement.findNiftyControl("dropDownLength", DropDown.class);
        // The length list holds exactly the caller's array, so an empty array leaves it with no
        // items.
        for (int i = 0; i < lengthItems.length; i++)
        	dropDown.addItem(lengthItems[i]);

        // Rope Details
        dropDown = popupElement.findNiftyControl("dropDownDetails", DropDown.class);
        String[] ropeDetails = { texts.getText("coarse"), texts.getText("normal"), texts.getText("fine") };
        for(int i = 0; i < ropeDetails.length; i++)
        	dropDown.addItem(ropeDetails[i]);

        // Hook position
        dropDown = popupElement.findNiftyControl("dropDownHookPosition", DropDown.class);
        // Otherwise the list holds getCount3() names, added in index order.
        if (hookHolder != null)
        {
	        int countHooks = hookHolder.getCount3();
	        for (int i = 0; i < countHooks; i++)
	        	dropDown.addItem(hookHolder.getName2(i));
        }

        // Automatic connection
        dropDown = popupElement.findNiftyControl("dropDownAutomaticConnection", DropDown.class);
        String[] automaticConnection = { texts.getText("ropeExact"), texts.getText("ropeMedium"), texts.getText("ropeEasy") };
        for(int i = 0; i < automaticConnection.length; i++)
        	dropDown.addItem(automaticConnection[i]);

        // Number of objects
        dropDown = popupElement.findNiftyControl("dropDownNumberObjects", DropDown.class);
        // Labels run from "1" to "10", so list index i stands for i + 1 objects.
        for(int i = 1; i <= 10; i++)
        	dropDown.addItem(String.valueOf(i));

        // Object type
        dropDown = popupElement.findNiftyControl("dropDownObjectType", DropDown.class);
        String[] objecTypes = { "Ball 0.4 kg", "Ball 2 kg", "Large Ball 0.4 kg", "Box 0.5 kg", "Box 3 kg" };
        for(int i = 0; i < objecTypes.length; i++)
        	dropDown.addItem(objecTypes[i]);

        // Area
        dropDown = popupElement.findNiftyControl("dropDownArea", DropDown.class);
        String[] areas = { texts.getText("bpAreaSmall"), texts.getText("bpAreaMiddle"), texts.getText("bpAreaLarge") };
        for(int i = 0; i < areas.length; i++)
        	dropDown.addItem(areas[i]);

        // Number of Heliports
        dropDown = popupElement.findNiftyControl("dropDownNumberHeliports", DropDown.class);
        // Labels run from "0" to "3", so here the index equals the count.
        for(int i = 0; i <= 3; i++)
        	dropDown.addItem(String.valueOf(i));

        // Position stretch
        dropDown = popupElement.findNiftyControl("dropDownPositionStretch", DropDown.class);
        String[] stretch = { "1", "1.5", "2", "2.5", "3" };
        for (int i = 0; i < stretch.length; i++)
        	dropDown.addItem(stretch[i]);

        // Heliport Type
        dropDown = popupElement.findNiftyControl("dropDownHeliportType", DropDown.class);
        String[] heliportTypes = { "1.5 m", "2 m" };
        for(int i = 0; i < heliportTypes.length; i++)
        	dropDown.addItem(heliportTypes[i]);

        // Current Cargo Length
        dropDown = popupElement.findNiftyControl("dropDownLength", DropDown.class);
        // Every list is filled above before any selection is made, because selectItemByIndex
        // refers to existing positions.
        dropDown.selectItemByIndex(TrainingSettings.getInstance().getCargoLength());

        // Current Rope Details
        dropDown = popupElement.findNiftyControl("dropDownDetails", DropDown.class);
        dropDown.selectItemByIndex(TrainingSettings.getInstance().getCargoDetails());

        // Current Hook position
        dropDown = popupElement.findNiftyControl("dropDownHookPosition", DropDown.class);
        int cargoHookPosition = TrainingSettings.getInstance().getCargoHookPosition();
        // The hook list's length depends on hookHolder, so a stored index outside 0..size-1 is
        // reset to 0. For example, a stored 5 with three hooks selects 0, and with no hooks the
        // size is 0, which also gives 0.
        if (cargoHookPosition >= dropDown.getItems().size() || cargoHookPosition < 0)
        	cargoHookPosition = 0;
        dropDown.selectItemByIndex(cargoHookPosition);
        
        // Current Automatic connection
        dropDown = popupElement.findNiftyControl("dropDownAutomaticConnection", DropDown.class);
        dropDown.selectItemByIndex(TrainingSettings.getInstance().getCargoAutomatic());

        // Current Number objects
        dropDown = popupElement.findNiftyControl("dropDownNumberObjects", DropDown.class);
        dropDown.selectItemByIndex(TrainingSettings.getInstance().getCargoNumberObjects());

        // Current Object type
        dropDown = popupElement.findNiftyControl("dropDownObjectType", DropDown.class);
        dropDown.selectItemByIndex(TrainingSettings.getInstance().getCargoObjectType());

        // Current Area
        dropDown = popupElement.findNiftyControl("dropDownArea", DropDown.class);
        dropDown.selectItemByIndex(TrainingSettings.getInstance().getCargoArea());

        // Current Number Heliports
        dropDown = popupElement.findNiftyControl("dropDownNumberHeliports", DropDown.class);
        dropDown.selectItemByIndex(TrainingSettings.getInstance().getCargoNumberHeliport());

        // Current Position stretch
        dropDown = popupElement.findNiftyControl("dropDownPositionStretch", DropDown.class);
        dropDown.selectItemByIndex(TrainingSettings.getInstance().getCargoPosition());

        // Current Heliport Type
        dropDown = popupElement.findNiftyControl("dropDownHeliportType", DropDown.class);
        dropDown.selectItemByIndex(TrainingSettings.getInstance().getCargoHeliportType());

        // One listener serves both buttons and tells them apart by button id. The subscriptions
        // match element ids on the dismiss screen, so these ids must stay equal to the builders'
        // ids.
        buttonListener = new CargoButtonListener(this);
        windowListener = new CargoWindowClosedListener(this);

        this.nifty.subscribe(dismiss, "cargoButtonCancel",   ButtonClickedEvent.class, buttonListener);	
        this.nifty.subscribe(dismiss, "cargoButtonOk",       ButtonClickedEvent.class, buttonListener);
		
        this.nifty.subscribe(dismiss, "windowCargo",       WindowClosedEvent.class, windowListener);

        this.focusButtonLater("cargoButtonOk");
	}

	/**
	 * Closes the dialog by passing the popup's id to PopupManager2. Cancel, OK and the
	 * window-close listener all end here.
	 */
	@Override
	public final void refresh() {
        PopupManager2.getInstance().closePopup(this.getId2());
    }
}
