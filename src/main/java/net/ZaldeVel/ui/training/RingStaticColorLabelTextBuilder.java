/*
 * Builds the left-aligned black label of the static color row, 22 pixels tall times
 * resolutionScale, with its text read from the popup's config under the key "ringColor".
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.nifty.FontManager;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class RingStaticColorLabelTextBuilder extends TextBuilder {

    /**
     * Owning <code>RingStaticColorLabelPanelBuilder</code> instance.
     */
    private RingStaticColorLabelPanelBuilder panel;

    /**
     * Creates the text label panel content.
     *
     * @param parent Owning <code>RingStaticColorLabelPanelBuilder</code> instance.
     */
    RingStaticColorLabelTextBuilder(final RingStaticColorLabelPanelBuilder parent) {
        super();
        this.panel = parent;
        this.height((22 * resolutionScale) + "px");
        this.font(FontManager.getInstance().getFontName());
        this.textHAlignLeft();
        this.color(Color.BLACK);
        // The chain climbs label panel, row, column, row panel, body and window up to the popup;
        // it works during construction only because each of those ancestors sets its parent field
        // before building its children.
        this.text(this.panel.row.column.row.body.window.ringMenu.config.getString("ringColor"));
    }
}
