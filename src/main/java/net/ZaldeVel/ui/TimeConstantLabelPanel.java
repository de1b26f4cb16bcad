/*
 * Wraps the zoomTimeConstant caption in an 80%-wide horizontal panel of TimeConstantRow, with side
 * padding of 10px times resolutionScale.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class TimeConstantLabelPanel extends PanelBuilder {
    TimeConstantRow parent;

    TimeConstantLabelPanel(final TimeConstantRow parent0){
        parent = parent0;

        width("80%");
        childLayoutHorizontal();
        paddingLeft(10.0f * MainApp.resolutionScale + "px");
        paddingRight(10.0f * MainApp.resolutionScale + "px");

        text(new TimeConstantLabel(this));
    }
}
