package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Panel for the height dropdown
 */
final class DropDownHeightPanel extends PanelBuilder {

    private HeightRowPanel parent;
    
    /**
     * Constructor
     */
    DropDownHeightPanel(HeightRowPanel parent) {
        super();
        this.parent = parent;
        width("50%");
        childLayoutVertical();
        // The name "dropDownHeight" is the lookup id used when the dropdown's entries are filled
        // later.
        control(new DropDownHeightBox(this, "dropDownHeight"));
    }
    
}
