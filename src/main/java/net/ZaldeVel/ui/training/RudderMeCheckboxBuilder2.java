package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Checkbox for rudder (me item).
 */
final class RudderMeCheckboxBuilder2 extends CheckboxBuilder {
    /**
     * parent cell builder this belongs to.
     */
    private RudderMeCellBuilder cellBuilder;

    /**
     * Constructor.
     * 
     * @param builder   parent cell builder this belongs to
     * @param boxId     checkbox ID
     */
    RudderMeCheckboxBuilder2(
            final RudderMeCellBuilder builder, final String boxId) {
        super(boxId);
        this.cellBuilder = builder;

        this.alignLeft();
        // The checkbox is 20 pixels square at scale 1, which is 2 pixels less than the row height.
        this.width(20f * MainApp.resolutionScale + "px");
        this.height(20f * MainApp.resolutionScale + "px");
        // Keeping the checkbox out of the focus order leaves keyboard focus on the Ok button.
        this.focusable(false);
    }
}
