/*
 * Handles clicks on the slow-motion popup's OK and Cancel buttons, acting only while that popup is
 * the top one in PopupManager2. Cancel only closes the popup through refresh. OK first reads the
 * slider, stores the truncated value as the popup's factor and hands it to SlowMotion, then
 * closes.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.Slider;

import org.bushe.swing.event.EventTopicSubscriber;

import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.SlowMotion;

final class ButtonClickedSubscriber2 implements EventTopicSubscriber {
	private SlowMotionPopup popup;

	ButtonClickedSubscriber2(SlowMotionPopup popup) {
		this.popup = popup;
	}

	@Override
	public final void onEvent(String s, Object o) {
		ButtonClickedEvent event = (ButtonClickedEvent) o;
		if (PopupManager2.getInstance().isTopPopup(this.popup.getId2())) {
			if (event.getButton().getId().equals("slowButtonCancel")) {
				this.popup.refresh();
			}
			if (event.getButton().getId().equals("slowButtonOk")) {
				// apply the slider's value as the new slow motion factor
				Slider slider = this.popup.popupElement.findNiftyControl("sliderSlow", Slider.class);
				// The cast truncates, so a slider value of 87.9 is stored as 87.
				this.popup.factor = (int) slider.getValue();
				SlowMotion.getInstance().setPercent(this.popup.factor);
				this.popup.refresh();
			}
		}
	}
}
