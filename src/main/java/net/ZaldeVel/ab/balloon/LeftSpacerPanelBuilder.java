/*
 * Provides an empty spacer 2% as wide as its DotFunctionRowPanelBuilder row; because the width is
 * relative, it does not change with the resolution scale.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class LeftSpacerPanelBuilder extends PanelBuilder
{
    private DotFunctionRowPanelBuilder owner;

    LeftSpacerPanelBuilder(final DotFunctionRowPanelBuilder owner)
    {
        super();

        this.owner = owner;

        this.childLayoutCenter();

        this.width("2%");
    }
}
