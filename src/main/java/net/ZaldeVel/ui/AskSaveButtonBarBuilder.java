/*
 * Lays out a horizontal bar holding an OK and a Cancel button, with both labels taken from the
 * owner's string table, which is reached through the content panel.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class AskSaveButtonBarBuilder extends PanelBuilder
{
	private QuickContentPanelBuilder parent;

	AskSaveButtonBarBuilder(QuickContentPanelBuilder r)
	{
		parent = r;
			childLayoutHorizontal();
			control(new AskSaveOkButtonBuilder(this, "askSaveButtonOk", parent.window.owner.strings.get("buttonOK")));
			control(new AskSaveCancelButtonBuilder(this, "askSaveButtonCancel", parent.window.owner.strings.get("buttonCancel")));
	}
}
