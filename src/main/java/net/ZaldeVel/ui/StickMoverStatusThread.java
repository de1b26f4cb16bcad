/*
 * Runs the stick connection check on its own thread and keeps the checkbox unchecked and disabled
 * until that check finishes. An open connection is reused; otherwise a connection is attempted.
 * The checkbox is enabled, and the port name shown, only when a stick is found.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;

import net.ZaldeVel.control.PositionTracker;
import net.ZaldeVel.serial.StickController;

// Looks for the stick mover in the background and updates the popup's status line
final class StickMoverStatusThread extends Thread
{
	private StickMoverPopup popup;
	
	StickMoverStatusThread(StickMoverPopup popup)
	{
		super();
		this.popup = popup;
	}

	public void run()
	{
		CheckBox cb = popup.popupElement.findNiftyControl("cb", CheckBox.class);
		cb.setChecked(false);
		cb.setEnabled(false);
		boolean found = StickController.getInstance().isConnected();
		// connect() is tried only when no connection is open yet, and its result decides which
		// message is shown.
		if(!found)
			found = StickController.getInstance().connect();

		Element t = popup.popupElement.findElementById("text1");
		cb = popup.popupElement.findNiftyControl("cb", CheckBox.class);

		if(found)
		{
			cb.setEnabled(true);
			t.getRenderer(TextRenderer.class).setText(popup.localizer.getString("stickMoverFound") + " (" + StickController.getInstance().getPortName() + ")");
		}
		else
		{
			cb.setEnabled(false);
			t.getRenderer(TextRenderer.class).setText(popup.localizer.getString("stickMoverNotFound"));
		}

		// The checkbox is ticked again only when the stick is connected and the tracker is already
		// registered, so it matches the current tracking state.
		if(StickController.getInstance().isConnected() && PositionTracker.getInstance().isRegistered())
		{
			cb = popup.popupElement.findNiftyControl("cb", CheckBox.class);
			cb.setChecked(true);
		}
	}
}
