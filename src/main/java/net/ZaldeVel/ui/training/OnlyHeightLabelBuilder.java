/*
 * Builds the left-aligned black label of the only-height row, with its text taken from the
 * localizer under the "npOnlyHeight" key.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class OnlyHeightLabelBuilder extends TextBuilder {
    private OnlyHeightCellPanelBuilder cellBuilder;

    OnlyHeightLabelBuilder(OnlyHeightCellPanelBuilder cellBuilder) {
        super();
        this.cellBuilder = cellBuilder;
        this.height(22f * MainApp.resolutionScale + "px");
        this.font(FontManager.getInstance().getFontName());
        this.textHAlignLeft();
        this.color(Color.BLACK);
        // The chain of cell, row, root, window and popup must be fully linked when this
        // constructor runs; a null link anywhere throws here.
        this.text(this.cellBuilder.rowBuilder.rootBuilder.windowBuilder.popup.texts.getText("npOnlyHeight"));
    }
}
