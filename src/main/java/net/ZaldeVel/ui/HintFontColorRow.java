/*
 * Builds the hint font color row, 22 scaled pixels tall, with the caption panel first and the
 * dropdown panel second in a horizontal layout.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HintFontColorRow extends PanelBuilder {
	GraphicsOptionsListBuilder parent;

	HintFontColorRow(GraphicsOptionsListBuilder parent) {
		this.parent = parent;
		{
			childLayoutHorizontal();
			height("" + MainApp.resolutionScale*22f + "px");
			panel(new HintFontColorLabelPanel(this));
			panel(new HintFontColorDropDownPanel(this));
		}
	}

}
