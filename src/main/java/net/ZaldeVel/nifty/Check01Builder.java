/*
 * Describes the second checkbox of CheckGroup0PanelBuilder, sized like the rest: 20 by 20 scaled
 * pixels, left aligned, with 10 scaled pixels of left padding.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class Check01Builder extends CheckboxBuilder {
    private CheckGroup0PanelBuilder parent;

    Check01Builder(CheckGroup0PanelBuilder parent, String id) {
        super(id);
        this.parent = parent;

        this.paddingLeft(10*MainApp.resolutionScale+"px");
        this.alignLeft();
        this.height(20*MainApp.resolutionScale+"px");
        this.width(20*MainApp.resolutionScale+"px");
    }
}
