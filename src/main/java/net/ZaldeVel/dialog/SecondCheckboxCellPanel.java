/*
 * Places the checkbox with id "cb7" in a centred cell one third of its row's width, at the left of
 * the second option row.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SecondCheckboxCellPanel extends PanelBuilder {
    private SecondOptionRowPanel parent;

    SecondCheckboxCellPanel(SecondOptionRowPanel parent) {
        this.parent = parent;
        this.width("33%");
        this.childLayoutCenter();
        this.control(new SecondCheckboxBuilder(this, "cb7"));
    }
}
