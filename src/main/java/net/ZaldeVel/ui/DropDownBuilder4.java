/*
 * Configures the VR GUI-height dropdown with 4 visible items, right-aligned and not focusable; the
 * (int) cast truncates its height, so scale 1.5 gives 33 pixels.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class DropDownBuilder4 extends DropDownBuilder {
    private DropDownPanelBuilder4 parent;


    DropDownBuilder4(DropDownPanelBuilder4 dropDownPanelBuilder4, String string) {
        super(string);
        this.parent = dropDownPanelBuilder4;
        {
            this.alignRight();
            this.set("displayItems", "4");
            this.focusable(false);
            this.height((int) (22 * MainApp.resolutionScale) + "px");
            ;
        }
    }
}
