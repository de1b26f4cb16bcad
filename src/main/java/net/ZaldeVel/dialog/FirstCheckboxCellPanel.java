/*
 * Places the checkbox with id "cb6" in a centred cell that takes one third of its row's width.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FirstCheckboxCellPanel extends PanelBuilder {
    private OptionRowPanel parent;

    FirstCheckboxCellPanel(OptionRowPanel parent) {
        this.parent = parent;
        this.width("33%");
        this.childLayoutCenter();
        this.control(new FirstCheckboxBuilder(this, "cb6"));
    }
}
