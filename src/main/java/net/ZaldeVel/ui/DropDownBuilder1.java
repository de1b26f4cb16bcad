/*
 * Configures the "dropDownHudLightness" dropdown: right-aligned, showing 4 items, not focusable,
 * and 22 units times the resolution scale high without rounding, so 33 pixels at scale 1.5.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class DropDownBuilder1 extends DropDownBuilder {
    private DropDownPanelBuilder1 parent;


    DropDownBuilder1(DropDownPanelBuilder1 dropDownPanelBuilder1, String string) {
        super(string);
        this.parent = dropDownPanelBuilder1;
        {
            this.alignRight();
            this.set("displayItems", "4");
            this.focusable(false);
            this.height((22.0f * MainApp.resolutionScale) + "px");
            ;
        }
    }
}
