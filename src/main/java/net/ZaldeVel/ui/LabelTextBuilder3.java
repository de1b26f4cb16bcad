/*
 * Builds the black, left-aligned "vrFactorGuiDepth" label in the app font, with its height
 * truncated to whole pixels (33 at scale 1.5) and the localizer found through the parent and owner
 * chain.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class LabelTextBuilder3 extends TextBuilder {
    private LabelPanelBuilder3 parent;


    LabelTextBuilder3(LabelPanelBuilder3 labelTextBuilder3) {
        super();
        this.parent = labelTextBuilder3;

        {
            this.height((int) (22 * MainApp.resolutionScale) + "px");
            this.font(FontManager.getInstance().getFontName());
            this.textHAlignLeft();
            this.color(Color.BLACK);
            // The path runs from the label panel through VrRowPanelBuilder2 and the settings list
            // to the tab and its owners.
            this.text(labelTextBuilder3.parent.parent.parent.parent.parent.owner.owner.owner.strings.get("vrFactorGuiDepth"));
        }
    }
}
