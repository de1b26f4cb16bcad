/*
 * Builds the left half of the inverted row: a horizontal panel at 50% width holding the inverted
 * label. It has 10 pixels times the resolution scale of padding on each side.
 */
package net.ZaldeVel.ab.balloon;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

final class InvertedLabelCell extends PanelBuilder {

    /**
     * Package-visible because the label reads this.parent.parent to reach the emergency dialog's
     * localizer.
     */
    InvertedRowPanel parent;

    /**
     *
     * @param parent Represent the parent container.
     */
    InvertedLabelCell(final InvertedRowPanel parent) {
        super();
        this.parent = parent;

        // Align the content.
        this.width("50%");
        this.childLayoutHorizontal();
        this.paddingLeft(10 * resolutionScale + "px");
        this.paddingRight(10 * resolutionScale + "px");

        // Create the label.
        this.text(new InvertedLabel(this));
    }
}
