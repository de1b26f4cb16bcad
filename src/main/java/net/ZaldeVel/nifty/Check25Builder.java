/*
 * Describes the last checkbox of group 2, 20 scaled pixels square and left aligned.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class Check25Builder extends CheckboxBuilder {
    private CheckGroup2PanelBuilder parent;

    Check25Builder(CheckGroup2PanelBuilder parent, String id) {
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
