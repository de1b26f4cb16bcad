/*
 * Builds the left column of the ring dialog, 47% of the row's width, by stacking header bars,
 * spacer panels and control rows from top to bottom.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class RingLeftColumnBuilder extends PanelBuilder {

    /**
     * Owning <code>RingRowPanelBuilder</code> instance.
     */
    RingRowPanelBuilder row;

    /**
     * Creates the left column that holds the ring configuration options.
     *
     * @param parent Owning <code>RingRowPanelBuilder</code> instance.
     */
    RingLeftColumnBuilder(final RingRowPanelBuilder parent) {
        super();
        // Must be set before any child is built: child label builders reach the popup's config
        // through column.row.body.window.ringMenu, so a later assignment would leave that path
        // null.
        this.row = parent;
        this.width("47%");
        this.childLayoutVertical();
        // Vertical layout stacks children in call order, so the order of the calls below is the
        // order on screen and moving a call moves that block.
        this.panel(new RingHeaderPanelBuilder(this));
        this.panel(new RingSpacerPanelBuilder4(this));
        this.panel(new RingKindRowBuilder(this));
        this.panel(new SizeTopSpacerPanel(this));
        this.panel(new SizeHeaderPanel(this));
        this.panel(new SizeBottomSpacerPanel(this));
        this.panel(new TransparencyRowPanel(this));
        this.panel(new TransparencySpacerPanel(this));
        this.panel(new TransparencyHeaderPanel(this));
        // The 6-pixel spacers sit right under a header bar and the 16-pixel ones after a control
        // row, both scaled by resolutionScale.
        this.panel(new RingSpacerPanelBuilder(this));
        this.panel(new RingStaticTransparencyRowBuilder(this));
        this.panel(new RingSmallSpacerPanelBuilder(this));
        this.panel(new RingStaticColorRowBuilder(this));
        this.panel(new RingSmallSpacerPanelBuilder2(this));
        this.panel(new RingStaticKindRowBuilder(this));
        this.panel(new RingSmallSpacerPanelBuilder3(this));
        this.panel(new RingAzimuthHeaderPanelBuilder(this));
        this.panel(new RingSpacerPanelBuilder3(this));
        this.panel(new RingAzimuthRowBuilder(this));
        this.panel(new RingSmallSpacerPanelBuilder4(this));
        this.panel(new RingPolarHeaderPanelBuilder(this));
        this.panel(new RingSpacerPanelBuilder5(this));
        this.panel(new RingPolarRowBuilder(this));
        this.panel(new RingSmallSpacerPanelBuilder5(this));
    }

}
