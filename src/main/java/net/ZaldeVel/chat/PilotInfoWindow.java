/*
 * Builds and drives a resizable popup that lists the local pilot and the connected remote players,
 * with one PilotInfoControl row each. The constructor must run create first, because create builds
 * the layout and sets pilotsPanel. It then adds 20 rows to that panel, fills them from
 * MultiplayerManager through refreshPilots, and subscribes the button, slider and close listeners
 * last. Row 0 is the local player; rows from 1 are mapped through indexToPlayerId to player ids,
 * which selectRow uses to steer ViewSelector 1 and onSceneChanged uses to find the row for a
 * helicopter. Row moves and checkbox flags come back through the listener interfaces.
 */
package net.ZaldeVel.chat;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.ControlBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.Slider;
import de.lessvoid.nifty.controls.SliderChangedEvent;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import de.lessvoid.nifty.controls.dynamic.PanelCreator;
import de.lessvoid.nifty.controls.dynamic.TextCreator;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.PanelRenderer;
import de.lessvoid.nifty.screen.Screen;
import de.lessvoid.nifty.tools.Color;
import de.lessvoid.nifty.tools.SizeValue;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.app.SceneChangeListener;
import net.ZaldeVel.app.ViewSelector;
import net.ZaldeVel.dialog.ResizablePopupBase;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.nifty.IndexedBooleanListener;
import net.ZaldeVel.nifty.NiftyTheme;
import net.ZaldeVel.nifty.PilotInfoController;
import net.ZaldeVel.nifty.StickOutputListener;

public final class PilotInfoWindow extends ResizablePopupBase
implements IndexedBooleanListener, StickOutputListener, SceneChangeListener {
	private Screen screen;
	private Nifty nifty;
	private FlightSimulation gameScreen;
	private Localizer localizer;
	/**
	 * Row that currently has focus, where 0 is the local player. It starts at 0 and is changed
	 * only in selectRow.
	 */
	private int selectedIndex;
	/**
	 * Vertical panel holding every row; its Y constraint is shifted inside clipPanel to scroll. It
	 * is package-visible so SliderChangedSubscriber can move it.
	 */
	Element pilotsPanel;
	Element clipPanel;
	private Slider pilotSlider;
	private Element windowContent;
	private String title;
	/**
	 * Rows in use, set by refreshPilots: the local player plus each remote player with a non-empty
	 * name. SliderChangedSubscriber reads it to size the scrollable content.
	 */
	int pilotCount = 0;
	/**
	 * Number of rows built once in the constructor; refreshPilots hides the unused rows rather
	 * than removing them.
	 */
	private int maxPilots = 20;
	/**
	 * PilotInfoController for each row, stored at the same index as the row.
	 */
	private Vector pilotControls;
	/**
	 * Maps a row index (Integer) to a player id (Short). Row 0 never gets an entry, so lookups for
	 * the local row fall back to the defaults in selectRow, onFlagChanged and getSelectedPlayerId.
	 */
	private HashMap indexToPlayerId;
	/**
	 * registerEvents creates each subscriber once; a non-null field means its topic is already
	 * subscribed.
	 */
	private ButtonClickedSubscriber buttonListener;
	private SliderChangedSubscriber sliderListener;
	private WindowClosedSubscriber closeListener;

	public PilotInfoWindow(final String title, final FlightSimulation screen,
			final int childLayout, final int layout, int x, int y) {
		// Position, four size values and the parent element id go to the base popup. The sizes are
		// scaled by MainApp.resolutionScale, so 300 becomes 450 at scale 1.5.
		super(x, y, (int)(300.0f * MainApp.resolutionScale),
				(int)(800.0f * MainApp.resolutionScale),
				(int)(120.0f * MainApp.resolutionScale),
				(int)(600.0f * MainApp.resolutionScale), screen
						.getRootElement().getId());

		gameScreen = screen;
		this.title = title;
		indexToPlayerId = new HashMap();
		// Registers this window as a listener of ViewSelector 1, the same instance that selectRow
		// steers.
		ViewSelector.getInstance(1)
				.addListener(this);

		this.screen = screen.getScreen();
		nifty = screen.getNifty();

		localizer = LocalizationManager.getInstance().getLocalizer();

		pilotControls = new Vector();

		// This must come before the loop, because create sets pilotsPanel, the parent of every
		// row.
		create(childLayout, layout);

		for (int p = 0; p < maxPilots; p++) {
			// Row ids run from pilot.0 to pilot.19. Each row's controller is stored in
			// pilotControls at the row's index.
			final ControlBuilder builder = new ControlBuilder("pilot."
					.concat(String.valueOf(p)), "PilotInfoControl");
			final Element item = builder.build(pilotsPanel);
			final PilotInfoController pilot = item
					.getControl(PilotInfoController.class);

			// Row 0 is the local player, so it gets the initial focus and its checkboxes are
			// deactivated. onFlagChanged finds no player id for this row anyway.
			if (p == 0) {
				item.setFocus();
				pilot.deactivateCheckBoxes();
			}
			pilot.setPilotName("");
			pilot.setHeliName("");

			// The window receives up/down moves and checkbox flag changes from every row.
			pilot.setUpDopwnObserver(this);
			pilot.setPilotCheckboxOberver(this);

			pilotControls.add(pilot);
		}

		// One layout pass is made after all 20 rows are in place.
		pilotsPanel.getParent().layoutElements();

		selectedIndex = 0;

		// Fills the rows from the current player list. registerEvents runs last, once every
		// subscribed element exists.
		refreshPilots();

		registerEvents();
	}

	/**
	 * Subscribes to topics named by element ids built in create (buttonD, pilotSlider,
	 * windowPilotInfo). The null checks make repeated calls subscribe each listener only once.
	 */
	private void registerEvents() {
		if (buttonListener == null) {
			buttonListener = new ButtonClickedSubscriber(this);

			nifty.subscribe(screen, "buttonD", ButtonClickedEvent.class,
					buttonListener);
		}

		if (sliderListener == null) {
			sliderListener = new SliderChangedSubscriber(this);

			nifty.subscribe(screen, "pilotSlider", SliderChangedEvent.class,
					sliderListener);
		}

		if (closeListener == null) {
			closeListener = new WindowClosedSubscriber(this);

			nifty.subscribe(screen, "windowPilotInfo", WindowClosedEvent.class,
					closeListener);
		}
	}

	/**
	 * Builds the window tree only while element is null, so a second call does nothing. The two
	 * ints become the window's x and y pixel position in PilotInfoWindowBuilder. The resulting
	 * tree is: window content, then an inner vertical panel holding a horizontal content row (clip
	 * panel with the pilot list, then the slider) and a bottom bar (checkbox panel, disconnect
	 * button panel, resize handle).
	 */
	private void create(final int translateToLayerId,
			final int addToLayerId) {
		if (element == null) {
			final PilotInfoWindowBuilder windowBuilder = new PilotInfoWindowBuilder(this,
					"windowPilotInfo", localizer.translate("pilotsInformation"), translateToLayerId, addToLayerId);

			element = windowBuilder.build(gameScreen.getRootElement());

			windowContent = element.findElementById("#window-content");

			// Each padding side is 2 px scaled, for example 3.0px at scale 1.5.
			windowContent.setPaddingTop(new SizeValue(2.0f * MainApp.resolutionScale + "px"));
			windowContent.setPaddingBottom(new SizeValue(2.0f * MainApp.resolutionScale + "px"));
			windowContent.setPaddingLeft(new SizeValue(2.0f * MainApp.resolutionScale + "px"));
			windowContent.setPaddingRight(new SizeValue(2.0f * MainApp.resolutionScale + "px"));
			windowContent.getRenderer(PanelRenderer.class).setBackgroundColor(
					new Color("#666a"));

			 PanelCreator windowCreator = new PanelCreator();
			 windowCreator.setWidth("100%");
			 windowCreator.setHeight("100%");
			 windowCreator.setChildLayout("vertical");
			 // windowContent is replaced here by the inner full-size vertical panel, so all later
			 // code, onResized included, sizes this inner panel.
			 windowContent = windowCreator.create(nifty, screen,
			 windowContent);

			final ContentPanelBuilder contentPanelBuilder = new ContentPanelBuilder(this);
			final Element contentPanel = contentPanelBuilder.build(windowContent);

			final ClipPanelBuilder clipPanelBuilder = new ClipPanelBuilder(this);
			clipPanel = clipPanelBuilder.build(contentPanel);

			// The slider is added after clipPanel in the horizontal row, so it sits to the right
			// of the list with a fixed scaled width of 22 px.
			final PilotSliderBuilder ccb = new PilotSliderBuilder(this, "pilotSlider", true);

			final Element scrollSlider = ccb.build(contentPanel);

			pilotSlider = scrollSlider.getNiftyControl(Slider.class);

			final PilotListPanelBuilder panelBuilderContent = new PilotListPanelBuilder(this);
			// The pilot list goes inside the clipping panel, so any part scrolled out of view is
			// cut off.
			pilotsPanel = panelBuilderContent.build(clipPanel);

			 PanelCreator windowControlsPanel = new PanelCreator();
			 windowControlsPanel.setWidth("100%");
			 // The bottom bar is 22 px tall when scaled, the same height as the disconnect button.
			 windowControlsPanel.setHeight(22.0f * MainApp.resolutionScale + "px");
			 windowControlsPanel.setFocusable("false");
			 windowControlsPanel.setChildLayout("horizontal");
			 Element buttonsPanel = windowControlsPanel.create(nifty, screen,
			 windowContent);

			 PanelCreator checkBoxPanel = new PanelCreator();
			 checkBoxPanel.setWidth("*");
			 checkBoxPanel.setHeight("100%");
			 checkBoxPanel.setChildLayout("horizontal");
			 checkBoxPanel.setFocusable("false");
			 Element checkBoxElement = checkBoxPanel.create(nifty, screen,
					 buttonsPanel);

			 PanelCreator closeButtonPanel = new PanelCreator();
			 closeButtonPanel.setWidth("*");
			 closeButtonPanel.setHeight("100%");
			 closeButtonPanel.setChildLayout("horizontal");
			 closeButtonPanel.setFocusable("false");
			 Element closeButtonElement = closeButtonPanel.create(nifty, screen,
					 buttonsPanel);

			PanelCreator resizePanel = new PanelCreator("resizePanel");
			resizePanel.setWidth(30.0f * MainApp.resolutionScale + "px");
			resizePanel.setHeight("100%");
			resizePanel.setChildLayout("horizontal");
			resizePanel.setFocusable("false");
			resizePanel.setVisibleToMouse("true");
			// Pressing and releasing this handle trigger onResizePilotInfoClick() and
			// onResizePilotInfoRelease() through the screen's controller.
			resizePanel.setInteractOnClick("onResizePilotInfoClick()");
			resizePanel.setInteractOnRelease("onResizePilotInfoRelease()");
			resizePanel.create(nifty, screen, buttonsPanel);

			// The id buttonD is also the topic that registerEvents subscribes
			// ButtonClickedSubscriber to.
			final ButtonBuilder disconnectButton = new ButtonBuilder("buttonD",
					LocalizationManager.getInstance().getLocalizer().translate("buttonDisconnect"));
			disconnectButton.width("100%");
			disconnectButton.height(22.0f * MainApp.resolutionScale + "px");
			disconnectButton.focusable(false);
			disconnectButton.build(closeButtonElement);

			// isInfoChecked looks this checkbox up by its id, info_checkbox.
			final CheckboxBuilder checkboxBuilder = new CheckboxBuilder("info_checkbox");
			checkboxBuilder.height(20.0f * MainApp.resolutionScale + "px");
			checkboxBuilder.width(20.0f * MainApp.resolutionScale + "px");
			checkboxBuilder.marginRight(8.0f * MainApp.resolutionScale + "px");
			checkboxBuilder.font(FontManager.getInstance().getFontName());
			checkboxBuilder.focusable(false);
			checkboxBuilder.valignBottom();
			checkboxBuilder.build(checkBoxElement);

			 TextCreator textCreator = new TextCreator("info_cbt");
			 textCreator.setWidth("80%");
			 textCreator.setHeight("100%");
			 textCreator.setFocusable("false");
			 textCreator.setStyle("base-font");
			 textCreator.setColor(NiftyTheme.whiteHex);
			 textCreator.setText(LocalizationManager.getInstance().getLocalizer().translate("showOnChanges"));
			 textCreator.setTextHAlign("left");
			 textCreator.create(nifty, screen,
					 checkBoxElement);

			// A single layout pass runs once the whole tree exists.
			element.layoutElements();
		}
	}

	@Override
	protected final void onResized() {
		// Refits the inner panel to the window height minus 24 px scaled. For example, height 600
		// at scale 1 gives 576px.
		windowContent.setConstraintWidth(new SizeValue("100%"));
		windowContent.setConstraintHeight(new SizeValue(height -
				24.0f * MainApp.resolutionScale + "px"));
		element.layoutElements();
	}

	@Override
	public final void onPointer(float xVariation, float yVariation) {
		// Resizes the window by the pointer movement. A 300x600 window moved by (10, -20) requests
		// 310x580.
		newSize(0, 0,
				(int) (element.getWidth() + xVariation),
				(int) (element.getHeight() + yVariation));
	}

	@Override
	public final void focusPreviousRow() {
		// Moves focus up one row and stops at row 0, then scrolls so the row stays inside the clip
		// area.
		if (selectedIndex > 0) {
			((PilotInfoController) pilotControls.get(selectedIndex - 1)).setFocusFromExtern();

			keepSelectedVisible();
		}
	}

	@Override
	public final void focusNextRow() {
		// Stops at the last row in use, pilotCount - 1, so the hidden spare rows are never
		// reached.
		if (selectedIndex < (pilotCount - 1)) {
			((PilotInfoController) pilotControls.get(selectedIndex + 1)).setFocusFromExtern();

			keepSelectedVisible();
		}
	}

	@Override
	public final void selectRow(boolean state, int index) {
		// Reselecting the current row does nothing. Otherwise the old row loses focus and the view
		// switches, to the local helicopter for row 0 or to the mapped player id for other rows.
		// The new row then gains focus. A row with no mapping still takes focus but leaves the
		// view unchanged.
		if (index != selectedIndex) {
			((PilotInfoController) pilotControls.get(selectedIndex)).unsetFocusFromExtern();

			selectedIndex = index;

			if (selectedIndex == 0) {
				ViewSelector.getInstance(1).selectFirst();
			} else if (indexToPlayerId.containsKey(selectedIndex)) {
				ViewSelector.getInstance(1).selectById(
						((Short) indexToPlayerId.get(selectedIndex)).shortValue());
			}

			if (pilotControls.get(selectedIndex) != null) {
				((PilotInfoController) pilotControls.get(selectedIndex)).setFocusFromExtern();
			}
		}
	}

	// scrolls the pilot list so the selected entry lies inside the clip panel
	private void keepSelectedVisible() {
		// Rows are 20 px tall, scaled. clipY is the list's offset from the top of the clip area,
		// negative once scrolled, and itemY is the selected row's top in clip coordinates. At
		// scale 1 with a 200 px clip, the list at 0 and row 12 selected, itemY = 240 > 180, so the
		// list moves to 200 - 20 - 240 = -60 px and row 12 sits on the bottom edge. With the list
		// at -100 and row 3 selected, itemY = -40 < 0, so the list moves to -60 px and row 3 sits
		// at the top.
		final float clipHeight = clipPanel.getHeight();

		final float clipY = pilotsPanel.getY() - clipPanel.getY();
		final float itemHeight = 20 * selectedIndex * MainApp.resolutionScale;
		final float itemY = clipY + itemHeight;

		if ((itemY < 0.0f) || (itemY > (clipHeight - (20.0f * MainApp.resolutionScale)))) {
			if (itemY < 0.0f) {
				pilotsPanel.setConstraintY(new SizeValue(-20 * selectedIndex * MainApp.resolutionScale + "px"));
				pilotsPanel.getParent().layoutElements();
			} else {
				// Places the row at the bottom of the clip area. The offset is rounded to whole
				// pixels.
				pilotsPanel.setConstraintY(new SizeValue((int)(clipHeight -
						20.0f * MainApp.resolutionScale - (20 * selectedIndex * MainApp.resolutionScale)) + "px"));
				pilotsPanel.getParent().layoutElements();
			}
		}
	}

	@Override
	public final void onFlagChanged(int index, boolean flag) {
		// Only ids of -1 and above go on. The -2 value stays for rows with no mapping, such as row
		// 0, and then nothing happens.
		short pId = -2;

		if (indexToPlayerId.containsKey(index)) {
			pId = (Short) indexToPlayerId.get(index);
		}

		if (pId >= -1) {
			// The short id is boxed to Short, the type that onSceneChanged casts the players map
			// keys to.
			final PilotSlot slot = (PilotSlot) MultiplayerManager.getInstance().getPlayers().get(pId);

			if (slot != null) {
				// A checked flag shows the helicopter, so hidden is set to its inverse.
				slot.hidden = !flag;

				final String playerName = slot.player.getPlayerName();

				// The hidden state is also stored under the player's name in remotePlayers, and an
				// entry is created the first time.
				if (MultiplayerManager.getInstance().remotePlayers.containsKey(playerName)) {
					((ToggleState)
							MultiplayerManager.getInstance().remotePlayers.get(playerName)).hidden = slot.hidden;
				} else {
					final ToggleState ts = new ToggleState();
					ts.hidden = slot.hidden;
					MultiplayerManager.getInstance().remotePlayers.put(playerName, ts);
				}

				// Every flag change reloads the remote players, so the player's slot is built again
				// with or without its helicopter, and then refreshes the list.
				MultiplayerManager.getInstance().requestPlayerList();
			}

			// This runs whether or not a slot matched the id, so the rows are redrawn in either
			// case.
			refreshPilots();
		}
	}

	/**
	 * Rewrites the rows from the multiplayer state. Row 0 comes from the local player, then each
	 * remote player with a non-empty name gets one row, in the players map's iteration order,
	 * which a HashMap does not tie to player id. Each filled row records its player id in
	 * indexToPlayerId and shows the helicopter unless the slot is hidden.
	 */
	public final void refreshPilots() {
		final PlayerInfo localPlayer = MultiplayerManager.getInstance().getLocalPlayer();
		final HashMap players = MultiplayerManager.getInstance().getPlayers();

		((PilotInfoController) pilotControls.get(0)).setPilotName(localPlayer.getPlayerName());

		// A null helicopter name is shown as empty text.
		if (localPlayer.getHeliName() != null) {
			((PilotInfoController) pilotControls.get(0)).setHeliName(localPlayer.getHeliName());
		} else {
			((PilotInfoController) pilotControls.get(0)).setHeliName("");
		}

		int control = 1;

		final Set set = players.entrySet();
		final Iterator i = set.iterator();
		while (i.hasNext()) {
			final Map.Entry entry = (Map.Entry) i.next();
			final PilotSlot slot = (PilotSlot) entry.getValue();
			final PlayerInfo pi = slot.player;

			// A player with an empty name gets no row and no index.
			if (pi.getPlayerName().length() > 0) {
				((PilotInfoController)
						pilotControls.get(control)).setPilotName(pi.getPlayerName());

				final String heliName = pi.getHeliName();

				if (heliName == null) {
					((PilotInfoController) pilotControls.get(control)).setHeliName("");
				} else {
					((PilotInfoController) pilotControls.get(control)).setHeliName(slot.modelMissing ?
							heliName + " - not available" : heliName);
				}

				((PilotInfoController) pilotControls.get(control)).setHeliVisible(!slot.hidden);

				indexToPlayerId.put(control, pi.getId());

				control++;
			}
		}

		// For example, the local player plus three named remote players gives pilotCount 4, and
		// rows 4 to 19 are then hidden.
		pilotCount = control;

		// hide remaining controls
		for (; control < pilotControls.size(); control++) {
			((PilotInfoController) pilotControls.get(control)).hide();
		}
	}

	/**
	 * Reads the bottom-bar checkbox built in create, finding it by id on each call.
	 */
	public final boolean isInfoChecked() {
		final CheckBox cb = screen.findNiftyControl("info_checkbox", CheckBox.class);

		return cb.isChecked();
	}

	@Override
	public final void onSceneChanged(HeliModel helicopter, int sceneType) {
		// Acts only for scene type 1 while connected. The local helicopter maps to row 0.
		// Otherwise the players map is searched by object identity for the slot whose vehicle is
		// this helicopter, and that slot's id is looked up in indexToPlayerId. If no row is found,
		// index stays -1 and the selection is left unchanged.
		if (sceneType == 1) {
			if (MultiplayerManager.getInstance().isConnected()) {
				int index = -1;

				// if local helicopter
				if (gameScreen.getHelicopter() == helicopter) {
					index = 0;
				}

				// remote helicopter
				if (index < 0) { // if not local helicopter
					final HashMap players = MultiplayerManager.getInstance().getPlayers();
					final Set set = players.entrySet();
					final Iterator i = set.iterator();
					short playerId = -1;
					while (i.hasNext()) {
						final Map.Entry entry = (Map.Entry) i.next();
						HeliModel hm = ((PilotSlot) entry.getValue()).vehicle;

						if (hm == helicopter) {
							playerId = (Short) entry.getKey();

							break;
						}
					}

					Iterator iMapping = indexToPlayerId.entrySet().iterator();
					boolean found = false;
					Map.Entry entry;
					while (iMapping.hasNext() && !found) {
						entry = (Map.Entry) iMapping.next();
						if (((Short) entry.getValue()).shortValue() == playerId) {
							found = true;

							index = ((Integer) entry.getKey()).intValue();
						}
					}
				}

				// if a known heli
				if ((index >= 0) && (index < pilotControls.size())) {
					selectRow(true, index);
				}
			}
		}
	}

	/**
	 * Returns the player id of the selected row, or -99 when the row has no mapping, as with the
	 * local row 0.
	 */
	public final short getSelectedPlayerId() {
		if (indexToPlayerId.containsKey(selectedIndex)) {
			return ((Short) indexToPlayerId.get(selectedIndex)).shortValue();
		} else {
			return -99;
		}
	}

	@Override
	public final void refresh() {
	}
}
