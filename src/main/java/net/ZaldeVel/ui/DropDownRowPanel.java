package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Row containing the drop down.
 */
final class DropDownRowPanel extends PanelBuilder {

    ControllerSelectionContent parent;

    /**
     * Creates the panel.
     * @param parent        The parent UI and config layout.
     */
    DropDownRowPanel(ControllerSelectionContent parent) {
        super();

        this.parent = parent;
        this.childLayoutHorizontal();
        // The row holds a 20% spacer and an 80% column, so together they fill the width.
        this.height(22 * MainApp.resolutionScale + "px");
        this.panel(new DropDownSpacerPanel(this));
        this.panel(new DropDownColumnPanel(this));
    }
    
}
