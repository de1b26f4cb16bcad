package net.ZaldeVel.ab.balloon;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Row of two 50% columns: a translated "height" label and the "dropDownHeight" drop-down.
 */
final class HeightRowPanel extends PanelBuilder {

    EmergencyContentPanelBuilder parent;

    /**
     * The parent field is package-visible because HeightLabel reads parent.parent.parent.owner
     * through it.
     */
    HeightRowPanel(final EmergencyContentPanelBuilder parent) {
        super();

        this.parent = parent;

        // Arrange columns horizontally.
        this.childLayoutHorizontal();

        // Set the height:
        this.height(22 * resolutionScale + "px");

        // Add the label column:
        this.panel(new HeightLabelCell(this));

        // Add the drop-down column:
        this.panel(new HeightDropDownCell(this));
    }
}
