/*
 * Builds the black, left-aligned "vrZoomFactorMouse" label in the app font at 22 units times the
 * scale, unrounded, with the localizer found by walking five parent links and three owner links.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class LabelTextBuilder2 extends TextBuilder {
    private LabelPanelBuilder2 parent;


    LabelTextBuilder2(LabelPanelBuilder2 labelTextBuilder2) {
        super();
        this.parent = labelTextBuilder2;

        {
            this.height((22.0f * MainApp.resolutionScale) + "px");
            this.font(FontManager.getInstance().getFontName());
            this.textHAlignLeft();
            this.color(Color.BLACK);
            // The first two hops lead to VrRowPanelBuilder1 and then SettingsListPanelBuilder, so
            // this label only resolves inside the settings list.
            this.text(labelTextBuilder2.parent.parent.parent.parent.parent.owner.owner.owner.strings.get("vrZoomFactorMouse"));
        }
    }
}
