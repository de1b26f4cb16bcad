/*
 * Builds a right-aligned square checkbox whose sides are 20px times resolutionScale; at a scale of
 * 1.5, both become 30.0px.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class AutoZoomCheckBox extends CheckboxBuilder{
    private AutoZoomCheckBoxPanel parent;

    AutoZoomCheckBox(final AutoZoomCheckBoxPanel parent0, final String id0){
        super(id0);
        parent = parent0;
        alignRight();
        height(20.0f * MainApp.resolutionScale + "px");
        width(20.0f * MainApp.resolutionScale + "px");
    }
}
