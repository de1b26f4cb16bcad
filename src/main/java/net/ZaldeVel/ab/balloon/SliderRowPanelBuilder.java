/*
 * Builds a column 35% of the function row's width that holds the "sliderActivation1" slider,
 * indented 10 scaled units from its left edge.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SliderRowPanelBuilder extends PanelBuilder
{
    private DotFunctionRowPanelBuilder owner;

    SliderRowPanelBuilder(final DotFunctionRowPanelBuilder owner)
    {
        super();

        this.owner = owner;

        this.width("35%");
        this.childLayoutHorizontal();
        this.paddingLeft(10 * MainApp.resolutionScale + "px");
        this.control(new SliderActivationBuilder(this, "sliderActivation1", false));
    }
}
