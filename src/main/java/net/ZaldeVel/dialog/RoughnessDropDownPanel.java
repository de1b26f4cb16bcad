/*
 * Wraps the drop-down with id dropDownRoughnessIndex in a vertical panel taking the right quarter
 * of the roughness row.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class RoughnessDropDownPanel extends PanelBuilder
{
    private RoughnessRowPanel owner;

    RoughnessDropDownPanel(RoughnessRowPanel roughnessRowPanel)
    {
        super();
        this.owner = roughnessRowPanel;
        width("25%");
        childLayoutVertical();
        control(new RoughnessDropDown(this, "dropDownRoughnessIndex"));
    }

}
