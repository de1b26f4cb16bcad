/*
 * Takes the last quarter of the rudder row and holds the rudder's Helix check box, whose id
 * HoverPopup and the listeners look up.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RudderHelixCheckboxPanelBuilder extends PanelBuilder {

    @SuppressWarnings("unused")
    private RudderRowBuilder rudderRow;

    RudderHelixCheckboxPanelBuilder(RudderRowBuilder rudderRow) {
        this.rudderRow = rudderRow;

        width("25%");
        childLayoutHorizontal();
        // Padding scales with resolution: at scale 2 the string is "20.0px".
        paddingLeft(10f * MainApp.resolutionScale + "px");
        paddingRight(10f * MainApp.resolutionScale + "px");

        control(new HeaderCheckboxBuilder(this, "checkBoxRudderHelix"));
    }

}
