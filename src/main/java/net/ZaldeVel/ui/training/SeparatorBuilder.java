package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * This class builds up the separator for the content.
 */
final class SeparatorBuilder extends PanelBuilder {
    /** The column builder this class belongs to. */
    private TorqueColumnBuilder columnBuilder;

    /**
     * Constructor.
     * 
     * @param builder   the column builder to whom this belongs to
     */
    SeparatorBuilder(final TorqueColumnBuilder builder) {
        super();
        this.columnBuilder = builder;

        this.childLayoutCenter();
        // The separator is 6 pixels tall at scale 1, the same height as SpacerBuilder.
        this.height(6f * MainApp.resolutionScale + "px");
    }
}
