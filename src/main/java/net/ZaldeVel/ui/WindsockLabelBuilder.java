/*
 * Produces the black, left-aligned windsock label, 22 scaled pixels tall, in the shared font.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class WindsockLabelBuilder extends TextBuilder {
    private WindsockLabelRowBuilder parent;

    WindsockLabelBuilder(final WindsockLabelRowBuilder caller) {
        parent = caller;
        height((22f * MainApp.resolutionScale) + "px");
        font(FontManager.getInstance().getFontName());
        color(Color.BLACK);
        textHAlignLeft();
        // Three parent hops reach the HelixOptionsColumn, then six owner hops lead to the strings
        // that give the text for the key showWindsock.
        text( parent.parent.parent.owner.owner.owner.owner.owner.owner.strings.getText("showWindsock"));
    }
}
