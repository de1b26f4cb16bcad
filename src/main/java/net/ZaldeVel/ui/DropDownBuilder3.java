/*
 * Configures the VR GUI-depth dropdown with 4 visible items, right-aligned and not focusable, at a
 * height of 22 times the scale truncated to whole pixels, e.g. 27 at scale 1.25.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class DropDownBuilder3 extends DropDownBuilder {
    private DropDownPanelBuilder3 parent;


    DropDownBuilder3(DropDownPanelBuilder3 dropDownPanelBuilder3, String string) {
        super(string);
        this.parent = dropDownPanelBuilder3;
        {
            this.alignRight();
            this.set("displayItems", "4");
            this.focusable(false);
            this.height((int) (22 * MainApp.resolutionScale) + "px");
            ;
        }
    }
}
