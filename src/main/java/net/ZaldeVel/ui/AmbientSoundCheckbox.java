/*
 * Configures a right-aligned checkbox, 20 units square multiplied by the resolution scale, for the
 * ambient-sound setting.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import net.ZaldeVel.hud2.MainApp;

final class AmbientSoundCheckbox extends CheckboxBuilder
{
    private AmbientSoundCheckPanel owner;

    AmbientSoundCheckbox(AmbientSoundCheckPanel ambientSoundCheckPanel, String string)
    {
        super(string);
        this.owner = ambientSoundCheckPanel;
        alignRight();
        height(20 * MainApp.resolutionScale + "px");
        width(20 * MainApp.resolutionScale + "px");
    }
}
