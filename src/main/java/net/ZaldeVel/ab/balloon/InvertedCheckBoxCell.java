package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Right half of the inverted row that holds the check box.
 */
final class InvertedCheckBoxCell extends PanelBuilder {

    private InvertedRowPanel parent;

    /**
     *
     * @param parent Specify the parent container.
     */
    InvertedCheckBoxCell(final InvertedRowPanel parent) {
        super();

        this.parent = parent;

        // Align content:
        this.width("50%");
        this.childLayoutVertical();

        // Add control:
        this.control(new InvertedCheckBox(this, "checkBoxInverted"));
    }
}
