/*
 * Builds the rudder row at the bottom of the hover column: the caption, then the Me box, then the
 * Helix box, left to right, 22 scaled pixels high.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RudderRowBuilder extends PanelBuilder {

    HoverColumnBuilder column = null;

    RudderRowBuilder(HoverColumnBuilder column) {
        this.column = column;

        childLayoutHorizontal();
        height(22f * MainApp.resolutionScale + "px");

        panel(new RudderLabelPanelBuilder(this));
        panel(new RudderMeCheckboxPanelBuilder(this));
        panel(new RudderHelixCheckboxPanelBuilder(this));
    }

}
