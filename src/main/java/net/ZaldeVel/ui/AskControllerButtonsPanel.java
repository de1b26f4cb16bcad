/*
 * Builds a horizontal row holding a confirm button and a cancel button, with both captions looked
 * up by key through the settings reached from the given parent.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class AskControllerButtonsPanel extends PanelBuilder {
	private SettingsRootBuilder parent;

	AskControllerButtonsPanel(SettingsRootBuilder parent) {
		this.parent = parent;
		{
			childLayoutHorizontal();
			control(new AskControllerOkButton(this, "askControllerButtonOk",
					parent.parent.owner.settings.getText("buttonConfigureNow")));
			control(new HelixButtonBuilder(this, "askControllerButtonCancel",
					parent.parent.owner.settings.getText("buttonConfigureLater")));
		}
	}
}
