/*
 * Builds the right half of the rewind row, a vertical panel holding the drop-down with id
 * dropDownRewindDuration, which the popup fills and reads.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class RewindDropDownPanelBuilder extends PanelBuilder {
    private RewindRowBuilder parent;
    
    RewindDropDownPanelBuilder(RewindRowBuilder parent) {
        super();
        this.parent = parent;
        
        width("50%");
        childLayoutVertical();
        control(new RewindDropDownBuilder(this, "dropDownRewindDuration"));
    }
}
