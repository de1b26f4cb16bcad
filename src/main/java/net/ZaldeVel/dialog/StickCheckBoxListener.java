/*
 * Records each checkbox click for the topmost stick popup as the choice for the current axis,
 * disables that checkbox and its opposite, and advances the wizard to the next prompt.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.CheckBoxStateChangedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class StickCheckBoxListener
    implements EventTopicSubscriber
{

    public final void onEvent(String s, Object data)
    {
        CheckBoxStateChangedEvent event = (CheckBoxStateChangedEvent)data;
        if(PopupManager2.getInstance().isTopPopup(popup.getId2()))
        {
            String id = event.getCheckBox().getId();
            // The last character of the id is the value: cb3 gives 3.
            int i = Integer.parseInt(id.substring(id.length() - 1, id.length()));
            popup.selections[popup.step] = i;
            popup.stickPopup.findNiftyControl("cb".concat(String.valueOf(i)), CheckBox.class).setEnabled(false);
            // Also disable the opposite checkbox on the same axis
            int j = 0;
            // Opposite checkboxes differ by two: cb1 pairs with cb3, and cb4 with cb6.
            if(i == 0 || i == 1 || i == 4 || i == 5)
                j = i + 2;
            if(i == 2 || i == 3 || i == 6 || i == 7)
                j = i - 2;
            popup.stickPopup.findNiftyControl("cb".concat(String.valueOf(j)), CheckBox.class).setEnabled(false);
            // Incremented only after the choice is stored, so selections stays indexed by the step
            // that was on screen when the box was clicked.
            popup.step++;
            popup.showStep(popup.step);
        }
    }

    private StickPopup popup;

    StickCheckBoxListener(StickPopup popup)
    {
        this.popup = popup;
    }
}
