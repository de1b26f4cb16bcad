/*
 * Builds the cell that holds the standard checkbox, with its size and spacing set by the
 * resolution scale.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Cell containing the checkbox.
 */
final class CheckboxCellPanel extends PanelBuilder {
    
    private CheckboxRowPanel parent;
    
    /**
     * Creates the panel.
     * @param parent        The parent element.
     */
    CheckboxCellPanel(CheckboxRowPanel parent) {
        super();
        this.parent = parent;
        this.childLayoutHorizontal();
        // At scale 1 this cell is 30 px wide, with a 10 px margin on each side.
        this.width(30 * MainApp.resolutionScale + "px");
        this.alignLeft();
        this.marginLeft(10 * MainApp.resolutionScale + "px");
        this.marginRight(10 * MainApp.resolutionScale + "px");
        // The OK and close subscribers look up the id checkboxStandard to read isChecked.
        this.control(
            new StandardCheckbox(
                this,
                "checkboxStandard"));
    }
    
}
