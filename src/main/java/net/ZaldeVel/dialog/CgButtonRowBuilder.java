/*
 * Builds a horizontal panel that holds the calibration dialog's OK, OK-and-save and Cancel buttons
 * in that order, each with a localized label.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class CgButtonRowBuilder extends PanelBuilder {
	private CalibrationPanelBuilder owner;

	CgButtonRowBuilder(CalibrationPanelBuilder owner) {
		this.owner = owner;
		this.childLayoutHorizontal();
		// The labels come from the texts object three owner links up, so that chain must be
		// non-null when this constructor runs.
		this.control(new CgOkButtonBuilder(this, "cgButtonOk", owner.owner.owner.texts.getText("buttonOK")));
		this.control(new CgOkSaveButtonBuilder(this, "cgButtonOkSave", owner.owner.owner.texts.getText("buttonOKSave")));
		this.control(new CgCancelButtonBuilder(this, "cgButtonCancel", owner.owner.owner.texts.getText("buttonCancel")));
	}
}
