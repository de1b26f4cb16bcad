/*
 * Holds the drop-down, built under the id "dropDownInternet", in a vertical column 200 ×
 * resolutionScale px wide.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class InternetDropDownPanel extends PanelBuilder {
    private InternetRow owner;

    InternetDropDownPanel(InternetRow owner) {
        this.owner = owner;
        width(200f * resolutionScale + "px");
        childLayoutVertical();

        control(new InternetDropDown(this, "dropDownInternet"));
    }
}
