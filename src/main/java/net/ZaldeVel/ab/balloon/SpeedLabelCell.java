/*
 * Builds the left half of the speed row: a horizontal panel at 50% width holding the speed label.
 * It has 10 pixels times the resolution scale of padding on each side.
 */
package net.ZaldeVel.ab.balloon;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SpeedLabelCell extends PanelBuilder {

    /**
     * Package-visible because the label reads this.parent.parent to reach the emergency dialog's
     * localizer.
     */
    SpeedRowPanel parent;

    /**
     *
     * @param parent Represent the parent container.
     */
    SpeedLabelCell(final SpeedRowPanel parent) {
        super();

        this.parent = parent;

        // Align the content.
        this.width("50%");
        this.childLayoutHorizontal();
        this.paddingLeft(10 * resolutionScale + "px");
        this.paddingRight(10 * resolutionScale + "px");

        // Create the label.
        this.text(new SpeedLabel(this));
    }
}
