/*
 * Stacks the rows of the controller selection window vertically: title bar, drop-down row,
 * checkbox row and OK button row, with spacer panels between them.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The content of a window.
 */
final class ControllerSelectionContent extends PanelBuilder {
    
    /**
     * Child builders follow this reference up to the popup to get its localizer and controller
     * map.
     */
    final ControllerSelectionWindow window;
    
    /**
     * Creates the content.
     * @param window        The window.
     */
    ControllerSelectionContent(ControllerSelectionWindow window) {
        super();
        this.window = window;
        this.childLayoutVertical();
        this.panel(new TitleBarPanel(this));
        this.panel(new SpacerPanel(this));
        this.panel(new DropDownRowPanel(this));
        this.panel(new SpacerPanelLower(this));
        this.panel(new CheckboxRowPanel(this));
        this.panel(new SpacerPanelBottom(this));
        this.panel(new ButtonRowPanel(this));
    }
    
}
