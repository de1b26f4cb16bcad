/*
 * Configures a horizontal slider that runs from 0 to 10 and starts at 0, sized to one scaled
 * 22-unit line.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SliderActivationBuilder extends SliderBuilder
{
    private SliderRowPanelBuilder owner;

    SliderActivationBuilder(final SliderRowPanelBuilder owner, final String id, final boolean disabled)
    {
        super(id, false);

        this.owner = owner;

        this.height(22 * MainApp.resolutionScale + "px");
        this.min(0.0f);
        this.max(10.0f);
        this.initial(0.0f);
        // Both the drag step and the arrow-button step are 1, giving 11 possible positions from 0
        // through 10.
        this.stepSize(1.0f);
        this.buttonStepSize(1.0f);
    }
}
