/*
 * Full-width panel that centers its single dialog panel and keeps the given screen builder in a
 * final field.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class OuterPanel extends PanelBuilder {
    final ConfigWindowBuilder screen;

    OuterPanel(ConfigWindowBuilder screen) {
        this.screen = screen;
        width("100%");
        childLayoutCenter();

        panel(new DialogPanel(this));
    }
}
