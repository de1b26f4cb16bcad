package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * A spacer panel.
 */
final class DropDownSpacerPanel extends PanelBuilder {

    private DropDownRowPanel parent;

    /**
     * Creates the panel.
     * @param parent        The parent element.
     */
    DropDownSpacerPanel(DropDownRowPanel parent) {
        super();
        this.parent = parent;
        // This spacer takes 20% of the row and pushes the drop down to the right.
        this.width("20%");
    }
    
}
