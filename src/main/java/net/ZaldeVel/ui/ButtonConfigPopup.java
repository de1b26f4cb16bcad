/*
 * Shows a resizable window in which the user assigns up to four functions to a controller switch,
 * each with its own value range. The constructor snapshots the incoming assignment and range
 * arrays and builds the window. It then wires the six buttons and the close event to listeners,
 * and binds the shared MiniOutputPanel (switch list, left) and FunctionTreeController (function
 * tree, right) to the new elements. After that the popup reacts to callbacks: a switch value moves
 * the controller markers on the four sliders, a selected switch reloads them, and picking a slider
 * or a tree item links the two. refresh() ends the session for OK, Cancel and window close alike.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.controls.dynamic.PanelCreator;
import de.lessvoid.nifty.controls.scrollpanel.builder.ScrollPanelBuilder;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.actions.FunctionRegistry;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.control.channel.Channel;
import net.ZaldeVel.control.channel.Toggle;
import net.ZaldeVel.dialog.ResizablePopupBase;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.input.AnalogChannel;
import net.ZaldeVel.input.IndexedSlot;
import net.ZaldeVel.input.SwitchSlot;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.BooleanListener;
import net.ZaldeVel.nifty.DoublePercentageSlider;
import net.ZaldeVel.nifty.DoublePercentageTitle;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.nifty.MiniOutputPanel;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.nifty.SelectionListener;
import net.ZaldeVel.nifty.SliderListener;
import net.ZaldeVel.nifty.SliderSelection;
import net.ZaldeVel.nifty.ValueListener2;
import net.ZaldeVel.nifty.FunctionTreeController;

public final class ButtonConfigPopup extends ResizablePopupBase
	implements SliderListener, ValueListener2, SelectionListener {
	
	private Screen screen;

	private Nifty nifty;

	FlightSimulation application;

	Localizer localizer;

	private Element sidePanel;

	private Element keyboardScroll;
	private Element keyboardPanel;
	private Element keyboardScrollRoot;
	private Element keyboardContainer;

	private Element controllerScroll;
	private Element controllerPanel;
	private Element controllerScrollRoot;
	private Element controllerContainer;

	private ButtonClickListener2 buttonListener;
	private WindowClosedListener2 windowListener;

	private FocusGainedListener focusGainedListener;
	private FocusLostListener focusLostListener;

	/**
	 * Root of the Nifty popup that holds the window; the listeners search it for the controls id0
	 * to id4.
	 */
	Element popupElement = null;
	/**
	 * Re-entry guard owned by ButtonClickListener2, which sets it around each click it handles.
	 */
	boolean busy = false;

	private BooleanListener closeCallback;
	
	/**
	 * Set by onSliderSelected and read by selectItem, so a tree item must not be picked before any
	 * slider has been selected.
	 */
	private DoublePercentageSlider activeSlider;

	private Channel functions[];
	private Toggle ranges[];
	/**
	 * Snapshot copies made in the constructor. Cancel and window close write these back into the
	 * live arrays.
	 */
	AnalogChannel assignmentSnapshot[];
	IndexedSlot rangeSnapshot[];
	/**
	 * These are the caller's own arrays, kept by reference, so edits made in the popup reach the
	 * caller and Cancel can overwrite them in place.
	 */
	AnalogChannel liveAssignments[];
	IndexedSlot liveRanges[];

	public ButtonConfigPopup(FlightSimulation application,
			AnalogChannel[] initialAssignments, IndexedSlot[] initialRanges,
			ControllerSetupPopup closeCallback, Channel[] channels,
			Toggle[] toggles) {
		// Each size is scaled and then truncated to an int; for example, 900 at a scale of 1.25
		// gives 1125 pixels.
		super((int) (900 * MainApp.resolutionScale), (int) (580 * MainApp.resolutionScale),
				(int) (900 * MainApp.resolutionScale), (int) (900 * MainApp.resolutionScale),
				(int) (580 * MainApp.resolutionScale), (int) (580 * MainApp.resolutionScale),
				"popupButtonConfiguration");
		this.application = application;
		this.closeCallback = closeCallback;
		
		functions = channels;
		ranges = toggles;

		liveAssignments = initialAssignments;
		liveRanges = initialRanges;

		// Each live entry is duplicated through its copy constructor before any editing happens,
		// so the snapshot arrays have one entry per live entry, taken at opening.
		assignmentSnapshot = new AnalogChannel[liveAssignments.length];
		rangeSnapshot = new IndexedSlot[liveRanges.length];
		for (int i = 0; i < liveAssignments.length; i++)
			assignmentSnapshot[i] = new AnalogChannel(liveAssignments[i]);
		for (int i = 0; i < liveRanges.length; i++)
			rangeSnapshot[i] = new IndexedSlot(liveRanges[i]);
		
		screen = application.getScreen();
		nifty = application.getNifty();

		localizer = LocalizationManager.getInstance().getLocalizer();

		// The shared slider selection is reset with this popup before any slider is created here.
		SliderSelection.getInstance().reset(this);
		
		// Registers a popup definition named after getId2() and creates an instance with getId2()
		// as its id, which PopupManager2 later uses to show, test and close the popup.
		if (popupElement == null) {
			PopupBuilder builder = new PopupBuilder(getId2() + "Builder");
			builder.childLayoutAbsolute();
			builder.registerPopup(nifty);
			popupElement = nifty.createPopupWithId(getId2() + "Builder",
					getId2());
		}
		
		if (element == null) {
	
			// The window's column layout comes from ColumnsPanelBuilder, which gives the outer
			// panels the ids "rhs" and "lhs" that are looked up below.
			element = new ButtonWindowBuilder(this, "windowButton", localizer
					.getString("buttonAssignmentWindow")).build(popupElement);
		
			/*
			 * Right hand side panel
			 */
		
			sidePanel = element.findElementById("rhs");
	
			PanelCreator columnPanel = new PanelCreator();
			columnPanel.setWidth("100%");
			columnPanel.setHeight("100%");
			columnPanel.setChildLayout("vertical");
	
			Element columnElement = columnPanel.create(nifty, screen, sidePanel);
			
			PanelCreator columnInnerPanel = new PanelCreator();
			columnInnerPanel.setWidth("100%");
			columnInnerPanel.setHeight(500 * MainApp.resolutionScale + "");
			columnInnerPanel.setChildLayout("vertical");

			keyboardContainer = columnInnerPanel.create(nifty, screen, columnElement);
	
			/*
			 * Scroll panel in it
			 */
	
			ScrollPanelBuilder rSpb = new ScrollPanelBuilder("keyboardScroll");
			rSpb.width(300 * MainApp.resolutionScale + "px");
			rSpb.height(500 * MainApp.resolutionScale + "px");
			rSpb.childLayoutCenter();
			rSpb.childClip(true);
			rSpb.set("horizontal", "false");
			rSpb.font(FontManager.getInstance().getFontName());
			rSpb.focusable(false);
			rSpb.style("base-font");
			rSpb.set("vertical", "true");
			rSpb.set("stepSizeY", 20 * MainApp.resolutionScale + "");
			rSpb.set("buttonStepSize", 20 * MainApp.resolutionScale + "");
			// The scroll panel is laid out once before its content root is fetched, and again
			// after the inner panel has been added to that root.
			keyboardScroll = rSpb.build(keyboardContainer);
	
			keyboardScroll.layoutElements();
	
			// Content has to go under Nifty's scroll panel child root in order to scroll, so the
			// 280-pixel panel created next is placed there.
			keyboardScrollRoot = keyboardScroll
					.findElementById("#nifty-scrollpanel-child-root");
	
			/*
			 * Panel inside the scroll
			 */
	
			PanelCreator columnPanel2 = new PanelCreator();
			columnPanel2.setWidth(280 * MainApp.resolutionScale + "px");
			columnPanel2.setHeight(500 * MainApp.resolutionScale + "px");
			columnPanel2.setChildLayout("vertical");
			columnPanel2.setChildClip("true");
			columnPanel2.setFocusable("false");
	
			keyboardPanel = columnPanel2.create(nifty, screen,
					keyboardScrollRoot);
	
			keyboardScroll.layoutElements();
	
			/*
			 * Left hand side panel
			 */
	
			sidePanel = element.findElementById("lhs");
	
			PanelCreator columnPanel3 = new PanelCreator();
			columnPanel3.setWidth("100%");
			columnPanel3.setHeight("100%");
			columnPanel3.setChildLayout("vertical");
	
			Element columnElement2 = columnPanel3
					.create(nifty, screen, sidePanel);
			
			PanelCreator columnInnerPanel2 = new PanelCreator();
			columnInnerPanel2.setWidth("100%");
			columnInnerPanel2.setHeight(500 * MainApp.resolutionScale + "");
			columnInnerPanel2.setChildLayout("vertical");

			controllerContainer = columnInnerPanel2.create(nifty, screen, columnElement2);
	
			/*
			 * Scroll panel in it
			 */
	
			ScrollPanelBuilder rSpb2 = new ScrollPanelBuilder("controllScroll");
			rSpb2.width(200 * MainApp.resolutionScale + "px");
			rSpb2.height(500 * MainApp.resolutionScale + "px");
			rSpb2.childLayoutCenter();
			rSpb2.childClip(true);
			rSpb2.set("horizontal", "false");
			rSpb2.font(FontManager.getInstance().getFontName());
			rSpb2.focusable(false);
			rSpb2.style("base-font");
			rSpb2.set("vertical", "true");
			// The switch list scrolls in steps of 50 scaled pixels while the function tree uses
			// 20; at a scale of 1 these are 50 and 20 pixels.
			rSpb2.set("stepSizeY", 50 * MainApp.resolutionScale + "");
			rSpb2.set("buttonStepSize", 50 * MainApp.resolutionScale + "");
			controllerScroll = rSpb2.build(controllerContainer);
	
			controllerScroll.layoutElements();
	
			controllerScrollRoot = controllerScroll
					.findElementById("#nifty-scrollpanel-child-root");
	
			/*
			 * Panel inside the scroll
			 */
	
			PanelCreator columnPanel4 = new PanelCreator();
			columnPanel4.setWidth(180 * MainApp.resolutionScale + "px");
			columnPanel4.setHeight(500 * MainApp.resolutionScale + "px");
			columnPanel4.setChildLayout("vertical");
			columnPanel4.setChildClip("true");
			columnPanel4.setFocusable("false");
	
			controllerPanel = columnPanel4.create(nifty, screen,
					controllerScrollRoot);
	
			controllerScroll.layoutElements();
		}
		
		/*
		 * Set the focus
		 */

		focusButtonLater("buttonButtonOk");

		/*
		 * Register listeners
		 */

		focusGainedListener = new FocusGainedListener(this);
		focusLostListener = new FocusLostListener(this);
		buttonListener = new ButtonClickListener2(this);
		windowListener = new WindowClosedListener2(this);

		// All six buttons share one listener, which tells them apart by button id; a button id
		// missing from this list never reaches that listener.
		nifty.subscribe(screen, "buttonButtonCancel",
				ButtonClickedEvent.class, buttonListener);
		nifty.subscribe(screen, "buttonButtonOk",
				ButtonClickedEvent.class, buttonListener);
		nifty.subscribe(screen, "buttonButtonShowNone",
				ButtonClickedEvent.class, buttonListener);
		nifty.subscribe(screen, "buttonButtonShowAll",
				ButtonClickedEvent.class, buttonListener);	
		nifty.subscribe(screen, "buttonButtonHideUnused",
				ButtonClickedEvent.class, buttonListener);
		nifty.subscribe(screen, "buttonButtonClear",
				ButtonClickedEvent.class, buttonListener);				

		// The window's close event goes to WindowClosedListener2, which restores the snapshots the
		// same way Cancel does.
		nifty.subscribe(screen, "windowButton", WindowClosedEvent.class,
				windowListener);

		// The controls id1 to id4 are the four sliders declared in MiddlePanelBuilder, and their
		// displayed names are fixed English strings set here.
		DoublePercentageSlider outputId0 = popupElement.findControl("id1",
				DoublePercentageSlider.class);

		outputId0.setName("Motor off");
		
		DoublePercentageSlider outputId1 = popupElement.findControl("id2",
				DoublePercentageSlider.class);

		outputId1.setName("Bank 1");
		
		DoublePercentageSlider outputId2 = popupElement.findControl("id3",
				DoublePercentageSlider.class);

		outputId2.setName("Bank 2");
		
		DoublePercentageSlider outputId3 = popupElement.findControl("id4",
				DoublePercentageSlider.class);

		outputId3.setName("Bank 3");
		
		// initControls runs only after bind has passed MiniOutputPanel this popup's elements. Its
		// refresh is started last and is stopped again in refresh().
		PopupManager2.getInstance().showPopup(screen, getId2(), this);
		
		MiniOutputPanel.getInstance().bind(this, controllerPanel,
				controllerScroll, element, popupElement, functions, ranges);
	
		FunctionTreeController.getInstance().setElements(keyboardPanel,
				keyboardScroll, element, popupElement);
	
		// The tree is filled with the registered function labels, and this popup receives the
		// user's picks through selectItem.
		FunctionTreeController.getInstance().load(
				FunctionRegistry.getInstance().getFunctionLabels());
	
		FunctionTreeController.getInstance().setListener(this);
		
		MiniOutputPanel.getInstance().initControls(initialAssignments,
				initialRanges, functions, ranges);
	
		MiniOutputPanel.getInstance().startRefresh();
		
		MiniOutputPanel.getInstance().syncFromConfig();		
	}

	@Override
	public final void refresh() {
		MiniOutputPanel.getInstance().stopRefresh();
		PopupManager2.getInstance().closePopup(getId2());
		if (closeCallback != null)
			closeCallback.onToggled(true);
	}	
	
	@Override
	@SuppressWarnings("unused")
	public final void onStringValue(String name) {
		DoublePercentageTitle titleSlider = popupElement.findControl("id0",
				DoublePercentageTitle.class);

		if (titleSlider != null) {
			Element label = popupElement.findElementById("id0#name");

			if (label != null) {
				TextRenderer renderer = label.getRenderer(TextRenderer.class);

				renderer.setText(name);
			}
		}
		
		SwitchSlot slot = MiniOutputPanel.getInstance().getSelected();
		
		if (slot != null) {
			for (int i = 0; i < 4; i++) {
				DoublePercentageSlider outputSlider = popupElement.findControl("id" + (i + 1),
						DoublePercentageSlider.class);
		
				if (outputSlider != null)
					outputSlider.setConfig(slot, i);
				
				if (i == 0)
					SliderSelection.getInstance().selectSlider(outputSlider);
			}
		}
	}

	@Override
	public final void onFloatValue(float value) {
		DoublePercentageTitle titleSlider = popupElement.findControl("id0",
				DoublePercentageTitle.class);

		if (titleSlider != null)
			titleSlider.setValue(value);

		int percentage = Math.min(100, Math.max(-100, Math
				.round(100 * value)));
		
		for (int i = 0; i < 4; i++) {
			DoublePercentageSlider outputSlider = popupElement.findControl("id" + (i + 1),
					DoublePercentageSlider.class);

			if (outputSlider != null)
				outputSlider.setControllerPercentage(percentage);	
		}
		
	}

	@Override
	public final void onSliderSelected(DoublePercentageSlider slider) {
		activeSlider = slider;
		FunctionTreeController.getInstance().applySelection(slider.getFunctionIndex());
	}
	
	@Override
	public final void selectItem(int column, int i, String label) {
		int conceptIndex = ((Integer) ((java.util.Vector) FunctionRegistry.getInstance().getSecondaryGroups().get(column)).get(i)).intValue();
		
		activeSlider.setFunctionIndex(conceptIndex);
	}
}
