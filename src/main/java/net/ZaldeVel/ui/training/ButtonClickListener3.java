/*
 * Handles both buttons of the rescue popup. RescuePopup subscribes a single instance to
 * rescueButtonOk and rescueButtonCancel, so onEvent tells them apart by button id.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.Slider;

import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.training.TrainingManager;

import org.bushe.swing.event.EventTopicSubscriber;

final class ButtonClickListener3 implements EventTopicSubscriber {

	private RescuePopup parent;
	
	ButtonClickListener3(RescuePopup parent) {
		this.parent = parent;
	}

	/*
	 * (non-Javadoc)
	 * @see org.bushe.swing.event.EventTopicSubscriber#onEvent(java.lang.String, java.lang.Object)
	 */
	@Override
	public final void onEvent(String topic, Object data) {
		ButtonClickedEvent event = (ButtonClickedEvent) data;
		// Clicks are acted on only while this popup is the top one in PopupManager2, so a popup
		// opened over it blocks these buttons.
		if (PopupManager2.getInstance().isTopPopup(parent.getId2())) {
            if (event.getButton().getId().equals("rescueButtonCancel")) {
                parent.refresh();
            }
            if (event.getButton().getId().equals("rescueButtonOk")) {
    			Slider algorithmSlider = parent.popupElement.findNiftyControl("sliderAlgorithm", Slider.class);
                // Slider values are floats, and Math.round stores the nearest int. For example,
                // 14.6 on the up-speed slider is stored as 15 dm/s, shown as 1.5 m/s.
                TrainingSettings.getInstance().setRescueAlgorithm(Math.round(algorithmSlider.getValue()));
                Slider upSpeedSlider = parent.popupElement.findNiftyControl("sliderUpSpeed", Slider.class);
                TrainingSettings.getInstance().setRescueSpeedUpDm(Math.round(upSpeedSlider.getValue()));
                // The walk is reset only after both new rescue values are stored.
                TrainingManager.getInstance().resetWalk();
                
                // Both sliders are read before refresh closes the popup that contains them.
                parent.refresh();
            }
		}
	}
}
