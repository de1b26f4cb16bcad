/*
 * Right-aligned checkbox 20 by 20 pixels, scaled by MainApp.resolutionScale, built inside
 * OwnSmokeColumn under the id that column passes in.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import net.ZaldeVel.hud2.MainApp;

final class OwnSmokeCheckbox extends CheckboxBuilder {
    private OwnSmokeColumn owner;

    OwnSmokeCheckbox(OwnSmokeColumn owner,
            String id) {
        super(id);
        this.owner = owner;
        alignRight();
        height(20 * MainApp.resolutionScale + "px");
        width(20 * MainApp.resolutionScale + "px");
    }

}
