/*
 * Builds the black, left-aligned caption beside the show-at-start checkbox, 22 scaled units tall
 * with a 10-unit left margin, in the shared font.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class ShowAtStartLabelBuilder extends TextBuilder {

    private ShowAtStartRowBuilder row;

    ShowAtStartLabelBuilder(ShowAtStartRowBuilder row) {
        super();
        this.row = row;
        height(22.0f * MainApp.resolutionScale + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        marginLeft(10.0f * MainApp.resolutionScale + "px");
        color(Color.BLACK);
        // Goes from row to content builder to window builder to popup to fetch
        // "statShowAtBeginning", so each of those links must already be assigned.
        text(row.contentBuilder.windowBuilder.window.textResources.getText("statShowAtBeginning"));
    }
}
