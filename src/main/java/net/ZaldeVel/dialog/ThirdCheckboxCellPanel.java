/*
 * Places the checkbox with id "cb4" in a centred cell one third of its row's width, in the middle
 * of the third option row.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ThirdCheckboxCellPanel extends PanelBuilder {
    private ThirdOptionRowPanel parent;

    ThirdCheckboxCellPanel(ThirdOptionRowPanel parent) {
        this.parent = parent;
        this.width("33%");
        this.childLayoutCenter();
        this.control(new FourthCheckboxBuilder(this, "cb4"));
    }
}
