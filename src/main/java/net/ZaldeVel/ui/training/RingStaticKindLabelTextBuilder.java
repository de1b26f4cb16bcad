/*
 * Builds the left-aligned black label of the static kind row, 22 pixels tall times
 * resolutionScale, with its text read from the popup's config under the key "ringKind".
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.nifty.FontManager;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class RingStaticKindLabelTextBuilder extends TextBuilder {

    /**
     * Owning <code>RingStaticKindLabelPanelBuilder</code> instance.
     */
    private RingStaticKindLabelPanelBuilder panel;

    /**
     * Creates the text label panel content.
     *
     * @param parent Owning <code>RingStaticKindLabelPanelBuilder</code> instance.
     */
    RingStaticKindLabelTextBuilder(final RingStaticKindLabelPanelBuilder parent) {
        super();
        this.panel = parent;
        this.height((22 * resolutionScale) + "px");
        this.font(FontManager.getInstance().getFontName());
        this.textHAlignLeft();
        this.color(Color.BLACK);
        // The chain climbs label panel, row, column, row panel, body and window up to the popup;
        // it works during construction only because each ancestor sets its parent field before
        // building its children.
        this.text(this.panel.row.column.row.body.window.ringMenu.config.getString("ringKind"));
    }

}
