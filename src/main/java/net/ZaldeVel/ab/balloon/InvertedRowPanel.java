package net.ZaldeVel.ab.balloon;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Row of two 50% columns: a translated label on the left and the "checkBoxInverted" check box on
 * the right.
 */
final class InvertedRowPanel extends PanelBuilder {

    EmergencyContentPanelBuilder parent;

    /**
     * The parent field is package-visible because InvertedLabel reads parent.parent.parent.owner
     * through it.
     */
    InvertedRowPanel(final EmergencyContentPanelBuilder parent) {
        super();

        this.parent = parent;

        // Arrange columns horizontally.
        this.childLayoutHorizontal();

        // Set the height:
        this.height(22 * resolutionScale + "px");

        // Add label column:
        this.panel(new InvertedLabelCell(this));

        // Add check box column:
        this.panel(new InvertedCheckBoxCell(this));
    }
}
