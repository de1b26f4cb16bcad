package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Checkbox for yaw (helix item).
 */
final class RudderHelixCheckboxBuilder2 extends CheckboxBuilder {
    /**
     * Parent cell builder this belongs to.
     */
    private RudderHelixCellBuilder cellBuilder;

    /**
     * Constructor
     * 
     * @param builder parent cell builder this belongs to
     * @param boxId the id of this checkbox
     */
    RudderHelixCheckboxBuilder2(
            final RudderHelixCellBuilder builder, final String boxId) {
        super(boxId);
        this.cellBuilder = builder;

        this.alignLeft();
        // The checkbox is 20 pixels square at scale 1.
        this.width(20f * MainApp.resolutionScale + "px");
        this.height(20f * MainApp.resolutionScale + "px");
        // Keeping the checkbox out of the focus order leaves keyboard focus on the Ok button.
        this.focusable(false);
    }
}
