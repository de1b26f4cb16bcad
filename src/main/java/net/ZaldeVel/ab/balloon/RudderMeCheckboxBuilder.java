/*
 * Builds a square check box, 20 scaled pixels a side, left-aligned and outside keyboard focus,
 * under the id its panel passes in.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RudderMeCheckboxBuilder extends CheckboxBuilder {

    @SuppressWarnings("unused")
    private RudderMeCheckboxPanelBuilder checkboxPanel;

    RudderMeCheckboxBuilder(RudderMeCheckboxPanelBuilder checkboxPanel,
            String identifier) {
        super(identifier);
        this.checkboxPanel = checkboxPanel;
        alignLeft();
        // At resolutionScale 1.5 both sides become "30.0px".
        width(20f * MainApp.resolutionScale + "px");
        height(20f * MainApp.resolutionScale + "px");
        focusable(false);
    }

}
