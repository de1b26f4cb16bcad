/*
 * Sets up the right-aligned 20-by-20 scaled checkbox for the prop receive column, registered under
 * the name the column passes in.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ShadowPropReceiveCheckbox extends CheckboxBuilder {

    private ShadowPropReceiveColumn parent;

    ShadowPropReceiveCheckbox(ShadowPropReceiveColumn parent, String name) {
        super(name);
        this.parent = parent;
        alignRight();
        height(20.0F*MainApp.resolutionScale+"px");
        width(20.0F*MainApp.resolutionScale+"px");
    }
}
