/*
 * Right half of the promenade row: a vertical column holding the revolve-time drop-down with id
 * "dropDownRevolveTime".
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class RevolveTimePanelBuilder
        extends PanelBuilder
{

    private PromenadeRowPanelBuilder owner;

    RevolveTimePanelBuilder(PromenadeRowPanelBuilder parentPanel)
    {

        owner = parentPanel;

        width("50%");
        childLayoutVertical();

        control(new RevolveTimeDropDownBuilder(this, "dropDownRevolveTime"));

    }

}
