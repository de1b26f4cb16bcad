/*
 * Builds one horizontal, non-focusable, full-width row for entry index, padded 10 scaled pixels on
 * the left, pairing a label text with a column text.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class LabelRowPanelBuilder extends PanelBuilder
{
	QuickContentPanelBuilder parent;

	LabelRowPanelBuilder(QuickContentPanelBuilder r, int index)
	{
		parent = r;
			childLayoutHorizontal();
			focusable(false);
			width("100%");
			paddingLeft(10 * MainApp.resolutionScale + "px");
			// Both texts receive the same index, so they show data for the same entry.
			text(new LabelTextBuilder(this, index));
			text(new ColumnTextBuilder(this, index));
	}
}
