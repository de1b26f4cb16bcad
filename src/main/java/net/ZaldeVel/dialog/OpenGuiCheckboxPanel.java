/*
 * Holds the checkbox, built under the id "checkBoxShowGui", in a vertical column 200 ×
 * resolutionScale px wide.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class OpenGuiCheckboxPanel extends PanelBuilder {
    private OpenGuiRow owner;

    OpenGuiCheckboxPanel(OpenGuiRow owner) {
        this.owner = owner;
        width(200f * resolutionScale + "px");
        childLayoutVertical();

        control(new OpenGuiCheckbox(this, "checkBoxShowGui"));
    }
}
