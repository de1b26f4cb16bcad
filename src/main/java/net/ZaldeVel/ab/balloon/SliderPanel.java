/*
 * Builds the left 70% of the transparency row: a horizontal panel with 10 scaled pixels of left
 * padding, holding the slider with id "sliderTransparency".
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SliderPanel extends PanelBuilder
{
    private SliderRowPanel parent;

    SliderPanel(SliderRowPanel rowPanel)
    {
    	super();
        this.parent = rowPanel;

        this.width("70%");
        this.childLayoutHorizontal();
        this.paddingLeft(10f * MainApp.resolutionScale + "px");

        this.control(new TransparencySliderBuilder(this, "sliderTransparency", false));
    }
}
