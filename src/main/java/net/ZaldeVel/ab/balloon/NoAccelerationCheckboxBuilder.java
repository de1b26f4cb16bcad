/*
 * Builds the right-aligned, non-focusable checkbox, 20 px scaled on each side. The popup sets it
 * and the OK handler reads it through the id checkBoxNoAcceleration.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import net.ZaldeVel.hud2.MainApp;

final class NoAccelerationCheckboxBuilder extends CheckboxBuilder {
    private AccelerationCheckboxPanelBuilder parent;
    
    NoAccelerationCheckboxBuilder(AccelerationCheckboxPanelBuilder parent, String id) {
        super(id);
        this.parent = parent;
        
        alignRight();
        width((20*MainApp.resolutionScale) + "px");
        height((20*MainApp.resolutionScale) + "px");
        focusable(false);       
    }
}
