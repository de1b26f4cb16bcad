package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class CaptionCellPanelBuilderB extends PanelBuilder {

    /**
     * The parent builder.
     */
    CheckBoxRowPanelBuilderB parent;

    /**
     * Instantiates a new caption cell panel builder.
     *
     * @param parent the parent
     */
    CaptionCellPanelBuilderB(CheckBoxRowPanelBuilderB parent) {
        this.parent = parent;
        // Half the row, matching the balloon caption cell so the captions stay aligned. The cage
        // label comes from ShadowCageLabel.
        width("50%");
        childLayoutHorizontal();
        paddingLeft(10f * MainApp.resolutionScale + "px");
        paddingRight(10f * MainApp.resolutionScale + "px");
        text(new ShadowCageLabel(this));
    }
}
