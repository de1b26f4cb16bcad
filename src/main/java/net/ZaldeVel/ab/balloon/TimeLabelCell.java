/*
 * Builds the left half of the time row: a horizontal panel at 50% width holding the time label. It
 * has 10 pixels times the resolution scale of padding on each side.
 */
package net.ZaldeVel.ab.balloon;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

final class TimeLabelCell extends PanelBuilder {

    /**
     * Package-visible because the label reads this.parent.parent to reach the localizer.
     */
    TimeRowPanel parent;

    /**
     *
     * @param parent Represent the parent container.
     */
    TimeLabelCell(final TimeRowPanel parent) {
        super();

        this.parent = parent;

        // Align the content.
        this.width("50%");
        this.childLayoutHorizontal();
        this.paddingLeft(10 * resolutionScale + "px");
        this.paddingRight(10 * resolutionScale + "px");

        // Create the label.
        this.text(new TimeLabel(this));
    }
}
