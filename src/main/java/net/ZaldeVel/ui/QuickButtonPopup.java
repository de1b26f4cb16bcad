/*
 * Runs a guided capture wizard inside a resizable popup. The user ticks which groups to set up
 * (banks, rescue, reset, landing gear, flaps), then steps through each ticked group's switch
 * positions, and at every position the current channel and button outputs are recorded. The
 * constructor builds the popup and window, subscribes the click and close handlers and starts the
 * live output bars. onButtonPressed drives the sequence with advanceStep and displayQuickText,
 * keyed by currentStep and currentOption. After the last position it hands the recordings to
 * InputSolver and shows one status line per group, and refresh stops the bars, closes the popup
 * and tells the callback.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.Button;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.screen.Screen;

import java.util.HashMap;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.control.channel.Channel;
import net.ZaldeVel.control.channel.Toggle;
import net.ZaldeVel.input.AnalogChannel;
import net.ZaldeVel.input.CameraSettings;
import net.ZaldeVel.input.IndexedSlot;
import net.ZaldeVel.input.InputSolver;
import net.ZaldeVel.input.SolutionStatus;
import net.ZaldeVel.input.SwitchState;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.BooleanListener;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.nifty.StickOutputPanelManager;
import net.ZaldeVel.dialog.ResizablePopupBase;
import net.ZaldeVel.app.FlightSimulation;

public final class QuickButtonPopup extends ResizablePopupBase {
	
	private Screen screen;
	
	private Nifty nifty;
	
	/**
	 * Supplies the screen and Nifty instance used to build the popup and subscribe its handlers.
	 */
	FlightSimulation context;
	
	Localizer textProvider;
	
	private Element barPanel;
	
	/**
	 * Equals banks.length; the first bankCount entries of each recorded array hold the bank
	 * readings.
	 */
	int bankCount;
	
	/**
	 * Equals rules.length; the rule readings follow the bank readings in each recorded array.
	 */
	int ruleCount;
	
	private QuickButtonClickHandler buttonHandler;
	
	private WindowClosedHandler windowHandler;
	
	/**
	 * Created once in the constructor; every control and element lookup in this class searches
	 * inside it.
	 */
	Element popupElement = null;
	
	/**
	 * Set and cleared by QuickButtonClickHandler around each click it dispatches.
	 */
	boolean handlingClick = false;
	
	private BooleanListener callback;
	
	AnalogChannel[] banks;

	IndexedSlot[] rules;
	
	Channel[] bankStats;

	Toggle[] ruleStats;

	/**
	 * Index of the active group (0 to 4) into checkBoxIds, optionKeys and quickTextKeys. -1 means
	 * no pass is running, and 5 means every group has been passed.
	 */
	int currentStep;

	/**
	 * Position within the active group's row; reset to 0 whenever a group begins.
	 */
	int currentOption;
	
	CameraSettings solver;

	/**
	 * Maps each captured SwitchState to its array of readings; recreated at the start of every
	 * pass.
	 */
	HashMap results;
	
	/**
	 * Assigned when a pass ends and read by the click handler when Ok is pressed.
	 */
	InputSolver solution = null;
	
	/**
	 * Rows follow checkBoxIds order. Only the first optionCounts[row] entries of each row are
	 * reached, so the trailing repeats are never recorded or shown.
	 */
	SwitchState[][] optionKeys = {
		{ SwitchState.Bank1, SwitchState.Bank2, SwitchState.Bank3,  SwitchState.Auto, SwitchState.MotorOff },
		{ SwitchState.RescueOn, SwitchState.RescueOff, SwitchState.RescueOff,  SwitchState.RescueOff, SwitchState.RescueOff },
		{ SwitchState.Reset, SwitchState.NoReset, SwitchState.NoReset, SwitchState.NoReset, SwitchState.NoReset },
		{ SwitchState.GearUp, SwitchState.GearDown, SwitchState.GearDown,  SwitchState.GearDown, SwitchState.GearDown },
		{ SwitchState.Flap0, SwitchState.Flap1, SwitchState.Flap2, SwitchState.Flap2, SwitchState.Flap2 }
	};
	
	/**
	 * Number of positions captured per group: five for banks, two each for rescue, reset and gear,
	 * and three for flaps.
	 */
	int[] optionCounts = { 5, 2, 2, 2, 3 };
	
	private String[][] quickTextKeys = {
		{"quickTextBank1", "quickTextBank2", "quickTextBank3", "quickTextAuto", "quickTextMotorOff" },
		{"quickTextRescueOn", "quickTextRescueOff", "quickTextRescueOff", "quickTextRescueOff", "quickTextRescueOff" },
		{ "quickTextReset", "quickTextNoReset", "quickTextNoReset", "quickTextNoReset", "quickTextNoReset" },
		{ "quickTextGearUp", "quickTextGearDown", "quickTextGearDown", "quickTextGearDown", "quickText.GearDown" },
		{ "quickTextFlap0", "quickTextFlap1", "quickTextFlap2", "quickTextFlap2", "quickTextFlap2" }
	};
	
	/**
	 * Checkbox ids in step order; entry i decides whether group i is captured and becomes the i-th
	 * flag passed to InputSolver.
	 */
	private String[] checkBoxIds =
		{ "checkBoxQuickBanks", "checkBoxQuickRescue", "checkBoxQuickReset", "checkBoxQuickLandingGear",
		  "checkBoxQuickLandingFlaps" };

	
	public QuickButtonPopup(FlightSimulation context, CameraSettings solver, AnalogChannel[] banks, IndexedSlot[] rules,ControllerSetupPopup callback, Channel[] bankStats, Toggle[] ruleStats) {

		// Sizes are 700 by 395 scaled and cast to int, so a scale of 1.5 gives 1050 by 592 (592.5
		// truncated).
		super((int)(700 * MainApp.resolutionScale), (int)(395 * MainApp.resolutionScale), (int)(700 * MainApp.resolutionScale),
				(int)(700 * MainApp.resolutionScale), (int)(395 * MainApp.resolutionScale),
				(int)(395 * MainApp.resolutionScale), "popupQuickButtonConfiguration");
		
		this.context = context;
		
		this.callback = callback;
		
		this.banks = banks;
		
		this.rules = rules;
		
		this.solver = solver;
		
		this.bankStats = bankStats;
		
		this.ruleStats = ruleStats;
		
		bankCount = banks.length;
		
		ruleCount = rules.length;
		
		screen = context.getScreen();
		
		nifty = context.getNifty();
		
		// Get the local specific text provider
		textProvider = LocalizationManager.getInstance().getLocalizer();
		
		// Prepare the popup element
		if (popupElement == null) {
			// The popup template is registered under getId2() plus "Builder", and one instance of
			// it is created with the id getId2().
			PopupBuilder popupBuilder;
			popupBuilder = new PopupBuilder(getId2() + "Builder");
			popupBuilder.childLayoutAbsolute();
			popupBuilder.registerPopup(nifty);
			popupElement = nifty.createPopupWithId(getId2() + "Builder",getId2());
		}
		
		// Prepare the window element
		if (element == null) {
			// The window is attached inside the popup; barPanel is later found by id within
			// popupElement.
			element = new QuickWindowBuilder(this,"windowQuickButton", textProvider.getText("quickButtonAssignmentWindow")).build(popupElement);
		}
		
		focusButtonLater("quickButtonButtonOk");
		
		// Prepare button click handler
		buttonHandler = new QuickButtonClickHandler(this);
		
		// Prepare window close handler
		windowHandler = new WindowClosedHandler(this);
		
		// One handler serves all four buttons and tells them apart by button id.
		nifty.subscribe(screen,"quickButtonButtonCancel", ButtonClickedEvent.class, buttonHandler);
		
		nifty.subscribe(screen,"quickButtonButtonOk", ButtonClickedEvent.class, buttonHandler);
		
		nifty.subscribe(screen,"quickButtonButtonStart", ButtonClickedEvent.class, buttonHandler);
		
		nifty.subscribe(screen,"quickButtonButtonSkip", ButtonClickedEvent.class, buttonHandler);
		
		nifty.subscribe(screen,"windowQuickButton", WindowClosedEvent.class, windowHandler);
		
		barPanel = popupElement.findElementById("barPanel");
		
		// Both handlers act only while PopupManager2 reports this id as the top popup.
		PopupManager2.getInstance().showPopup(screen, getId2(), this);
		
		// Enable visual feedback for this dialog
		StickOutputPanelManager.getInstance().setPanels(barPanel, element, popupElement,bankStats);
		
		// Rebuild the output bar list
		StickOutputPanelManager.getInstance().rebuildSticks(banks, rules, ruleStats);
		
		// Start the output updates
		StickOutputPanelManager.getInstance().startUpdates();
		
		// Configure button states
		setButtonsEnabled(true, false, false, true);
		
		// No step is active yet
		currentStep = -1;

	}

	/**
	 * Ends the wizard for both Cancel and Ok: it stops the bar updates, closes the popup, then
	 * reports true to the callback if one was given.
	 */
	@Override
	public final void refresh() {
		// Stop the visual feedback updates
		StickOutputPanelManager.getInstance().stopUpdates();
		// Close this quick button popup dialog
		PopupManager2.getInstance().closePopup(getId2());
		// Notify the callback, if any
		if (callback != null) {
			callback.onToggled(true);
		}
	}
	
	/**
	 * Each button is looked up by id inside popupElement on every call, so the window must already
	 * be built.
	 */
	final void setButtonsEnabled(boolean startEnabled, boolean skipEnabled, boolean okEnabled, boolean cancelEnabled) {
		Button button = popupElement.findNiftyControl("quickButtonButtonStart",Button.class);
		button.setEnabled(true);
		button = popupElement.findNiftyControl("quickButtonButtonSkip",Button.class);
		button.setEnabled(skipEnabled);
		button = popupElement.findNiftyControl("quickButtonButtonOk",Button.class);
		button.setEnabled(okEnabled);
		button = popupElement.findNiftyControl("quickButtonButtonCancel",Button.class);
		button.setEnabled(true);
	}


	
	/**
	 * Appends the localized text for status, then a newline, to original. For example, "- Banks: "
	 * with SolutionUnique becomes that prefix plus the unique-solution text plus "\n". A status
	 * not listed in the switch adds only the newline.
	 */
	private String buildResultText(String original, SolutionStatus status) {
		String result = original;
		switch (status) {
			case NotRequested:
				result += textProvider.getText("quickNothingRequested");
				break;
			case SolutionNotUnique:
				result += textProvider.getText("quickSolutionNotUnique");
				break;
			case SolutionNotFound:
				result += textProvider.getText("quickNoSolutionFound");
				break;
			case SolutionPartial:
				result += textProvider.getText("quickPartialSolutionFound");
				break;
			case SolutionUnique:
				result += textProvider.getText("quickUniqueSolutionFound");
				break;
		}
		result += "\n";
		return(result);
	}

	/**
	 * step must be 0 to 4, since it indexes checkBoxIds.
	 */
	final boolean isOptionChecked(int step) {
		CheckBox box = popupElement.findNiftyControl(checkBoxIds[step],CheckBox.class);
		return(box.isChecked());
	}
	
	/**
	 * Moves currentStep to the next ticked group and skips unticked ones; from -1 with only gear
	 * and flaps ticked, it stops at 3. If no ticked group remains it ends at 5, and the option and
	 * text are left as they were.
	 */
	final void advanceStep() {
		currentStep++;
		while (currentStep < 5) {
			CheckBox box = popupElement.findNiftyControl(checkBoxIds[currentStep],CheckBox.class);
			if (box.isChecked())
				break;
			currentStep++;
		}
		if (currentStep < 5) {
			currentOption = 0;
			displayQuickText();
		}
	}
	
	/**
	 * Shows the prompt for the current group and position. currentStep must be 0 to 4 here, and a
	 * missing "text" element just skips the update.
	 */
	final void displayQuickText() {
		Element textElement = popupElement.findElementById("text");
		if (textElement != null) {
			TextRenderer renderer = textElement.getRenderer(TextRenderer.class);
			renderer.setText(textProvider.getText(quickTextKeys[currentStep][currentOption]));
		}
	}
	
	/**
	 * skip is false for Start or Next and true for Skip. The first call starts a pass. Each later
	 * call records the current position unless skipping, then moves on, and after the last ticked
	 * group it solves and shows the summary.
	 */
	void onButtonPressed(boolean skip) {
		if (currentStep == -1) {
			// If no group is ticked, Start does nothing and no pass begins.
			boolean any = false;
			for (int i = 0; i < 5; i++) {
				if (isOptionChecked(i)) {
					any = true;
					break;
				}
			}
			if (!any)
				return;
			Button button = popupElement.findNiftyControl("quickButtonButtonStart",Button.class);
			button.setText(textProvider.getText("quickButtonNext"));
			setButtonsEnabled(true, true, false, true);
			results = new HashMap();
			advanceStep();
			return;
		}
		if (!skip) {
			// Readings are scaled by 100 and rounded, so an output of 0.374 is stored as 37. Bank
			// readings come first, then rule readings starting at offset bankCount.
			int[] result = new int[bankCount + ruleCount];
			for (int i = 0; i < bankCount; i++) {
				// bankStats is indexed by each bank's own index, while ruleStats below is indexed
				// by position i. A bank whose gains sum to zero or less is stored as 0 rather than
				// read.
				if (bankStats[banks[i].index].getUpperGain()+bankStats[banks[i].index].getLowerGain() > 0) {
					result[i] = Math.round(100.0f * bankStats[banks[i].index].readOutput(solver,banks[i].index));
				}
				else {
					result[i] = 0;
				}
			}
			for (int i = 0; i < ruleCount; i++) {
				if (ruleStats[i].isEnabled()) {
					result[i+bankCount] = Math.round(100.0f * solver.getButtonState(rules[i].index));
				}
				else {
					result[i+bankCount] = 0;
				}
			}
			// Keyed by the SwitchState for the current group and position.
			results.put(optionKeys[currentStep][currentOption], result);
		}
		
		// In the rescue group (count 2), the second press makes currentOption 2, which calls
		// advanceStep to reach the next ticked group.
		currentOption++;
		if (currentOption == optionCounts[currentStep])
			advanceStep();
		
		// This also covers the next position within the same group; when the group changed,
		// advanceStep has already shown the same text.
		if (currentStep < 5) {
			displayQuickText();
			return;
		}
		
		// Past the last group, the button returns to its Start label, Ok is enabled, and
		// currentStep goes back to -1 so the next press begins a new pass.
		Button button = popupElement.findNiftyControl("quickButtonButtonStart",Button.class);
		button.setText(textProvider.getText("quickButtonStart"));
		setButtonsEnabled(true, false, true, true);
		
		currentStep = -1;
		
		// The five flags tell the solver which groups were captured, in checkBoxIds order.
		solution = new InputSolver(
				results, banks, rules,
				isOptionChecked(0),
				isOptionChecked(1),
				isOptionChecked(2),
				isOptionChecked(3),
				isOptionChecked(4));
		// The statuses are read in the same group order as the five summary lines below.
		SolutionStatus status[] = solution.solve();
		
		int index = 0;
		String result = "";
		result += "- " + textProvider.getText("quickBanks") + ": ";
		result = buildResultText(result,status[index++]);
		result += "- " + textProvider.getText("quickRescue") + ": ";
		result = buildResultText(result,status[index++]);
		result += "- " + textProvider.getText("quickReset") + ": ";
		result = buildResultText(result,status[index++]);
		result += "- " + textProvider.getText("quickLandingGear") + ": ";
		result = buildResultText(result,status[index++]);
		result += "- " + textProvider.getText("quickLandingFlaps") + ": ";
		result = buildResultText(result,status[index++]);
		result += "\n" + textProvider.getText("quickTextEnd");
		
		Element textElement = popupElement.findElementById("text");
		if (textElement != null) {
			TextRenderer renderer = textElement.getRenderer(TextRenderer.class);
			renderer.setText(result);
		}
		
	}
	
}
