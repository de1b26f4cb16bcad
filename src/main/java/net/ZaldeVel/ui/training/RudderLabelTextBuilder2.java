/*
 * Builds the black, left-aligned text element that labels the rudder row, with a height scaled by
 * the resolution factor, the shared font, and its text looked up in the popup's localizer.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 * Label for rudder.
 */
final class RudderLabelTextBuilder2 extends TextBuilder {
    /** 
     * Reference to the parent cell builder.
     */
    private RudderLabelCellBuilder cellBuilder;

    /**
     * Constructor.
     * 
     * @param builder   parent cell builder
     */
    RudderLabelTextBuilder2(final RudderLabelCellBuilder builder) {
        super();
        this.cellBuilder = builder;
        this.height(22f * MainApp.resolutionScale + "px");
        this.font(FontManager.getInstance().getFontName());
        this.textHAlignLeft();
        this.color(Color.BLACK);
        // The back-reference chain climbs cell, row, column, content and window builders to the
        // popup's localizer; this works because each parent constructor stores its back-reference
        // before creating its children.
        this.text(this.cellBuilder.rowBuilder.columnBuilder.rowBuilder
                  .contentBuilder.windowBuilder.popup.config
                  .translate("controlTorqueRudder"));
    }
}
