/*
 * A vertical column, 20 percent wide, holding the checkbox with id checkBoxWindsock to the right
 * of the 80 percent windsock label.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class WindsockCheckboxColumnBuilder extends PanelBuilder {
    private WindsockRowBuilder parent;

    WindsockCheckboxColumnBuilder(final WindsockRowBuilder caller) {
        parent = caller;
        width("20%");
        childLayoutVertical();
        control(new WindsockCheckboxBuilder(this, "checkBoxWindsock"));
    }
}
