/*
 * Builds the colour row's black, left-aligned label, 22 scaled pixels high, in the font given by
 * FontManager.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class PointerColorLabelTextBuilder extends TextBuilder {
    private PointerColorLabelPanelBuilder parent;

    PointerColorLabelTextBuilder(PointerColorLabelPanelBuilder parent) {
        super();
        this.parent = parent;
        height(22.0F * MainApp.resolutionScale + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // Goes up through the label panel, row, content panel and window builder to the dialog and
        // shows its localized "pointerColor" message.
        text(parent.parent.parent.parent.dialog.messages.get("pointerColor"));
    }
}
