/*
 * Creates helixtext-styled text whose content is the turbulent string from the localizer, reached
 * via the bar panel's HudPanel and its window builder.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;

final class TurbulentLabel extends TextBuilder
{
    private TurbulenceBarPanel owner;

    TurbulentLabel(TurbulenceBarPanel turbulenceBarPanel)
    {
        super();
        this.owner = turbulenceBarPanel;
        style("helixtext");
        text(turbulenceBarPanel.owner.windowBuilder.owner.localizer.get("turbulent"));
    }

}
