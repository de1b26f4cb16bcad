/*
 * Produces the black, left-aligned hints label, 22 scaled pixels tall, in the shared font.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class HintsLabelBuilder extends TextBuilder {
    private HintsRowBuilder parent;

    HintsLabelBuilder(final HintsRowBuilder caller) {
        parent = caller;
        height((22f * MainApp.resolutionScale) + "px");
        color(Color.BLACK);
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // Two parent hops reach the NumericSettingsRow, then seven owner hops lead to the strings
        // that supply the text for the key showHints.
        text(parent.parent.owner.owner.owner.owner.owner.owner.owner.strings.getText("showHints"));
    }
}
