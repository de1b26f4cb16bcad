/*
 * Builds a right-aligned horizontal bar that holds OK, OK-and-save and Cancel buttons from left to
 * right, each labelled from the window's strings.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class TrimButtonBarBuilder extends PanelBuilder
{
	private TrimPanelBuilder parent;
	
	TrimButtonBarBuilder(TrimPanelBuilder r)
	{
		parent = r;
			childLayoutHorizontal();
			alignRight();
			// The ids trimButtonOk, trimButtonOkSave and trimButtonCancel identify the three
			// buttons once they are built.
			control(new TrimOkButtonBuilder(this, "trimButtonOk", parent.windowBuilder.window.strings.get("buttonOK")));
			control(new TrimOkSaveButtonBuilder(this, "trimButtonOkSave", parent.windowBuilder.window.strings.get("buttonOKSave")));
			control(new TrimCancelButtonBuilder(this, "trimButtonCancel", parent.windowBuilder.window.strings.get("buttonCancel")));
	}
}
