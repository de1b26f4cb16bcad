package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SpacerPanelTwo extends PanelBuilder
{
    @SuppressWarnings("unused")
    private SoundSettingsLeftColumn column;

    SpacerPanelTwo(SoundSettingsLeftColumn column)
    {
        this.column = column;

        childLayoutCenter();
        height(6 * net.ZaldeVel.core.MainApp.resolutionScale + "px");
    }
}
