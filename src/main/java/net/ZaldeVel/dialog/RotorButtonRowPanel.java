/*
 * Horizontal row holding the OK and Cancel buttons with localized captions; their ids are the ones
 * RotorPopup subscribes its button listener to.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class RotorButtonRowPanel extends PanelBuilder
{
	private RotorPanelBuilder parent;
	
	RotorButtonRowPanel(RotorPanelBuilder parent)
	{
		this.parent = parent;
		childLayoutHorizontal();
		control(new RotorOkButton(this, "transparencyButtonOk", parent.windowBuilder.owner.translator.getText("buttonOK")));
		control(new RotorCancelButton(this, "transparencyButtonCancel", parent.windowBuilder.owner.translator.getText("buttonCancel")));
	}
}
