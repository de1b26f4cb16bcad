/*
 * Builds the black label at the fast end of the algorithm slider row. It takes 20% of the row, is
 * right-aligned, and reads its text from the popup strings.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class FastAlgorithmLabel extends TextBuilder {
	private SliderAlgorithmRow owner;

    FastAlgorithmLabel(SliderAlgorithmRow parent) {
        owner = parent;
        width("20%");
        alignRight();
        textHAlignRight();
        height(20f * MainApp.resolutionScale + "px");
        font(FontManager.getInstance().getFontName());
        // The padding scales like the height: a scale of 2 gives "8.0px".
        paddingLeft(4f * MainApp.resolutionScale + "px");
        color(Color.BLACK);
        // The lookup goes from the slider row to its PromenadePanelBuilder and on to the window's
        // popup, so those owner fields must be set before this builder is created.
        text(owner.owner.windowBuilder.popup.strings.getText("fastAlgorithm"));
    }
}
