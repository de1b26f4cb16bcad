/*
 * Builds the 20% wide vertical column holding the "dropDownVrFontIndex" dropdown, which sits
 * beside the 80% label panel in VrRowPanelBuilder4.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DropDownPanelBuilder5 extends PanelBuilder {
    private VrRowPanelBuilder4 parent;


    DropDownPanelBuilder5(VrRowPanelBuilder4 vrRowPanelBuilder) {
        super();
        this.parent = vrRowPanelBuilder;

        {

            this.width("20%");
            this.childLayoutVertical();
            this.control(new DropDownBuilder5(this, "dropDownVrFontIndex"));

        }
    }
}
