/*
 * Shows the stick mover configuration popup, loads the four stored expo values into its curve
 * controls and writes them back on confirmation. The constructor builds the window from the
 * builder classes, shows the popup and subscribes the click and close listeners. It then fills the
 * controls and starts StickMoverStatusThread to probe the stick. OK, or any onValue callback, runs
 * applyExpoSettings. That method saves the settings, registers or unregisters the position tracker
 * according to the checkbox, and closes the popup through refresh. Cancel and closing the window
 * only close it.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.control.PositionTracker;
import net.ZaldeVel.dialog.ResizablePopupBase;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.hud2.PropertyCallback;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.OnlyExpoStickCurveController;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.StickSettings;

public final class StickMoverPopup extends ResizablePopupBase implements PropertyCallback
{
	private Screen screen;
	private Nifty nifty;
	/**
	 * host and localizer are package-visible so the window builder, the label builders and the
	 * status thread can reach them.
	 */
	FlightSimulation host;
	Localizer localizer;
	private ButtonClickListener buttonListener;
	private WindowCloseListener windowListener;

	/**
	 * The window is built into this element, and the status thread and applyExpoSettings look
	 * controls up inside it.
	 */
	Element popupElement = null;
	// guards against handling a second button click while one is processed
	boolean busy = false;

	/**
	 * These hold the values last read in applyExpoSettings as whole numbers.
	 */
	private int nickExpo = 0, rollExpo = 0, yawExpo = 0, throttleExpo = 0;
	
	public StickMoverPopup(FlightSimulation host)
	{
		// Sizes are scaled by MainApp.resolutionScale and cast to int; for example, a scale of 1.5
		// turns 730 and 410 into 1095 and 615.
		super((int)(730 * MainApp.resolutionScale), (int)(410 * MainApp.resolutionScale), (int)(730 * MainApp.resolutionScale), (int)(730 * MainApp.resolutionScale), (int)(410 * MainApp.resolutionScale), (int)(410 * MainApp.resolutionScale), "popupStickMover");
		this.host = host;
		this.screen = host.getScreen();
		this.nifty = host.getNifty();
		// The localizer must be set before the window is built, because the builders read it while
		// they create their labels.
		this.localizer = LocalizationManager.getInstance().getLocalizer();

		if(popupElement == null)
		{
			// Registers a popup definition with an absolute layout and creates an instance of it
			// under getId2(), which gives the window a parent element.
			PopupBuilder builder = new PopupBuilder(getId2() + "Builder");
			builder.childLayoutAbsolute();
			builder.registerPopup(nifty);
			popupElement = nifty.createPopupWithId(getId2() + "Builder", getId2());
		}
		
		// The window is built into the popup only while the base class holds no element yet.
		if(element == null)
			element = new StickMoverWindowBuilder(this, "windowStickMover", localizer.getString("stickMoverConfiguration")).build(popupElement);

		PopupManager2.getInstance().showPopup(screen, getId2(), this);	
        // Focus goes to the OK button by id, since it is the focusable one of the two buttons.
        focusButtonLater("StickMoverButtonOk");

		buttonListener = new ButtonClickListener(this);
		windowListener = new WindowCloseListener(this);
		// These ids must match the ones given to the buttons and the window in the builder
		// classes; one listener serves both buttons.
		nifty.subscribe(screen, "StickMoverButtonCancel", ButtonClickedEvent.class, buttonListener);
		nifty.subscribe(screen, "StickMoverButtonOk", ButtonClickedEvent.class, buttonListener);
		nifty.subscribe(screen, "windowStickMover", WindowClosedEvent.class, windowListener);

		// Each curve control is found by the id set in its row builder and then primed with the
		// stored value from StickSettings.
		OnlyExpoStickCurveController n = popupElement.findControl("expoNick", OnlyExpoStickCurveController.class);
		n.setExpo(StickSettings.getInstance().getStickMoverExpoNick());
		OnlyExpoStickCurveController r = popupElement.findControl("expoRoll", OnlyExpoStickCurveController.class);
		r.setExpo(StickSettings.getInstance().getStickMoverExpoRoll());
		OnlyExpoStickCurveController y = popupElement.findControl("expoYaw", OnlyExpoStickCurveController.class);
		y.setExpo(StickSettings.getInstance().getStickMoverExpoYaw());
		OnlyExpoStickCurveController t = popupElement.findControl("expoThrottle", OnlyExpoStickCurveController.class);
		t.setExpo(StickSettings.getInstance().getStickMoverExpoThrottle());

		// The thread is started last, because it looks up the "cb" checkbox and the "text1"
		// element inside popupElement.
		new StickMoverStatusThread(this).start();
	}

	/**
	 * Closes the popup rather than redrawing it. Cancel, the window close listener and
	 * applyExpoSettings all end here.
	 */
	@Override
	public void refresh()
	{
		PopupManager2.getInstance().closePopup(getId2());
	}

	void applyExpoSettings()
	{
		OnlyExpoStickCurveController n = popupElement.findControl("expoNick", OnlyExpoStickCurveController.class);
		// If getExpo returns a fraction, the cast truncates it toward zero, so 12.7 is stored as
		// 12.
		nickExpo = (int)n.getExpo();
		OnlyExpoStickCurveController r = popupElement.findControl("expoRoll", OnlyExpoStickCurveController.class);
		rollExpo = (int)r.getExpo();
		OnlyExpoStickCurveController y = popupElement.findControl("expoYaw", OnlyExpoStickCurveController.class);
		yawExpo = (int)y.getExpo();
		OnlyExpoStickCurveController t = popupElement.findControl("expoThrottle", OnlyExpoStickCurveController.class);
		throttleExpo = (int)t.getExpo();
		// All four values are set before a single saveSettings call writes them out.
		StickSettings.getInstance().setStickMoverExpoNick(nickExpo);		
		StickSettings.getInstance().setStickMoverExpoRoll(rollExpo);		
		StickSettings.getInstance().setStickMoverExpoYaw(yawExpo);		
		StickSettings.getInstance().setStickMoverExpoThrottle(throttleExpo);		
		StickSettings.getInstance().saveSettings();
		
		// The checkbox state alone decides whether the position tracker is registered or
		// unregistered.
		CheckBox cb = popupElement.findNiftyControl("cb", CheckBox.class);
		if(cb.isChecked())
			PositionTracker.getInstance().register();
		else
			PositionTracker.getInstance().unregister();
		
		// The popup is closed last, after the settings are saved and the tracker is updated.
		refresh();
	}

    /**
     * Every value callback applies and saves all four expo values and then closes the popup,
     * whatever controllerName or value is passed in.
     */
    @Override
	public void onValue(final String controllerName, String value, final GameMode gameMode)
    {
		applyExpoSettings();
    }

}
