package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Panel builder for the "left" column, with checkboxes.
 */
final class TorqueColumnBuilder extends PanelBuilder {
    /**
     * Reference to the rowBuilder this column belongs to.
     */
    TorqueRowBuilder rowBuilder;

    /**
     * Constructor.
     * 
     * @param builder the row builder this column belongs to
     */
    TorqueColumnBuilder(final TorqueRowBuilder builder) {
        super();
        this.rowBuilder = builder;

        this.focusable(false);
        this.childLayoutVertical();
        // This column takes half the row width; the details panel fills the rest.
        this.width("50%");

        // The rows appear top to bottom in this order: the title bar, then each axis row separated
        // by a spacer.
        this.panel(new HelixBarBuilder(this));
        this.panel(new SeparatorBuilder(this));
        this.panel(new ViewRowBuilder(this));
        this.panel(new HeaderSpacerPanel2(this));
        this.panel(new ThrustRowPanel2(this));
        this.panel(new MiddleSpacerPanel(this));
        this.panel(new NickRowPanel2(this));
        this.panel(new FooterSpacerPanel(this));
        this.panel(new RollRowPanel2(this));
        this.panel(new SpacerBuilder(this));
        this.panel(new RudderRowBuilder(this));
    }
}
