/*
 * Builds the quarter-width cage receive column, which stacks vertically and holds the checkbox
 * named checkBoxReceiveShadowCage.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ShadowCageReceiveColumn extends PanelBuilder {

    private CheckBoxRowPanelBuilderB parent;

    ShadowCageReceiveColumn(CheckBoxRowPanelBuilderB parent) {
        this.parent = parent;
        width("25%");
        childLayoutVertical();
        control(new ShadowCageReceiveCheckbox(this,"checkBoxReceiveShadowCage"));
    }
}
