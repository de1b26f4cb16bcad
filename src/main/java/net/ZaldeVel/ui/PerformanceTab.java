/*
 * A tab whose id is the constructor argument and whose single child is the PerformanceTabContent
 * panel.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.tabs.builder.TabBuilder;

final class PerformanceTab extends TabBuilder {
	SettingsTabGroup owner;
	PerformanceTab(SettingsTabGroup owner,String id) {
		super(id);
		this.owner=owner;
		panel(new PerformanceTabContent(this));
	}
}
