/*
 * Describes the third checkbox in group 0; the caller supplies its id, and it is 20 scaled pixels
 * square, left aligned, with 10 scaled pixels of left padding.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class Check02Builder extends CheckboxBuilder {
    private CheckGroup0PanelBuilder parent;

    Check02Builder(CheckGroup0PanelBuilder parent, String id) {
        super(id);
        this.parent = parent;

        this.paddingLeft(10*MainApp.resolutionScale+"px");
        this.alignLeft();
        this.height(20*MainApp.resolutionScale+"px");
        this.width(20*MainApp.resolutionScale+"px");
    }
}
