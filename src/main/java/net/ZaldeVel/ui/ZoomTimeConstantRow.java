/*
 * Label cell, 80% wide, with side padding of 10 times MainApp.resolutionScale pixels, holding the
 * zoom time-constant label. PositiveNumberField, also built for ZoomTimeConstantRowBuilder, is 20%
 * wide.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ZoomTimeConstantRow extends PanelBuilder {
    ZoomTimeConstantRowBuilder parent;

    ZoomTimeConstantRow(ZoomTimeConstantRowBuilder parent) {
        this.parent = parent;

        width("80%");
        childLayoutHorizontal();
        paddingLeft((10*MainApp.resolutionScale) + "px");
        paddingRight((10*MainApp.resolutionScale) + "px");
        text(new ZoomTimeConstantLabel(this));
    }
}
