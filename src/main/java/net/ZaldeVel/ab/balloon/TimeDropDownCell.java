package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Right half of the time row holding the drop-down.
 */
final class TimeDropDownCell extends PanelBuilder {

    private TimeRowPanel parent;

    /**
     *
     * @param parent Specify the parent container.
     */
    TimeDropDownCell(final TimeRowPanel parent) {
        super();

        this.parent = parent;

        // Align content:
        this.width("50%");
        this.childLayoutVertical();

        // Add control:
        this.control(new TimeDropDown(this, "dropDownTime"));
    }
}
