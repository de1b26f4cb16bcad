/*
 * Black, left-aligned text for a cell of the view value grid, read from the popup configuration
 * under the key "me".
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 * Label in the 'me' column
 */
final class MeLabel extends TextBuilder {
    
    private ViewValueCellBuilder parent;
    
    /**
     * Constructor, set text
     */
    MeLabel(ViewValueCellBuilder parent) {
        super();
        this.parent = parent;
        height(Float.toString(22f * MainApp.resolutionScale) + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // Unlike the other captions here, this one uses getString rather than getText, reached via
        // the cell's row builder, its column builder and that column's row builder.
        text(this.parent.rowBuilder.columnBuilder.
                rowBuilder.contentBuilder.windowBuilder.popup.config.getString("me"));
    }
    
}
