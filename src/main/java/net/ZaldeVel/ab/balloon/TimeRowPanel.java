package net.ZaldeVel.ab.balloon;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Row of two 50% columns: a translated "emergencyTime" label and the "dropDownTime" drop-down.
 */
final class TimeRowPanel extends PanelBuilder {

    EmergencyContentPanelBuilder parent;

    /**
     * The parent field is package-visible because TimeLabel reads parent.parent.parent.owner
     * through it.
     */
    TimeRowPanel(final EmergencyContentPanelBuilder parent) {
        super();

        this.parent = parent;

        // Arrange columns horizontally.
        this.childLayoutHorizontal();

        // Set the height:
        this.height(22 * resolutionScale + "px");

        // Add label column:
        this.panel(new TimeLabelCell(this));

        // Add drop-down column:
        this.panel(new TimeDropDownCell(this));
    }
}
