/*
 * Left half of the hover row, padded 10 pixels times the resolution scale on each side, holding
 * the hover-size label, which reads this panel's package-visible owner.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HoverLabelPanelBuilder
        extends PanelBuilder
{

    HoverRowPanelBuilder owner;

    HoverLabelPanelBuilder(HoverRowPanelBuilder parentPanel)
    {

        owner = parentPanel;

        width("50%");
        childLayoutHorizontal();
        paddingLeft(10 * MainApp.resolutionScale + "px");
        paddingRight(10 * MainApp.resolutionScale + "px");

        text(new HoverSizeLabelBuilder(this));

    }

}
