/*
 * Holds the ambient-sound caption in the left 80% of the row, with ten scaled units of padding on
 * each side.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class AmbientSoundLabelPanel extends PanelBuilder
{
    AmbientSoundRow owner;

    AmbientSoundLabelPanel(AmbientSoundRow ambientSoundRow)
    {
        super();
        // Assigned before the label is built, because the label reads it.
        this.owner = ambientSoundRow;
        width("80%");
        childLayoutHorizontal();
        paddingLeft(10 * MainApp.resolutionScale + "px");
        paddingRight(10 * MainApp.resolutionScale + "px");
        text(new AmbientSoundLabel(this));
    }
}
