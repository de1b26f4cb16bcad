package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Panel containing the drop down.
 */
final class DropDownColumnPanel extends PanelBuilder {

    DropDownRowPanel parent;

    /**
     * Creates the panel.
     * @param parent        The parent UI and config layout.
     */
    DropDownColumnPanel(DropDownRowPanel parent) {
        super();

        this.parent = parent;
        // This column takes the remaining 80% of the row; the id "dropDownController" is the one
        // the popup and the subscribers look up.
        this.width("80%");
        this.childLayoutVertical();
        this.control(
            new DropDownControlBuilder(
                this,
                "dropDownController"));
    }
    
}
