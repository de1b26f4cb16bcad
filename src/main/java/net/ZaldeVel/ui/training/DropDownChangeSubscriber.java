package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.DropDownSelectionChangedEvent;

import net.ZaldeVel.terrain.Gizmo;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * 'OnEvent' subscriber for the <code>DropDownSelectionChangedEvent</code> event. When there is a
 * change in selection item of a drop down box, passes the selection item index to the
 * {@link Gizmo} class.
 */
final class DropDownChangeSubscriber implements EventTopicSubscriber {

    /**
     * Owning instance of the {@link RingConfigPopup} window.
     */
    private RingConfigPopup ringMenu;

    /**
     * Creates the custom event subscriber.
     *
     * @param parent Owning instance of the {@link RingConfigPopup} window.
     */
    DropDownChangeSubscriber(final RingConfigPopup parent) {
        this.ringMenu = parent;
    }

    /**
     * Notifies this <code>Object</code> that the <code>String</code> event has occurred. When there
     * is a change in selection item of a drop down box, passes the selection item index to the
     * {@link Gizmo} class.
     *
     * @param topic Topic associated with this event.
     * @param data Information relevant to this event. Must be an instance of
     * {@link DropDownSelectionChangedEvent} class.
     */
    @Override
    public final void onEvent(final String topic, final Object data) {
        final DropDownSelectionChangedEvent event;

        // The data is cast without a check, so a payload that is not a
        // DropDownSelectionChangedEvent throws ClassCastException.
        event = (DropDownSelectionChangedEvent) data;

        // Each id maps to one Gizmo setter and receives the raw selection index. An id that
        // matches none of the four is ignored.
        if (event.getDropDown().getId().equals("dropDownStaticColor")) {
            Gizmo.getInstance().setColorA(event.getSelectionItemIndex());
        }

        if (event.getDropDown().getId().equals("dropDownDynamicColor")) {
            Gizmo.getInstance().setColorB(event.getSelectionItemIndex());
        }

        if (event.getDropDown().getId().equals("dropDownStaticKind")) {
            Gizmo.getInstance().setModeA(event.getSelectionItemIndex());
        }

        if (event.getDropDown().getId().equals("dropDownDynamicKind")) {
            Gizmo.getInstance().setModeB(event.getSelectionItemIndex());
        }
    }

}
