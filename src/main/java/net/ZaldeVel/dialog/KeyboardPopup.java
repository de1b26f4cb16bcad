/*
 * Builds and shows the popup that assigns a keyboard key to each selectable function. The
 * constructor lays out a window with a header bar of column labels, a vertically scrolling list
 * area, and OK and Cancel buttons. It then maps function codes to rows and seeds each row's key
 * from the four instant-zoom references and from the caller's key map. Finally it hands these
 * arrays and the still-empty keyInputs array to KeyboardTreeController. KeyboardButtonListener and
 * KeyboardWindowListener react to the buttons and to the window closing. The ValueListener
 * callbacks move focus between rows and keep each key on at most one row, and refresh closes the
 * popup and notifies the setup popup.
 */
package net.ZaldeVel.dialog;

import static net.ZaldeVel.hud2.HudLayout.primaryRef;
import static net.ZaldeVel.hud2.HudLayout.quaternaryRef;
import static net.ZaldeVel.hud2.MainApp.resolutionScale;
import static net.ZaldeVel.hud2.HudLayout.secondaryRef;
import static net.ZaldeVel.hud2.HudLayout.tertiaryRef;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PanelBuilder;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import de.lessvoid.nifty.controls.dynamic.PanelCreator;
import de.lessvoid.nifty.controls.dynamic.TextCreator;
import de.lessvoid.nifty.controls.scrollpanel.builder.ScrollPanelBuilder;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import net.ZaldeVel.actions.FunctionRegistry;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.nifty.KeyboardInputController;
import net.ZaldeVel.app.FlightSimulation;

public final class KeyboardPopup extends ResizablePopupBase implements net.ZaldeVel.nifty.ValueListener {

	private Screen screen;
	private Nifty nifty;
	FlightSimulation host;
	private Localizer textProvider;
	private KeyboardButtonListener buttonListener;
	private KeyboardWindowListener windowListener;
	private Element popupElement;
	private Element scrollPanel;
	private Element contentPanel;
	private Element scrollChildRoot;
	private Element scrollContainer;
	private Element windowContent;
	/**
	 * Function code for each row, in group order. The OK handler stores keyCodes[row] as the value
	 * for that row's key.
	 */
	int[] keyCodes;
	/**
	 * Reverse lookup of keyCodes: the row for a function code, or -1 for a code that has no row.
	 */
	int[] keyIndexes;
	/**
	 * Key bound on each row, or -1 for none. onRange keeps any key on at most one row.
	 */
	private int[] keyAssignments;
	/**
	 * One input control per row. Focus moves and the OK handler read these entries.
	 */
	KeyboardInputController[] keyInputs;
	/**
	 * Row last reported through onStep. It is -1 until the first report.
	 */
	private int focusIndex;
	/**
	 * Maps key code to function code and is shared with the caller. The constructor reads it, and
	 * the OK handler clears and refills the same map.
	 */
	HashMap keyMap;
	/**
	 * Number of selectable functions, which is also the number of rows.
	 */
	int keyCount;
	/**
	 * Copies of the four HudLayout zoom references, taken at construction before any row is
	 * edited.
	 */
	private int presetKeyOne;
	private int presetKeyTwo;
	private int presetKeyThree;
	private int presetKeyFour;
	/**
	 * Receives onToggled(true) each time refresh closes the popup.
	 */
	private net.ZaldeVel.nifty.BooleanListener resultCallback;

	public KeyboardPopup(FlightSimulation host, HashMap keyMap, net.ZaldeVel.ui.ControllerSetupPopup setupPopup) {
		// Casting truncates the scaled sizes: at resolutionScale 1.25, 498 becomes 622.5 and then
		// 622.
		super((int) (498F * resolutionScale), (int) (450F * resolutionScale), (int) (498F * resolutionScale), (int) (498F * resolutionScale),
				(int) (450F * resolutionScale), (int) (450F * resolutionScale), "popupKeyboard");
		this.popupElement = null;
		this.focusIndex = -1;
		this.host = host;
		this.resultCallback = setupPopup;
		this.keyMap = keyMap;
		this.keyCount = FunctionRegistry.getInstance().getSelectableCount();
		this.presetKeyOne = primaryRef;
		this.presetKeyTwo = secondaryRef;
		this.presetKeyThree = tertiaryRef;
		this.presetKeyFour = quaternaryRef;
		this.screen = host.getScreen();
		this.nifty = host.getNifty();
		this.textProvider = LocalizationManager.getInstance().getLocalizer();
		// popupElement was set to null just above, so this branch always runs. It registers an
		// absolute-layout popup definition and creates an instance under getId2().
		if (this.popupElement == null) {
			PopupBuilder popupBuilder;
			(popupBuilder = new PopupBuilder("popupKeyboardBuilder")).childLayoutAbsolute();
			popupBuilder.registerPopup(this.nifty);
			this.popupElement = this.nifty.createPopupWithId("popupKeyboardBuilder", getId2());
		}

		// The window and everything inside it are built only while element is still null.
		if (this.element == null) {
			this.element = (new KeyboardWindowBuilder(this, "windowKeyboard", this.textProvider.getText("keyAssignmentWindow")))
					.build(this.popupElement);
			// The window's content area is looked up by id, and a full-size vertical panel is
			// added to it. Everything below is added to that panel, so the parts stack top to
			// bottom.
			this.windowContent = this.element.findElementById("#window-content");
			PanelCreator contentCreator;
			(contentCreator = new PanelCreator()).setWidth("100%");
			contentCreator.setHeight("100%");
			contentCreator.setChildLayout("vertical");
			this.windowContent = contentCreator.create(this.nifty, this.screen, this.windowContent);
			PanelCreator headerCreator;
			(headerCreator = new PanelCreator()).setWidth("100%");
			headerCreator.setHeight(20.0F * resolutionScale + "px");
			headerCreator.setChildLayout("horizontal");
			headerCreator.setStyle("helixbar");
			Element headerBar = headerCreator.create(this.nifty, this.screen, this.windowContent);
			TextCreator functionLabel;
			(functionLabel = new TextCreator("")).setWidth(350.0F * resolutionScale + "px");
			functionLabel.setAlign("left");
			functionLabel.setTextHAlign("left");
			functionLabel.setHeight(20.0F * resolutionScale + "px");
			functionLabel.setFont(FontManager.getInstance().getFontName());
			functionLabel.setPaddingLeft(4.0F * resolutionScale + "px");
			functionLabel.setStyle("helixtext");
			functionLabel.setText(LocalizationManager.getInstance().getLocalizer().getText("function"));
			functionLabel.create(this.nifty, this.screen, headerBar);
			KeyboardSeparatorBuilder separator;
			((PanelBuilder) (separator = new KeyboardSeparatorBuilder(this))).build(headerBar);
			KeyboardLabelBuilder keyLabel;
			((TextBuilder) (keyLabel = new KeyboardLabelBuilder(this))).build(headerBar);
			PanelCreator spacerCreator;
			(spacerCreator = new PanelCreator()).setWidth("100%");
			spacerCreator.setHeight(6.0F * resolutionScale + "px");
			spacerCreator.create(this.nifty, this.screen, this.windowContent);
			PanelCreator scrollContainerCreator;
			(scrollContainerCreator = new PanelCreator()).setWidth("100%");
			scrollContainerCreator.setHeight(340.0F * resolutionScale + "");
			scrollContainerCreator.setChildLayout("vertical");
			this.scrollContainer = scrollContainerCreator.create(this.nifty, this.screen, this.windowContent);
			ScrollPanelBuilder scrollBuilder;
			(scrollBuilder = new ScrollPanelBuilder("keyboardScroll")).width(480.0F * resolutionScale + "px");
			scrollBuilder.height(340.0F * resolutionScale + "px");
			scrollBuilder.childLayoutCenter();
			scrollBuilder.childClip(true);
			scrollBuilder.set("horizontal", "false");
			scrollBuilder.font(FontManager.getInstance().getFontName());
			scrollBuilder.focusable(false);
			scrollBuilder.style("base-font");
			scrollBuilder.set("vertical", "true");
			scrollBuilder.set("stepSizeY", 18.0F * resolutionScale + "");
			scrollBuilder.set("buttonStepSize", 18.0F * resolutionScale + "");
			this.scrollPanel = scrollBuilder.build(this.scrollContainer);
			this.scrollPanel.layoutElements();
			// The list panel goes into the scroll panel's child root so its content scrolls. The
			// scroll panel is laid out again after the list panel is added.
			this.scrollChildRoot = this.scrollPanel.findElementById("#nifty-scrollpanel-child-root");
			PanelCreator listCreator;
			(listCreator = new PanelCreator()).setWidth(450.0F * resolutionScale + "px");
			listCreator.setHeight(340.0F * resolutionScale + "px");
			listCreator.setChildLayout("vertical");
			listCreator.setChildClip("true");
			listCreator.setFocusable("true");
			this.contentPanel = listCreator.create(this.nifty, this.screen, this.scrollChildRoot);
			this.scrollPanel.layoutElements();
			PanelCreator gapCreator;
			(gapCreator = new PanelCreator()).set("width", "100%");
			gapCreator.set("height", 16.0F * resolutionScale + "px");
			gapCreator.create(this.nifty, this.screen, this.windowContent);
			PanelCreator buttonRowCreator;
			(buttonRowCreator = new PanelCreator()).set("width", "100%");
			buttonRowCreator.set("height", 22.0F * resolutionScale + "px");
			buttonRowCreator.set("childLayout", "horizontal");
			Element buttonRow = buttonRowCreator.create(this.nifty, this.screen, this.windowContent);
			ButtonBuilder okButton;
			(okButton = new ButtonBuilder("keyButtonOk", this.textProvider.getText("buttonOK"))).width("48%");
			okButton.height(22.0F * resolutionScale + "px");
			okButton.marginLeft(5.0F * resolutionScale + "px");
			okButton.marginRight(5.0F * resolutionScale + "px");
			ButtonBuilder cancelButton;
			(cancelButton = new ButtonBuilder("keyButtonCancel", this.textProvider.getText("buttonCancel"))).width("48%");
			cancelButton.height(22.0F * resolutionScale + "px");
			cancelButton.marginLeft(5.0F * resolutionScale + "px");
			cancelButton.marginRight(5.0F * resolutionScale + "px");
			okButton.build(buttonRow);
			cancelButton.build(buttonRow);
			this.element.layoutElements();
		}

		// The popup is shown before the row data is prepared and the listeners are subscribed.
		net.ZaldeVel.nifty.PopupManager2.getInstance().showPopup(this.screen, this.getId2(), this);
		this.keyCodes = new int[this.keyCount];
		// keyIndexes maps a function code to its row; it is twice keyCount long, so every code
		// from the groups must be below 2 * keyCount. Codes not in any group are set to -1, so
		// they map to no row.
		this.keyIndexes = new int[this.keyCount << 1];
		Arrays.fill(this.keyIndexes, -1);
		this.keyInputs = new KeyboardInputController[this.keyCount];
		this.keyAssignments = new int[this.keyCount];
		// index counts rows across all groups. The group sizes together must not exceed keyCount,
		// or writing keyCodes goes out of bounds.
		int index = 0;
		Vector groups = FunctionRegistry.getInstance().getPrimaryGroups();

		int i;
		for (i = 0; i < groups.size(); ++i) {
			for (int j = 0; j < ((Vector) groups.get(i)).size(); ++j) {
				// For groups [[3, 7], [5]], keyCodes becomes [3, 7, 5], and keyIndexes[3] = 0,
				// keyIndexes[7] = 1, keyIndexes[5] = 2.
				this.keyCodes[index] = (Integer) ((Vector) groups.get(i)).get(j);
				this.keyIndexes[(Integer) ((Vector) groups.get(i)).get(j)] = index++;
			}
		}

		for (i = 0; i < this.keyCount; ++i) {
			this.keyAssignments[i] = -1;
		}

		// A zoom reference is applied only when it is above 0. Each zoom function must have a row,
		// because a -1 from keyIndexes cannot be used as an index.
		if (this.presetKeyOne > 0) {
			this.keyAssignments[this.keyIndexes[FunctionRegistry.getInstance().getInstantZoomInIndex()]] = this.presetKeyOne;
		}

		if (this.presetKeyTwo > 0) {
			this.keyAssignments[this.keyIndexes[FunctionRegistry.getInstance().getInstantZoomOutIndex()]] = this.presetKeyTwo;
		}

		if (this.presetKeyThree > 0) {
			this.keyAssignments[this.keyIndexes[FunctionRegistry.getInstance().getInstantZoomInCam2Index()]] = this.presetKeyThree;
		}

		if (this.presetKeyFour > 0) {
			this.keyAssignments[this.keyIndexes[FunctionRegistry.getInstance().getInstantZoomOutCam2Index()]] = this.presetKeyFour;
		}

		// Key-map entries are applied after the zoom references and can overwrite their rows.
		// Entries with a negative function code, or a code with no row, are skipped. If two keys
		// name one function, the key visited last wins, in HashMap order.
		Iterator keys = this.keyMap.keySet().iterator();

		while (keys.hasNext()) {
			i = (Integer) keys.next();
			int function;
			if ((function = (Integer) this.keyMap.get(i)) >= 0) {
				int slot = this.keyIndexes[function];
				if (slot >= 0) {
					this.keyAssignments[slot] = i;
				}
			}
		}

		this.buttonListener = new KeyboardButtonListener(this);
		this.windowListener = new KeyboardWindowListener(this);
		this.nifty.subscribe(this.screen, "keyButtonCancel", ButtonClickedEvent.class, this.buttonListener);
		this.nifty.subscribe(this.screen, "keyButtonOk", ButtonClickedEvent.class, this.buttonListener);
		this.nifty.subscribe(this.screen, "windowKeyboard", WindowClosedEvent.class, this.windowListener);
		// The elements are handed over first, then the row arrays, with this popup as the listener
		// for row events.
		net.ZaldeVel.nifty.KeyboardTreeController.getInstance().setElements(this.contentPanel, this.scrollPanel, this.element, this.popupElement);
		net.ZaldeVel.nifty.KeyboardTreeController.getInstance().load(this.keyAssignments, this.keyInputs, this, this.keyIndexes);
	}

	@Override
	public final void refresh() {
		net.ZaldeVel.nifty.PopupManager2.getInstance().closePopup(this.getId2());
		if (this.resultCallback != null) {
			this.resultCallback.onToggled(true);
		}

	}

	@Override
	public final void onStep(int row) {
		this.focusIndex = row;
	}

	private void applyFocus() {
		// Scrolls the list to the row in focusIndex.
		net.ZaldeVel.nifty.KeyboardTreeController.getInstance().scrollToRow(this.focusIndex);
	}

	@Override
	public final void onStart() {
		if (this.focusIndex > 0) {
			--this.focusIndex;
		}

		this.keyInputs[this.focusIndex].setFocusFromExtern();
		this.applyFocus();
	}

	@Override
	public final void onStop() {
		if (this.focusIndex < this.keyCount - 1) {
			++this.focusIndex;
		}

		this.keyInputs[this.focusIndex].setFocusFromExtern();
		this.applyFocus();
	}

	@Override
	public final void onRange(int row, int key) {
		this.keyAssignments[row] = key;

		// a key may only be bound once, so clear it on every other row
		for (int other = 0; other < this.keyCount; ++other) {
			if (other != row && this.keyAssignments[other] == key) {
				this.keyAssignments[other] = -1;
				this.keyInputs[other].setKey(-1);
			}
		}

	}

}
