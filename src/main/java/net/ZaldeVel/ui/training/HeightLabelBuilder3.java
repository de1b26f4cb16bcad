/*
 * Builds the left-aligned black label of the height row, 22 scaled pixels high, with its text
 * looked up under the "height" key.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class HeightLabelBuilder3 extends TextBuilder {
    private HeightLabelCellPanelBuilder cellBuilder;

    HeightLabelBuilder3(HeightLabelCellPanelBuilder cellBuilder) {
        super();
        this.cellBuilder = cellBuilder;
        this.height(22f * MainApp.resolutionScale + "px");
        this.font(FontManager.getInstance().getFontName());
        this.textHAlignLeft();
        this.color(Color.BLACK);
        // Walks back up the builder chain to the popup's localizer, so every parent must set its
        // back-reference before it creates this child.
        this.text(this.cellBuilder.rowBuilder.rootBuilder.windowBuilder.popup.texts.getText("height"));
    }
}
