/*
 * Builds a Nifty text element with the helixtext style, showing the localized zoomAZFactor string;
 * the element id comes from the caller.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;

final class AZFactorLabel extends TextBuilder{
    private AZFactorLabelPanel parent;

    AZFactorLabel(final AZFactorLabelPanel parent0, final String id0){
        super(id0);
        parent = parent0;


        style("helixtext");
        text(parent.parent.settings.parent.parent.parent.parent.parent.window.localizer.getString("zoomAZFactor"));
    }
}
