/*
 * Handles clicks from the button configuration popup's buttons, choosing the action by button id,
 * and only while that popup is topmost. Cancel writes the constructor snapshots back into the live
 * arrays before ending the popup, and OK ends it keeping the edits. Three buttons change which
 * switches MiniOutputPanel shows. Clear resets the selected switch slot and reloads the four
 * sliders from it.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.ButtonClickedEvent;

import net.ZaldeVel.input.SwitchSlot;
import net.ZaldeVel.nifty.DoublePercentageSlider;
import net.ZaldeVel.nifty.MiniOutputPanel;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.nifty.SliderSelection;

import org.bushe.swing.event.EventTopicSubscriber;

final class ButtonClickListener2 implements EventTopicSubscriber {

	private ButtonConfigPopup popup;

	@SuppressWarnings("unused")
	public final void onEvent(String topic, Object data) {
		ButtonClickedEvent event = (ButtonClickedEvent) data;

		if (PopupManager2.getInstance().isTopPopup(popup.getId2())) {
			// The shared busy flag drops clicks that arrive while another click is still being
			// handled, and it is cleared once the handling is done.
			if (!popup.busy) {
				popup.busy = true;

				if (event.getButton().getId().equals("buttonButtonCancel")) {	
					for (int i = 0; i < popup.assignmentSnapshot.length; i++)
						popup.assignmentSnapshot[i].copyTo(popup.liveAssignments[i]);
					for (int i = 0; i < popup.rangeSnapshot.length; i++)
						popup.rangeSnapshot[i].copyTo(popup.liveRanges[i]);
					popup.refresh();
				}
				
				if (event.getButton().getId().equals("buttonButtonOk")) {
					popup.refresh();
				}
					
				if (event.getButton().getId().equals("buttonButtonShowNone")) {
					MiniOutputPanel.getInstance().deactivateAll();
				}
				
				if (event.getButton().getId().equals("buttonButtonHideUnused")) {
					MiniOutputPanel.getInstance().syncFromConfig();
				}
				
				if (event.getButton().getId().equals("buttonButtonShowAll")) {
					MiniOutputPanel.getInstance().activateAll();
				}
				
				if (event.getButton().getId().equals("buttonButtonClear")) {
					SwitchSlot selected = MiniOutputPanel.getInstance().getSelected();
					if (selected != null) {
						// Clear expects each of the slot's arrays to hold at least four entries,
						// one for each function.
						for (int i = 0; i < 4; i++) {
							selected.ids[i] = 0;
							selected.enabled[i] = false;
						}

						// Steps by two so that each pair gets a negative range and a positive
						// range: indexes 0 and 2 become -100..0, and indexes 1 and 3 become
						// 0..100.
						for (int i = 0; i < 4; i += 2) {
							selected.minValues[i] = -100;						
							selected.minValues[i + 1] = 0;

							selected.maxValues[i] = 0;
							selected.maxValues[i + 1] = 100;
						}
						
						for (int i = 0; i < 4; i++) {
							DoublePercentageSlider outputSlider = popup.popupElement.findControl("id" + (i + 1),
									DoublePercentageSlider.class);
					
							if (outputSlider != null)
								outputSlider.setConfig(selected, i);
							
							// After the reload, slider id1 becomes the selected slider.
							if (i == 0)
								SliderSelection.getInstance().selectSlider(outputSlider);
						}						
					}
				}
				
				popup.busy = false;
			}
		}
	}
	
	ButtonClickListener2(ButtonConfigPopup popup) {
		this.popup = popup;
	}
}
