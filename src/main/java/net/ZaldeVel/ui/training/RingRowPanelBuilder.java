/*
 * Builds the top row of the ring body by placing the left column, a gap panel and the dynamic
 * column side by side, from left to right.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class RingRowPanelBuilder extends PanelBuilder {

    /**
     * Owning <code>RingBodyPanelBuilder</code> instance.
     */
    RingBodyPanelBuilder body;

    /**
     * Creates the content panels.
     *
     * @param parent Owning <code>RingBodyPanelBuilder</code> instance.
     */
    RingRowPanelBuilder(final RingBodyPanelBuilder parent) {
        super();
        // Set before the children are built, because descendants read the popup's config through
        // this body field.
        this.body = parent;
        this.childLayoutHorizontal();
        this.panel(new RingLeftColumnBuilder(this));
        this.panel(new ColumnGapPanel(this));
        this.panel(new DynamicColumn(this));
    }

}
