/*
 * Stacks the dialog body vertically: the tab group first, then a spacer panel, then the button
 * bar, so the buttons sit below the tabs.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DialogContentPanel extends PanelBuilder {
	final DialogWindowBuilder2 owner;

	DialogContentPanel(DialogWindowBuilder2 owner) {
		this.owner = owner;
		childLayoutVertical();
		control(new SettingsTabGroup(this, "globalTabGroup"));
		panel(new ButtonBarSpacerBuilder(this));
		panel(new ButtonBarBuilder(this));
	}
}
