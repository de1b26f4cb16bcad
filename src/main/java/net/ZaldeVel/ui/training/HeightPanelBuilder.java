/*
 * Half-width panel that stacks its children vertically and holds the height drop-down with id
 * "dropDownHeight".
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HeightPanelBuilder
        extends PanelBuilder
{

    private DetailsRowPanel owner;

    HeightPanelBuilder(DetailsRowPanel parentPanel)
    {
        owner = parentPanel;

        width("50%");
        childLayoutVertical();

        control(new HeightDropDownBuilder(this, "dropDownHeight"));

    }

}
