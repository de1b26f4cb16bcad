/*
 * Builds and shows a popup for choosing training options: height, speed, time, view direction and
 * an inverted flag. The constructor creates the popup element, builds the window into it, fills
 * four dropdowns, preselects each from stored TrainingSettings indices and subscribes button and
 * window-close handlers. The static cancel, apply and close helpers all close the popup through
 * refresh. Before closing, apply writes each control's state back to TrainingSettings. Cancel and
 * apply then call onClose or onStart on the callback when one was given.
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
import net.ZaldeVel.dialog.ResizablePopupBase;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.training.AutorotationModel;
import net.ZaldeVel.ui.training.TrainingCallback;

public final class AutorotationPopup extends ResizablePopupBase {

	private Screen screen;
	private Nifty nifty;
	FlightSimulation vehicle;
	Element popupElement = null;
	Localizer settings;
	boolean inverted;
	private AutorotationButtonListener okListener;
	private BasketWindowCloseListener closeListener;
	TrainingCallback listener;
	
	/**
	 * Every size passed to the base is 320 or 240 times the resolution scale, cut to int, so a
	 * scale of 1.5 gives 480 and 360. createPopup has to run before createWindow because the
	 * window is built into popupElement. Focusing the OK button comes last, once it exists.
	 */
	public AutorotationPopup(final FlightSimulation vehicle2, boolean i, final AutorotationModel listener2) {
		super((int)(MainApp.resolutionScale * 320), (int)(MainApp.resolutionScale * 240), 
				(int)(MainApp.resolutionScale * 320),
				(int)(MainApp.resolutionScale * 320),
				(int)(MainApp.resolutionScale * 240), (int)(MainApp.resolutionScale * 240), "popupAutorotation");
		
		this.vehicle = vehicle2;
		this.listener = listener2;
		screen = vehicle.getScreen();
		nifty = vehicle.getNifty();
		settings = LocalizationManager.getInstance().getLocalizer();
		this.inverted = i;
		createPopup();
		createWindow();
		focusButtonLater("autorotationButtonOk");
	}
	
	@Override
	public final void refresh() {
		PopupManager2.getInstance().closePopup(this.getId2());
	}
	
	/**
	 * Registers a popup definition with absolute child layout under the id plus "Builder" and
	 * creates the element from it with this popup's id. The null check keeps a second call from
	 * registering it again.
	 */
	private void createPopup() {
		if(popupElement == null) {
			PopupBuilder popup = new PopupBuilder(getId2() + "Builder");
			{
				popup.childLayoutAbsolute();
				popup.registerPopup(nifty);
				popupElement = nifty.createPopupWithId(getId2() + "Builder", getId2());
			}
		}
	}

	/**
	 * Builds the window only when no element exists yet, then shows the popup and looks up
	 * controls inside popupElement.
	 */
	private void createWindow() {
		if(element == null) {
			Element windowElement = new PopupWindowBuilder(this,
					"windowAutorotation", settings.getText("arConfiguration")).build(popupElement);
			this.element = windowElement;
		}
		PopupManager2.getInstance().showPopup(screen, this.getId2(), this);
		DropDown dropHeight = this.popupElement.findNiftyControl("dropDownHeight", DropDown.class);
		// The item position is what gets stored. apply saves getSelectedIndex and the constructor
		// restores it with selectItemByIndex, so index 0 means "400 m " and index 16 the last
		// localized entry. Reordering or inserting items changes the meaning of saved values.
		String [] list = {"400 m ", "300 m", 
				settings.getText("arHeightsList200"),
				settings.getText("arHeightsList175"),
				settings.getText("arHeightsList150"),
				settings.getText("arHeightsList140"),
				settings.getText("arHeightsList130"),
				settings.getText("arHeightsList120"),
				settings.getText("arHeightsList110"),
				settings.getText("arHeightsList100"),
				settings.getText("arHeightsList90"),	
				settings.getText("arHeightsList80"),
				settings.getText("arHeightsList70"),
				settings.getText("arHeightsList60"),
				settings.getText("arHeightsList50"),
				settings.getText("arHeightsList40"),
				settings.getText("arHeightsList30"),
				};
		for(int i = 0; i < list.length; i++) {
			dropHeight.addItem(list[i]);
		}
		DropDown dropSpeed = this.popupElement.findNiftyControl("dropDownSpeed", DropDown.class);
		// Six entries, so valid speed indices are 0 to 5; a stored index of 3 selects "20 km/h".
		String [] list2 = {"0 km/h", 
				"5 km/h",
				"10 km/h",
				"20 km/h",
				"30 km/h",
				"40 km/h"};
		for(int i = 0; i < list2.length; i++) {
			dropSpeed.addItem(list2[i]);
		}
		DropDown dropTime = this.popupElement.findNiftyControl("dropDownTime", DropDown.class);
		String [] list3 = {"0 s", 
				"0.5 s",
				"1 s",
				"1.5 s",
				"2 s",
				"3s"
				};
		for(int i = 0; i < list3.length; i++) {
			dropTime.addItem(list3[i]);
		}
		DropDown dropDir = this.popupElement.findNiftyControl("dropDownDirection", DropDown.class);
		String [] list4 = {settings.getText("viewsList0"), 
				settings.getText("viewsList1"),
				settings.getText("viewsList2"),
				settings.getText("viewsList3"),
				settings.getText("viewsList4"),
				settings.getText("viewsList5"),
				settings.getText("viewsList6"),
				settings.getText("viewsList7")
				};
		for(int i = 0; i < list4.length; i++) {
			dropDir.addItem(list4[i]);
		}
		// Preselection runs only after all four lists are filled, because selecting by index needs
		// the item to be present.
		DropDown dropHeight2 = this.popupElement.findNiftyControl("dropDownHeight", DropDown.class);
		dropHeight2.selectItemByIndex(TrainingSettings.getInstance().getArHeight());
		DropDown dropSpeed2 = this.popupElement.findNiftyControl("dropDownSpeed", DropDown.class);
		dropSpeed2.selectItemByIndex(TrainingSettings.getInstance().getArSpeed());
		DropDown dropTime2 = this.popupElement.findNiftyControl("dropDownTime", DropDown.class);
		dropTime2.selectItemByIndex(TrainingSettings.getInstance().getArTime());
		DropDown dropDir2 = this.popupElement.findNiftyControl("dropDownDirection", DropDown.class);
		dropDir2.selectItemByIndex(TrainingSettings.getInstance().getArView());
		CheckBox check = this.popupElement.findNiftyControl("checkBoxInverted", CheckBox.class);
		check.setChecked(TrainingSettings.getInstance().isArInverted());
		// Both buttons send their click events to the same listener object; the window's close
		// event goes to a separate listener.
		okListener = new AutorotationButtonListener(this);
		closeListener = new BasketWindowCloseListener(this);
		nifty.subscribe(screen, "autorotationButtonCancel", ButtonClickedEvent.class, okListener);
		nifty.subscribe(screen, "autorotationButtonOk", ButtonClickedEvent.class, okListener);
		nifty.subscribe(screen, "windowAutorotation", WindowClosedEvent.class, closeListener);
	}

	// Closes the popup without saving and notifies the listener.
	static void cancel(AutorotationPopup popup) {
		popup.refresh();
		if(popup.listener != null) {
			popup.listener.onClose();
		}
	}

	// Stores the selected values, closes the popup and starts the training.
	static void apply(AutorotationPopup popup) {
		// Values are read from the controls before refresh closes the popup. onStart runs after
		// saving, so a callback that reads TrainingSettings gets the new values.
		CheckBox check = popup.popupElement.findNiftyControl("checkBoxInverted", CheckBox.class);
		TrainingSettings.getInstance().setArInverted(check.isChecked());
		DropDown dropHeight = popup.popupElement.findNiftyControl("dropDownHeight", DropDown.class);
		TrainingSettings.getInstance().setArHeight(dropHeight.getSelectedIndex());
		DropDown dropSpeed = popup.popupElement.findNiftyControl("dropDownSpeed", DropDown.class);
		TrainingSettings.getInstance().setArSpeed(dropSpeed.getSelectedIndex());
		DropDown dropTime = popup.popupElement.findNiftyControl("dropDownTime", DropDown.class);
		TrainingSettings.getInstance().setArTime(dropTime.getSelectedIndex());
		DropDown dropDir = popup.popupElement.findNiftyControl("dropDownDirection", DropDown.class);
		TrainingSettings.getInstance().setArView(dropDir.getSelectedIndex());
		popup.refresh();
		if(popup.listener != null) {
			popup.listener.onStart();
		}
	}

	/**
	 * Closes the popup without changing settings and, unlike cancel, without notifying the
	 * listener.
	 */
	static void close(AutorotationPopup popup) {
		popup.refresh();
	}
}
