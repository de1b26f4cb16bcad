/*
 * Keeps the percentage label beside the slider in step with the slider, but only while the rotor
 * popup is the top popup.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.SliderChangedEvent;
import net.ZaldeVel.nifty.PopupManager2;
import org.bushe.swing.event.EventTopicSubscriber;

final class RotorSliderListener implements EventTopicSubscriber
{
	private RotorPopup owner;

	RotorSliderListener(RotorPopup owner)
	{
		this.owner = owner;
	}

	public final void onEvent(final String id, final Object data)
	{
		SliderChangedEvent event = (SliderChangedEvent) data;
		RotorSliderListener this2 = this;
		if (PopupManager2.getInstance().isTopPopup(this2.owner.getId2()))
		{
			// if it's our slider, show its value
			if (event.getSlider().getId().equals("sliderTransparency"))
			{
				int transparency = (int) event.getValue();
				this2.owner.updateTransparencyText(transparency);
			}
		}
	}
}
