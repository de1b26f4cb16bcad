/*
 * Builds the black, left-aligned "hudLightness" label in the app font at 22 units times the scale,
 * unrounded, reaching the localizer through the label panel, row, options list, tab and owner
 * links.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class LabelTextBuilder1 extends TextBuilder {
    private LabelPanelBuilder1 parent;


    LabelTextBuilder1(LabelPanelBuilder1 labelPanelBuilder1) {
        super();
        this.parent = labelPanelBuilder1;

        {
            this.height((22.0f * MainApp.resolutionScale) + "px");
            this.font(FontManager.getInstance().getFontName());
            this.textHAlignLeft();
            this.color(Color.BLACK);
            // This chain depends on the exact nesting LabelPanelBuilder1 inside HudRowPanelBuilder
            // inside GraphicsOptionsListBuilder, so moving the label elsewhere breaks the lookup.
            this.text(labelPanelBuilder1.parent.parent.parent.tab.holder.owner.owner.owner.strings.get("hudLightness"));
        }
    }
}
