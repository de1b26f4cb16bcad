/*
 * Describes the third checkbox of CheckGroup1PanelBuilder, 20 scaled pixels square and left
 * aligned.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class Check12Builder extends CheckboxBuilder {
    private CheckGroup1PanelBuilder parent;

    Check12Builder(CheckGroup1PanelBuilder parent, String id) {
        super(id);
        this.parent = parent;

        // For an integer scale of 2 this padding string becomes 20px, since the product is formed
        // first.
        this.paddingLeft(10*MainApp.resolutionScale+"px");
        this.alignLeft();
        this.height(20*MainApp.resolutionScale+"px");
        this.width(20*MainApp.resolutionScale+"px");
    }
}
