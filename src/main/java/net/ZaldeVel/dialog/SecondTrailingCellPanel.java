/*
 * Places the checkbox with id "cb5" in a centred cell one third wide, at the right-hand end of the
 * second option row.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SecondTrailingCellPanel extends PanelBuilder {
    private SecondOptionRowPanel parent;

    SecondTrailingCellPanel(SecondOptionRowPanel parent) {
        this.parent = parent;
        this.width("33%");
        this.childLayoutCenter();
        this.control(new ThirdCheckboxBuilder(this, "cb5"));
    }
}
