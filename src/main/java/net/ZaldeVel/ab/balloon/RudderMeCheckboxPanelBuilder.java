/*
 * Takes the middle quarter of the rudder row and holds the rudder's Me check box; its id must
 * match the one HoverPopup and CheckBoxSyncListener look up.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RudderMeCheckboxPanelBuilder extends PanelBuilder {

    @SuppressWarnings("unused")
    private RudderRowBuilder rudderRow;

    RudderMeCheckboxPanelBuilder(RudderRowBuilder rudderRow) {
        this.rudderRow = rudderRow;

        width("25%");
        childLayoutHorizontal();
        paddingLeft(10f * MainApp.resolutionScale + "px");
        paddingRight(10f * MainApp.resolutionScale + "px");

        control(new RudderMeCheckboxBuilder(this, "checkBoxRudderMe"));
    }

}
