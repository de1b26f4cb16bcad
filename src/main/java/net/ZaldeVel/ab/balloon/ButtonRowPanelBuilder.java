/*
 * Builds a horizontal row with the OK button, a fixed-width spacer and the Cancel button, in that
 * order. Both labels come from the text bundle reached through the music panel's window and popup.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ButtonRowPanelBuilder extends PanelBuilder {
	private MusicPanelBuilder parent;

	ButtonRowPanelBuilder(MusicPanelBuilder musicPanelBuilder) {
		super();
		this.parent = musicPanelBuilder;
		this.childLayoutHorizontal();

		control(new OkButtonBuilder(this, "musicButtonOk", this.parent.window.popup.textBundle.getText("buttonOK")));

		panel(new ButtonSpacerPanelBuilder(this));
		control(new CancelButtonBuilder(this, "musicButtonCancel", this.parent.window.popup.textBundle.getText("buttonCancel")));
	}
}
