/*
 * Makes the black, left-aligned refresh rate label, 22 scaled pixels tall, in the shared font.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class RefreshLabelBuilder extends TextBuilder {
    private RefreshLabelRowBuilder parent;

    RefreshLabelBuilder(final RefreshLabelRowBuilder caller) {
        parent = caller;
        height((22f * MainApp.resolutionScale) + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // Six parent hops reach the SettingsTabGroup, then three owner hops reach the strings that
        // give the text for the key monitorRefreshRate.
        text( parent.parent.parent.parent.parent.parent.owner.owner.owner.strings.getText("monitorRefreshRate"));
    }
}
