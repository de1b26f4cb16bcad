/*
 * Places the hover column and a settings column side by side across the full window width; the
 * hover column claims half of it.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HoverRowBuilder extends PanelBuilder {

    HoverContentBuilder content = null;

    HoverRowBuilder(HoverContentBuilder content) {
        this.content = content;
        focusable(false);
        childLayoutHorizontal();
        width("100%");

        panel(new HoverColumnBuilder(this));
        panel(new SettingsColumnPanel(this));

    }

}
