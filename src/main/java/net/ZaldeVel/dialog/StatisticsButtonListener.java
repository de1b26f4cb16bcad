/*
 * Handles clicks on the statistics popup's OK button. It reads which rows the user reset, clears
 * the matching stored statistics, saves both start-up check boxes and then closes the popup.
 * Resets are matched by array position, so the row order the popup builds must agree with the
 * order of the reset calls here. A flag on the popup means this work runs only once per popup.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;

import org.bushe.swing.event.EventTopicSubscriber;

import net.ZaldeVel.settings.StatisticsSettings;
import net.ZaldeVel.nifty.PopupManager2;

/**
 * Button listener
 */
final class StatisticsButtonListener implements EventTopicSubscriber {
		
	// Helpers
	private StatisticsPopup statisticsPopup;

	// Bind to dialog
	StatisticsButtonListener(StatisticsPopup popup) {
		// Keeps the popup whose controls are read on each click.
		statisticsPopup = popup;		
	}
	
	// Handle events
	@Override
	public final void onEvent(final String topic, final Object data) {
		
		// The cast holds because the popup subscribes this listener for ButtonClickedEvent only.
		final ButtonClickedEvent event = (ButtonClickedEvent) data;		
		final StatisticsButtonListener self = this;
		
		// Clicks are ignored while another popup is above this one.
		if (PopupManager2.getInstance().isTopPopup(self.statisticsPopup.getId2()))
			if (event.getButton().getId().equals("statisticsButtonOk")) {
				// The handled flag is false when the popup is built; setting it here stops a
				// repeated OK event from applying the resets and closing the popup twice.
				if (self.statisticsPopup.handled == false) {
					self.statisticsPopup.handled = true;

					// Process reset
					StatisticsPopup popup = self.statisticsPopup;
					// Index 0 is the crash row and index 7 is the chat row, in the order the popup
					// builds them.
					if (popup.trainingStats[0].didReset())
						StatisticsSettings.getInstance().resetCrash();					
					if (popup.trainingStats[1].didReset())
						StatisticsSettings.getInstance().resetAutorotation();					
					if (popup.trainingStats[2].didReset())
						StatisticsSettings.getInstance().resetBallons();					
					if (popup.trainingStats[3].didReset())
						StatisticsSettings.getInstance().resetRopes();					
					if (popup.trainingStats[4].didReset())
						StatisticsSettings.getInstance().resetCargo();					
					if (popup.trainingStats[5].didReset())
						StatisticsSettings.getInstance().resetReaction();					
					if (popup.trainingStats[6].didReset())
						StatisticsSettings.getInstance().resetGoodReaction();					
					if (popup.trainingStats[7].didReset())
						StatisticsSettings.getInstance().resetChat();					

					// Only indices 0 to 4 are read: these are the five duration rows that the
					// popup fills.
					if (popup.durationStats[0].didReset())
						StatisticsSettings.getInstance().resetTotal();					
					if (popup.durationStats[1].didReset())
						StatisticsSettings.getInstance().resetHover();					
					if (popup.durationStats[2].didReset())
						StatisticsSettings.getInstance().resetPromenade();					
					if (popup.durationStats[3].didReset())
						StatisticsSettings.getInstance().resetCage();					
					if (popup.durationStats[4].didReset())
						StatisticsSettings.getInstance().resetOnline();					

					// heliStats is in display order, so the name is found through sortOrder: if
					// row 0 shows the helicopter stored at index 2, heliNames[2] is reported.
					for (int i=0;i<popup.heliStats.length;i++) {
						if (popup.heliStats[i].resetOccurred)
							StatisticsSettings.getInstance().reportMissingTag(
								popup.heliNames[popup.sortOrder[i]]);
					}
					
					// Report configuration state to the Statistics object
				    CheckBox ckBox = self.statisticsPopup.popupElement.findNiftyControl("checkBoxShowStatisticsAtStart", CheckBox.class);
				    // The check box states are saved after the resets and before refresh, because
				    // refresh closes the popup.
				    StatisticsSettings.getInstance().setShowAtStart(ckBox.isChecked());
				    
				    CheckBox ckBoxNews = self.statisticsPopup.popupElement.findNiftyControl("checkBoxCheckNews", CheckBox.class);
				    StatisticsSettings.getInstance().setShowNewNewsAtStart(ckBoxNews.isChecked());
					
					// Done!
					self.statisticsPopup.refresh();
				}
			}
	}
}
