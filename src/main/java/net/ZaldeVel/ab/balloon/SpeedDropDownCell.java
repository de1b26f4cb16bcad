package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Right half of the speed row holding the drop-down.
 */
final class SpeedDropDownCell extends PanelBuilder {

    private SpeedRowPanel parent;

    /**
     *
     * @param parent Specify the parent container.
     */
    SpeedDropDownCell(final SpeedRowPanel parent) {
        super();

        this.parent = parent;

        // Align content:
        this.width("50%");
        this.childLayoutVertical();

        // Add control:
        this.control(new SpeedDropDown(this, "dropDownSpeed"));
    }
}
