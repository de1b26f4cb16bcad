/*
 * Builds a horizontal button row: a continue button and a stop button, separated by a spacer
 * column. Both captions are translated through the settings reached from the parent chain.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class AutorotationButtonsPanel extends PanelBuilder {

    private DetailsPanel parent;

    AutorotationButtonsPanel(final DetailsPanel parent) {
        super();

        // This must be assigned before the buttons are created, because both captions are read
        // through this.parent.
        this.parent = parent;

        // Arrange elements horizontally:
        this.childLayoutHorizontal();

        // Add "OK" button:
        this.control(new GenericButtonBuilder(this, "autorotationButtonOk",
                this.parent.owner.parent.settings.translate("continueTraining")));

        // Add spacer panel:
        this.panel(new SpacerColumnPanelBuilder(this));

        // Add "Stop" button:
        this.control(new FlightPathGenericButton(this, "autorotationButtonCancel",
                this.parent.owner.parent.settings.translate("stopTraining")));
    }
}
