/*
 * Builds a right-aligned column, 15% of the function row's width, that holds the text element with
 * the id "sliderActivationValue1".
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SliderValuePanelBuilder extends PanelBuilder
{
    private DotFunctionRowPanelBuilder owner;

    SliderValuePanelBuilder(final DotFunctionRowPanelBuilder owner)
    {
        super();

        this.owner = owner;

        this.width("15%");
        this.childLayoutVertical();
        this.alignRight();
        this.text(new SliderValueTextBuilder(this, "sliderActivationValue1"));
    }
}
