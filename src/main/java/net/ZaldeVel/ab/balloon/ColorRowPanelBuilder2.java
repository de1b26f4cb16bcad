/*
 * Builds a column that takes a fifth of its row's width and stacks only the "dropDownColor1"
 * drop-down in it.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ColorRowPanelBuilder2 extends PanelBuilder
{
    private DotFunctionRowPanelBuilder owner;

    ColorRowPanelBuilder2(final DotFunctionRowPanelBuilder owner)
    {
        super();

        this.owner = owner;

        this.width("20%");
        this.childLayoutVertical();

        this.control(new ColorDropDownBuilder3(this, "dropDownColor1"));
    }
}
