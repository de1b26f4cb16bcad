package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Builds a panel element that contains the balloon caption text.
 */
final class CaptionCellPanelBuilder extends PanelBuilder {

    /**
     * The parent builder.
     */
    CheckBoxRowPanelBuilder parent;

    /**
     * Instantiates a new caption cell panel builder.
     *
     * @param parent the parent
     */
    CaptionCellPanelBuilder(CheckBoxRowPanelBuilder parent) {
        this.parent = parent;
        // Half the row width. The padding below scales with resolution, 10 px each side at scale
        // 1, and reduces the usable text width.
        width("50%");
        childLayoutHorizontal();
        paddingLeft(10f * MainApp.resolutionScale + "px");
        paddingRight(10f * MainApp.resolutionScale + "px");
        text(new CaptionTextBuilder(this));
    }
}
