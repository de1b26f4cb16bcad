/*
 * Keeps the airport check boxes of the load popup behaving like radio buttons, one selection per
 * row. The last two characters of a box id give its row and column. The listener enforces the
 * single choice, records the column in the controller's selectedIndex array and passes that array
 * to filterObserver. While the listener changes boxes itself, it sets the controller's active
 * flag, so the events those changes fire return at once.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.CheckBoxStateChangedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

final class AirportFilterCheckListener implements EventTopicSubscriber {

	private FilterControllerAirport controller;

	AirportFilterCheckListener(FilterControllerAirport controller) {
		this.controller = controller;
	}

	@Override
	public final void onEvent(String topic, Object data) {
		CheckBoxStateChangedEvent event = (CheckBoxStateChangedEvent) data;
		if (controller.active) {
			return;
		}

		String id = event.getCheckBox().getId();
		// Only one digit each is read. For an id ending "#airportCheck12", no0 is 1 and no1 is 2,
		// so rows and columns run from 0 to 9.
		int no0 = Integer.parseInt(id.substring(id.length() - 2, id.length() - 1));
		int no1 = Integer.parseInt(id.substring(id.length() - 1, id.length()));

		if (!event.isChecked()) {
			controller.active = true;
			CheckBox cb = controller.nifty.findPopupByName("popupLoad").findNiftyControl(controller.controllerId + "#airportCheck"
					+ no0 + no1, CheckBox.class);
			cb.setChecked(true);
			controller.active = false;
			return;
		}

		controller.active = true;

		for (int i = 0; i < controller.airportCount; i++) {
			if (i == no1) {
				continue;
			}
			CheckBox cb = controller.nifty.findPopupByName("popupLoad").findNiftyControl(controller.controllerId + "#airportCheck"
					+ no0 + i, CheckBox.class);
			cb.setChecked(false);
		}

		controller.active = false;
		controller.selectedIndex[no0] = no1;

		if (controller.filterObserver != null) {
			controller.filterObserver.onValuesChanged(controller.selectedIndex);
		}
	}
}
