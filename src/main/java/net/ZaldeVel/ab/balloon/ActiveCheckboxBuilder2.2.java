/*
 * Configures a left-aligned checkbox with the id its cell chooses, sized 20 pixels times the
 * resolution scale on each side.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ActiveCheckboxBuilder2 extends CheckboxBuilder {

    private ActiveCellPanel parent;

    ActiveCheckboxBuilder2(ActiveCellPanel parent, String id) {
        super(id);
        this.parent = parent;

        alignLeft();
        // At scale 1.5 the float product concatenates to 30.0px.
        width(20.0F * MainApp.resolutionScale +"px");
        height(20.0F * MainApp.resolutionScale +"px");
        focusable(false);
    }
}
