/*
 * Builds the black, left-aligned invert column heading for the axis label row, narrower than the
 * other two at 40 by 20 units times the resolution scale.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 * Invert label.
 */
final class InvertLabel extends TextBuilder {

    private AxisLabelsPanel parent;
    
    /**
     * Creates the UI element.
     * @param parent        The parent panel.
     */
    InvertLabel(AxisLabelsPanel parent) {
        super();
        this.parent = parent;
        this.width(40 * MainApp.resolutionScale + "px");
        this.alignLeft();
        this.textHAlignLeft();
        this.height(20 * MainApp.resolutionScale + "px");
        this.font(FontManager.getInstance().getFontName());
        this.paddingLeft(4 * MainApp.resolutionScale + "px");
        this.color(Color.BLACK);
        // Looks up the invert string through the same owner strings as the other headings.
        this.text(parent.parent.window.owner.strings.getString("invert"));
    }
    
}
