/*
 * Holds the start-with-running-engine checkbox, built by the checkbox builder class, in a vertical
 * panel taking 20% of its row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class StartWithEngineCheckBoxPanel extends PanelBuilder {
	private StartWithEngineRow parent;

	StartWithEngineCheckBoxPanel(StartWithEngineRow parent) {
		this.parent = parent;
		{
			width("20%");
			childLayoutVertical();
			control(new CheckboxControlBuilder(this, "checkBoxStartWithRunningEngine"));
		}
	}

}
