/*
 * Wraps the settings column in a horizontal panel that takes 50% of the ContentRowPanel's width;
 * the inner column then fills that half at 100%.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SettingsOuterPanel extends PanelBuilder {
	ContentRowPanel owner;
	

	SettingsOuterPanel(ContentRowPanel contentRowPanel) {
		super();
		this.owner = contentRowPanel;
		
		this.focusable(false);
		this.childLayoutHorizontal();
		this.width("50%");
		this.panel(new SettingsColumnPanel(this));
	}
}
