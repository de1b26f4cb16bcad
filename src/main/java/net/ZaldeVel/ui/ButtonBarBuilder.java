/*
 * A right-aligned horizontal bar that holds the dialog's OK and Cancel buttons, whose labels are
 * looked up by key in the owner's strings.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ButtonBarBuilder extends PanelBuilder {
	
	private DialogContentPanel parent;
	
	ButtonBarBuilder(final DialogContentPanel parent) {
		this.parent = parent;
		childLayoutHorizontal();
        alignRight();
        // OK is added before Cancel, so in the horizontal layout it sits to the left.
        control(new OkButtonBuilder(this,"globalButtonOk",parent.owner.owner.strings.getString("buttonOK")));
        control(new CancelButtonBuilder(this,"globalButtonCancel",parent.owner.owner.strings.getString("buttonCancel")));
	}
}
