/*
 * Builds a full-width horizontal row with the promenade control column on the left and
 * HelixBarRootPanel on the right, passing this builder to each as its parent link.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class PromenadeRowBuilder extends PanelBuilder {
	PromenadePanelBuilder panelBuilder;

	PromenadeRowBuilder(final PromenadePanelBuilder panelBuilder) {
		this.panelBuilder = panelBuilder;
		focusable(false);
		childLayoutHorizontal();
		width("100%");

		panel(new PromenadeColumnBuilder(this));
		panel(new HelixBarRootPanel(this));
	}
}
