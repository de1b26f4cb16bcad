/*
 * Describes the first of six checkboxes in CheckGroup2PanelBuilder: left aligned, 20 by 20 scaled
 * pixels to match its label, with 10 scaled pixels of left padding.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class Check20Builder extends CheckboxBuilder {
    private CheckGroup2PanelBuilder parent;

    Check20Builder(CheckGroup2PanelBuilder parent, String id) {
        super(id);
        this.parent = parent;

        this.paddingLeft(10*MainApp.resolutionScale+"px");
        this.alignLeft();
        this.height(20*MainApp.resolutionScale+"px");
        this.width(20*MainApp.resolutionScale+"px");
    }
}
