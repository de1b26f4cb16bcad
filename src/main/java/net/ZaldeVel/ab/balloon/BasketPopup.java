/*
 * Opens the basket configuration popup and wires its controls. The constructor creates the Nifty
 * popup and its window and shows it through the popup manager. It then fills nine drop-downs,
 * selects in each the index stored in the shared training settings, and finally subscribes the
 * button and window-close listeners. BasketButtonListener reads the same drop-downs back by id, so
 * the ids used here and there must agree. refresh closes the popup, and every listener path ends
 * in it.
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
import net.ZaldeVel.training.BallTrainingScenario;
import net.ZaldeVel.ui.training.TrainingCallback;
import net.ZaldeVel.dialog.ResizablePopupBase;

public final class BasketPopup extends ResizablePopupBase {
	private Screen screen;
	private Nifty nifty;
	FlightSimulation gameContext;
	Localizer localizer;
	private BasketButtonListener buttonListener;
	private BasketWindowCloseListener2 windowListener;
	/**
	 * The popup layer element. It is null until the constructor creates it, and every drop-down is
	 * looked up inside it by id.
	 */
	Element popup = null;
	/**
	 * Set by the caller. BasketWindowContentPanel reads it to choose which button row goes at the
	 * bottom of the window.
	 */
	boolean extended;
	/**
	 * BasketButtonListener calls onClose after Cancel and onStart after Ok. The field may be null,
	 * and the listener checks for that.
	 */
	TrainingCallback basket;
	/**
	 * Supplies the hook position names. When it is null, the hook drop-down gets no items.
	 */
	private PointSource hookPositions;
	/**
	 * Texts for the length drop-down. They are added in array order, so a stored index points to
	 * the same entry each time.
	 */
	private String[] lengths;

	public BasketPopup(FlightSimulation context, boolean extended, BallTrainingScenario basket, PointSource hookPositions, String[] lengths) {
		// Passes values scaled from 370 and 405 pixels, truncated by the int cast. At a scale of
		// 1.5, 370 gives 555 and 405 gives (int)607.5 = 607.
		super((int)(370f * MainApp.resolutionScale), (int)(405f * MainApp.resolutionScale), (int)(370f * MainApp.resolutionScale), (int)(370f * MainApp.resolutionScale), (int)(405f * MainApp.resolutionScale), (int)(405f * MainApp.resolutionScale), "popupBasket");
		gameContext = context;
		this.basket = basket;
		screen = gameContext.getScreen();
		nifty = gameContext.getNifty();
		localizer = LocalizationManager.getInstance().getLocalizer();
		this.extended = extended;
		this.hookPositions = hookPositions;
		this.lengths = lengths;
		BasketPopup basketPopup = this;
		// Build the popup container and its window only once
		if (basketPopup.popup == null) {
			PopupBuilder popupBuilder = new PopupBuilder(basketPopup.getId2() + "Builder");
			popupBuilder.childLayoutAbsolute();
			popupBuilder.registerPopup(basketPopup.nifty);
			basketPopup.popup = basketPopup.nifty.createPopupWithId(basketPopup.getId2() + "Builder", basketPopup.getId2());
		}
		// element comes from the base class. The window is built into the popup only if none
		// exists yet.
		if (basketPopup.element == null) {
			// BasketWindowBuilder and its children read gameContext, localizer, extended and the
			// base size from this object, so those fields must be set before this call.
			basketPopup.element = new BasketWindowBuilder(this, "windowBasket", basketPopup.localizer.localize("basketConfiguration")).build(basketPopup.popup);
		}
		PopupManager2.getInstance().showPopup(screen, getId2(), this);
		DropDown dLength = popup.findNiftyControl("dropDownLength", DropDown.class);
		BasketPopup basketPopup2 = this;
		// The caller's array order fixes what each stored length index means.
		for (int i = 0; i < basketPopup2.lengths.length; i++) {
			dLength.addItem(basketPopup2.lengths[i]);
		}
		basketPopup = this;
		DropDown dDetails = basketPopup.popup.findNiftyControl("dropDownDetails", DropDown.class);
		// Three detail levels are added in this order, so index 0 is coarse and index 2 is fine.
		String[] details = new String[]{basketPopup.localizer.localize("coarse"), basketPopup.localizer.localize("normal"), basketPopup.localizer.localize("fine")};
		for (int i2 = 0; i2 < details.length; i2++) {
			dDetails.addItem(details[i2]);
		}
		basketPopup = this;
		DropDown dHookPosition = basketPopup.popup.findNiftyControl("dropDownHookPosition", DropDown.class);
		if (basketPopup.hookPositions != null) {
			int N = basketPopup.hookPositions.getCount3();
			for (int i3 = 0; i3 < N; i3++) {
				dHookPosition.addItem(basketPopup.hookPositions.getName2(i3));
			}
		}
		basketPopup = this;
		DropDown dAutomaticConnection = basketPopup.popup.findNiftyControl("dropDownAutomaticConnection", DropDown.class);
		// Three connection levels are added in this order: index 0 is exact, 1 is medium and 2 is
		// easy.
		String[] connections = new String[]{basketPopup.localizer.localize("ropeExact"), basketPopup.localizer.localize("ropeMedium"), basketPopup.localizer.localize("ropeEasy")};
		for (int i4 = 0; i4 < connections.length; i4++) {
			dAutomaticConnection.addItem(connections[i4]);
		}
		basketPopup = this;
		DropDown dNumberObjects = basketPopup.popup.findNiftyControl("dropDownNumberObjects", DropDown.class);
		// Adds the texts 1 through 10, so index 0 stands for one object and index 9 for ten.
		int i5 = 1;
		while (i5 <= 10) {
			dNumberObjects.addItem(String.valueOf(i5));
			++i5;
		}
		basketPopup = this;
		DropDown dObjectType = basketPopup.popup.findNiftyControl("dropDownObjectType", DropDown.class);
		String[] objectTypes = new String[]{"Ball 0.4 kg", "Ball 2 kg"};
		for (int i6 = 0; i6 < objectTypes.length; i6++) {
			dObjectType.addItem(objectTypes[i6]);
		}
		basketPopup = this;
		DropDown dNumberBaskets = basketPopup.popup.findNiftyControl("dropDownNumberBaskets", DropDown.class);
		// Adds only 2 and 3, so index 0 means two baskets and index 1 means three.
		int i7 = 2;
		while (i7 <= 3) {
			dNumberBaskets.addItem(String.valueOf(i7));
			++i7;
		}
		basketPopup = this;
		DropDown dPositionStretch = basketPopup.popup.findNiftyControl("dropDownPositionStretch", DropDown.class);
		// Five stretch texts. For example, a stored index of 3 selects 2.5.
		String[] positionStretches = new String[]{"1", "1.5", "2", "2.5", "3"};
		for (int i8 = 0; i8 < positionStretches.length; i8++) {
			dPositionStretch.addItem(positionStretches[i8]);
		}
		basketPopup = this;
		DropDown dBasketType = basketPopup.popup.findNiftyControl("dropDownBasketType", DropDown.class);
		String[] basketTypes = new String[]{"S", "M", "L"};
		for (int i9 = 0; i9 < basketTypes.length; i9++) {
			dBasketType.addItem(basketTypes[i9]);
		}
		basketPopup = this;
		// Restores every selection from the stored settings. This has to run after all the items
		// are added, because each index is a position in a list that was just filled.
		dLength = basketPopup.popup.findNiftyControl("dropDownLength", DropDown.class);
		dLength.selectItemByIndex(TrainingSettings.getInstance().getBasketLength());
		basketPopup = this;
		DropDown dDetails2 = basketPopup.popup.findNiftyControl("dropDownDetails", DropDown.class);
		dDetails2.selectItemByIndex(TrainingSettings.getInstance().getBasketDetails());
		basketPopup = this;
		dHookPosition = basketPopup.popup.findNiftyControl("dropDownHookPosition", DropDown.class);
		dHookPosition.selectItemByIndex(TrainingSettings.getInstance().getBasketHookPosition());
		basketPopup = this;
		dAutomaticConnection = basketPopup.popup.findNiftyControl("dropDownAutomaticConnection", DropDown.class);
		dAutomaticConnection.selectItemByIndex(TrainingSettings.getInstance().getBasketAutomatic());
		basketPopup = this;
		dNumberObjects = basketPopup.popup.findNiftyControl("dropDownNumberObjects", DropDown.class);
		dNumberObjects.selectItemByIndex(TrainingSettings.getInstance().getBasketNumberObjects());
		basketPopup = this;
		dObjectType = basketPopup.popup.findNiftyControl("dropDownObjectType", DropDown.class);
		dObjectType.selectItemByIndex(TrainingSettings.getInstance().getBasketObjectType());
		basketPopup = this;
		dNumberBaskets = basketPopup.popup.findNiftyControl("dropDownNumberBaskets", DropDown.class);
		dNumberBaskets.selectItemByIndex(TrainingSettings.getInstance().getBasketNumberBasket());
		basketPopup = this;
		dPositionStretch = basketPopup.popup.findNiftyControl("dropDownPositionStretch", DropDown.class);
		dPositionStretch.selectItemByIndex(TrainingSettings.getInstance().getBasketPosition());
		basketPopup = this;
		dBasketType = basketPopup.popup.findNiftyControl("dropDownBasketType", DropDown.class);
		dBasketType.selectItemByIndex(TrainingSettings.getInstance().getBasketBasketType());
		basketPopup = this;
		basketPopup2 = this;
		BasketPopup basketPopup3 = this;
		// The listeners are created and subscribed last, after the drop-downs hold their restored
		// selections. Both buttons share one listener, which tells them apart by button id.
		basketPopup.buttonListener = new BasketButtonListener(basketPopup2);
		basketPopup2 = this;
		basketPopup2.windowListener = new BasketWindowCloseListener2(basketPopup3);
		basketPopup2 = this;
		basketPopup2.nifty.subscribe(basketPopup2.screen, "basketButtonCancel", ButtonClickedEvent.class, basketPopup.buttonListener);
		basketPopup2 = this;
		basketPopup2.nifty.subscribe(basketPopup2.screen, "basketButtonOk", ButtonClickedEvent.class, basketPopup.buttonListener);
		basketPopup2 = this;
		basketPopup2.nifty.subscribe(basketPopup2.screen, "windowBasket", WindowClosedEvent.class, basketPopup.windowListener);
		basketPopup2 = this;
		basketPopup2.focusButtonLater("basketButtonOk");
	}

	@Override
	public final void refresh() {
		PopupManager2.getInstance().closePopup(getId2());
	}
}
