/*
 * Provides an empty spacer for the DotFunctionRowPanelBuilder row, sized at 2% of the row's width
 * rather than in scaled pixels.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class RightSpacerPanelBuilder extends PanelBuilder
{
    private DotFunctionRowPanelBuilder owner;

    RightSpacerPanelBuilder(final DotFunctionRowPanelBuilder owner)
    {
        super();

        this.owner = owner;

        this.childLayoutCenter();

        this.width("2%");
    }
}
