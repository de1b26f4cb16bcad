/*
 * Builds the right 30% of the transparency row: a right-aligned vertical panel holding the value
 * label with id "sliderTransparencyValue".
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SliderValuePanel extends PanelBuilder
{
    private SliderRowPanel parent;

    SliderValuePanel(SliderRowPanel rowPanel)
    {
        super();
        this.parent = rowPanel;

        this.width("30%");
        this.childLayoutVertical();
        this.alignRight();
        
        this.text(new SliderValueLabel(this, "sliderTransparencyValue"));
    }
}
