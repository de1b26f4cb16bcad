/*
 * Builds the right-aligned OK/Cancel row of the shadow panel, with OK first and labels localized
 * through owner.windowBuilder.popup.localizer.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ShadowOkCancelRowBuilder extends PanelBuilder {
	private ShadowPanelBuilder owner;

	ShadowOkCancelRowBuilder(ShadowPanelBuilder owner) {
		this.owner = owner;
		this.childLayoutHorizontal();
		this.alignRight();
		// The ids "shadowButtonOk" and "shadowButtonCancel" are what any click subscriber for this
		// row must match.
		this.control(new ShadowOkButtonBuilder(this, "shadowButtonOk", owner.windowBuilder.popup.localizer.getString("buttonOK")));
		this.control(new ShadowCancelButtonBuilder(this, "shadowButtonCancel", owner.windowBuilder.popup.localizer.getString("buttonCancel")));
	}
}
