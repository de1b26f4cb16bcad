/*
 * Builds the black label at the slow end of the algorithm slider row. It is left-aligned, 20% wide
 * and 20 scaled pixels tall, with text from the popup strings.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class SlowAlgorithmLabel extends TextBuilder {
	private SliderAlgorithmRow owner;

    SlowAlgorithmLabel(SliderAlgorithmRow parent) {
        owner = parent;
        width("20%");
        alignLeft();
        textHAlignLeft();
        height(20f * MainApp.resolutionScale + "px");
        font(FontManager.getInstance().getFontName());
        // The left padding scales too: a scale of 1.5 gives "6.0px".
        paddingLeft(4f * MainApp.resolutionScale + "px");
        color(Color.BLACK);
        // At construction time, this reads through the row's PromenadePanelBuilder to its window
        // builder's popup.
        text(owner.owner.windowBuilder.popup.strings.getText("slowAlgorithm"));
    }
}
