/*
 * Builds the black, left-aligned "vrFactorGuiHeight" label in the app font, with its height
 * truncated to whole pixels (27 at scale 1.25) and the localizer found through the parent and
 * owner chain.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class LabelTextBuilder4 extends TextBuilder {
    private LabelPanelBuilder4 parent;


    LabelTextBuilder4(LabelPanelBuilder4 labelTextBuilder4) {
        super();
        this.parent = labelTextBuilder4;

        {
            this.height((int) (22 * MainApp.resolutionScale) + "px");
            this.font(FontManager.getInstance().getFontName());
            this.textHAlignLeft();
            this.color(Color.BLACK);
            // The path runs from the label panel through VrRowPanelBuilder3 and the settings list
            // to the tab and its owners.
            this.text(labelTextBuilder4.parent.parent.parent.parent.parent.owner.owner.owner.strings.get("vrFactorGuiHeight"));
        }
    }
}
