/*
 * Builds the help text, aligned to the top left and wrapped to the panel width in the "helixtext"
 * style. The instructions are fixed English text, unlike the localized window title.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;

final class HelpTextBuilder extends TextBuilder {

	private HelpPanelBuilder parent;

	HelpTextBuilder(HelpPanelBuilder parent) {
		this.parent = parent;

		textHAlignLeft();
		textVAlignTop();
		wrap(true);
		style("helixtext");
		text("Move a switch on your controller or\n" +
				"select the switch on the left hand side.\n" +
				"Select up to four function from the right panel.\n" +
				"Define for each of the functions the appropriate ranges in the middle panel.\n" +
				"Check the box in case of a push button.");
	}
}
