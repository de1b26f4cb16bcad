/*
 * Left half of the promenade row, padded 10 pixels times the resolution scale on both sides,
 * holding the speed label, which reads this panel's package-visible owner.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class SpeedLabelPanelBuilder
        extends PanelBuilder
{

    PromenadeRowPanelBuilder owner;

    SpeedLabelPanelBuilder(PromenadeRowPanelBuilder parentPanel)
    {

        owner = parentPanel;

        width("50%");
        childLayoutHorizontal();
        paddingLeft(10 * MainApp.resolutionScale + "px");
        paddingRight(10 * MainApp.resolutionScale + "px");

        text(new SpeedLabelBuilder(this));

    }

}
