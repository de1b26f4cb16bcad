package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Spacer column with a fixed scaled width whose height fills whatever space the parent leaves.
 */
final class SidebarSpacerPanelBuilder extends PanelBuilder {

    /**
     * This is the reference to the enclosing builder.
     * @see net.ZaldeVel.ui.WindowContentBuilder
     */
    private WindowContentBuilder owner;

    /**
     * Creates a new instance of SidebarSpacerPanelBuilder.
     * @param parent the WindowContentBuilder holding this panel
     * @see net.ZaldeVel.ui.WindowContentBuilder
     */
    SidebarSpacerPanelBuilder(final WindowContentBuilder parent) {
        super();
        this.owner = parent;

        childLayoutVertical();
        width(Float.toString(20 * MainApp.resolutionScale) + "px");
        // "*" makes Nifty give this panel the remaining height rather than a fixed pixel size.
        height("*");
    }
}
