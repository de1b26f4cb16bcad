/*
 * Holds the checkbox for the zoomAZOnOff row in a vertical panel that is 20% wide. The checkbox id
 * is checkBoxAutoZoomOn followed by the window's cameraIndex.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class AutoZoomCheckBoxPanel extends PanelBuilder {
    private AutoZoomRow parent;

    AutoZoomCheckBoxPanel(final AutoZoomRow parent0){
        parent = parent0;



        width("20%");
        childLayoutVertical();
        this.control(new AutoZoomCheckBox(this, "checkBoxAutoZoomOn" + parent.settings.parent.parent.parent.parent.parent.window.cameraIndex));

    }
}
