/*
 * Builds a panel styled helixbar that shows the localized turbulent caption.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class TurbulenceBarPanel extends PanelBuilder
{
    HudPanel owner;

    TurbulenceBarPanel(HudPanel hudPanel)
    {
        super();
        // Assigned before the label is built, because the label reads it.
        this.owner = hudPanel;
        style("helixbar");
        text(new TurbulentLabel(this));
    }
}
