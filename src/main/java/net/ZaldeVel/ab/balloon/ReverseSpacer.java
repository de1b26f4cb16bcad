/*
 * A centred empty gap 6 px high times the resolution scale, placed between the inverted and
 * reverse rows in SettingsBodyPanel.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ReverseSpacer extends PanelBuilder{

	private SettingsBodyPanel parentBuilder;

	ReverseSpacer(final SettingsBodyPanel parentBuilder) {
		this.parentBuilder = parentBuilder;
		childLayoutCenter();
		height((6.0F * MainApp.resolutionScale)+"px");
	}
}
