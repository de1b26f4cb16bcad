/*
 * Takes the right 30% of the on/off row and holds the checkbox with id "checkBoxBeepSoundAktiv",
 * which the popup constructor and the OK handler look up by that id.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class BeepCheckboxPanel extends PanelBuilder
{
    @SuppressWarnings("unused")
    private SoundOnOffRow row;

    BeepCheckboxPanel(SoundOnOffRow row)
    {
        this.row = row;

        width("30%");
        childLayoutVertical();
        control(new BeepCheckbox(this, "checkBoxBeepSoundAktiv"));
    }
}
