/*
 * Describes the fourth checkbox in group 1: 20 by 20 scaled pixels, left aligned, with 10 scaled
 * pixels of left padding and an id chosen by the caller.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class Check13Builder extends CheckboxBuilder {
    private CheckGroup1PanelBuilder parent;

    Check13Builder(CheckGroup1PanelBuilder parent, String id) {
        super(id);
        this.parent = parent;

        this.paddingLeft(10*MainApp.resolutionScale+"px");
        this.alignLeft();
        this.height(20*MainApp.resolutionScale+"px");
        this.width(20*MainApp.resolutionScale+"px");
    }
}
