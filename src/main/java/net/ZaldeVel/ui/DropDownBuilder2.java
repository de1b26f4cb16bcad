/*
 * Configures the VR mouse-zoom dropdown: right-aligned, showing 4 items, not focusable, and 22
 * units times the resolution scale high, left unrounded, as in DropDownBuilder1.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class DropDownBuilder2 extends DropDownBuilder {
    private DropDownPanelBuilder2 parent;


    DropDownBuilder2(DropDownPanelBuilder2 dropDownPanelBuilder2, String string) {
        super(string);
        this.parent = dropDownPanelBuilder2;
        {
            this.alignRight();
            this.set("displayItems", "4");
            this.focusable(false);
            this.height((22.0f * MainApp.resolutionScale) + "px");
            ;
        }
    }
}
