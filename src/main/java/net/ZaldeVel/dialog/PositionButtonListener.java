/*
 * Handles clicks on the OK and Cancel buttons of the position dialog; PositionPopup subscribes it
 * to both. A click only counts while PopupManager2 reports this popup as the top one. The popup's
 * shared done flag lets only the first of the two buttons, or the window close, take effect.
 * Cancel just closes the popup. OK reads the three text fields into the popup's position array,
 * hands that array to the position store, and then closes the popup.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.TextField;
import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class PositionButtonListener implements EventTopicSubscriber
{
    private PositionPopup parent;

    PositionButtonListener(final PositionPopup parent) {
        super();
        this.parent = parent;
    }

    /**
     * The cast assumes that only ButtonClickedEvent subscriptions reach this listener, which is
     * how PositionPopup.setEventListeners registers it.
     */
    public final void onEvent(final String topic, final Object data) {
        final ButtonClickedEvent event = (ButtonClickedEvent)data;
        if (PopupManager2.getInstance().isTopPopup(this.parent.getId2())) {
            if (event.getButton().getId().equals("positionButtonCancel") && !this.parent.done) {
                this.parent.done = true;
                this.parent.refresh();
            }
            if (event.getButton().getId().equals("positionButtonOk") && !this.parent.done) {
                // Setting done before parsing means that a second OK click, or a window close that
                // arrives later, is ignored.
                this.parent.done = true;
                // Unparsable input keeps the previous value of that coordinate
                try {
                    // Any exception from the control lookup or the parse leaves that coordinate
                    // unchanged. Because position starts at 0, 0, 0, the inputs "12.5", "abc" and
                    // "-3" store 12.5, 0 and -3.
                    final TextField fieldX = this.parent.popupElement.findNiftyControl("positionX", TextField.class);
                    this.parent.position[0] = Float.parseFloat(fieldX.getRealText());
                }
                catch (final Exception ex) {}
                try {
                    final TextField fieldY = this.parent.popupElement.findNiftyControl("positionY", TextField.class);
                    this.parent.position[1] = Float.parseFloat(fieldY.getRealText());
                }
                catch (final Exception ex2) {}
                try {
                    final TextField fieldZ = this.parent.popupElement.findNiftyControl("positionZ", TextField.class);
                    this.parent.position[2] = Float.parseFloat(fieldZ.getRealText());
                }
                catch (final Exception ex3) {}
                // The store gets a reference to the popup's own array, together with the target
                // name and key that were given to the popup's constructor.
                this.parent.positionStore.loadObject(this.parent.targetName, this.parent.targetKey, this.parent.position);
                this.parent.refresh();
            }
        }
    }
}
