package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Right half of the height row that holds the drop-down.
 */
final class HeightDropDownCell extends PanelBuilder {

    private HeightRowPanel parent;

    /**
     *
     * @param parent Specify the parent container.
     */
    HeightDropDownCell(final HeightRowPanel parent) {
        super();

        this.parent = parent;

        // Align content:
        this.width("50%");
        this.childLayoutVertical();

        // Add control:
        this.control(new HeightDropDown(this, "dropDownHeight"));
    }
}
