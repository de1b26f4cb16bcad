/*
 * Builds a horizontal row, 22 px tall at scale 1, holding one text field with the id "name". It is
 * built for an UpdateContentPanelBuilder.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class TitleRowBuilder extends PanelBuilder
{
    private UpdateContentPanelBuilder parent;

    TitleRowBuilder(final UpdateContentPanelBuilder parent) {
        super();
        this.parent = parent;
        this.childLayoutHorizontal();
        this.height(22.0F * MainApp.resolutionScale + "px");
        this.control(new NameFieldBuilder(this, "name"));
    }
}
