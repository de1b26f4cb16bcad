/*
 * Builds the vertical root under a HelixSettingsWindow. It stacks the header, then a section
 * spacer, then an AskControllerButtonsPanel, and its final parent field is fixed when constructed.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SettingsRootBuilder extends PanelBuilder {
    final HelixSettingsWindow parent;

    SettingsRootBuilder(final HelixSettingsWindow caller) {
        parent = caller;
        childLayoutVertical();
        panel( new SettingsHeaderBuilder(this));
        panel(new SectionSpacerBuilder(this));
        panel(new AskControllerButtonsPanel(this));
    }
}
