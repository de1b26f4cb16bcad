/*
 * Right-aligned checkbox whose 20-pixel sides are multiplied by MainApp.resolutionScale, so scale
 * 2 gives 40 pixels; the id comes from PbrColumn.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import net.ZaldeVel.hud2.MainApp;

final class PbrCheckbox extends CheckboxBuilder {
    private PbrColumn owner;

    PbrCheckbox(PbrColumn owner, String id) {
        super(id);
        this.owner = owner;
        alignRight();
        height(20 * MainApp.resolutionScale + "px");
        width(20 * MainApp.resolutionScale + "px");
    }

}
