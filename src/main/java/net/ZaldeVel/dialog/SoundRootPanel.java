/*
 * Builds a full-width panel that centers the fixed-size sound content panel inside it.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Root panel for popup
 */
final class SoundRootPanel extends PanelBuilder
{
    final SettingsWindowBuilder owner;

    SoundRootPanel(SettingsWindowBuilder owner)
    {
        this.owner = owner;

        width("100%");
        childLayoutCenter();
        panel(new SoundContentPanel(this));
    }
}
