/*
 * Builds the speed row of the emergency dialog. It is a horizontal panel 22 pixels times the
 * resolution scale tall, split into a 50% label cell and a 50% drop-down cell.
 */
package net.ZaldeVel.ab.balloon;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SpeedRowPanel extends PanelBuilder {

    /**
     * Package-visible so the speed label can climb through it to the dialog's localizer.
     */
    EmergencyContentPanelBuilder parent;

    SpeedRowPanel(final EmergencyContentPanelBuilder parent) {
        super();

        this.parent = parent;

        // Arrange columns horizontally.
        this.childLayoutHorizontal();

        // Set the height:
        this.height(22 * resolutionScale + "px");

        // Add label column:
        this.panel(new SpeedLabelCell(this));

        // Add drop-down column:
        this.panel(new SpeedDropDownCell(this));
    }
}
