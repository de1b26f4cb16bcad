/*
 * Builds the black, left-aligned label of the object count row, 22 scaled pixels high, in
 * FontManager's font.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class RopeObjectNumberLabel extends TextBuilder
{
    private RopeObjectNumberPanel parent;

    RopeObjectNumberLabel(RopeObjectNumberPanel panel)
    {
        super();
        this.parent = panel;

        this.height(22f * MainApp.resolutionScale + "px");
        this.font(FontManager.getInstance().getFontName());
        this.textHAlignLeft();
        this.color(Color.BLACK);
        // The "ropeObjectNumber" text comes from CargoPopup.texts five links up: panel, row, panel
        // builder, window builder, popup.
        this.text(parent.parent.parent.parent.parent.texts.getText("ropeObjectNumber"));
    }
}
