package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Vertical body in which the configuration row sits above the dialog content.
 */
final class RingBodyPanelBuilder extends PanelBuilder {

    /**
     * Owning <code>RingWindowBuilder</code> instance.
     */
    final RingWindowBuilder window;

    /**
     * Creates the ring body panel, that holds the configuration row above the dialog content.
     *
     * @param parent Owning <code>RingWindowBuilder</code> instance.
     */
    RingBodyPanelBuilder(final RingWindowBuilder parent) {
        super();
        this.window = parent;
        this.childLayoutVertical();
        this.panel(new RingRowPanelBuilder(this));
        this.panel(new HelixDialogContent(this));
    }

}
