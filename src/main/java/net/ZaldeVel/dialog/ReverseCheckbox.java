/*
 * Builds an empty, centred cell one third wide with no control in it; it forms the middle of the
 * second option row.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ReverseCheckbox extends PanelBuilder {
    private SecondOptionRowPanel parent;

    ReverseCheckbox(SecondOptionRowPanel parent) {
        this.parent = parent;
        this.width("33%");
        this.childLayoutCenter();
    }
}
