package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Standard checkbox.
 */
final class StandardCheckbox extends CheckboxBuilder {
    
    private CheckboxCellPanel parent;
    
    /**
     * Creates the checkbox.
     * @param parent        The parent row.
     * @param id            The checkbox's id.
     */
    StandardCheckbox(CheckboxCellPanel parent, String id) {
        super(id);
        this.parent = parent;
        // The checkbox is a 20 by 20 scaled-pixel square that fits inside the 30-pixel cell.
        this.height(20 * MainApp.resolutionScale + "px");
        this.width(20 * MainApp.resolutionScale + "px");
    }
    
}
