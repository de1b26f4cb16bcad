/*
 * Builds the black, left-aligned stick column heading, 130 by 20 units times the resolution scale,
 * in the font FontManager supplies.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 * Stick label.
 */
final class StickLabel extends TextBuilder {

    private AxisLabelsPanel parent;
    
    /**
     * Creates the UI element.
     * @param parent        The parent panel.
     */
    StickLabel(AxisLabelsPanel parent) {
        super();
        this.parent = parent;
        this.width(130 * MainApp.resolutionScale + "px");
        this.alignLeft();
        this.textHAlignLeft();
        this.height(20 * MainApp.resolutionScale + "px");
        this.font(FontManager.getInstance().getFontName());
        this.paddingLeft(4 * MainApp.resolutionScale + "px");
        this.color(Color.BLACK);
        // The stick2 key is read from the owner's strings, reached through the parent of the axis
        // label panel.
        this.text(parent.parent.window.owner.strings.getString("stick2"));
    }
    
}
