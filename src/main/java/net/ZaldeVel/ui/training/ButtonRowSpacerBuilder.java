/*
 * Vertical spacer for the root panel, 16 pixels times the resolution scale tall; the
 * multiplication runs before the "px" suffix is appended.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ButtonRowSpacerBuilder
        extends PanelBuilder
{

    private PromenadeRootPanel owner;

    ButtonRowSpacerBuilder(PromenadeRootPanel parentPanel)
    {

        owner = parentPanel;
        childLayoutCenter();
        height(16 * MainApp.resolutionScale + "px");

    }

}
