package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Cell containing "me" checkbox for the rudder.
 */
final class RudderMeCellBuilder extends PanelBuilder {
    /**
     * Row builder this column belongs to.
     */
    private RudderRowBuilder rowBuilder;

    /**
     * Constructor.
     *
     * @param builder   parent row builder
     */
    RudderMeCellBuilder(final RudderRowBuilder builder) {
        super();
        this.rowBuilder = builder;

        // This cell takes a quarter of the row width.
        this.width("25%");
        this.childLayoutHorizontal();
        this.paddingLeft(10f * MainApp.resolutionScale + "px");
        this.paddingRight(10f * MainApp.resolutionScale + "px");

        // The id must match the id that TorquePopup and the subscribers look up.
        this.control(new RudderMeCheckboxBuilder2(this, "checkBoxRudderMe"));
    }
}
