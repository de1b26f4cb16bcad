/*
 * Describes the fourth checkbox of CheckGroup0PanelBuilder, 20 scaled pixels square and left
 * aligned.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class Check03Builder extends CheckboxBuilder {
    private CheckGroup0PanelBuilder parent;

    Check03Builder(CheckGroup0PanelBuilder parent, String id) {
        super(id);
        this.parent = parent;

        // The multiplication runs before the concatenation, so the scaled number gets the px
        // suffix.
        this.paddingLeft(10*MainApp.resolutionScale+"px");
        this.alignLeft();
        this.height(20*MainApp.resolutionScale+"px");
        this.width(20*MainApp.resolutionScale+"px");
    }
}
