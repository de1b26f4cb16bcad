/*
 * Right half of the hover row: a vertical column holding the area drop-down with id
 * "dropDownArea".
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HoverDropDownPanelBuilder
        extends PanelBuilder
{

    private HoverRowPanelBuilder owner;

    HoverDropDownPanelBuilder(HoverRowPanelBuilder parentPanel)
    {

        owner = parentPanel;

        width("50%");
        childLayoutVertical();

        control(new HoverAreaDropDownBuilder(this, "dropDownArea"));

    }

}
