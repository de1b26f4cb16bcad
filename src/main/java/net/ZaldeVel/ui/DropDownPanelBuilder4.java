/*
 * Builds the 20% wide vertical column holding the "dropDownVrFactorGuiHeight" dropdown, which sits
 * to the right of the 80% label panel in VrRowPanelBuilder3.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DropDownPanelBuilder4 extends PanelBuilder {
    private VrRowPanelBuilder3 parent;


    DropDownPanelBuilder4(VrRowPanelBuilder3 vrRowPanelBuilder) {
        super();
        this.parent = vrRowPanelBuilder;

        {

            this.width("20%");
            this.childLayoutVertical();
            this.control(new DropDownBuilder4(this, "dropDownVrFactorGuiHeight"));

        }
    }
}
