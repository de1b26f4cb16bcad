/*
 * A lazily created singleton that the UI calls to open selection popups and to switch training
 * display options. setOwner must run before any method that uses the simulation, since owner and
 * scene start out null. Each open method guards against re-entry with its own flag, resets
 * ModeToggle, then builds a LoadPopup with the matching file list, writers and SelectionType.
 * Model and utility selection first require an airport. Most option setters change
 * TrainingSettings and the VR controller together, and only when the requested state differs from
 * the current one.
 */
package net.ZaldeVel.hud2;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.app.ModeToggle;
import net.ZaldeVel.app.ViewSelector;
import net.ZaldeVel.dialog.LoadPopup;
import net.ZaldeVel.dialog.PopupManager;
import net.ZaldeVel.dialog.SelectionType;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.playback.VideoManager;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.terrain.Gizmo;
import net.ZaldeVel.terrain.OrientationGizmo;
import net.ZaldeVel.terrain.GroundPointer;
import net.ZaldeVel.training.TrainingManager;

public final class SelectionManager
{
	private static SelectionManager instance = null;
	private Localizer strings;
	
	private FlightSimulation owner;
	
	private MainApp scene;
	
	/**
	 * One re-entry flag per popup type, so different popups never block each other.
	 */
	private boolean busyAirport = false;
	private boolean busyModel = false;
	private boolean busyScene;
	private boolean busyUtility;
	private boolean busyFlight = false;
	private boolean busyOther = false;
	
	private SelectionManager()
	{
		this.strings = LocalizationManager.getInstance().getLocalizer();
		this.busyScene = false;
		this.busyUtility = false;
	}
	
	public final void setOwner(FlightSimulation owner)
	{
		this.owner = owner;
		// The launcher supplies the file lists and writers for every popup.
		this.scene = owner.getLauncher();
	}
	
	public static SelectionManager getInstance()
	{
		if (instance == null) {
			instance = new SelectionManager();
		}
		return instance;
	}
	
	public final void openAirportSelection()
	{
		if (!this.busyAirport)
		{
			// The flag is set and cleared around the popup's construction, so it only blocks a
			// call arriving while the LoadPopup constructor is still running.
			this.busyAirport = true;
			
			ModeToggle.getInstance().reset();
			
			new LoadPopup(this.owner, this.scene, this.strings.getString("airportSelection"), 
				this.scene.getScenesXmlFiles(), this.scene.getAirportWriters(), 
				SelectionType.AIRPORT_SELECTION);
			
			this.busyAirport = false;
		}
	}
	
	public final void openModelSelection()
	{
		if (!this.busyModel)
		{
			this.busyModel = true;
			// Without an airport, a localized warning is shown and no popup opens; the flag is
			// still cleared afterwards.
			if (this.owner.getAirport() == null) {
				PopupManager.getInstance().showWarning(
					this.strings.getString("choseAirportFirst"));
			} else {
				ModeToggle.getInstance().reset();
				
				new LoadPopup(this.owner, this.scene, 
					this.strings.getString("modelSelection"), this.scene.getHeliXmlFiles(), 
					this.scene.getHeliWriters(), SelectionType.HELICOPTER_SELECTION);
			}
			this.busyModel = false;
		}
	}
	
	public final void openSceneSelection()
	{
		if (!this.busyScene)
		{
			this.busyScene = true;
			ModeToggle.getInstance().reset();
			
			new LoadPopup(this.owner, this.scene, 
				this.strings.getString("sceneSelection"), this.scene.getFlightXmlFiles(), 
				this.scene.getLayoutWriters(), SelectionType.SCENE_SELECTION);
			
			this.busyScene = false;
		}
	}
	
	public final void openFlightSelection()
	{
		if (!this.busyFlight)
		{
			this.busyFlight = true;
			
			ModeToggle.getInstance().reset();
			
			new LoadPopup(this.owner, this.scene, 
				this.strings.getString("loadFlight"), this.scene.getSettingsXmlFiles(), 
				this.scene.getStateWriters(), SelectionType.FLIGHT_SELECTION);
			
			this.busyFlight = false;
		}
	}
	
	public final void openUtilitySelection()
	{
		if (!this.busyUtility)
		{
			this.busyUtility = true;
			if (this.owner.getAirport() == null) {
				PopupManager.getInstance().showWarning(
					this.strings.getString("choseAirportFirst"));
			} else {
				ModeToggle.getInstance().reset();
				
				new LoadPopup(this.owner, this.scene, 
					this.strings.getString("utilitySelection"), 
					this.scene.getAirportXmlFiles(), this.scene.getMiscWriters(), 
					SelectionType.UTILITY_SELECTION);
			}
			this.busyUtility = false;
		}
	}
	
	public final void toggleOption()
	{
		// Flips the flight path. Either branch stores the new state, marks the settings updated
		// and sets VR visibility to match.
		if (!TrainingSettings.getInstance().isFlightPathActive())
		{
			TrainingSettings.getInstance().setFlightPathActive(true);
			TrainingSettings.getInstance().setUpdated(true);
			this.owner.vrController.setFlightPathVisible(true);
		}
		else if (TrainingSettings.getInstance().isFlightPathActive())
		{
			TrainingSettings.getInstance().setFlightPathActive(false);
			TrainingSettings.getInstance().setUpdated(true);
			this.owner.vrController.setFlightPathVisible(false);
		}
	}
	
	public final void setOption(boolean selected)
	{
		// Acts only when the request differs from the stored state, so repeated calls with the
		// same value do nothing.
		if ((selected) && (!TrainingSettings.getInstance().isFlightPathActive()))
		{
			TrainingSettings.getInstance().setFlightPathActive(true);
			TrainingSettings.getInstance().setUpdated(true);
			this.owner.vrController.setFlightPathVisible(true);
		}
		else if ((!selected) && (TrainingSettings.getInstance().isFlightPathActive()))
		{
			TrainingSettings.getInstance().setFlightPathActive(false);
			TrainingSettings.getInstance().setUpdated(true);
			this.owner.vrController.setFlightPathVisible(false);
		}
	}
	
	public final void setOptionB(boolean selected)
	{
		if ((selected) && (!TrainingSettings.getInstance().isDotActive()))
		{
			TrainingSettings.getInstance().setDotActive(true);
			// Dot changes set a separate pending flag instead of setUpdated.
			TrainingSettings.getInstance().setDotUpdatePending(true);
			this.owner.vrController.setDotVisible(true);
		}
		else if ((!selected) && (TrainingSettings.getInstance().isDotActive()))
		{
			TrainingSettings.getInstance().setDotActive(false);
			TrainingSettings.getInstance().setDotUpdatePending(true);
			this.owner.vrController.setDotVisible(false);
		}
	}
	
	public static void setOptionC(boolean selected)
	{
		// Static and limited to TrainingSettings, so it needs no owner and no view is updated.
		if ((selected) && (!TrainingSettings.getInstance().isFixedStickActive()))
		{
			TrainingSettings.getInstance().setFixedStickActive(true);
		}
		else if ((!selected) && (TrainingSettings.getInstance().isFixedStickActive())) {
			TrainingSettings.getInstance().setFixedStickActive(false);
		}
	}
	
	public final void setOptionD(boolean selected)
	{
		if ((selected) && (!TrainingSettings.getInstance().isPointerIsActive()))
		{
			TrainingSettings.getInstance().setPointerIsActive(true);
			// refreshPointerDisplay(true) is called both when enabling and when disabling.
			TrainingSettings.getInstance().refreshPointerDisplay(true);
			this.owner.vrController.setPointerVisible(true);
		}
		else if ((!selected) && (TrainingSettings.getInstance().isPointerIsActive()))
		{
			TrainingSettings.getInstance().setPointerIsActive(false);
			TrainingSettings.getInstance().refreshPointerDisplay(true);
			this.owner.vrController.setPointerVisible(false);
		}
	}
	
	public final void setOptionE(boolean selected)
	{
		if (selected) {
			// Attach and detach go straight to the gizmo singleton, with no check of the current
			// state.
			OrientationGizmo.getInstance().attach(this.owner);
		} else {
			OrientationGizmo.getInstance().detach();
		}
	}
	
	public static void setOptionF(boolean selected)
	{
		// The setting is stored before Gizmo reloads its settings, so the reload sees the new
		// value.
		TrainingSettings.getInstance().setDynamicDiskSuppressed(selected);
		Gizmo.getInstance().loadSettings();
	}
	
	public final void setOptionG(boolean show)
	{
		this.owner.setSecondCamera(show);
	}
	
	public final void refreshView()
	{
		// Forces the pointer visible without changing the stored pointer setting, then shows the
		// ground pointer on the layout's second camera. MainApp.getUtilities must return a
		// HudLayout for the cast to hold.
		this.owner.vrController.setPointerVisible(true);
		GroundPointer.getInstance().show(((HudLayout)MainApp.getUtilities()).getCamera2());
	}
	
	public final void toggleOptionI()
	{
		if (!TrainingSettings.getInstance().isPointerIsActive())
		{
			TrainingSettings.getInstance().setPointerIsActive(true);
			TrainingSettings.getInstance().refreshPointerDisplay(true);
			this.owner.vrController.setPointerVisible(true);
		}
		else if (TrainingSettings.getInstance().isPointerIsActive())
		{
			TrainingSettings.getInstance().setPointerIsActive(false);
			TrainingSettings.getInstance().refreshPointerDisplay(true);
			this.owner.vrController.setPointerVisible(false);
		}
	}
	
	public final void resetView()
	{
		// Playback stops and training modes end before the helicopter is restored. Then both view
		// selectors return to their first entry.
		VideoManager.getInstance().stopPlayback(true);
		
		TrainingManager.getInstance().stopAllModes();
		
		this.owner.restoreHelicopter();
		
		ViewSelector.getInstance(1).selectFirst();
		ViewSelector.getInstance(2).selectFirst();
	}
	
	public final void checkBusy()
	{
		// No busy flag is read here. Window settings are applied, except on Mac.
		if (!MainApp.isMac) {
			this.owner.applyWindowSettings();
		}
	}
	
	public final void closeView()
	{
		// Toggles the second camera rather than forcing it off, so calling this while the camera
		// is hidden shows it.
		this.owner.toggleSecondCamera();
	}
}
