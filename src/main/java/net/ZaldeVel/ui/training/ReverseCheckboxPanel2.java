/*
 * Right half of the reverse row, holding the reverse checkbox.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Panel containing the reverse checkbox
 */
final class ReverseCheckboxPanel2 extends PanelBuilder {

    private ReverseRowPanel3 parent;
    
    /**
     * Constructor
     */
    ReverseCheckboxPanel2(ReverseRowPanel3 parent) {
        super();
        this.parent = parent;
        childLayoutVertical();
        width("50%");
        // "checkBoxReverse" becomes the checkbox's element id.
        control(new ReverseCheckbox2(this, "checkBoxReverse"));
    }
    
}
