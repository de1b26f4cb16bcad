/*
 * Describes the first checkbox of CheckGroup0PanelBuilder: left aligned, 20 by 20 scaled pixels to
 * match its label's height, with 10 scaled pixels of left padding.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class Check00Builder extends CheckboxBuilder {
    private CheckGroup0PanelBuilder parent;

    Check00Builder(CheckGroup0PanelBuilder parent, String id) {
        super(id);
        this.parent = parent;

        this.paddingLeft(10*MainApp.resolutionScale+"px");
        this.alignLeft();
        this.height(20*MainApp.resolutionScale+"px");
        this.width(20*MainApp.resolutionScale+"px");
    }
}
