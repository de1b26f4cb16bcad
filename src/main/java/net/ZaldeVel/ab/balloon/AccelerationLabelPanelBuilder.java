/*
 * Builds the left half of the acceleration row, a horizontal panel half the row wide that pads its
 * label by 10 px scaled on each side.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class AccelerationLabelPanelBuilder extends PanelBuilder {
    /**
     * Package-visible so the label builder can climb through it to the popup's texts.
     */
    AccelerationRowBuilder parent;
    
    AccelerationLabelPanelBuilder(AccelerationRowBuilder parent) {
        super();
        this.parent = parent;
        
        width("50%");
        childLayoutHorizontal();
        
        paddingLeft((10*MainApp.resolutionScale) + "px");
        paddingRight((10*MainApp.resolutionScale) + "px");
        
        text(new AccelerationLabelBuilder(this));
    }
}
