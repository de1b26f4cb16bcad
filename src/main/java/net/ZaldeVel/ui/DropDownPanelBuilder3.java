/*
 * Builds the 20% wide vertical column holding the "dropDownVrFactorGuiDepth" dropdown, which sits
 * to the right of the 80% label panel in VrRowPanelBuilder2.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DropDownPanelBuilder3 extends PanelBuilder {
    private VrRowPanelBuilder2 parent;


    DropDownPanelBuilder3(VrRowPanelBuilder2 vrRowPanelBuilder) {
        super();
        this.parent = vrRowPanelBuilder;

        {

            this.width("20%");
            this.childLayoutVertical();
            this.control(new DropDownBuilder3(this, "dropDownVrFactorGuiDepth"));

        }
    }
}
