/*
 * Builds a horizontal row holding one fixed, left aligned black "Expo" caption, with padding and
 * sizes scaled by MainApp.resolutionScale.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

/**
 * Row holding the "Expo" caption ("#expo") of the stick curve control.
 */
final class ExpoPanelBuilder extends PanelBuilder {

	private ControlSliderPanelBuilder parent;

	ExpoPanelBuilder(ControlSliderPanelBuilder parent) {
		this.parent = parent;

		childLayoutHorizontal();
		// Pixel values are multiplied by the scale before the px suffix is added, so at 1.5 the
		// padding is 15 px.
		paddingLeft(10 * MainApp.resolutionScale + "px");

		TextBuilder expoText = new TextBuilder("#expo");
		expoText.alignLeft();
		expoText.textHAlignLeft();
		expoText.height(20 * MainApp.resolutionScale + "px");
		expoText.width(150 * MainApp.resolutionScale + "px");
		expoText.font(FontManager.getInstance().getFontName());
		expoText.color(Color.BLACK);
		expoText.text("Expo");
		text(expoText);
	}
}
