/*
 * Builds the black, left-aligned caption beside the news checkbox, 22 scaled units tall with a
 * 10-unit left margin, in the shared font.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class CheckNewsLabelBuilder extends TextBuilder {

    private CheckNewsRowBuilder row;

    CheckNewsLabelBuilder(CheckNewsRowBuilder row) {
        super();
        this.row = row;
        height(22.0f * MainApp.resolutionScale + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        marginLeft(10.0f * MainApp.resolutionScale + "px");
        color(Color.BLACK);
        // Reaches the popup's "statShowNewsAtBeginning" text through the row's contentBuilder, so
        // CheckNewsRowBuilder must assign that field before it builds this label.
        text(row.contentBuilder.windowBuilder.window.textResources.getText("statShowNewsAtBeginning"));
    }
}
