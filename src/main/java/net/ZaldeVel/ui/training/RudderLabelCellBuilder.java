package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Cell with label for rudder.
 */
final class RudderLabelCellBuilder extends PanelBuilder {
    /**
     * Reference to the row this column belongs to.
     */
    RudderRowBuilder rowBuilder;

    /**
     * Constructor.
     *
     * @param builder row into which this component belongs to
     */
    RudderLabelCellBuilder(final RudderRowBuilder builder) {
        super();
        this.rowBuilder = builder;

        this.width("50%");
        this.childLayoutHorizontal();
        // There is 10 pixels of padding on each side at scale 1.
        this.paddingLeft(10f * MainApp.resolutionScale + "px");
        this.paddingRight(10f * MainApp.resolutionScale + "px");
        // The text's parent chain must be complete before this call, because the text is
        // translated in the text builder's constructor.
        this.text(new RudderLabelTextBuilder2(this));
    }
}
