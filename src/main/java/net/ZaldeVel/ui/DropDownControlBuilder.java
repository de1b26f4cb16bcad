package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Controller chooser drop down.
 */
final class DropDownControlBuilder extends DropDownBuilder {

    private DropDownColumnPanel parent;

    /**
     * Creates the UI element.
     * @param parent        The parent panel.
     * @param id            The panel's id.
     */
    DropDownControlBuilder(DropDownColumnPanel parent, String id) {
        super(id);

        this.alignRight();
        this.parent = parent;
        // The list shows at most 5 items at once; for example, 3 controllers give "3" and 8 give
        // "5".
        this.set(
            "displayItems",
            parent.parent.parent.window.popup.controllers.size() > 5 ? "5" : parent.parent.parent.window.popup.controllers.size() + "");
        this.focusable(false);
        this.height(22 * MainApp.resolutionScale + "px");
    }
    
}
