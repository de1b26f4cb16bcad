/*
 * Closes CargoPopup through refresh when the window's close event arrives, but only while
 * PopupManager2 reports that popup as the top one. Unlike Cancel, it calls no TrainingCallback
 * method.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class CargoWindowClosedListener implements EventTopicSubscriber
{
    private CargoPopup popup;

    CargoWindowClosedListener(CargoPopup parent) 
    {
        this.popup = parent;
    }

	@Override
	public void onEvent(String topic, Object data) {
		final WindowClosedEvent event = (WindowClosedEvent)data;
        if (PopupManager2.getInstance().isTopPopup(popup.getId2()))
        {
            popup.refresh();
        }
	}
}
