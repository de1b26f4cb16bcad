/*
 * Routes jME action events to camera control and registered functions. Every event is dropped
 * while a popup is listed, or while multiplayer chat is active with its log open. Shift state is
 * kept across calls so that up and down can zoom when the debug flag is set. Zoom keys drive
 * camera controllers 1 and 2 on press and release. Arrow keys steer camera 1, or in view mode 2
 * orbit the airport and refresh it. Any other key runs its registered function on release.
 */
package net.ZaldeVel.app;

import com.jme3.input.controls.ActionListener;

import net.ZaldeVel.actions.BaseAction;
import net.ZaldeVel.actions.FunctionRegistry;
import net.ZaldeVel.chat.MultiplayerManager;
import net.ZaldeVel.collision.TriangleDebugRenderer;
import net.ZaldeVel.control.CameraController;
import net.ZaldeVel.nifty.PopupManager2;

/**
 * Listener for key-triggered events.
 */
final class KeyActionListener implements ActionListener {

	private boolean shiftHeld;
	private FlightSimulation owner;

	/**
	 * Creates a new instance of KeyActionListener.
	 *
	 * @param _owner The flight simulation instance.
	 */
	KeyActionListener(FlightSimulation _owner) { 
		owner = _owner;
		shiftHeld = false;
	}

	/**
	 * Handles action events.
	 *
	 * @param key Type of keypress or movement.
	 * @param held <code>true</code> if the key is held, <code>false</code>
	 * on release.
	 * @param tpf Time elapsed.
	 */
	public final void onAction(String key, boolean held, float tpf) {
		// Check if popup is open first
		PopupManager2 popupManager = PopupManager2.getInstance();
		// Release events are dropped too, so a zoom, yaw or pitch input, or shiftHeld, set before
		// a popup appeared stays set until a later release gets through.
		if (popupManager.hasPopups()) return;

		// If chat is open, disable all input
		if (MultiplayerManager.getInstance().isActive() && MultiplayerManager.isChatLogOpen()) return;

		// Branches are tested in order, and the shift keys come first, so their press and release
		// only update shiftHeld.
		if((key.equals("shiftl") || key.equals("shiftr")) && held) shiftHeld = true;
		else if((key.equals("shiftl") || key.equals("shiftr")) && !held) shiftHeld = false;
		else if(key.equals("zoomin") && held) CameraController.getInstance(1).setZoomingIn(true);
		else if(key.equals("zoomout") && held) CameraController.getInstance(1).setZoomingOut(true);
		else if(key.equals("zoomin") && !held) CameraController.getInstance(1).setZoomingIn(false);
		else if(key.equals("zoomout") && !held) CameraController.getInstance(1).setZoomingOut(false);
		else if(key.equals("zoominCam2") && held) CameraController.getInstance(2).setZoomingIn(true);
		else if(key.equals("zoomoutCam2") && held) CameraController.getInstance(2).setZoomingOut(true);
		else if(key.equals("zoominCam2") && !held) CameraController.getInstance(2).setZoomingIn(false);
		else if(key.equals("zoomoutCam2") && !held) CameraController.getInstance(2).setZoomingOut(false);
		else if(key.equals("left") && held) {
			// In view mode 2 the arrows orbit the airport instead of turning the camera; with no
			// airport, the press does nothing.
			if(owner.viewMode != 2) CameraController.getInstance(1).setYawInput(1);
			else if(owner.airport != null) {
				owner.airport.orbitTo(0, .1f);
				owner.refreshAirport();
			}
		}
		else if(key.equals("right") && held) {
			if(owner.viewMode != 2) CameraController.getInstance(1).setYawInput(-1);
			else if(owner.airport != null) {
				owner.airport.orbitTo(0, -.1f);
				owner.refreshAirport();
			}
		}
		else if((key.equals("left") || key.equals("right")) && !held) {
			// The release clears the yaw input even in view mode 2, where the press only orbited
			// the airport.
			CameraController.getInstance(1).setYawInput(0);
			if(shiftHeld && TriangleDebugRenderer.isUseFlag()) CameraController.getInstance(1).zoomBy(0);
		}
		else if((key.equals("up") || key.equals("down")) && !held) {
			CameraController.getInstance(1).setPitchInput(0);
			if(shiftHeld && TriangleDebugRenderer.isUseFlag()) CameraController.getInstance(1).zoomBy(0);
		}
		else if(key.equals("up") && held) {
			// With shift held and the debug flag set, up and down zoom camera 1 by 150 or -150
			// instead of pitching; releasing up while shift is still held calls zoomBy(0).
			if(shiftHeld && TriangleDebugRenderer.isUseFlag()) CameraController.getInstance(1).zoomBy(150);
			else {
				if(owner.viewMode != 2) CameraController.getInstance(1).setPitchInput(1);
				else if(owner.airport != null) {
					// Vertical orbit steps are .03, against .1 for left and right.
					owner.airport.orbitTo(.03f, 0);
					owner.refreshAirport();
				}
			}
		}
		else if(key.equals("down") && held) {
			if(shiftHeld && TriangleDebugRenderer.isUseFlag()) CameraController.getInstance(1).zoomBy(-150);
			else {
				if(owner.viewMode != 2) CameraController.getInstance(1).setPitchInput(-1);
				else if(owner.airport != null) {
					owner.airport.orbitTo(-.03f, 0);
					owner.refreshAirport();
				}
			}
		}
		else {
			// Presses of keys not matched above are ignored, so each bound function fires once per
			// release.
			if(held) return;

			// Run the function bound to this key on release
			BaseAction action = FunctionRegistry.getInstance().getFunction(key);
			// Keys with no registered function do nothing.
			if(action != null) {
				action.execute(1);
			}
		}
	}
}
