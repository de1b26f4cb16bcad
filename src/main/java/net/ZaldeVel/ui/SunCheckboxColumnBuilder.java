/*
 * A vertical column, 20 percent wide, holding the checkbox with id checkBoxShowSun to the right of
 * the 80 percent label.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SunCheckboxColumnBuilder extends PanelBuilder {
    private SunRowBuilder parent;

    SunCheckboxColumnBuilder(final SunRowBuilder caller) {
        parent = caller;
        width( "20%");
        childLayoutVertical();
        control(new SunCheckboxBuilder(this, "checkBoxShowSun"));
    }
}
