/*
 * Builds the left half of the height row: a horizontal panel at 50% width holding the height
 * label. It has 10 pixels times the resolution scale of padding on each side.
 */
package net.ZaldeVel.ab.balloon;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HeightLabelCell extends PanelBuilder {

    /**
     * Package-visible because the label reads this.parent.parent to reach the emergency dialog's
     * localizer.
     */
    HeightRowPanel parent;

    /**
     *
     * @param parent Represent the parent container.
     */
    HeightLabelCell(final HeightRowPanel parent) {
        super();

        this.parent = parent;

        // Align the content.
        this.width("50%");
        this.childLayoutHorizontal();
        this.paddingLeft(10 * resolutionScale + "px");
        this.paddingRight(10 * resolutionScale + "px");

        // Create the label.
        this.text(new HeightLabel(this));
    }
}
