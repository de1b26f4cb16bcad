/*
 * Right-aligned dropdown identified by the given name, at a scaled 22 pixel height, not focusable,
 * with its list showing six entries at a time.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Dropdown box selecting the simulated height
 */
final class DropDownHeightBox extends DropDownBuilder {

    private DropDownHeightPanel parent;

    /**
     * Constructor
     */
    DropDownHeightBox(DropDownHeightPanel parent, String name) {
        // The name passed on becomes the dropdown's element id.
        super(name);
        this.parent = parent;
        alignRight();
        set("displayItems", "6");
        focusable(false);
        height(Float.toString(22f * MainApp.resolutionScale) + "px");
    }

}
