/*
 * Handles clicks on the rotor popup's OK and Cancel buttons. Cancel closes the popup. OK reads the
 * slider, writes a changed transparency to the launcher, restores the helicopter, then closes the
 * popup.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.Slider;
import net.ZaldeVel.nifty.PopupManager2;
import org.bushe.swing.event.EventTopicSubscriber;

final class RotorButtonListener implements EventTopicSubscriber
{
	private RotorPopup owner;

	RotorButtonListener(RotorPopup owner)
	{
		this.owner = owner;
	}

	public final void onEvent(final String id, final Object data)
	{
		final ButtonClickedEvent event = (ButtonClickedEvent) data;
		RotorButtonListener this2 = this;
		// Clicks are ignored unless this popup is the topmost one, so a dialog opened over it does
		// not trigger this handler.
		if (PopupManager2.getInstance().isTopPopup(this2.owner.getId2()))
		{
			// cancel was clicked, close the popup
			if (event.getButton().getId().equals("transparencyButtonCancel"))
			{
				this2.owner.refresh();
			}
			
			if (event.getButton().getId().equals("transparencyButtonOk"))
			{
				RotorPopup popup = this2.owner;

				// get parameters
				final Slider transparencySlider = popup.popupElement.findNiftyControl("sliderTransparency", Slider.class);
				// Slider values are floats and the cast truncates, e.g. 135.0 becomes 135.
				final int transparency = (int) transparencySlider.getValue();
				
				boolean modified = false;
				// popup.transparency holds the value loaded when the popup opened, so the launcher
				// is written and the helicopter restored only when the user moved the slider to a
				// different value.
				if (transparency != popup.transparency)
				{
					popup.application.getLauncher().setRotorTransparencyPercentage(transparency);
					modified = true;
				}
				
				if (modified)
				{
					popup.application.restoreHelicopter();
				}

				// close the popup
				popup.refresh();
			}
		}
	}
}
