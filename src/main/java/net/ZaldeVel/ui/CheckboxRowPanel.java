package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Row panel containing checkbox.
 */
final class CheckboxRowPanel extends PanelBuilder {

    ControllerSelectionContent parent;

    /**
     * Creates the panel.
     * @param parent        The parent UI and config layout.
     */
    CheckboxRowPanel(ControllerSelectionContent parent) {
        super();

        this.parent = parent;
        this.childLayoutHorizontal();
        // The row is 22 scaled pixels high; the checkbox cell comes first and its label follows on
        // the right.
        this.height(22 * MainApp.resolutionScale + "px");
        this.panel(new CheckboxCellPanel(this));
        this.text(new StandardCheckLabel(this));
    }
    
}
