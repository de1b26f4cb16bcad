/*
 * Builds a non-focusable text block that fills its section. The text wraps, is left-aligned and
 * vertically centred, and shows the message field of the owner reached through
 * parent.parent.outer.screen.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.nifty.FontManager;

final class ShadowDescriptionText extends TextBuilder {

    private SectionPanelBuilder parent;

    ShadowDescriptionText(SectionPanelBuilder parent) {
        this.parent = parent;
        width("100%");
        height("100%");
        this.wrap(true);
        focusable(false);
        textHAlignLeft();
        textVAlignCenter();
        color(Color.BLACK);
        text(this.parent.parent.outer.screen.owner.message);
        font(FontManager.getInstance().getFontName());
    }
}
