/*
 * Configures the left-aligned checkbox of the failure activation row, 20 scaled pixels square,
 * with focusable set false so keyboard focus does not land on it.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FailureActivationCheckboxBuilder extends CheckboxBuilder {

    private FailureActivationCheckboxCellPanel parent;

    FailureActivationCheckboxBuilder(FailureActivationCheckboxCellPanel parent, String id) {
        super(id);
        this.parent = parent;

        alignLeft();
        width(20.0F * MainApp.resolutionScale +"px");
        height(20.0F * MainApp.resolutionScale +"px");
        focusable(false);
    }
}
