/*
 * Holds the inner-area checkbox in the row's remaining 20%. Its id is checkBoxAutoZoomInnerAreaOn
 * plus cameraIndex; for camera 0, that gives checkBoxAutoZoomInnerAreaOn0.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class InnerAreaCheckBoxPanel extends PanelBuilder {
    private AutoZoomInnerAreaRow parent;

    InnerAreaCheckBoxPanel(final AutoZoomInnerAreaRow parent0){
        parent = parent0;



        width("20%");
        childLayoutVertical();
        this.control(new InnerAreaCheckBox(this, "checkBoxAutoZoomInnerAreaOn" + parent.settings.parent.parent.parent.parent.parent.window.cameraIndex));

    }
}
