/*
 * Provides another empty spacer in the DotFunctionRowPanelBuilder row, 2% of the row's width and
 * independent of the resolution scale.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class MiddleSpacerPanelBuilder2 extends PanelBuilder
{
    private DotFunctionRowPanelBuilder owner;

    MiddleSpacerPanelBuilder2(final DotFunctionRowPanelBuilder owner)
    {
        super();

        this.owner = owner;

        this.childLayoutCenter();

        this.width("2%");
    }
}
