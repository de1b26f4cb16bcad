/*
 * Builds the black, left-aligned "vrFont" label in the app font, with its height truncated to
 * whole pixels and the localizer found through the same parent and owner chain as the other VR
 * labels.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class LabelTextBuilder5 extends TextBuilder {
    private LabelPanelBuilder5 parent;


    LabelTextBuilder5(LabelPanelBuilder5 labelTextBuilder5) {
        super();
        this.parent = labelTextBuilder5;

        {
            this.height((int) (22 * MainApp.resolutionScale) + "px");
            this.font(FontManager.getInstance().getFontName());
            this.textHAlignLeft();
            this.color(Color.BLACK);
            // The path runs from the label panel through VrRowPanelBuilder4 and the settings list
            // to the tab and its owners.
            this.text(labelTextBuilder5.parent.parent.parent.parent.parent.owner.owner.owner.strings.get("vrFont"));
        }
    }
}
