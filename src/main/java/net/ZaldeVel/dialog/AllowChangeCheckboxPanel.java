/*
 * Holds the allow-change checkbox, built under the id "checkBoxAllowChange", in a vertical column
 * 200 × resolutionScale px wide.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class AllowChangeCheckboxPanel extends PanelBuilder {
    private AllowChangeRow owner;

    AllowChangeCheckboxPanel(AllowChangeRow owner) {
        this.owner = owner;
        width(200f * resolutionScale + "px");
        childLayoutVertical();

        control(new AllowChangeCheckbox(this, "checkBoxAllowChange"));
    }
}
