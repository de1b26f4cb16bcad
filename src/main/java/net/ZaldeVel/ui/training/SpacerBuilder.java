package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * This class builds the spacer between groups of buttons (nick/roll/pitch/
 * rudder).
 */
final class SpacerBuilder extends PanelBuilder {
    /** The column builder this class belongs to. */
    private TorqueColumnBuilder columnBuilder;

    /**
     * Constructor.
     * 
     * @param builder   the column builder to whom this belongs to
     */
    SpacerBuilder(final TorqueColumnBuilder builder) {
        super();
        this.columnBuilder = builder;

        this.childLayoutCenter();
        // The spacer is 6 pixels tall at scale 1, for example 9 pixels at scale 1.5. The scaled
        // value may be fractional, such as "9.0px".
        this.height(6f * MainApp.resolutionScale + "px");
    }
}
