/*
 * Builds the right half of the acceleration row: a vertical panel half the row wide that holds the
 * checkbox with id checkBoxNoAcceleration.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class AccelerationCheckboxPanelBuilder extends PanelBuilder {
    private AccelerationRowBuilder parent;
    
    AccelerationCheckboxPanelBuilder(AccelerationRowBuilder parent) {
        super();
        this.parent = parent;
        
        width("50%");
        childLayoutVertical();
        control(new NoAccelerationCheckboxBuilder(this, "checkBoxNoAcceleration"));
    }
}
