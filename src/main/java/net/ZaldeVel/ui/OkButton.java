package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * The OK button.
 */
final class OkButton extends ButtonBuilder {
    
    private ButtonRowPanel parent;
    
    /**
     * Creates the button.
     * @param parent        The parent row.
     * @param id            The button's id.
     * @param text          The button's text label.
     */
    OkButton(ButtonRowPanel parent, String id, String text) {
        super(id, text);
        this.parent = parent;
        this.alignRight();
        // The button is 120 scaled pixels wide with 5 on each side; it is focusable so the popup
        // can give it focus.
        this.width(120 * MainApp.resolutionScale + "px");
        this.height(22 * MainApp.resolutionScale + "px");
        this.marginLeft(5 * MainApp.resolutionScale + "px");
        this.marginRight(5 * MainApp.resolutionScale + "px");
        this.focusable(true);
    }
    
}
