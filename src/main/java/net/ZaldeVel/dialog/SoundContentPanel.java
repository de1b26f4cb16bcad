/*
 * Builds a fixed-size content area, 290 by 165 px times the resolution scale, that stacks the
 * settings background panel above the warning button row.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Content panel for the popup
 */
final class SoundContentPanel extends PanelBuilder
{
    final SoundRootPanel root;

    SoundContentPanel(SoundRootPanel root)
    {
        this.root = root;

        width(290 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
        height(165 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
        childLayoutVertical();
        panel(new SoundSettingsBackgroundPanel(this));
        panel(new WarningButtonRowBuilder(this));
    }
}
