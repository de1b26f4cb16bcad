/*
 * Builds a horizontal row, 22 scaled pixels tall with 10 scaled pixels of side padding. In order,
 * it holds the slow label, the "sliderAlgorithm" slider, the fast label and the "textAlgorithm"
 * value text.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class SliderAlgorithmRow extends PanelBuilder {
	/**
	 * The label children read this field to reach the popup strings, so it is assigned before they
	 * are built.
	 */
	PromenadePanelBuilder owner;

    SliderAlgorithmRow(PromenadePanelBuilder parent) {
        owner = parent;
        childLayoutHorizontal();
        focusable(false);
        height(22f * MainApp.resolutionScale + "px");
        paddingLeft(10f * MainApp.resolutionScale + "px");
        paddingRight(10f * MainApp.resolutionScale + "px");
        text(new SlowAlgorithmLabel(this));
        // The widths add up to 100%: 20% slow label, 40% slider, 20% fast label and 20% value
        // text.
        control(new SliderAlgorithmSlider(this, "sliderAlgorithm", false));
        text(new FastAlgorithmLabel(this));
        text(new TextAlgorithmValue(this, "textAlgorithm"));
    }
}
