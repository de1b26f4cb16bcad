/*
 * Builds the fourth VR row, laid out horizontally and 22 units times the scale high: the font
 * label at 80% on the left and its six-item dropdown column at 20% on the right.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class VrRowPanelBuilder4 extends PanelBuilder {
    SettingsListPanelBuilder parent;


    VrRowPanelBuilder4(SettingsListPanelBuilder settingsListPanelBuilder) {
        super();
        this.parent = settingsListPanelBuilder;

        {
            this.childLayoutHorizontal();
            this.height((22.0f * MainApp.resolutionScale) + "px");
            this.panel(new LabelPanelBuilder5(this));
            this.panel(new DropDownPanelBuilder5(this));
        }
    }
}
