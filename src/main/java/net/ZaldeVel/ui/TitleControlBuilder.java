/*
 * Sizes the control it builds at 350 by 50 scaled pixels; MiddlePanelBuilder uses it for the title
 * control id0.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.ControlBuilder;

import net.ZaldeVel.hud2.MainApp;

final class TitleControlBuilder extends ControlBuilder {

	private MiddlePanelBuilder parent;

	TitleControlBuilder(MiddlePanelBuilder parent, String id, String name) {
		super(id, name);
		this.parent = parent;

		width(350 * MainApp.resolutionScale + "px");
		height(50 * MainApp.resolutionScale + "px");
	}
}
