/*
 * Lays out the size row horizontally at 22 scaled pixels tall, with a caption panel on the left
 * and the size drop down panel on the right.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CageSizeRowPanel extends PanelBuilder
{
    CageContentPanel owner;

    CageSizeRowPanel(CageContentPanel pOwner)
    {
        owner = pOwner;
        childLayoutHorizontal();
        height(22.f * MainApp.resolutionScale +"px");
        panel(new CageSizePanel(this));
        panel(new DropDownSizePanel(this));
    }
}
