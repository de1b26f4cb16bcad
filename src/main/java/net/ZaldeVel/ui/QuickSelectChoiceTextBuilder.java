/*
 * Builds the wrapped, black, left-aligned prompt text. It fills its panel's height under the id
 * its panel gives.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.nifty.FontManager;

final class QuickSelectChoiceTextBuilder extends TextBuilder
{
    private QuickSelectChoicePanelBuilder parent;

    QuickSelectChoiceTextBuilder(QuickSelectChoicePanelBuilder parent, String id)
    {
        super(id);
        this.parent = parent;

        height("100%");
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        wrap(true);
        // This climbs three links, to the top panel, the main panel and then its window, to reach
        // the popup's text provider.
        text(parent.parent.parent.window.owner.textProvider.getText("quickSelectChoice"));

    }
}
