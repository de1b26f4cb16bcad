/*
 * Builds the settings tab group, 406 px tall times the resolution scale, with four tabs in this
 * order, keyed by tabPerformance, tabOpenGL, others and tabVR. Each tab's id is the string looked
 * up for its key in the strings table, which is reached two owners up from the content panel.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.tabs.builder.TabGroupBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SettingsTabGroup extends TabGroupBuilder {
	DialogContentPanel owner;

	SettingsTabGroup(DialogContentPanel owner, String id) {
		super(id);
		this.owner = owner;
		height(406 * MainApp.resolutionScale + "px");
		control(new PerformanceTab(this, owner.owner.owner.strings.get("tabPerformance")));
		control(new ViewTabBuilder(this, owner.owner.owner.strings.get("tabOpenGL")));
		control(new OptionsTabBuilder(this, owner.owner.owner.strings.get("others")));
		control(new HelixTabBuilder(this, owner.owner.owner.strings.get("tabVR")));
	}
}
