/*
 * Configures a Nifty checkbox with the given id, right-aligned and sized as a square of 20 units
 * times the resolution scale, so it is 30 by 30 pixels at scale 1.5.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CheckboxControlBuilder extends CheckboxBuilder {
    private StartWithEngineCheckBoxPanel parent;


    CheckboxControlBuilder(StartWithEngineCheckBoxPanel startWithEngineCheckBoxPanel, String string) {
        super(string);
        this.parent = startWithEngineCheckBoxPanel;
        {
            this.alignRight();
            this.height(20 * MainApp.resolutionScale + "px");
            this.width(20 * MainApp.resolutionScale + "px");
            ;
        }
    }
}
