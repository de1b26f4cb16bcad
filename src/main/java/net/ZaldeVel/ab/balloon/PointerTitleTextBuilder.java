/*
 * Shows the dialog's localized "pointer" message in the "helixtext" style, reaching the dialog
 * through the title bar, content panel and window builder.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;

final class PointerTitleTextBuilder extends TextBuilder {
    private PointerTitleBarPanelBuilder parent;

    PointerTitleTextBuilder(PointerTitleBarPanelBuilder parent) {
        super();
        this.parent = parent;
        style("helixtext");
        text(parent.parent.parent.dialog.messages.get("pointer"));
    }
}
