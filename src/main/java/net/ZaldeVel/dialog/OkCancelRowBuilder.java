/*
 * Builds the horizontal OK/Cancel row of the slow-motion popup.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class OkCancelRowBuilder extends PanelBuilder {
	private SlowMotionContentBuilder parent;

	OkCancelRowBuilder(SlowMotionContentBuilder parent) {
		this.parent = parent;
		this.childLayoutHorizontal();
		// Labels come from the popup's strings through parent.parent.owner. The ids "slowButtonOk"
		// and "slowButtonCancel" must match those subscribed in SlowMotionPopup and checked in
		// ButtonClickedSubscriber2.
		this.control(new SlowOkButtonBuilder(this, "slowButtonOk", parent.parent.owner.strings.getString("buttonOK")));
		this.control(new SlowCancelButtonBuilder(this, "slowButtonCancel", parent.parent.owner.strings.getString("buttonCancel")));
	}
}
