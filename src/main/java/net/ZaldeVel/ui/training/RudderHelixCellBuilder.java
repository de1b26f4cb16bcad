package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Cell containing "helix" checkbox for the yaw.
 */
final class RudderHelixCellBuilder extends PanelBuilder {
    /**
     * Row this cell belongs to.
     */
    private RudderRowBuilder rowBuilder;

    /**
     * Constructor.
     *
     * @param builder parent row builder
     */
    RudderHelixCellBuilder(final RudderRowBuilder builder) {
        super();
        this.rowBuilder = builder;

        // This cell takes the last quarter of the row width.
        this.width("25%");
        this.childLayoutHorizontal();
        this.paddingLeft(10f * MainApp.resolutionScale + "px");
        this.paddingRight(10f * MainApp.resolutionScale + "px");

        // The id must match the id used by the popup and by the sync subscriber.
        this.control(new RudderHelixCheckboxBuilder2(this,
                                                     "checkBoxRudderHelix"));
    }
}
