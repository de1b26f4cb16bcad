package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * 'OnEvent' subscriber for the <code>WindowClosedEvent</code> event. When the window is closed and
 * the dialog is currently displayed on top of the stack, calls for the closing of this popup.
 */
final class WindowClosedSubscriber implements EventTopicSubscriber {

    /**
     * Owning instance of the {@link RingConfigPopup} window.
     */
    private RingConfigPopup ringMenu;

    /**
     * Creates the custom event subscriber.
     *
     * @param parent Owning instance of the {@link RingConfigPopup} window.
     */
    WindowClosedSubscriber(final RingConfigPopup parent) {
        this.ringMenu = parent;
    }

    /**
     * Notifies this <code>Object</code> that the <code>String</code> event has occurred. When the
     * window is closed and the dialog is currently displayed on top of the stack, calls for the
     * closing of this popup.
     *
     * @param topic Topic associated with this event.
     * @param data Information relevant to this event. Must be an instance of
     * {@link WindowClosedEvent} class.
     *
     * @see WindowClosedEvent
     */
    @Override
    public final void onEvent(final String topic, final Object data) {
        final WindowClosedEvent event;

        // The cast result is never read, but a payload of the wrong type still throws here.
        event = (WindowClosedEvent) data;
        // The popup closes only when it is the top popup, so closing a window stacked above it
        // does not close this one.
        if (PopupManager2.getInstance().isTopPopup(this.ringMenu.getId2())) {
            this.ringMenu.cancel();
        }
    }

}
