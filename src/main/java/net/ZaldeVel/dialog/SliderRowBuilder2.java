/*
 * Lays out the slider row, 22 px scaled tall, with the 70% slider column on the left and the 30%
 * percentage label column on the right.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SliderRowBuilder2 extends PanelBuilder {
	private SlowMotionContentBuilder parent;

	SliderRowBuilder2(SlowMotionContentBuilder parent) {
		this.parent = parent;
		this.childLayoutHorizontal();
		this.height(MainApp.resolutionScale * 22f + "px");
		this.panel(new SliderPanelBuilder(this));
		this.panel(new SliderValuePanelBuilder(this));
	}
}
