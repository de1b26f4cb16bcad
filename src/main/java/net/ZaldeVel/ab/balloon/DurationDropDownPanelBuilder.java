/*
 * Builds the right half of the duration row, a vertical panel holding the drop-down with id
 * dropDownDuration, which the popup fills and reads.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DurationDropDownPanelBuilder extends PanelBuilder {
    DurationRowBuilder parent;
    
    DurationDropDownPanelBuilder(DurationRowBuilder parent) {
        super();
        this.parent = parent;
        
        width("50%");
        childLayoutVertical();
        control(new DurationDropDownBuilder(this, "dropDownDuration"));
    }
}
