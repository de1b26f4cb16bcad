/*
 * Builds the hover column's header text, styled "helixtext" and taken from the localized
 * "whoControlsWhat" string found through the parent builders.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;

final class WhoControlsWhatTextBuilder extends TextBuilder {

    private HelixBarPanelBuilder2 bar;

    WhoControlsWhatTextBuilder(HelixBarPanelBuilder2 bar) {
        this.bar = bar;

        style("helixtext");
        text(bar.column.row.content.window.popup.configuration
                .getString("whoControlsWhat"));
    }

}
