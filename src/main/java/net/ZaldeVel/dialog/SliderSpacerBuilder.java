/*
 * Builds an empty centered gap, 6 px scaled tall, between the title bar and the slider row of the
 * slow-motion content.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SliderSpacerBuilder extends PanelBuilder {
	private SlowMotionContentBuilder parent;

	SliderSpacerBuilder(SlowMotionContentBuilder parent) {
		this.parent = parent;
		this.childLayoutCenter();
		this.height(MainApp.resolutionScale * 6f + "px");
	}
}
