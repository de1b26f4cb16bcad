/*
 * Places the checkbox with id checkBoxUseAmbientSound in a vertical panel taking the right fifth
 * of the ambient-sound row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class AmbientSoundCheckPanel extends PanelBuilder
{
    private AmbientSoundRow owner;

    AmbientSoundCheckPanel(AmbientSoundRow ambientSoundRow)
    {
        super();
        this.owner = ambientSoundRow;
        width("20%");
        childLayoutVertical();
        control(new AmbientSoundCheckbox(this, "checkBoxUseAmbientSound"));
    }
}
