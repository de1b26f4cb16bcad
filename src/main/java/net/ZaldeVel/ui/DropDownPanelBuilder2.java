/*
 * Builds the 20% wide vertical column holding the "dropDownVrZoomFactorMouse" dropdown, which sits
 * to the right of the 80% label panel in VrRowPanelBuilder1.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DropDownPanelBuilder2 extends PanelBuilder {
    private VrRowPanelBuilder1 parent;


    DropDownPanelBuilder2(VrRowPanelBuilder1 vrRowPanelBuilder) {
        super();
        this.parent = vrRowPanelBuilder;

        {

            this.width("20%");
            this.childLayoutVertical();
            this.control(new DropDownBuilder2(this, "dropDownVrZoomFactorMouse"));

        }
    }
}
