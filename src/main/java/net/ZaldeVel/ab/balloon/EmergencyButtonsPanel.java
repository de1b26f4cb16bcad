/*
 * Lays out the emergency dialog's button row from left to right: a start button, an 8-pixel-scaled
 * spacer and a close button. Both captions come from the localizer reached through the parent's
 * owner chain.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class EmergencyButtonsPanel extends PanelBuilder {

    private EmergencyContentPanelBuilder parent;

    EmergencyButtonsPanel(final EmergencyContentPanelBuilder parent) {
        super();

        // This is assigned before the buttons are added, because their captions are looked up
        // through this.parent.
        this.parent = parent;

        // Arrange elements horizontally:
        this.childLayoutHorizontal();

        // Add "OK" button:
        this.control(new EmergencyOkButton(this, "emergencyButtonOk",
                this.parent.owner.owner.localizer
                .translate("startTraining")));

        // Add spacer column:
        this.panel(new EmergencyButtonSpacer(this));

        // Add "Cancel" button:
        this.control(new EmergencyCancelButton(this, "emergencyButtonCancel",
                this.parent.owner.owner.localizer
                .translate("close")));
    }
}
