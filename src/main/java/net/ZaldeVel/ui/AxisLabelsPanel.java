/*
 * Builds a full-width horizontal row that holds the function, stick and invert column labels, left
 * to right.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Axis labels panel.
 */
final class AxisLabelsPanel extends PanelBuilder {

    /**
     * The three label builders read this reference to reach the localized strings.
     */
    ControllerPanelBuilder parent;

    /**
     * Creates the panel.
     * @param parent        The parent builder.
     */
    AxisLabelsPanel(ControllerPanelBuilder parent) {
        super();

        this.parent = parent;
        this.childLayoutHorizontal();
        this.focusable(false);
        this.width("100%");
        this.paddingLeft(10 * MainApp.resolutionScale + "px");
        this.text(new FunctionLabel(this));
        this.text(new StickLabel(this));
        this.text(new InvertLabel(this));
    }
    
}
