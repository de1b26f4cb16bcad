/*
 * Updates the percentage label of CameraConfigPopup while either of its two zoom sliders moves.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.SliderChangedEvent;
import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class SliderChangeListener implements EventTopicSubscriber {
	private CameraConfigPopup owner;
	
	SliderChangeListener(CameraConfigPopup owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onEvent(String id, Object topic) {
		SliderChangedEvent event = (SliderChangedEvent)topic;

		SliderChangeListener self = this;
		// Events are ignored unless this popup is on top; the value is truncated, so 87.9 gives
		// 87.
		if (PopupManager2.getInstance().isTopPopup(self.owner.getId2())) {
			if (event.getSlider().getId().equals("sliderGlobalZoom1")) {
				int power = (int)event.getValue();
				self.owner.updateZoomLabel(1, power);
			}

			if (event.getSlider().getId().equals("sliderGlobalZoom2")) {
				int power = (int)event.getValue();
				self.owner.updateZoomLabel(2, power);
			}
		}
	}
}
