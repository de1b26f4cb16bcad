/*
 * Right 20% of a SettingRow, stacking a single OwnSmokeCheckbox with the id
 * "checkBoxSmokeOwnHeli".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class OwnSmokeColumn extends PanelBuilder {
    private SettingRow owner;

    OwnSmokeColumn(SettingRow owner) {
        super();
        this.owner = owner;
        width("20%");
        childLayoutVertical();
        control(new OwnSmokeCheckbox(this,
                "checkBoxSmokeOwnHeli"));
    }

}
