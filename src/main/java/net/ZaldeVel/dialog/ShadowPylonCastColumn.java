/*
 * Builds the quarter-width pylon cast column, which stacks vertically and holds the checkbox named
 * checkBoxCastShadowPylon.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ShadowPylonCastColumn extends PanelBuilder {

    private ShadowPylonRow parent;

    ShadowPylonCastColumn(ShadowPylonRow parent) {
        this.parent = parent;
        width("25%");
        childLayoutVertical();
        control(new ShadowPylonCastCheckbox(this,"checkBoxCastShadowPylon"));
    }
}
