/*
 * Creates the black, left-aligned label at the start of the resolution row, 22 scaled pixels tall,
 * in the shared font.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class FullScreenLabelBuilder extends TextBuilder {
    private FullScreenLabelRowBuilder parent;

    FullScreenLabelBuilder(final FullScreenLabelRowBuilder caller) {
        parent = caller;
        height((22f * MainApp.resolutionScale) + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // Walks six parent links up to the SettingsTabGroup and three owner links beyond it, then
        // looks up the text for the key fullScreenDisplayMode.
        text( parent.parent.parent.parent.parent.parent.owner.owner.owner.strings.getText("fullScreenDisplayMode"));
    }
}
