/*
 * Builds the active row's black, left-aligned label, 22 scaled pixels high, in the font from
 * FontManager.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class PointerActiveLabelTextBuilder extends TextBuilder {
    private PointerActiveLabelPanelBuilder parent;

    PointerActiveLabelTextBuilder(PointerActiveLabelPanelBuilder parent) {
        super();
        this.parent = parent;
        height(22.0F * MainApp.resolutionScale + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // Walks up through the label panel, row, content panel and window builder to the dialog,
        // then takes its localized "pointerIsActive" message.
        text(parent.parent.parent.parent.dialog.messages.get("pointerIsActive"));
    }
}
