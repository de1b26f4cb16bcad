/*
 * Black, left-aligned text showing the entry stored under the key "progName".
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 * Label displaying the program name
 */
final class ProgNameLabel extends TextBuilder {

    private ProgNamePanel parent;
    
    /**
     * Constructor, set text
     */
    ProgNameLabel(ProgNamePanel parent) {
        super();
        this.parent = parent;
        height(Float.toString(22f * MainApp.resolutionScale) + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // Climbs from ProgNamePanel to its ViewRowBuilder, then through the column, row, content
        // and window builders to the popup configuration.
        text(this.parent.parent.columnBuilder.rowBuilder.contentBuilder.windowBuilder.popup.config.getText("progName"));
    }
    
}
