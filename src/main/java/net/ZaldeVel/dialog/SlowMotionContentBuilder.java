/*
 * Stacks the slow-motion window's contents from top to bottom: title bar, 6 px gap, slider row, 16
 * px gap, then the OK/Cancel row.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SlowMotionContentBuilder extends PanelBuilder {
	final SlowMotionWindowBuilder parent;

	SlowMotionContentBuilder(SlowMotionWindowBuilder parent) {
		// This is assigned first because OkCancelRowBuilder and TitleTextBuilder3 read it while
		// they are being built.
		this.parent = parent;
		this.childLayoutVertical();
		this.panel(new TitleBarPanelBuilder2(this));
		this.panel(new SliderSpacerBuilder(this));
		this.panel(new SliderRowBuilder2(this));
		this.panel(new ButtonRowSpacerBuilder2(this));
		this.panel(new OkCancelRowBuilder(this));
	}
}
