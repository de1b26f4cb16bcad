/*
 * Right 20% of the sky box row, stacking a single SkyBoxCheckbox under the id
 * "checkBoxSimpleSkyBox".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SkyBoxColumn extends PanelBuilder {
    private SkyBoxRow owner;

    SkyBoxColumn(SkyBoxRow owner) {
        super();
        this.owner = owner;
        width("20%");
        childLayoutVertical();
        control(new SkyBoxCheckbox(this,
                "checkBoxSimpleSkyBox"));
    }

}
