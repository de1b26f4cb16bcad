/*
 * Builds the fixed gap between the OK and cancel buttons, 8 pixels times the resolution scale
 * wide, e.g. 12.0px at scale 1.5.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class OkSpacerPanel extends PanelBuilder {

    private FailureDialogPanel parent;

    OkSpacerPanel(FailureDialogPanel parent) {
        super();
        this.parent = parent;
        width(8.0F * MainApp.resolutionScale +"px");
    }
}
