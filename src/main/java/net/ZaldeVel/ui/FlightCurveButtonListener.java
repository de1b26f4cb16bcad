/*
 * Handles the five buttons of the flight curve window. Cancel closes it, the two Ok buttons apply
 * the curves with or without saving, and the load and save buttons open their dialogs. The
 * window's suppressEvents flag stops one handler from starting while another runs.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.Button;
import de.lessvoid.nifty.controls.ButtonClickedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * The listener for the button events in the popup.
 */
final class FlightCurveButtonListener implements EventTopicSubscriber {
	/**
	 * The window this listener belongs to.
	 */
	private FlightCurveWindow owner;
	
	FlightCurveButtonListener(final FlightCurveWindow owner) {
		this.owner = owner;
	}
	/**
	 * Button click event.
	 */
	@Override
	public final void onEvent(final String topic, final Object data) {
		final ButtonClickedEvent event = (ButtonClickedEvent) data;
		// Only the popup that PopupManager2 reports as topmost reacts to clicks.
		if (!PopupManager2.getInstance().isTopPopup(owner.getId2())) {
    		return;
    	}
		// The flag is set while a click is handled, so a click event raised during that handling
		// is dropped; it is cleared at the end.
		if (!owner.suppressEvents) {
			owner.suppressEvents = true;
			if (event.getButton().getId().equals("flightCurveButtonCancel")) {
	    		owner.closeWindow(owner);
			}
			if (event.getButton().getId().equals("flightCurveButtonOk")) {
				// The boolean tells applyCurves whether to save as well: plain Ok passes false,
				// and the Ok-and-save button passes true.
				owner.applyCurves(owner, false);
			}
			if (event.getButton().getId().equals("flightCurveButtonOkSave")) {
				owner.applyCurves(owner, true);
			}
			if (event.getButton().getId().equals("flightCurveButtonLoadCurve")) {
				// The dirty flag is set before the dialog opens, so further load or save clicks
				// are ignored while it stays true.
				if (!owner.dirty) {
					owner.markDirty(owner, true);
					@SuppressWarnings("unused")
					Button bla = owner.popup.findNiftyControl("flightCurveButtonLoadCurve", Button.class);
					owner.openCurveSelection(owner);
				}
			}
			if (event.getButton().getId().equals("flightCurveButtonSaveCurve")) {
				if (!owner.dirty) {
					owner.markDirty(owner, true);
					@SuppressWarnings("unused")
					Button bla = owner.popup.findNiftyControl("flightCurveButtonSaveCurve", Button.class);
					owner.openSaveDialog(owner);
				}
			}
		
			owner.suppressEvents = false;
		}
	}
}
