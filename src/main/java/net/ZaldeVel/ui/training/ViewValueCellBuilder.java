package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Cell containing a label.
 */
final class ViewValueCellBuilder extends PanelBuilder {
    /**
     * Row this cell belongs to.
     */
    ViewRowBuilder rowBuilder;

    /**
     * Constructor.
     *
     * @param builder parent row builder
     */
    ViewValueCellBuilder(final ViewRowBuilder builder) {
        super();
        this.rowBuilder = builder;

        // This cell takes a quarter of the width, lining up with the "me" cell of each axis row.
        this.width("25%");
        this.childLayoutHorizontal();
        this.paddingLeft(10f * MainApp.resolutionScale + "px");
        this.paddingRight(10f * MainApp.resolutionScale + "px");
        // MeLabel is given this cell so that it can reach the popup through the back-links.
        this.text(new MeLabel(this));
    }
}
