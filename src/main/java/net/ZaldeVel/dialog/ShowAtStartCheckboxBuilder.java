/*
 * Configures a left-aligned, non-focusable checkbox 20 units square with 10 units of padding on
 * each side, every size scaled by MainApp.resolutionScale; its settings match
 * CheckNewsCheckboxBuilder's.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import net.ZaldeVel.hud2.MainApp;

final class ShowAtStartCheckboxBuilder extends CheckboxBuilder {

    private ShowAtStartRowBuilder row;

    ShowAtStartCheckboxBuilder(ShowAtStartRowBuilder row, String id) {
        super(id);
        this.row = row;
        alignLeft();
        paddingLeft(10.0f * MainApp.resolutionScale + "px");
        paddingRight(10.0f * MainApp.resolutionScale + "px");
        height(20.0f * MainApp.resolutionScale + "px");
        focusable(false);
        width(20.0f * MainApp.resolutionScale + "px");
    }
}
