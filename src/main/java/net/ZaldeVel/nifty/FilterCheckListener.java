/*
 * Makes each row of filter check boxes in the load popup act as a radio group. Unchecking a box
 * re-checks it, and checking one clears the rest of its row, whose size comes from checkCounts.
 * The chosen column is stored in selectedIndices, then filterObserver, if set, receives the whole
 * array. The controller's active flag is raised while the listener calls setChecked itself, so the
 * events those calls fire return at once.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.CheckBoxStateChangedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

final class FilterCheckListener implements EventTopicSubscriber {

    private FilterController controller;

    FilterCheckListener(FilterController controller) {
        this.controller = controller;
    }

    @Override
    public final void onEvent(String topic, Object data) {
        CheckBoxStateChangedEvent event = (CheckBoxStateChangedEvent) data;
        if (controller.active) {
            return;
        }

        String id = event.getCheckBox().getId();
        // The last two id characters are single digits. For an id ending "#check21", row no0 is 2
        // and column no1 is 1.
        int no0 = Integer.parseInt(id.substring(id.length() - 2, id.length() - 1));
        int no1 = Integer.parseInt(id.substring(id.length() - 1, id.length()));

        if (!event.isChecked()) {
            controller.active = true;
            CheckBox cb = controller.nifty.findPopupByName("popupLoad").findNiftyControl(controller.controllerId + "#check"
                    + no0 + no1, CheckBox.class);
            cb.setChecked(true);
            controller.active = false;
            return;
        }

        controller.active = true;

        // For a row with checkCounts[no0] of 4 and no1 of 1, this clears columns 0, 2 and 3.
        for (int i = 0; i < controller.checkCounts[no0]; i++) {
            if (i == no1) {
                continue;
            }
            CheckBox cb = controller.nifty.findPopupByName("popupLoad").findNiftyControl(controller.controllerId + "#check"
                    + no0 + i, CheckBox.class);
            cb.setChecked(false);
        }

        controller.active = false;
        controller.selectedIndices[no0] = no1;

        if (controller.filterObserver != null) {
            controller.filterObserver.onValuesChanged(controller.selectedIndices);
        }
    }
}
