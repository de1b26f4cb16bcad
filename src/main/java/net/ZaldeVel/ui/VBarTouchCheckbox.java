/*
 * Configures a right-aligned checkbox, 20 units square multiplied by the resolution scale, for use
 * inside VBarTouchPanel.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import net.ZaldeVel.hud2.MainApp;

final class VBarTouchCheckbox extends CheckboxBuilder
{
    private VBarTouchPanel owner;

    VBarTouchCheckbox(VBarTouchPanel vBarTouchPanel, String string)
    {
        super(string);
        this.owner = vBarTouchPanel;
        alignRight();
        height(20 * MainApp.resolutionScale + "px");
        width(20 * MainApp.resolutionScale + "px");
    }

}
