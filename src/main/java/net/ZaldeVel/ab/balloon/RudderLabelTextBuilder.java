/*
 * Builds the black, left-aligned rudder caption, one row high.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class RudderLabelTextBuilder extends TextBuilder {

    @SuppressWarnings("unused")
    private RudderLabelPanelBuilder labelPanel;

    RudderLabelTextBuilder(RudderLabelPanelBuilder labelPanel) {
        this.labelPanel = labelPanel;

        height(22f * MainApp.resolutionScale + "px");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        // The Localizer is reached through the parent links up to HoverPopup, so every builder on
        // that path must store its parent before creating its children, as their constructors do.
        text(labelPanel.rudderRow.column.row.content.window.popup
                .configuration.getString("rudder"));
    }

}
