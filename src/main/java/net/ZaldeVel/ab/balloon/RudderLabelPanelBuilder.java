/*
 * Takes the left half of the rudder row, padded on both sides, and holds the rudder caption.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RudderLabelPanelBuilder extends PanelBuilder {

    RudderRowBuilder rudderRow;

    RudderLabelPanelBuilder(RudderRowBuilder rudderRow) {
        this.rudderRow = rudderRow;

        // Together with the two 25% check box panels this fills the row.
        width("50%");
        childLayoutHorizontal();
        paddingLeft(10f * MainApp.resolutionScale + "px");
        paddingRight(10f * MainApp.resolutionScale + "px");

        text(new RudderLabelTextBuilder(this));
    }

}
