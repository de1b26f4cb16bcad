/*
 * Builds the beep on/off checkbox as a right-aligned square control whose side is 20 px times
 * MainApp.resolutionScale, for example 40 px at scale 2.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

final class BeepCheckbox extends CheckboxBuilder
{
    @SuppressWarnings("unused")
    private BeepCheckboxPanel panel;

    BeepCheckbox(BeepCheckboxPanel panel, String id)
    {
        super(id);
        this.panel = panel;

        alignRight();
        height(20 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
        width(20 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
    }
}
