/*
 * Builds the quarter-width line cast column, which stacks vertically and holds the checkbox named
 * checkBoxCastShadowLine.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ShadowLineCastColumn extends PanelBuilder {

    private ShadowLineRow parent;

    ShadowLineCastColumn(ShadowLineRow parent) {
        this.parent = parent;
        width("25%");
        childLayoutVertical();
        control(new ShadowLineCastCheckbox(this,"checkBoxCastShadowLine"));
    }
}
