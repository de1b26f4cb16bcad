/*
 * Holds the hint font color caption in an 80%-wide horizontal panel padded by 10 scaled pixels
 * left and right, such as "15.0px" at scale 1.5.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HintFontColorLabelPanel extends PanelBuilder {
	HintFontColorRow parent;

	HintFontColorLabelPanel(HintFontColorRow parent) {
		this.parent = parent;
		{
			width("80%");
			childLayoutHorizontal();
			paddingLeft("" + MainApp.resolutionScale*10f + "px");
			paddingRight("" + MainApp.resolutionScale*10f + "px");

			text(new HintFontColorLabel(this));
		}
	}

}
