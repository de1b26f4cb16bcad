/*
 * Handles the two dialog buttons, but only while the stick popup is topmost: Cancel closes it
 * through refresh, and OK saves only once step reaches 4.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.ButtonClickedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class StickButtonListener2
    implements EventTopicSubscriber
{

    public final void onEvent(String s, Object data)
    {
        ButtonClickedEvent event = (ButtonClickedEvent)data;
        if(PopupManager2.getInstance().isTopPopup(popup.getId2()))
        {
            // Buttons are told apart by comparing id strings, so these ids must match the ones
            // StickPopup subscribes.
            if(event.getButton().getId().equals("stickButtonCancel"))
                popup.refresh();
            // At steps 0 to 3 OK has no effect, because not all four axes have been chosen yet.
            if(event.getButton().getId().equals("stickButtonOk") && popup.step == 4)
            {
                popup.saveSelection();
            }
        }
    }

    private StickPopup popup;


   StickButtonListener2(StickPopup popup)
    {
        this.popup = popup;
    }
}
