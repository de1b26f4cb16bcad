/*
 * Builds the right half of the cage size row: a 50% wide vertical panel holding the drop-down with
 * id "dropDownSize".
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DropDownSizePanel extends PanelBuilder
{
    private CageSizeRowPanel parent;

	DropDownSizePanel(CageSizeRowPanel rowPanel)
    {
        super();
        this.parent = rowPanel;

        this.width("50%");
        this.childLayoutVertical();

        this.control(new DropDownSizeControl(this, "dropDownSize"));
    }
}
