/*
 * Lines up five buttons side by side on the right, in this order: OK, OK and save, load curve,
 * save curve, and cancel. Each button has a fixed id, and its label comes from the strings table
 * reached two owners up. Only the OK button is focusable.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FlightCurveButtonRow extends PanelBuilder {
	private FlightCurveMainPanelBuilder owner;
	FlightCurveButtonRow(FlightCurveMainPanelBuilder owner) {
		this.owner=owner;
		childLayoutHorizontal();
		alignRight();
		control(new OkButton3(this, "flightCurveButtonOk", owner.owner.owner.strings.get("buttonOK")));
		control(new OkSaveButton(this, "flightCurveButtonOkSave", owner.owner.owner.strings.get("buttonOKSave")));
		control(new LoadCurveButton(this, "flightCurveButtonLoadCurve", owner.owner.owner.strings.get("buttonLoadCurve")));
		control(new SaveCurveButton(this, "flightCurveButtonSaveCurve", owner.owner.owner.strings.get("buttonSaveCurve")));
		control(new CancelButton2(this, "flightCurveButtonCancel", owner.owner.owner.strings.get("buttonCancel")));
	}
}
