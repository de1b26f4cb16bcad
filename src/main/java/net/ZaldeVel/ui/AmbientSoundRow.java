/*
 * Builds one row 22 scaled units high, with the ambient-sound caption on the left (80%) and its
 * checkbox on the right (20%).
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class AmbientSoundRow extends PanelBuilder
{
    HelixOptionsColumn owner;

    AmbientSoundRow(HelixOptionsColumn helixOptionsColumn)
    {
        super();
        this.owner = helixOptionsColumn;
        childLayoutHorizontal();
        height(22 * MainApp.resolutionScale + "px");
        panel(new AmbientSoundLabelPanel(this));
        panel(new AmbientSoundCheckPanel(this));
    }

}
