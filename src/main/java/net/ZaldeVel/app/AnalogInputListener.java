package net.ZaldeVel.app;

import com.jme3.input.controls.AnalogListener;

import net.ZaldeVel.hud.ResizeManager;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.nifty.ScreenController2;

/**
 * Listener for analog mouse movements.
 */
final class AnalogInputListener implements AnalogListener {

	private FlightSimulation owner;

	/**
	 * Creates the analog input listener.
	 * @param _owner The flight simulation instance.
	 */
	AnalogInputListener(FlightSimulation _owner) {
		owner = _owner;
	}

	/**
	 * Forwards the cursor position after mouse movement.
	 *
	 * @param key Type of analog input.
	 * @param value Amount of displacement at the input.
	 * @param tpf Time elapsed.
	 */
	public final void onAnalog(String key, float value, float tpf) {     
		// Runs on every analog event, whether or not a popup is open.
		ScreenController2.refreshScreens();

		// Pass the cursor position on when no popup is open
		if(!PopupManager2.getInstance().isPopupOpen())
			ResizeManager.getInstance().trackCursor(owner.getCursorX(), owner.getCursorY());
	
		// The application gets the cursor position even while a popup is open. Only ResizeManager
		// is held back.
		owner.setMousePosition(owner.getCursorX(), owner.getCursorY());
	}
}
