/*
 * Builds a tab whose id comes from the caller. It stays linked to its SettingsTabGroup and is
 * filled with the view tab content panel.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.tabs.builder.TabBuilder;

final class ViewTabBuilder extends TabBuilder {
    SettingsTabGroup parent;

    ViewTabBuilder(final SettingsTabGroup caller, final String id) {
        super(id);
        parent = caller;

        panel(new ViewTabContentBuilder(this));
    }
}
