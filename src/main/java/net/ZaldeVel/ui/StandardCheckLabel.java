package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.nifty.FontManager;

/**
 * Text label of the checkbox.
 */
final class StandardCheckLabel extends TextBuilder {

    private CheckboxRowPanel parent;

    /**
     * Creates the UI element.
     * @param parent        The parent panel.
     */
    StandardCheckLabel(CheckboxRowPanel parent) {
        super();
        this.parent = parent;
        this.alignLeft();
        this.textHAlignLeft();
        this.font(FontManager.getInstance().getFontName());
        this.color(Color.BLACK);
        // The text comes from the localizer at build time; this label has no fixed width.
        this.text(parent.parent.window.popup.config.getString("useAsStandardIfConnected"));
    }
    
}
