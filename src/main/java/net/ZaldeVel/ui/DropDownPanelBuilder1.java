/*
 * Builds the 20% wide, vertically laid out column that holds the "dropDownHudLightness" dropdown
 * beside the 80% label panel in HudRowPanelBuilder.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DropDownPanelBuilder1 extends PanelBuilder {
    private HudRowPanelBuilder parent;


    DropDownPanelBuilder1(HudRowPanelBuilder hudRowPanelBuilder) {
        super();
        this.parent = hudRowPanelBuilder;

        {
            this.width("20%");
            this.childLayoutVertical();
            this.control(new DropDownBuilder1(this, "dropDownHudLightness"));
        }
    }
}
