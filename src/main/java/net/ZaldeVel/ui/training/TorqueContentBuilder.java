package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Content for the training dialog.
 */
final class TorqueContentBuilder extends PanelBuilder {
    /**
     * Reference to the windowBuilder this row belongs to.
     */
    final TorqueWindowBuilder windowBuilder;

    /**
     * Constructor.
     * 
     * @param builder the windows builder this content belong to.
     */
    TorqueContentBuilder(final TorqueWindowBuilder builder) {
        super();
        this.windowBuilder = builder;

        // The rows are stacked top to bottom in the order they are added.
        this.childLayoutVertical();
        this.panel(new TorqueRowBuilder(this));
        this.panel(new HelixSpacerPanel(this));
        this.panel(new HelixBarPanel2(this));
        this.panel(new HelixBarTitlePanel2(this));
        // In helix mode the dialog gets continue and stop buttons; otherwise it gets start and
        // close buttons.
        if (builder.popup.helixMode) {
            this.panel(new ContinueStopButtonRow(this));
        } else {
            this.panel(new StartCloseButtonRow(this));
        }
    }
}
