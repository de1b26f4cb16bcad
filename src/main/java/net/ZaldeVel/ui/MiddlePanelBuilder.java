/*
 * Stacks the middle column from top to bottom: the title control id0, four slider controls id1 to
 * id4 separated by row panels, a spacer and the help panel.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class MiddlePanelBuilder extends PanelBuilder {

    private ColumnsPanelBuilder parent;

    MiddlePanelBuilder(ColumnsPanelBuilder parent) {
        this.parent = parent;

        childLayoutVertical();

        width(350 * MainApp.resolutionScale + "px");
        height(500 * MainApp.resolutionScale + "px");
        
        control(new TitleControlBuilder(this, "id0", "DoublePercentageTitle"));
        panel(new TitlePanelBuilder(this));
        
        // The ids id1 to id4 must keep this form, because ButtonConfigPopup and
        // ButtonClickListener2 find the sliders as "id" + (i + 1) for indexes 0 to 3.
        control(new SliderControlBuilder(this, "id1", "DoublePercentageSlider"));
        panel(new ScaleRowPanelBuilder(this));
        control(new ScaleSliderBuilder(this, "id2", "DoublePercentageSlider"));
        panel(new ScaleRowPanelBuilderB(this));
        control(new ScaleSliderBuilderB(this, "id3", "DoublePercentageSlider"));
        panel(new ScaleRowPanelBuilderC(this));
        control(new ScaleSliderBuilderC(this, "id4", "DoublePercentageSlider"));

        panel(new BottomSpacerBuilder2(this));
        panel(new HelpPanelBuilder(this));
    }
}
