/*
 * Handles clicks on the three calibration buttons, which share one subscriber and are told apart
 * by id. Cancel only closes the popup, OK applies the slider value as the new shift, and the save
 * button stores it with saveCgShift; each then closes the popup through refresh.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.Slider;

import org.bushe.swing.event.EventTopicSubscriber;

import net.ZaldeVel.nifty.PopupManager2;

/**
 * Subscriber of button clicked events.
 */
final class ButtonClickedSubscriber implements EventTopicSubscriber {
	private CalibrationPopup parent;
	
	ButtonClickedSubscriber(final CalibrationPopup parent){
		super();
		this.parent = parent;
	}

	@Override
	public final void onEvent(String topic, Object data) {
		final ButtonClickedEvent event = (ButtonClickedEvent) data;
		// Clicks count only while PopupManager2 reports this popup as topmost.
		if(!PopupManager2.getInstance().isTopPopup(parent.getId2())){
			return;
		}
	
		if(event.getButton().getId().equals("cgButtonCancel")){
			parent.refresh();
		}
		
		if(event.getButton().getId().equals("cgButtonOk")){
			Slider slider = parent.popupElement.findNiftyControl("sliderCG", Slider.class);
			final int value = (int)slider.getValue();
			// Converts back with 0.00025, the inverse of the 4000 used on opening: slider value 8
			// gives a shift of 0.002.
			parent.calibration.setCgShift(0.00025f*value);
			parent.refresh();
		}
		
		if(event.getButton().getId().equals("cgButtonOkSave")){
			Slider slider = parent.popupElement.findNiftyControl("sliderCG", Slider.class);
			final int value = (int)slider.getValue();
			parent.calibration.saveCgShift(0.00025f*value);
			parent.refresh();
		}
	}
}
