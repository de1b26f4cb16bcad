/*
 * Places the checkbox with id checkBoxVBarTouch in a vertical panel taking the right fifth of its
 * row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class VBarTouchPanel extends PanelBuilder
{
    private ExtraRow owner;

    VBarTouchPanel(ExtraRow extraRow)
    {
        super();
        this.owner = extraRow;
        width("20%");
        childLayoutVertical();
        control(new VBarTouchCheckbox(this, "checkBoxVBarTouch"));
    }
}
