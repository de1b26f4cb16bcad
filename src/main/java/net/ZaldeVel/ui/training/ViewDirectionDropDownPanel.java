/*
 * Right half of the view direction row, holding the dropdown.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Panel for the view direction dropdown
 */
final class ViewDirectionDropDownPanel extends PanelBuilder {

    private ViewDirectionRowPanel parent;
    
    /**
     * Constructor
     */
    ViewDirectionDropDownPanel(ViewDirectionRowPanel parent) {
        super();
        this.parent = parent;
        width("50%");
        childLayoutVertical();
        // The dropdown is built by RotationSpeedPresetDropDown but registered under the id
        // "dropDownViewDirection".
        control(new RotationSpeedPresetDropDown(this, "dropDownViewDirection"));
    }
    
}
