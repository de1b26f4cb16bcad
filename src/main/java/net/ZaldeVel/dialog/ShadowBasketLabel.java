/*
 * Builds the basket caption from the localized "shadowBasket" string, in the shared font, black
 * and left-aligned, 22 scaled pixels high.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class ShadowBasketLabel extends TextBuilder {

    private ShadowBasketLabelCell parent;

    ShadowBasketLabel(ShadowBasketLabelCell parent) {
        this.parent = parent;
        height(22.0F*MainApp.resolutionScale+"px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // The localizer is reached through five parent links, so every builder above must have
        // stored its parent before this constructor runs.
        text(this.parent.parent.parent.parent.parent.windowBuilder.popup.localizer.getString("shadowBasket"));
    }
}
