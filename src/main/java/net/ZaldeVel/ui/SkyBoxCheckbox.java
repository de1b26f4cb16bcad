/*
 * Right-aligned checkbox 20 pixels square times MainApp.resolutionScale, so 40 pixels at scale 2,
 * built by SkyBoxColumn with its id.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SkyBoxCheckbox extends CheckboxBuilder {
    private SkyBoxColumn owner;

    SkyBoxCheckbox(SkyBoxColumn owner,
            String id) {
        super(id);
        this.owner = owner;
        alignRight();
        height(20 * MainApp.resolutionScale + "px");
        width(20 * MainApp.resolutionScale + "px");
    }

}
