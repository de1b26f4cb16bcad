/*
 * Builds the same 16 px scaled centered spacer as ButtonRowSpacerBuilder, placed above the
 * OK/Cancel row of the slow-motion content.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class ButtonRowSpacerBuilder2 extends PanelBuilder {
	private SlowMotionContentBuilder parent;

	ButtonRowSpacerBuilder2(SlowMotionContentBuilder parent) {
		this.parent = parent;
		this.childLayoutCenter();
		this.height(MainApp.resolutionScale * 16f + "px");
	}
}
