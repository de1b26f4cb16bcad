/*
 * Builds the quarter-width cage cast column, which stacks vertically and holds the checkbox named
 * checkBoxCastShadowCage.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ShadowCageCastColumn extends PanelBuilder {

    private CheckBoxRowPanelBuilderB parent;

    ShadowCageCastColumn(CheckBoxRowPanelBuilderB parent) {
        this.parent = parent;
        width("25%");
        childLayoutVertical();
        control(new ShadowCageCastCheckbox(this,"checkBoxCastShadowCage"));
    }
}
