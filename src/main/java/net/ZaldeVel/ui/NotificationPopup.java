/*
 * Builds the notification settings dialog, shows it, and loads TrainingSettings into its controls.
 * The constructor's order matters: the localizer must exist before the builders read it, the
 * layout before any control lookup, and the list items before selection by index. Two subscribers
 * then handle Ok, Cancel and window close, and each of them dismisses the dialog through refresh.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.dialog.ResizablePopupBase;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.app.FlightSimulation;

/**
 * Notification settings dialog
 * 
 */
public final class NotificationPopup extends ResizablePopupBase {

	/**
	 * Screen and Nifty come from the host and are used for popup creation and event subscriptions.
	 */
	private Screen screen;
	private Nifty nifty;

	/**
	 * Root of the popup, created once in createLayout; every control lookup searches under it.
	 */
	Element popupElement = null;

	/**
	 * NotificationWindowBuilder reads the host's root element size to center the window.
	 */
	FlightSimulation host;

	/**
	 * The language text resources
	 */
	Localizer strings;

	/**
	 * Both listeners are held as fields for the popup's lifetime.
	 */
	private ButtonEventSubscriber buttonListener;
	private WindowCloseSubscriber windowListener;

	/**
	 * Constructor
	 */
	public NotificationPopup(final FlightSimulation host) {
		// Width 520 and height 285, scaled and truncated to int; a scale of 1.5 gives 780 by 427,
		// since 427.5 is cut down.
		super((int) (520.0F * MainApp.resolutionScale),
				(int) (285.0F * MainApp.resolutionScale),
				(int) (520.0F * MainApp.resolutionScale), (int) (520.0F
						* MainApp.resolutionScale),
				(int) (285.0F * MainApp.resolutionScale), (int) (285.0F
						* MainApp.resolutionScale), "popupNotification");
		this.host = host;
		this.screen = host.getScreen();
		this.nifty = host.getNifty();

		// Fetched before createLayout because the text builders read strings while they are
		// constructed.
		strings = LocalizationManager.getInstance().getLocalizer();

		// Must run before any findNiftyControl call, since the controls exist only once the window
		// is built.
		this.createLayout();

		// Registered under getId2, the id both subscribers test with isTopPopup.
		PopupManager2.getInstance().showPopup(this.screen, this.getId2(), this);

		// fill the drop down lists
		populateDropDowns();

		// Runs after the lists are filled, because selectItemByIndex needs the items to exist.
		this.setInitialValues();

		// create listeners
		buttonListener = new ButtonEventSubscriber(this);
		windowListener = new WindowCloseSubscriber(this);
		// subscribe to events to receive them
		this.nifty.subscribe(this.screen, "notificationButtonCancel", ButtonClickedEvent.class, buttonListener);
		this.nifty.subscribe(this.screen, "notificationButtonOk", ButtonClickedEvent.class, buttonListener);
		// The id matches the window built in createLayout, so closing it reaches
		// WindowCloseSubscriber.
		this.nifty.subscribe(this.screen, "windowNotification", WindowClosedEvent.class, windowListener);

		// Ok is the button built with focusable(true).
		this.focusButtonLater("notificationButtonOk");
	}

	/**
	 * The null checks mean a second call reuses the existing popup element and window instead of
	 * creating new ones.
	 */
	private void createLayout() {
		if (this.popupElement == null) {
			PopupBuilder popupBuilder = new PopupBuilder(this.getId2() + "Builder");
			popupBuilder.childLayoutAbsolute();

			// Registration comes first because createPopupWithId instantiates the popup from this
			// builder id.
			popupBuilder.registerPopup(this.nifty);

			this.popupElement = this.nifty.createPopupWithId(this.getId2() + "Builder", this.getId2());
		}

		// The window, titled from "notificationStick", is built into popupElement and stored in
		// the inherited element field.
		if (this.element == null) {
			this.element = new NotificationWindowBuilder(this, "windowNotification", this.strings
					.getText("notificationStick")).build(this.popupElement);
		}
	}

	/**
	 * Close this popup
	 */
	@Override
	public final void refresh() {
		// Closes rather than redraws; the Ok, Cancel and window-close handlers all use it to
		// dismiss the dialog.
		PopupManager2.getInstance().closePopup(this.getId2());
	}

	/**
	 * Item order fixes the meaning of stored settings, which are indices into these lists: index 3
	 * of an up/down list is "E" and index 2 of a sensitivity list is "high".
	 */
	private void populateDropDowns() {
		String[] items;

		// Populate up/down DropDown boxes
		items = new String[] { "none", "A", "C#", "E", "a" };

		String[] ids = new String[] {
				// Nick
				"dropDownNickUp", "dropDownNickDown",
				// Roll
				"dropDownRollUp", "dropDownRollDown",
				// Yaw
				"dropDownYawUp", "dropDownYawDown",
				// Pitch
				"dropDownPitchUp", "dropDownPitchDown" };

		// Each of the eight up/down lists gets the same five items.
		for (int i = 0; i < ids.length; i++) {

			DropDown dropDown = this.popupElement.findNiftyControl(ids[i], DropDown.class);
			for (int j = 0; j < items.length; j++) {
				dropDown.addItem(items[j]);
			}
		}

		// The four sensitivity lists get three items each.
		ids = new String[] {
				// Nick
				"dropDownNickSensitivity",
				// Roll
				"dropDownRollSensitivity",
				// Yaw
				"dropDownYawSensitivity",
				// Pitch
				"dropDownPitchSensitivity" };

		items = new String[] { "low", "medium", "high" };

		for (int i = 0; i < ids.length; i++) {

			DropDown dropDown = this.popupElement.findNiftyControl(ids[i], DropDown.class);
			for (int j = 0; j < items.length; j++) {
				dropDown.addItem(items[j]);
			}
		}
	}

	/**
	 * Selects each control from the index stored in TrainingSettings; the ids match those written
	 * back by ButtonEventSubscriber, so reopening shows the last saved state.
	 */
	private void setInitialValues() {

		DropDown dropDown = this.popupElement.findNiftyControl("dropDownNickUp", DropDown.class);
		dropDown.selectItemByIndex(TrainingSettings.getInstance().getNotificationNickUp());

		dropDown = this.popupElement.findNiftyControl("dropDownNickDown", DropDown.class);
		dropDown.selectItemByIndex(TrainingSettings.getInstance().getNotificationNickDown());

		dropDown = this.popupElement.findNiftyControl("dropDownNickSensitivity", DropDown.class);
		dropDown.selectItemByIndex(TrainingSettings.getInstance().getNotificationNickSensitivity());

		dropDown = this.popupElement.findNiftyControl("dropDownRollUp", DropDown.class);
		dropDown.selectItemByIndex(TrainingSettings.getInstance().getNotificationRollUp());

		dropDown = this.popupElement.findNiftyControl("dropDownRollDown", DropDown.class);
		dropDown.selectItemByIndex(TrainingSettings.getInstance().getNotificationRollDown());

		dropDown = this.popupElement.findNiftyControl("dropDownRollSensitivity", DropDown.class);
		dropDown.selectItemByIndex(TrainingSettings.getInstance().getNotificationRollSensitivity());

		dropDown = this.popupElement.findNiftyControl("dropDownYawUp", DropDown.class);
		dropDown.selectItemByIndex(TrainingSettings.getInstance().getNotificationYawUp());

		dropDown = this.popupElement.findNiftyControl("dropDownYawDown", DropDown.class);
		dropDown.selectItemByIndex(TrainingSettings.getInstance().getNotificationYawDown());

		dropDown = this.popupElement.findNiftyControl("dropDownYawSensitivity", DropDown.class);
		dropDown.selectItemByIndex(TrainingSettings.getInstance().getNotificationYawSensitivity());

		dropDown = this.popupElement.findNiftyControl("dropDownPitchUp", DropDown.class);
		dropDown.selectItemByIndex(TrainingSettings.getInstance().getNotificationPitchUp());

		dropDown = this.popupElement.findNiftyControl("dropDownPitchDown", DropDown.class);
		dropDown.selectItemByIndex(TrainingSettings.getInstance().getNotificationPitchDown());

		dropDown = this.popupElement.findNiftyControl("dropDownPitchSensitivity", DropDown.class);
		dropDown.selectItemByIndex(TrainingSettings.getInstance().getNotificationPitchSensitivity());

		// The checkbox mirrors the stored boolean.
		CheckBox checkBox = this.popupElement.findNiftyControl("checkBoxActive", CheckBox.class);
		checkBox.setChecked(TrainingSettings.getInstance().isNotificationActive());
	}
}
