package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Right-aligned row of five buttons, added left to right in the order below.
 */
final class FlightCurveButtonRow extends PanelBuilder {
	private DroneConfigHolder owner;
	FlightCurveButtonRow(DroneConfigHolder owner) {
		this.owner=owner;
		childLayoutHorizontal();
		alignRight();
		// Labels come from settings.screen by key, while the ids stay fixed so click handlers can
		// match them.
		control(new OkButton3(this, "flightCurveButtonOk", owner.holder.settings.screen.get("buttonOK")));
		control(new OkSaveButton(this, "flightCurveButtonOkSave", owner.holder.settings.screen.get("buttonOKSave")));
		control(new LoadCurveButton(this, "flightCurveButtonLoadCurve", owner.holder.settings.screen.get("buttonLoadCurve")));
		control(new SaveCurveButton(this, "flightCurveButtonSaveCurve", owner.holder.settings.screen.get("buttonSaveCurve")));
		control(new CancelButton2(this, "flightCurveButtonCancel", owner.holder.settings.screen.get("buttonCancel")));
	}
}
