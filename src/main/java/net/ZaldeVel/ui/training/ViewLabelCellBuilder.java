package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Cell with label.
 */
final class ViewLabelCellBuilder extends PanelBuilder {
    /**
     * Reference to the row this column belongs to.
     */
    private ViewRowBuilder rowBuilder;

    /**
     * Constructor.
     *
     * @param builder   parent row builder
     */
    ViewLabelCellBuilder(final ViewRowBuilder builder) {
        super();
        this.rowBuilder = builder;

        this.width("50%");
        this.childLayoutHorizontal();
        // There is 10 pixels of padding on each side at scale 1.
        this.paddingLeft(10f * MainApp.resolutionScale + "px");
        this.paddingRight(10f * MainApp.resolutionScale + "px");
        // The label cell above the axis labels holds empty text.
        this.text(new ViewEmptyTextBuilder(this));
    }
}
