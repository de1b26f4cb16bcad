/*
 * Builds the quarter-width prop cast column, which stacks vertically and holds the checkbox named
 * checkBoxCastShadowProp.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ShadowPropCastColumn extends PanelBuilder {

    private ShadowPropRow parent;

    ShadowPropCastColumn(ShadowPropRow parent) {
        this.parent = parent;
        width("25%");
        childLayoutVertical();
        control(new ShadowPropCastCheckbox(this,"checkBoxCastShadowProp"));
    }
}
