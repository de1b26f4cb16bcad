/*
 * Builds the black, left-aligned label of the hook row in the shared font. Its text is localized
 * from the key ropeHookPosition.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class HookLabelBuilder extends TextBuilder {
    private HookLabelCellBuilder parent;

    HookLabelBuilder(
            final HookLabelCellBuilder parent) {
        super();
        this.parent = parent;

        height((22.0f * MainApp.resolutionScale) + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // The chain goes through the cell, row, panel and window builders to reach the popup's
        // localizer, so each parent field must already be set.
        text(parent.parent.parent.windowBuilder.lasso.text.localize("ropeHookPosition"));
    }
}
