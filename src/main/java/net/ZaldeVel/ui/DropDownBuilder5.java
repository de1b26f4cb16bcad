/*
 * Configures the VR font dropdown, which shows 6 items instead of the usual 4 and is right-aligned
 * and not focusable, with a height of 22 times the scale truncated to whole pixels.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class DropDownBuilder5 extends DropDownBuilder {
    private DropDownPanelBuilder5 parent;


    DropDownBuilder5(DropDownPanelBuilder5 dropDownPanelBuilder5, String string) {
        super(string);
        this.parent = dropDownPanelBuilder5;
        {
            this.alignRight();
            this.set("displayItems", "6");
            this.focusable(false);
            this.height((int) (22 * MainApp.resolutionScale) + "px");
            ;
        }
    }
}
