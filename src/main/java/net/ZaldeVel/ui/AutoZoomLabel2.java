/*
 * Builds the helixtext-styled caption showing the localized zoomAZOnOff string, fetched through
 * the row's ViewSettingsColumn parent chain.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;

final class AutoZoomLabel2 extends TextBuilder{
    private AutoZoomLabelPanel parent;

    AutoZoomLabel2(AutoZoomLabelPanel parent0){

        parent = parent0;


        style("helixtext");
        text(parent.parent.settings.parent.parent.parent.parent.parent.window.localizer.getString("zoomAZOnOff"));
    }
}
