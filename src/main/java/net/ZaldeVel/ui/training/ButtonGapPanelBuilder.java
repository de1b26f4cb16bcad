/*
 * Empty spacer panel that separates the two buttons in TrainingButtonsPanelBuilder's horizontal
 * row by 8 pixels times the resolution scale.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ButtonGapPanelBuilder
        extends PanelBuilder
{

    private TrainingButtonsPanelBuilder owner;

    ButtonGapPanelBuilder(TrainingButtonsPanelBuilder parentPanel)
    {

        owner = parentPanel;
        width(8 * MainApp.resolutionScale + "px");

    }

}
