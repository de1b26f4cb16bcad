package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.ButtonClickedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * 'OnEvent' subscriber for the <code>ButtonClickedEvent</code> event. When a button is clicked and
 * the dialog is currently displayed on top of the stack, forwards the click of the cancel, ok or
 * send button to the owning popup.
 */
final class ButtonClickSubscriber implements EventTopicSubscriber {

    /**
     * Owning instance of the {@link RingConfigPopup} window.
     */
    private RingConfigPopup ringMenu;

    /**
     * Creates the custom event subscriber.
     *
     * @param parent Owning instance of the {@link RingConfigPopup} window.
     */
    ButtonClickSubscriber(final RingConfigPopup parent) {
        this.ringMenu = parent;
    }

    /**
     * Notifies this <code>Object</code> that the <code>String</code> event has occurred. When a
     * button is clicked and the dialog is currently displayed on top of the stack, forwards the
     * click of the cancel, ok or send button to the owning popup.
     *
     * @param topic Topic associated with this event.
     * @param data Information relevant to this event. Must be an instance of
     * {@link ButtonClickedEvent} class.
     *
     * @see ButtonClickedEvent
     */
    @Override
    public final void onEvent(final String topic, final Object data) {
        final ButtonClickedEvent event;

        // The cast is unchecked, so this subscriber must only be registered for button click
        // topics.
        event = (ButtonClickedEvent) data;
        // Clicks are ignored unless this popup is on top of the stack, so a dialog stacked above
        // it keeps its own buttons.
        if (PopupManager2.getInstance().isTopPopup(this.ringMenu.getId2())) {
            // Button ids are matched exactly. Any id other than cancel, ok or send does nothing.
            if (event.getButton().getId().equals("ringButtonCancel")) {
                this.ringMenu.cancel();
            }

            if (event.getButton().getId().equals("ringButtonOk")) {
                this.ringMenu.applySettings();
            }

            if (event.getButton().getId().equals("ringButtonSend")) {
                this.ringMenu.sendSettings();
            }
        }
    }

}
