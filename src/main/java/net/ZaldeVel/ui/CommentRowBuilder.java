/*
 * Builds a single horizontal row, 22 scaled pixels tall, that contains only the text field with id
 * comment.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CommentRowBuilder extends PanelBuilder
{
	private QuickContentPanelBuilder parent;

	CommentRowBuilder(QuickContentPanelBuilder r)
	{
		parent = r;
			childLayoutHorizontal();
			height(22 * MainApp.resolutionScale + "px");
			control(new CommentTextFieldBuilder(this, "comment"));
	}
}
